/*
 * Builds a small fixed-layout Swing page that asks how many pages to add to a DB space. It shows a
 * wrapped prompt, an empty panel, a "pages" label and two buttons. The constructor calls create(),
 * which runs createTheForm(). That method sets the font, switches to null layout, adds the
 * components and places each one with DUPositionComponent. DUPositionComponent turns dialog units
 * into pixels through DURectangle, which reads the current font, so the font must be set before
 * anything is positioned. destroy() tears the page down and, when it is flagged as the main form,
 * ends the JVM.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;

import sybase.scf.go.GOJPage;

public class DBSpaceDlgGOAddPgs extends GOJPage {

public transient javax.swing.JPanel panel = new javax.swing.JPanel();
public transient javax.swing.JLabel label_2 = new javax.swing.JLabel();
public transient javax.swing.JButton btnOK = new javax.swing.JButton();
public transient javax.swing.JButton btnCancel = new javax.swing.JButton();
public transient javax.swing.JTextArea jtexta_1 = new javax.swing.JTextArea();

/**
 * Scales dialog units by font metrics: x and width by a quarter of the average character width, y
 * and height by a quarter of half the font height. For example, a 364-pixel alphabet gives dw = 7,
 * so a width of 60 becomes 105 pixels; a 16-pixel font height gives dh = 8, so a height of 15
 * becomes 30. With no metrics, every field is 0.
 */
public Rectangle DURectangle(int x, int y, int width, int height)
{
		String longString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		java.awt.FontMetrics fontMetrics = getFontMetrics(getFont());
		// The int/int division truncates the average width before it is widened to double.
		double dw = (fontMetrics != null ?  fontMetrics.stringWidth(longString) / longString.length() : 0);
		double dh = (fontMetrics != null ? fontMetrics.getHeight() / 2.0 : 0);

		return new Rectangle((int)Math.round(x * dw / 4.0), (int)Math.round(y * dh / 4.0), (int)Math.round(width * dw / 4.0), (int)Math.round(height * dh / 4.0));
}

public void DUPositionComponent(Component component, int x, int y, int width, int height, java.awt.Insets insets)
{
		Rectangle rect = DURectangle(x, y, width, height);

		// Only child components are shifted by the insets; the container's own bounds keep the
		// unshifted origin.
		if (component != this && insets != null)
		{
			rect.x += insets.left;
			rect.y += insets.top;
		}

		component.setBounds(rect);

}

	/**
	 * When true, destroy() ends the whole process instead of only releasing this page.
	 */
	protected boolean __mainForm;

	public void setMainForm(boolean value) {
		this.__mainForm = value;
	 }

	public boolean isMainForm() {

		return this.__mainForm;
	 }

	public boolean create() throws Exception
	{
		// The result is exactly what createTheForm() returns.
		return (true && createTheForm());
	 }

	/**
	 * The cast through Object lets the instanceof test compile whatever the declared supertype is.
	 * If this is the main form, System.exit stops the JVM and the return is never reached.
	 */
	public synchronized boolean destroy() {
		if (((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
			removeNotify();

		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}

		return true;
	}

/**
 *	Constructor - initialises form and returns a new object instance.
 */
public DBSpaceDlgGOAddPgs()
{
	// Any exception from building the form is only printed, so the constructor still returns a
	// possibly half-built page.
	try
	{
		create();
	}
	catch (Exception error)
	{
		System.err.println(error.toString() + " " + error.getMessage());
	}
}


public void processEvent(java.awt.AWTEvent event)
{
    super.processEvent(event);
}


private boolean createTheForm() throws Exception
{

boolean success = true;

java.awt.Font commonFont = null;

	// This must run before any DUPositionComponent call, because DURectangle measures getFont().
	commonFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);

	setFont(commonFont);

	// The insets are copied once here, so every component is offset by the same snapshot.
	java.awt.Insets retainInsets =  (java.awt.Insets)getInsets().clone();

	setBackground((java.awt.SystemColor.control));
	setForeground((java.awt.SystemColor.controlText));
	// A null layout means the setBounds calls made by DUPositionComponent decide placement
	// directly.
	this.setLayout(null);

	BorderLayout borderLayout1 = new BorderLayout();
	panel.setLayout(borderLayout1);
	borderLayout1.setHgap(0);
	borderLayout1.setVgap(0);
	this.add(this.panel);


	this.add(this.label_2);


	this.add(this.btnOK);


	this.add(this.btnCancel);


	this.add(this.jtexta_1);


// POSITION THE CONTAINER


	DUPositionComponent(this, 0, 0, 183, 70, retainInsets);


// POSITION THE COMPONENTS
	java.awt.Font componentFont = commonFont;
	java.awt.Font containerFont = null;

	// Each component gets its own try block, so a failure while configuring one is logged and the
	// rest are still set up. The container itself is sized to 183 by 70 dialog units.
	try
	{
	    containerFont = componentFont;

	    DUPositionComponent(panel, 46, 30, 60, 15, retainInsets);
	    panel.setOpaque(true);
	    panel.setFont(containerFont);
	    this.panel.setBackground((java.awt.SystemColor.window));
	    this.panel.setForeground((java.awt.SystemColor.windowText));
	    this.panel.setEnabled(true);
	    this.panel.setVisible(true);

	}
	catch (Exception except)
	{
	    except.printStackTrace();
	}
	try
	{
	    containerFont = componentFont;

	    // The label starts at x = 110, just right of the panel, which ends at 46 + 60 = 106.
	    DUPositionComponent(this.label_2, 110, 32, 23, 8, retainInsets);
	    this.label_2.setText("pages");
	    this.label_2.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
	    this.label_2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
	    this.label_2.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
	    this.label_2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
	    this.label_2.setAutoscrolls(false);
	    this.label_2.setDoubleBuffered(false);

	    this.label_2.setFont(componentFont);

	    this.label_2.setBackground((java.awt.SystemColor.control));
	    this.label_2.setForeground((java.awt.SystemColor.windowText));
	    this.label_2.setEnabled(true);
	    this.label_2.setVisible(true);

	}
	catch (Exception except)
	{
	    except.printStackTrace();
	}
	try
	{
	    containerFont = componentFont;

	    // The OK button (x 61 to 116) and Cancel (x 121 to 176) leave a 5-unit gap and stay inside
	    // the 183-unit width; their action commands let a listener tell them apart.
	    DUPositionComponent(this.btnOK, 61, 52, 55, 14, retainInsets);
	    this.btnOK.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

	    this.btnOK.setText("Add Now");

	    this.btnOK.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
	    this.btnOK.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	    this.btnOK.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
	    this.btnOK.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
	    this.btnOK.setActionCommand("OK");
	    this.btnOK.setMargin(new java.awt.Insets(2, 14, 2, 14));
	    this.btnOK.setAutoscrolls(false);
	    this.btnOK.setOpaque(true);
	    this.btnOK.setDoubleBuffered(false);

	    this.btnOK.setFont(componentFont);

	    this.btnOK.setBackground((java.awt.SystemColor.control));
	    this.btnOK.setForeground((java.awt.SystemColor.controlText));
	    this.btnOK.setEnabled(true);
	    this.btnOK.setVisible(true);


	}
	catch (Exception except)
	{
	    except.printStackTrace();
	}
	try
	{
	    containerFont = componentFont;

	    DUPositionComponent(this.btnCancel, 121, 52, 55, 14, retainInsets);
	    this.btnCancel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

	    this.btnCancel.setText("Cancel");

	    this.btnCancel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
	    this.btnCancel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	    this.btnCancel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
	    this.btnCancel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
	    this.btnCancel.setActionCommand("Cancel");
	    this.btnCancel.setMargin(new java.awt.Insets(2, 14, 2, 14));
	    this.btnCancel.setAutoscrolls(false);
	    this.btnCancel.setOpaque(true);
	    this.btnCancel.setDoubleBuffered(false);

	    this.btnCancel.setFont(componentFont);

	    this.btnCancel.setBackground((java.awt.SystemColor.control));
	    this.btnCancel.setForeground((java.awt.SystemColor.controlText));
	    this.btnCancel.setEnabled(true);
	    this.btnCancel.setVisible(true);


	}
	catch (Exception except)
	{
	    except.printStackTrace();
	}
	try
	{
	    containerFont = componentFont;


	    // The text area is disabled and wraps at word boundaries, so it acts as a non-editable
	    // multi-line prompt.
	    DUPositionComponent(this.jtexta_1, 7, 5, 169, 20, retainInsets);
	    this.jtexta_1.setLineWrap(true);
	    this.jtexta_1.setWrapStyleWord(true);
	    this.jtexta_1.setText("How many pages would you like to add to this DB Space?");
	    this.jtexta_1.setOpaque(true);

	    this.jtexta_1.setFont(componentFont);

	    this.jtexta_1.setBackground((java.awt.SystemColor.control));
	    this.jtexta_1.setForeground((java.awt.SystemColor.windowText));
	    this.jtexta_1.setEnabled(false);
	    this.jtexta_1.setVisible(true);

	}
	catch (Exception except)
	{
	    except.printStackTrace();
	}

	// Nothing ever sets success to false, so this method returns true unless an exception escapes
	// before the try blocks.
	return success;

}

}

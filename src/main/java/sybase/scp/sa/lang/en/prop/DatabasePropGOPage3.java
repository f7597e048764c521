/*
 * Builds a fixed-position Swing property page with captions in a left column, two read-only text
 * fields, three count labels and three buttons. The constructor calls create, which calls
 * createTheForm. That method sets the page font first, adds every component, then sizes the page
 * and each child through DUPositionComponent. DUPositionComponent turns dialog units into pixels
 * with DURectangle from the current font metrics, so the font must be in place before any
 * positioning call. destroy tears the page down and, when the main-form flag is set, ends the
 * whole process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DatabasePropGOPage3 extends GOJPage
{
    /**
     * Read by destroy; when true, destroying the page exits the JVM. It starts false and changes
     * only through setMainForm.
     */
    protected boolean __mainForm = false;
    /**
     * Each component is created with the page object, then added and laid out by createTheForm;
     * transient keeps them out of default serialization.
     */
    public transient JLabel label1 = new JLabel() ;
    public transient JLabel label2 = new JLabel() ;
    public transient JLabel label3 = new JLabel() ;
    public transient JLabel label4 = new JLabel() ;
    public transient JLabel label5 = new JLabel() ;
    public transient JTextField publisherField = new JTextField() ;
    public transient JTextField condbField = new JTextField() ;
    public transient JButton passThruButn = new JButton() ;
    public transient JButton chgConDbButn = new JButton() ;
    public transient JButton chgPubBtn = new JButton() ;
    public transient JLabel subrLabel = new JLabel() ;
    public transient JLabel subsLabel = new JLabel() ;
    public transient JLabel startedSubLabel = new JLabel() ;

    // Converts dialog units (1/4 average char width, 1/8 char height) to pixels.
    public Rectangle DURectangle(int left, int top, int width, int height)
    {
        // Average character width is measured over the 52 upper- and lower-case ASCII letters.
        String ref_string = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" ;
        FontMetrics fmt = getFontMetrics(getFont()) ;
        // stringWidth and length are both ints, so the average is truncated to whole pixels before
        // it becomes a double. With no font metrics both scales are 0 and every rectangle
        // collapses to zero size.
        double cx = (fmt!=null) ? fmt.stringWidth(ref_string) / ref_string.length() : 0 ;
        // Half the line height, so after the later division by 4 one vertical unit is an eighth of
        // the font height.
        double cy = (fmt!=null) ? fmt.getHeight() / 2.0	 : 0.0 ;
        // Worked example: if the letters measure 364 pixels and the font height is 16, cx is 7 and
        // cy is 8. Then left 10 gives round(17.5) = 18 and top 23 gives round(46.0) = 46 pixels.
        return new Rectangle( (int)Math.round(cx * (double)left / (double)4), (int)Math.round(cy * (double)top / (double)4), (int)Math.round(cx * (double)width / (double)4), (int)Math.round(cy * (double)height / (double)4)) ;
    }

    /**
     * For children, the container's insets are added to x and y so the layout starts inside the
     * border. For the page itself (comp == this) or a null ins, the computed origin is used
     * unchanged; width and height are never adjusted.
     */
    public void DUPositionComponent(Component comp, int left, int top, int width, int height, Insets ins)
    {
        Rectangle rect = DURectangle(left,top,width,height);
        if ((comp!=this) && (ins != null))
        {
            rect.x += ins.left;
            rect.y += ins.top;
        }
        comp.setBounds(rect);
    }

	public void setMainForm(boolean b)
    {
        __mainForm = b;
    };
    public boolean isMainForm()
    {
        return __mainForm;
    }

    /**
     * The AND short-circuits, but as shown createTheForm returns true whenever it does not throw;
     * an exception propagates to the caller.
     */
    public boolean create() throws Exception
    {
        boolean result = true;
		result = result && createTheForm();
        return result;
    }

    /**
     * Disposes the page if it is a Window, otherwise releases its native peer with removeNotify.
     * For a main form it then runs garbage collection and finalization and calls System.exit(0),
     * so the return is reached only for other pages.
     */
    public synchronized boolean destroy()
    {
        if(((Object)this) instanceof Window)
          ((Window)(Object)this).dispose();
        else
          removeNotify();
        if (isMainForm()) 
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }

	/**
	 * Builds the whole form at once. A failure inside create is printed to standard error and
	 * swallowed, so construction completes even if the layout is partial.
	 */
	public DatabasePropGOPage3()
    {
        super();
        try
        {
            create();
        }
        catch(Exception e)
        {
            System.err.println(e.toString() + " "+e.getMessage());
        } 
    }

	/**
	 * Hands every event straight to the superclass with no handling of its own.
	 */
	public void processEvent(AWTEvent e)
    {
        super.processEvent(e);
    }






    private boolean createTheForm() throws Exception
    {
        // The font is set before any positioning because DURectangle reads this page's font
        // metrics; placing children before setFont would size them with the default font.
        Font uiFont = new Font("Dialog", Font.PLAIN, 12) ;
        setFont(uiFont);
        boolean result = true;
        // Insets are cloned once so every child uses the same offset snapshot.
        Insets formInsets = (Insets) getInsets().clone() ;
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With a null layout the bounds set by DUPositionComponent stay as set instead of being
        // recomputed by a layout manager.
        setLayout(null);
        // All components are added before any positioning, so an exception while styling one still
        // leaves it in the page.
        add(label1);
        add(label2);
        add(label3);
        add(label4);
        add(label5);
        add(publisherField);
        add(condbField);
        add(passThruButn);
        add(chgConDbButn);
        add(chgPubBtn);
        add(subrLabel);
        add(subsLabel);
        add(startedSubLabel);
        // Sizes the page itself to 247 by 168 dialog units at the origin; insets are skipped
        // because comp is this.
        DUPositionComponent(this, 0, 0, 247, 168, formInsets) ;
		// Each component has its own try block, so a failure while styling one prints a stack
		// trace and the rest are still set up.
		try
        {
			// Captions sit at x = 10 dialog units on rows 23, 39, 55, 71 and 87. The matching
			// values sit at x = 103 on rows 22, 38, 55, 71 and 87.
			DUPositionComponent(label1, 10, 23, 80, 8, formInsets) ;
			label1.setText("Database publisher:");
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setAutoscrolls(false);
			label1.setDoubleBuffered(false);
			label1.setFont(uiFont);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			DUPositionComponent(label2, 10, 39, 90, 8, formInsets) ;
			label2.setText("Consolidated database:");
			label2.setVerticalAlignment(SwingConstants.CENTER);
			label2.setHorizontalAlignment(SwingConstants.LEFT);
			label2.setVerticalTextPosition(SwingConstants.CENTER);
			label2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label2.setAutoscrolls(false);
			label2.setDoubleBuffered(false);
			label2.setFont(uiFont);
			label2.setBackground(SystemColor.control);
			label2.setForeground(SystemColor.windowText);
			label2.setEnabled(true);
			label2.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			DUPositionComponent(label3, 10, 55, 80, 10, formInsets) ;
			label3.setText("Subscribers:");
			label3.setVerticalAlignment(SwingConstants.CENTER);
			label3.setHorizontalAlignment(SwingConstants.LEFT);
			label3.setVerticalTextPosition(SwingConstants.CENTER);
			label3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label3.setAutoscrolls(false);
			label3.setDoubleBuffered(false);
			label3.setFont(uiFont);
			label3.setBackground(SystemColor.control);
			label3.setForeground(SystemColor.windowText);
			label3.setEnabled(true);
			label3.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			DUPositionComponent(label4, 10, 71, 80, 10, formInsets) ;
			label4.setText("Subscriptions:");
			label4.setVerticalAlignment(SwingConstants.CENTER);
			label4.setHorizontalAlignment(SwingConstants.LEFT);
			label4.setVerticalTextPosition(SwingConstants.CENTER);
			label4.setHorizontalTextPosition(SwingConstants.RIGHT);
			label4.setAutoscrolls(false);
			label4.setDoubleBuffered(false);
			label4.setFont(uiFont);
			label4.setBackground(SystemColor.control);
			label4.setForeground(SystemColor.windowText);
			label4.setEnabled(true);
			label4.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			DUPositionComponent(label5, 10, 87, 80, 10, formInsets) ;
			label5.setText("Started subscriptions:");
			label5.setVerticalAlignment(SwingConstants.CENTER);
			label5.setHorizontalAlignment(SwingConstants.LEFT);
			label5.setVerticalTextPosition(SwingConstants.CENTER);
			label5.setHorizontalTextPosition(SwingConstants.RIGHT);
			label5.setAutoscrolls(false);
			label5.setDoubleBuffered(false);
			label5.setFont(uiFont);
			label5.setBackground(SystemColor.control);
			label5.setForeground(SystemColor.windowText);
			label5.setEnabled(true);
			label5.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			// Read-only display: it uses the window background, unlike the control-coloured
			// labels.
			DUPositionComponent(publisherField, 103, 22, 80, 12, formInsets) ;
			publisherField.setHorizontalAlignment(SwingConstants.LEFT);
			publisherField.setEditable(false);
			publisherField.setOpaque(true);
			publisherField.setDoubleBuffered(false);
			publisherField.setFont(uiFont);
			publisherField.setBackground(SystemColor.window);
			publisherField.setForeground(SystemColor.windowText);
			publisherField.setEnabled(true);
			publisherField.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			DUPositionComponent(condbField, 103, 38, 80, 12, formInsets) ;
			condbField.setHorizontalAlignment(SwingConstants.LEFT);
			condbField.setEditable(false);
			condbField.setOpaque(true);
			condbField.setDoubleBuffered(false);
			condbField.setFont(uiFont);
			condbField.setBackground(SystemColor.window);
			condbField.setForeground(SystemColor.windowText);
			condbField.setEnabled(true);
			condbField.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			// Placed below the value rows, apart from the two Change buttons.
			DUPositionComponent(passThruButn, 164, 123, 78, 14, formInsets) ;
			passThruButn.setHorizontalAlignment(SwingConstants.CENTER);
			passThruButn.setText("Passthrough...");
			passThruButn.setVerticalAlignment(SwingConstants.CENTER);
			passThruButn.setHorizontalAlignment(SwingConstants.CENTER);
			passThruButn.setVerticalTextPosition(SwingConstants.CENTER);
			passThruButn.setHorizontalTextPosition(SwingConstants.RIGHT);
			passThruButn.setActionCommand("Passthrough...");
			passThruButn.setMargin(new Insets(2,14,2,14));
			passThruButn.setAutoscrolls(false);
			passThruButn.setOpaque(true);
			passThruButn.setDoubleBuffered(false);
			passThruButn.setFont(uiFont);
			passThruButn.setBackground(SystemColor.control);
			passThruButn.setForeground(SystemColor.controlText);
			passThruButn.setEnabled(true);
			passThruButn.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			// Beside condbField on row 38. It shares its text and action command with chgPubBtn,
			// so the command string alone does not tell the two apart.
			DUPositionComponent(chgConDbButn, 186, 38, 60, 12, formInsets) ;
			chgConDbButn.setHorizontalAlignment(SwingConstants.CENTER);
			chgConDbButn.setText("Change...");
			chgConDbButn.setVerticalAlignment(SwingConstants.CENTER);
			chgConDbButn.setHorizontalAlignment(SwingConstants.CENTER);
			chgConDbButn.setVerticalTextPosition(SwingConstants.CENTER);
			chgConDbButn.setHorizontalTextPosition(SwingConstants.RIGHT);
			chgConDbButn.setActionCommand("Change...");
			chgConDbButn.setMargin(new Insets(2,14,2,14));
			chgConDbButn.setAutoscrolls(false);
			chgConDbButn.setOpaque(true);
			chgConDbButn.setDoubleBuffered(false);
			chgConDbButn.setFont(uiFont);
			chgConDbButn.setBackground(SystemColor.control);
			chgConDbButn.setForeground(SystemColor.controlText);
			chgConDbButn.setEnabled(true);
			chgConDbButn.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			// Beside publisherField on row 22.
			DUPositionComponent(chgPubBtn, 186, 22, 60, 12, formInsets) ;
			chgPubBtn.setHorizontalAlignment(SwingConstants.CENTER);
			chgPubBtn.setText("Change...");
			chgPubBtn.setVerticalAlignment(SwingConstants.CENTER);
			chgPubBtn.setHorizontalAlignment(SwingConstants.CENTER);
			chgPubBtn.setVerticalTextPosition(SwingConstants.CENTER);
			chgPubBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
			chgPubBtn.setActionCommand("Change...");
			chgPubBtn.setMargin(new Insets(2,14,2,14));
			chgPubBtn.setAutoscrolls(false);
			chgPubBtn.setOpaque(true);
			chgPubBtn.setDoubleBuffered(false);
			chgPubBtn.setFont(uiFont);
			chgPubBtn.setBackground(SystemColor.control);
			chgPubBtn.setForeground(SystemColor.controlText);
			chgPubBtn.setEnabled(true);
			chgPubBtn.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			DUPositionComponent(subrLabel, 103, 55, 80, 10, formInsets) ;
			// Starts at 0; this and the next two labels are the values next to the Subscribers,
			// Subscriptions and Started subscriptions captions.
			subrLabel.setText("0");
			subrLabel.setVerticalAlignment(SwingConstants.CENTER);
			subrLabel.setHorizontalAlignment(SwingConstants.LEFT);
			subrLabel.setVerticalTextPosition(SwingConstants.CENTER);
			subrLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			subrLabel.setAutoscrolls(false);
			subrLabel.setDoubleBuffered(false);
			subrLabel.setFont(uiFont);
			subrLabel.setBackground(SystemColor.control);
			subrLabel.setForeground(SystemColor.windowText);
			subrLabel.setEnabled(true);
			subrLabel.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			DUPositionComponent(subsLabel, 103, 71, 80, 10, formInsets) ;
			subsLabel.setText("0");
			subsLabel.setVerticalAlignment(SwingConstants.CENTER);
			subsLabel.setHorizontalAlignment(SwingConstants.LEFT);
			subsLabel.setVerticalTextPosition(SwingConstants.CENTER);
			subsLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			subsLabel.setAutoscrolls(false);
			subsLabel.setDoubleBuffered(false);
			subsLabel.setFont(uiFont);
			subsLabel.setBackground(SystemColor.control);
			subsLabel.setForeground(SystemColor.windowText);
			subsLabel.setEnabled(true);
			subsLabel.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
		try
        {
			DUPositionComponent(startedSubLabel, 103, 87, 80, 10, formInsets) ;
			startedSubLabel.setText("0");
			startedSubLabel.setVerticalAlignment(SwingConstants.CENTER);
			startedSubLabel.setHorizontalAlignment(SwingConstants.LEFT);
			startedSubLabel.setVerticalTextPosition(SwingConstants.CENTER);
			startedSubLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			startedSubLabel.setAutoscrolls(false);
			startedSubLabel.setDoubleBuffered(false);
			startedSubLabel.setFont(uiFont);
			startedSubLabel.setBackground(SystemColor.control);
			startedSubLabel.setForeground(SystemColor.windowText);
			startedSubLabel.setEnabled(true);
			startedSubLabel.setVisible(true) ;
		}
		catch (Exception eth)
        {
			eth.printStackTrace() ;
		}
        // Always true when reached; failures inside the per-component blocks are only printed.
        return result;
    }
}

/*
 * Builds a wizard page that asks which collation sequence to use, with a prompt label, two
 * mutually exclusive radio buttons, a text field, a panel and a bold side label, all placed by
 * absolute coordinates. The constructor runs create, which calls createTheForm to set the page's
 * font and colours, add the children with no layout manager and size each one. Sizes are given in
 * font-relative units that DURectangle turns into pixels, so the page font must be set before any
 * positioning. destroy tears the page down and, when the main-form flag is set, ends the whole
 * JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class DatabaseWizGOPage10 extends GOJPage {

    /**
	 * Flag to indicate main form
	 */
	protected boolean __mainForm;
    /**
	 * Mutually exclusive buttons for the two radio button options
	 */
	protected ButtonGroup checkboxGroup = new ButtonGroup();

	public DatabaseWizGOPage10() {
		try {
			// Any exception from building the form is only printed, so the object is still
			// constructed and may be only partly laid out.
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	/**
	 * Set the main form flag
	 * @param mainForm - Boolean to set the flag to
	 */
	public void setMainForm(boolean mainForm) {
		this.__mainForm = mainForm;
	}

	/**
	 * Get the main form flag
	 * @return Current value of the flag
	 */
	public boolean isMainForm() {
		return __mainForm;
	}

	/**
	 * Create the form
	 */
	public boolean create() throws Exception {
		boolean created = false;
		// createTheForm always returns true when it returns at all, so failure reaches the caller
		// only as an exception.
		if (createTheForm()) {
			created = true;
		}
		return created;
	}

	/**
	 * Destroy the form
	 */
	public synchronized boolean destroy() {
		boolean destroyed = false;

		// Windows are disposed; anything else only has its native peer released through
		// removeNotify.
		if ((Object) this instanceof Window) {
			((Window) (Object) this).dispose();
		} else {
			((JComponent) this).removeNotify();
		}

		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			// System.exit does not return, so for a main form the lines below never run.
			System.exit(0);
		}

		destroyed = true;
		return destroyed;
	}

	/**
	 * Return the graphical rectangle given x & y relative coordinates
	 */
     public Rectangle DURectangle(int x, int y, int w, int h) {
        // Get font typeface metrics and calculate form font metrics
        String aStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = this.getFontMetrics(this.getFont());
        // The width is an integer division before widening, so the average glyph width is
        // truncated: a stringWidth of 364 over 52 letters gives 7. With no font metrics both
        // factors are zero and every rectangle collapses to 0,0,0,0.
        double fw = (fm != null) ? fm.stringWidth(aStr) / aStr.length() : 0;
        // Half the font height serves as the vertical unit, so a 16 pixel font height gives 8.
        double fh = (fm != null) ? (double) fm.getHeight() / (double) 2 : 0;

        // Calculate absolute coordinates
        int x0 = (int) Math.round(x * fw / 4);
        // Each unit is a quarter of the average character width or half height. With fw 7 and fh
        // 8, x 100 gives 175 and y 6 gives 12.
        int y0 = (int) Math.round(y * fh / 4);
        int w0 = (int) Math.round(w * fw / 4);
        int h0 = (int) Math.round(h * fh / 4);

        return new Rectangle(x0, y0, w0, h0);
    }

	/**
	 * Position a component at the derived x & y coordinates
	 */
    public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets) {
        // Derive coordinate rectangle
        Rectangle rectangle = DURectangle(x, y, width, height);

        // If component is not this form then offset by insets
        if ((component != this) && (insets != null)) {
            // Children sit inside the border, so they shift by the top-left insets; the page
            // itself keeps its raw origin.
            rectangle.x += insets.left;
            rectangle.y += insets.top;
        }

        // Set the bounds
        component.setBounds(rectangle);
    }

	/**
	 * Overrides for processEvent() to do anything before or after calls to
	 * super methods
	 */
	public void processEvent(AWTEvent event) {
		super.processEvent(event);
	}

	public transient JLabel label1 = new JLabel();
	public transient JRadioButton listBtn = new JRadioButton();
	public transient JRadioButton userDefBtn = new JRadioButton();
	public transient JTextField collationField = new JTextField();
	public transient JLabel jlabel1 = new JLabel();
	public transient JPanel collationPanel = new JPanel();
	/**
	 * Create the form
	 */
    private boolean createTheForm() throws Exception {

        Font font;
        java.awt.Insets insets;

        boolean result = true;
        // Style 0 is plain. The font must be set here because DURectangle reads the page font to
        // convert every position below.
        font = new Font("Dialog", 0, 12);
        setFont(font);
        // Cloned before any child is added so later border changes do not move the stored offsets.
        insets = (java.awt.Insets) getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // A null layout means the setBounds calls from DUPositionComponent alone decide where each
        // child appears.
        setLayout(null);

        // Register visible components
        add(label1);
        add(listBtn);
        add(userDefBtn);
        add(collationField);
        add(jlabel1);

        // Create layout manager and register components to be handled by it.
        BorderLayout collationPanelLayout = new BorderLayout();
        collationPanel.setLayout(collationPanelLayout);
        collationPanelLayout.setHgap(0);
        collationPanelLayout.setVgap(0);
        add(collationPanel);

        // Sizes the page itself to 335 by 136 units; with the example factors above that is about
        // 586 by 272 pixels.
        DUPositionComponent(this, 0, 0, 335, 136, insets);

        try {
            // Each child is set up in its own try block so that a failure in one still lets the
            // rest be placed.
            DUPositionComponent(this.label1, 100, 6, 177, 8, insets);
            label1.setText("Which collation sequence do you wish to use?");
            label1.setVerticalAlignment(JLabel.CENTER);
            label1.setHorizontalAlignment(JLabel.LEFT);
            label1.setVerticalTextPosition(JLabel.CENTER);
            label1.setHorizontalTextPosition(JLabel.RIGHT);
            label1.setFont(font);
            label1.setBackground(SystemColor.control);
            label1.setForeground(SystemColor.windowText);
            label1.setEnabled(true);
            label1.setVisible(true);
        } catch (Exception f) {
            f.printStackTrace();
        }
        try {

            DUPositionComponent(this.listBtn, 110, 18, 89, 10, insets);
            listBtn.setText("From the list below");
            // Both radio buttons join the same group, so selecting one clears the other; no button
            // is selected here.
            checkboxGroup.add(listBtn);
            listBtn.setVerticalAlignment(JRadioButton.CENTER);
            listBtn.setHorizontalAlignment(JRadioButton.LEFT);
            listBtn.setVerticalTextPosition(JRadioButton.CENTER);
            listBtn.setHorizontalTextPosition(JRadioButton.RIGHT);
            listBtn.setBorderPainted(false);
            listBtn.setMargin(new Insets(2, 2, 2, 2));
            listBtn.setOpaque(true);
            listBtn.setFont(font);
            listBtn.setBackground(SystemColor.control);
            listBtn.setForeground(SystemColor.windowText);
            listBtn.setEnabled(true);
            listBtn.setVisible(true);
        } catch (Exception f) {
            f.printStackTrace();
        }
        try {

            // The user-defined option sits below the panel, and the text field under it at y 121
            // takes the collation label.
            DUPositionComponent(this.userDefBtn, 110, 106, 222, 10, insets);
            userDefBtn.setText("From a user defined collation label");
            checkboxGroup.add(userDefBtn);
            userDefBtn.setVerticalAlignment(JRadioButton.CENTER);
            userDefBtn.setHorizontalAlignment(JRadioButton.LEFT);
            userDefBtn.setVerticalTextPosition(JRadioButton.CENTER);
            userDefBtn.setHorizontalTextPosition(JRadioButton.RIGHT);
            userDefBtn.setBorderPainted(false);
            userDefBtn.setMargin(new Insets(2, 2, 2, 2));
            userDefBtn.setOpaque(true);
            userDefBtn.setFont(font);
            userDefBtn.setBackground(SystemColor.control);
            userDefBtn.setForeground(SystemColor.windowText);
            userDefBtn.setEnabled(true);
            userDefBtn.setVisible(true);
        } catch (Exception f) {
            f.printStackTrace();
        }
        try {

            DUPositionComponent(this.collationField, 123, 121, 210, 12, insets);
            collationField.setHorizontalAlignment(JTextField.LEFT);
            collationField.setOpaque(true);
            collationField.setFont(font);
            collationField.setBackground(SystemColor.window);
            collationField.setForeground(SystemColor.windowText);
            collationField.setEnabled(true);
            collationField.setVisible(true);
        } catch (Exception f) {
            f.printStackTrace();
        }
        try {

            // The tall bold side label spans nearly the full page height at the left; no text is
            // set on it here.
            DUPositionComponent(this.jlabel1, 8, 6, 85, 125, insets);
            jlabel1.setVerticalAlignment(JLabel.CENTER);
            jlabel1.setHorizontalAlignment(JLabel.LEFT);
            jlabel1.setVerticalTextPosition(JLabel.CENTER);
            jlabel1.setHorizontalTextPosition(JLabel.RIGHT);
            // Style 1 is bold, unlike the plain font the other children share.
            jlabel1.setFont(new Font("Dialog", 1, 12));
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        } catch (Exception f) {
            f.printStackTrace();
        }
        try {

            // The panel fills the area between the two radio buttons, from y 31 to 100, and uses
            // the border layout with zero gaps set above.
            DUPositionComponent(this.collationPanel, 123, 31, 210, 69, insets);
            collationPanel.setOpaque(true);
            collationPanel.setFont(font);
            collationPanel.setBackground(SystemColor.window);
            collationPanel.setForeground(SystemColor.windowText);
            collationPanel.setEnabled(true);
            collationPanel.setVisible(true);
        } catch (Exception f) {
            f.printStackTrace();
        }

        return result;
    }
}

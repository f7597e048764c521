package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * Look up service groups (GROUP Object) dialog.
 */
public class LookUpGroupDlg extends GOJPage {

	/** true if this class or subclass represents the startup form */
	protected boolean __mainForm;

	// control declarations
	public JTextArea jtexta_1 = new JTextArea();
	public JTextArea jtexta_2 = new JTextArea();
	public JTextArea jtexta_3 = new JTextArea();
	public JTextArea jtexta_4 = new JTextArea();
	public JTextField jtextf_1 = new JTextField();
	public JScrollPane jscrollp_1 = new JScrollPane();
	public JList jlist_1 = new JList();
	public JScrollPane jscrollp_2 = new JScrollPane();
	public JList jlist_2 = new JList();

	/**
	 * Dialog unit (DU) Rectangle calculation.  DU's provide absolute/native positioning of components.
	 */
	public Rectangle DURectangle(int x, int y, int width, int height) {	// GO: define DU's

		// get the current font width/height
		double h = 0;
		double w = 0;
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		// stringWidth and length are both ints, so the average width is truncated to whole pixels
		// before it becomes a double. Without metrics, w and h stay 0 and every rectangle
		// collapses to 0x0 at the origin.
		FontMetrics fm = getFontMetrics(getFont());
		if (fm != null)
			w = fm.stringWidth(s) / s.length();
		// One horizontal unit is a quarter of the average character width, and one vertical unit
		// is an eighth of the font height. For example, a 338-pixel alphabet gives w = 6 and a
		// 16-pixel font height gives h = 8, so (11, 5, 250, 20) becomes x 17, y 10, width 375,
		// height 40; Math.round takes 16.5 up to 17.
		if (fm != null)
			h = fm.getHeight() / 2.0;

		// calculate
		return new Rectangle((int) Math.round(w * x / 4.0), (int) Math.round(h * y / 4.0), (int) Math.round(w * width / 4.0), (int) Math.round(h * height / 4.0));
	}

	/**
	 * Dialog unit (DU) UI composition
	 */
	public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets ins) {
		// The result depends on the current font, so the font must be set before any component is
		// placed.
		Rectangle r = DURectangle(x, y, width, height);

		// adjust position if not top level container
		if (c != this && ins != null) {
			// Only children are shifted by the container insets; the form itself keeps raw DU
			// bounds, and null insets mean no shift.
			r.x += ins.left;
			r.y += ins.top;
		}
		c.setBounds(r);
	}

	/**
	 * Set the "mainForm" boolean (which determines if the application terminates when the form is destroyed)
	 */
	public void setMainForm(boolean mainForm) {
		// Defaults to false, so destroy never exits the JVM unless this is set.
		__mainForm = mainForm;
	}

	/**
	 * Return the "mainForm" boolean (which determines if the application terminates when the form is destroyed)
	 */
	public boolean isMainForm() {
		return __mainForm;
	}

	/**
	 * Create this Form and all of it's custom controls, returns the "create" process status
	 */
	public boolean create() throws Exception {
		boolean createOK = true;
		// As written, createTheForm always returns true; a failure on a single control is printed
		// there and not reported here.
		createOK = createOK && createTheForm();
		return createOK;
	}

	/**
	 * Free this Form and all of it's custom controls, and quits the application if this is the main form
	 */
	public synchronized boolean destroy() {
		// A window is disposed; any other container is only detached from its native peer.
		if (((Object) this) instanceof Window)	((Window) (Object) this).dispose(); else	removeNotify();
		// System.exit does not return, so a main form ends the whole JVM, including any other open
		// forms.
		if(isMainForm()) { System.gc();	System.runFinalization(); System.exit(0); }	// terminate
		return true;
	}

	public LookUpGroupDlg() {	// constructor
		try {
			// A failure is only printed, and construction goes on with a possibly half-built form.
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent ev) {
		super.processEvent(ev);
	}

	// private singular form creation method

	private boolean createTheForm() throws Exception {	// create Form controls

		// create default font
		Font form_font = new Font("Dialog", Font.PLAIN, 12);
		// The form font must come before any positioning, because dialog units are derived from
		// it.
		setFont(form_font);

		// create local parameters
		boolean createOK = true;
		Component c;
		// The insets are a copy taken before the form is sized, and every top-level control is
		// offset by them.
		Insets ins;

		// create form controls
		ins = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// With no layout manager, the bounds from DUPositionComponent are final.
		setLayout(null);
		add(jtexta_1);
		add(jtexta_2);
		add(jtexta_3);
		add(jtexta_4);
		add(jtextf_1);
		add(jscrollp_1);
		// The list is the viewport's view, so it scrolls inside the pane.
		jscrollp_1.getViewport().add(jlist_1);
		add(jscrollp_2);
		jscrollp_2.getViewport().add(jlist_2);

		// position/set properties of form
		DUPositionComponent(this, 0, 0, 271, 178, ins);

		// position/set properties of component "jtexta_1"
		try {
			// Each control has its own try block, so a failure skips only the rest of that
			// control's settings.
			c = jtexta_1;
			DUPositionComponent(c, 11, 5, 250, 20, ins);
			((JTextArea) c).setLineWrap(true);
			((JTextArea) c).setWrapStyleWord(true);
			((JTextArea) c).setText("The following service groups exist on you system.  You may choose one of them or enter a new group name below.");
			((JTextArea) c).setEditable(false);
			((JTextArea) c).setBorder(null);
			((JTextArea) c).setOpaque(true);
			((JTextArea) c).setFont(form_font);
			((JTextArea) c).setBackground(SystemColor.control);
			((JTextArea) c).setForeground(SystemColor.windowText);
			((JTextArea) c).setEnabled(false);
			((JTextArea) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jtexta_2"
		try {
			c = jtexta_2;
			DUPositionComponent(c, 12, 39, 61, 9, ins);
			((JTextArea) c).setText("Adaptive Server:");
			((JTextArea) c).setEditable(false);
			((JTextArea) c).setBorder(null);
			((JTextArea) c).setOpaque(true);
			((JTextArea) c).setFont(form_font);
			((JTextArea) c).setBackground(SystemColor.control);
			((JTextArea) c).setForeground(SystemColor.windowText);
			((JTextArea) c).setEnabled(false);
			((JTextArea) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jtexta_3"
		try {
			c = jtexta_3;
			DUPositionComponent(c, 134, 38, 54, 10, ins);
			((JTextArea) c).setText("Other groups:");
			((JTextArea) c).setEditable(false);
			((JTextArea) c).setBorder(null);
			((JTextArea) c).setOpaque(true);
			((JTextArea) c).setFont(form_font);
			((JTextArea) c).setBackground(SystemColor.control);
			((JTextArea) c).setForeground(SystemColor.windowText);
			((JTextArea) c).setEnabled(false);
			((JTextArea) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jtexta_4"
		try {
			c = jtexta_4;
			DUPositionComponent(c, 12, 159, 62, 9, ins);
			((JTextArea) c).setText("Selected group:");
			((JTextArea) c).setEditable(false);
			((JTextArea) c).setBorder(null);
			((JTextArea) c).setOpaque(true);
			((JTextArea) c).setFont(form_font);
			((JTextArea) c).setBackground(SystemColor.control);
			((JTextArea) c).setForeground(SystemColor.windowText);
			((JTextArea) c).setEnabled(false);
			((JTextArea) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jtextf_1"
		try {
			c = jtextf_1;
			DUPositionComponent(c, 75, 158, 187, 10, ins);
			((JTextField) c).setHorizontalAlignment(SwingConstants.LEFT);
			((JTextField) c).setBorder(BorderFactory.createLineBorder(Color.black, 1));
			((JTextField) c).setOpaque(true);
			((JTextField) c).setFont(form_font);
			((JTextField) c).setBackground(SystemColor.window);
			((JTextField) c).setForeground(SystemColor.windowText);
			((JTextField) c).setEnabled(true);
			((JTextField) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jscrollp_1"
		Font jscrollp_1_font = form_font;
		Insets jscrollp_1_ins = null;
		try {
			c = jscrollp_1;
			DUPositionComponent(c, 12, 53, 117, 100, ins);
			((JScrollPane) c).setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			((JScrollPane) c).setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			((JScrollPane) c).setFont(jscrollp_1_font);
			((JScrollPane) c).setBackground(SystemColor.window);
			((JScrollPane) c).setForeground(SystemColor.windowText);
			((JScrollPane) c).setEnabled(true);
			((JScrollPane) c).setVisible(true);
			// These insets offset the list below. If anything above throws first, they stay null
			// and the list gets no offset.
			jscrollp_1_ins = ((JScrollPane) c).getInsets();	// set sub-component INSETS
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jlist_1"
		try {
			c = jlist_1;
			// These coordinates are relative to the scroll pane, not the form. Single selection
			// allows only one group to be picked.
			DUPositionComponent(c, 6, 4, 105, 92, jscrollp_1_ins);
			((JList) c).setBorder(null);
			((JList) c).setOpaque(true);
			((JList) c).setFont(jscrollp_1_font);
			((JList) c).setBackground(SystemColor.window);
			((JList) c).setForeground(SystemColor.windowText);
			((JList) c).setEnabled(true);
			((JList) c).setVisible(true);
			((JList) c).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jscrollp_2"
		Font jscrollp_2_font = form_font;
		Insets jscrollp_2_ins = null;
		try {
			c = jscrollp_2;
			DUPositionComponent(c, 134, 53, 127, 100, ins);
			((JScrollPane) c).setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			((JScrollPane) c).setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			((JScrollPane) c).setFont(jscrollp_2_font);
			((JScrollPane) c).setBackground(SystemColor.window);
			((JScrollPane) c).setForeground(SystemColor.windowText);
			((JScrollPane) c).setEnabled(true);
			((JScrollPane) c).setVisible(true);
			jscrollp_2_ins = ((JScrollPane) c).getInsets();	// set sub-component INSETS
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jlist_2"
		try {
			c = jlist_2;
			DUPositionComponent(c, 5, 4, 116, 91, jscrollp_2_ins);
			((JList) c).setBorder(null);
			((JList) c).setOpaque(true);
			((JList) c).setFont(jscrollp_2_font);
			((JList) c).setBackground(SystemColor.window);
			((JList) c).setForeground(SystemColor.windowText);
			((JList) c).setEnabled(true);
			((JList) c).setVisible(true);
			((JList) c).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Always true; per-control failures do not change it.
		return createOK;
	}
}

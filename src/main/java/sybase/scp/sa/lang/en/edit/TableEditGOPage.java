/*
 * Builds a table-editing page: a toolbar strip holding a "Name:" text field, an "Owner:" combo box
 * and an empty toolbar panel, above a panel with a BorderLayout that takes the remaining space.
 * The constructor calls create, which runs createTheForm once. createTheForm sets the page font
 * first, because DURectangle measures that font to turn dialog units into pixels for every control
 * it places. The page itself uses GridBagLayout, while the toolbar strip has no layout manager, so
 * its children keep the bounds DUPositionComponent gives them. destroy releases the page and, for
 * a main form, ends the JVM.
 */
package sybase.scp.sa.lang.en.edit;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TableEditGOPage extends sybase.scf.go.GOJPage
{
	/**
	 * When true, destroy ends the whole JVM after releasing the page.
	 */
	protected boolean __mainForm;

	public JPanel tablePanel = new JPanel();
	public JPanel toolBarPanel = new JPanel();
	/**
	 * Fields marked transient are left out of default serialization; the two outer panels and the
	 * combo box are not marked.
	 */
	public transient JLabel jlabel_1 = new JLabel();
	public transient JTextField nameTextField = new JTextField();
	public transient JLabel jlabel2 = new JLabel();
	public JComboBox ownerComboBox = new JComboBox();
	public transient JPanel toolBar = new JPanel();


	/**
	 * Converts a rectangle in dialog units to pixels using the page's current font. One horizontal
	 * unit is a quarter of the average letter width, and one vertical unit is a quarter of half
	 * the line height. With null font metrics every result is 0.
	 */
	public Rectangle DURectangle (int x, int y, int w, int h) {
		String _alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics _fontMetrics = getFontMetrics(getFont());
		// stringWidth and length are both int, so the average is truncated to whole pixels before
		// it becomes a double; a width of 370 for the 52 letters gives 7, not about 7.1.
		double _wmultiplier = _fontMetrics != null ? (_fontMetrics.stringWidth (_alphabet) / _alphabet.length()) : 0;
		double _hmultiplier = _fontMetrics != null ? (_fontMetrics.getHeight() / 2.0) : 0;
		// Example with an average width of 7 and a line height of 15: x 521 becomes round(7*521/4)
		// = 912 and y 247 becomes round(7.5*247/4) = 463.
		return (new Rectangle ( (int) Math.round (_wmultiplier * x / 4.0),
					(int) Math.round (_hmultiplier * y / 4.0),
					(int) Math.round (_wmultiplier * w / 4.0),
					(int) Math.round (_hmultiplier * h / 4.0)) );
	}

	/**
	 * Sets c's bounds to the pixel rectangle for the given dialog units, shifted by the left and
	 * top insets of its container.
	 */
	public void DUPositionComponent (Component c, int x, int y, int w, int h, Insets i) {
		Rectangle _rect = DURectangle (x, y, w, h);
		// The page is never shifted by its own insets, and null insets mean no shift.
		if (c != (Component) this && i != null) { _rect.x += i.left; _rect.y += i.top; }
		c.setBounds (_rect);
	}

	public void setMainForm (boolean fMainForm) {
		__mainForm = fMainForm;
	}

	public boolean isMainForm () {
		return __mainForm;
	}

	public boolean create () throws Exception {
		boolean fSuccess = true;
		fSuccess = fSuccess && createTheForm ();
		return fSuccess;
	}

	/**
	 * Always returns true. A Window is disposed; any other component is only detached from its
	 * native peer through removeNotify.
	 */
	public synchronized boolean destroy () {
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			removeNotify ();
		// For a main form this call does not return, because System.exit(0) stops the JVM.
		if (isMainForm()) { System.gc(); System.runFinalization(); System.exit(0); }
		return true;
	}

	/**
	 * Exceptions from create are printed to standard error rather than thrown, so a page whose
	 * layout failed part way is still constructed.
	 */
	public TableEditGOPage () {
		try { create (); } catch (Exception _goe) { System.err.println (_goe.toString() + " " + _goe.getMessage()); }
	}

	public void processEvent (AWTEvent evt) {
		super.processEvent (evt);
	}

	private boolean createTheForm () throws Exception {
		Font _font;
		boolean fSuccess = true;
		Insets _insets;
		Insets _compInsets = null;

		_font = new Font ("Dialog", Font.PLAIN, 12);
		setFont (_font);
		_insets = (Insets) (getInsets().clone());
		setBackground (SystemColor.control);
		setForeground (SystemColor.controlText);
		GridBagLayout _gb = null;
		_gb = new GridBagLayout ();
		setLayout (_gb);
		BorderLayout _tableLayout = new BorderLayout();
		_tableLayout.setHgap(0);
		_tableLayout.setVgap(0);
		tablePanel.setLayout(_tableLayout);
		add (tablePanel);
		// With no layout manager, the toolbar children keep the bounds DUPositionComponent sets; a
		// layout manager here would replace them.
		toolBarPanel.setLayout (null);
		add (toolBarPanel);
		toolBarPanel.add (jlabel_1);
		toolBarPanel.add (nameTextField);
		toolBarPanel.add (jlabel2);
		toolBarPanel.add (ownerComboBox);
		toolBar.setLayout (null);
		toolBarPanel.add (toolBar);

		DUPositionComponent(this, 0, 0, 521, 247, _insets);
		_compInsets = null;
		Font _compFont47371 = _font;
		try {
			tablePanel.setOpaque (true);
			tablePanel.setFont (_compFont47371);
			tablePanel.setBackground (SystemColor.window);
			tablePanel.setForeground (SystemColor.windowText);
			tablePanel.setEnabled (true);
			tablePanel.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		_compInsets = null;
		Font _compFont49287 = _font;
		try {
			toolBarPanel.setOpaque (true);
			toolBarPanel.setFont (_compFont49287);
			toolBarPanel.setBackground (SystemColor.control);
			toolBarPanel.setForeground (Color.black);
			toolBarPanel.setEnabled (true);
			toolBarPanel.setVisible (true);
			// Every toolbar child is offset by these insets; if a call above throws first,
			// _compInsets stays null and the children are placed with no offset.
			_compInsets = toolBarPanel.getInsets();
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			// Name label and field sit on the left, the Owner label and combo box start at x 168,
			// and the toolbar panel at x 332, all within 5 dialog units of the top.
			DUPositionComponent(jlabel_1, 7, 5, 30, 10, _compInsets);
			jlabel_1.setText ("Name:");
			jlabel_1.setVerticalAlignment (SwingConstants.CENTER);
			jlabel_1.setHorizontalAlignment (SwingConstants.LEFT);
			jlabel_1.setVerticalTextPosition (SwingConstants.CENTER);
			jlabel_1.setHorizontalTextPosition (SwingConstants.RIGHT);
			jlabel_1.setFont (_compFont49287);
			jlabel_1.setBackground (SystemColor.control);
			jlabel_1.setForeground (SystemColor.windowText);
			jlabel_1.setEnabled (true);
			jlabel_1.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(nameTextField, 39, 4, 118, 12, _compInsets);
			nameTextField.setHorizontalAlignment (JTextField.LEFT);
			nameTextField.setOpaque (true);
			nameTextField.setFont (_compFont49287);
			nameTextField.setBackground (SystemColor.window);
			nameTextField.setForeground (SystemColor.windowText);
			nameTextField.setEnabled (true);
			nameTextField.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(jlabel2, 168, 5, 30, 10, _compInsets);
			jlabel2.setText ("Owner:");
			jlabel2.setVerticalAlignment (SwingConstants.CENTER);
			jlabel2.setHorizontalAlignment (SwingConstants.LEFT);
			jlabel2.setVerticalTextPosition (SwingConstants.CENTER);
			jlabel2.setHorizontalTextPosition (SwingConstants.RIGHT);
			jlabel2.setFont (_compFont49287);
			jlabel2.setBackground (SystemColor.control);
			jlabel2.setForeground (SystemColor.windowText);
			jlabel2.setEnabled (true);
			jlabel2.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(ownerComboBox, 200, 4, 118, 12, _compInsets);
			ownerComboBox.setFont (_compFont49287);
			ownerComboBox.setBackground (SystemColor.window);
			ownerComboBox.setForeground (SystemColor.windowText);
			ownerComboBox.setEnabled (true);
			ownerComboBox.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		Font _compFont47799 = _compFont49287;
		try {
			DUPositionComponent(toolBar, 332, 2, 177, 15, _compInsets);
			toolBar.setOpaque (true);
			toolBar.setFont (_compFont47799);
			toolBar.setBackground (SystemColor.control);
			toolBar.setForeground (SystemColor.windowText);
			toolBar.setEnabled (true);
			toolBar.setVisible (true);
			toolBar.getInsets();
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }


		// tablePanel occupies row 1 and, with weights of 1, receives all extra width and height,
		// keeping a 5-pixel margin on every side; ipadx and ipady add 383 and 79 pixels to its
		// size.
		GridBagConstraints _constraints327159 = new GridBagConstraints();
		_constraints327159.fill = GridBagConstraints.BOTH;
		_constraints327159.gridx = 0;
		_constraints327159.gridy = 1;
		_constraints327159.insets = new Insets (5,5,5,5);
		_constraints327159.ipadx = 383;
		_constraints327159.ipady = 79;
		_constraints327159.weightx = 1;
		_constraints327159.weighty = 1;
		_gb.setConstraints (tablePanel, _constraints327159);

		GridBagConstraints _constraints172665 = new GridBagConstraints();
		// toolBarPanel occupies row 0 and stretches only sideways; with zero weights it gets no
		// extra height when the page grows.
		_constraints172665.fill = GridBagConstraints.HORIZONTAL;
		_constraints172665.gridx = 0;
		_constraints172665.gridy = 0;
		_constraints172665.ipadx = 384;
		_constraints172665.ipady = 36;
		_gb.setConstraints (toolBarPanel, _constraints172665);

		return fSuccess;
	}
}

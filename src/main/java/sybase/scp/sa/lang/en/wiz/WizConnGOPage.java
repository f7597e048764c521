/*
 * Builds a fixed-layout Swing wizard page for connection details: a user ID pre-filled with "DBA",
 * a masked password, a JDBC/ODBC choice, server name, host machine, port number, database name and
 * data source. The constructor calls create, which calls createTheForm. createTheForm adds every
 * component and then places each one from dialog-unit coordinates. DUPositionComponent and
 * DURectangle convert those units to pixels from the page's current font metrics, so the font must
 * be set before any placement. A failure while setting up one component is printed and the rest
 * still run. destroy tears the page down and, once setMainForm(true) has been called, ends the
 * whole JVM.
 */
package sybase.scp.sa.lang.en.wiz;

public class WizConnGOPage extends sybase.scf.go.GOJPage {
	/**
	 * Read only by destroy: when true, destroying this page also terminates the process.
	 */
	protected boolean __mainForm;
	/**
	 * Makes the JDBC and ODBC radio buttons mutually exclusive; both are added to it in
	 * createTheForm.
	 */
	protected javax.swing.ButtonGroup btnGroup = new javax.swing.ButtonGroup();
	/**
	 * Given no text in this class; it is only placed as a tall opaque block on the left side of
	 * the page and coloured.
	 */
	public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();
	public transient javax.swing.JTextField dataSourceField = new javax.swing.JTextField();
	public transient javax.swing.JTextField portField = new javax.swing.JTextField();
	public transient javax.swing.JTextField dbNameField = new javax.swing.JTextField();
	public transient javax.swing.JTextField hostField = new javax.swing.JTextField();
	public transient javax.swing.JTextField uidField = new javax.swing.JTextField();
	/**
	 * No items are added to this combo box here; it is only placed and coloured.
	 */
	public transient javax.swing.JComboBox serverNameChoice = new javax.swing.JComboBox();
	public transient javax.swing.JPasswordField pwdField = new javax.swing.JPasswordField();
	public transient javax.swing.JRadioButton checkboxJDBC = new javax.swing.JRadioButton();
	public transient javax.swing.JRadioButton checkboxODBC = new javax.swing.JRadioButton();
	/**
	 * Drawn as a thin horizontal line just above the JDBC option.
	 */
	public transient javax.swing.JSeparator groupbox1 = new javax.swing.JSeparator();
	public transient javax.swing.JLabel serverLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel hostLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel portLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel dbNameLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel dataSourceLabel = new javax.swing.JLabel();
	/**
	 * jlabel_1 is the question heading at the top, and jlabel_2 and jlabel_3 caption the user ID
	 * and password fields.
	 */
	public transient javax.swing.JLabel jlabel_1 = new javax.swing.JLabel();
	public transient javax.swing.JLabel jlabel_2 = new javax.swing.JLabel();
	public transient javax.swing.JLabel jlabel_3 = new javax.swing.JLabel();
	/**
	 * Converts dialog units to pixels. A horizontal unit is a quarter of the font's average
	 * character width, and a vertical unit is an eighth of the font height. With a 364-pixel
	 * alphabet width (average 7) and a 16-pixel height (half is 8), (205,17,106,12) becomes
	 * x=round(358.75)=359, y=34, w=round(185.5)=186, h=24.
	 */
	public java.awt.Rectangle DURectangle(int x, int y, int cx, int cy) {
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"; // i18n is not much an issue here, because DialogUnits are MS thing anyway.
		java.awt.FontMetrics fm = getFontMetrics(getFont());
		// Both operands are int, so the average width is truncated to a whole pixel before it
		// becomes a double. When no metrics are available, every coordinate comes out as 0.
		double avgWidthDU = fm != null ? (fm.stringWidth(alphabet) / alphabet.length()) : 0;
		// Half the font height is the per-4-units vertical step, so y*avgHeightDU/4 equals y times
		// height/8.
		double avgHeightDU = fm != null ? (((double) (fm.getHeight())) / 2) : 0;
		return new java.awt.Rectangle((int)Math.round((x * avgWidthDU) / 4.0), (int)Math.round((y * avgHeightDU) / 4.0), (int)Math.round((cx * avgWidthDU) / 4.0), (int)Math.round((cy * avgHeightDU) / 4.0));
	}

	/**
	 * The page positions itself with this method too; only child components are shifted by the
	 * insets. A page placed at (0,0) therefore stays at its parent's origin.
	 */
	public void DUPositionComponent(java.awt.Component component, int l, int t, int w, int h, java.awt.Insets insets) {
		java.awt.Rectangle rect = DURectangle(l, t, w, h);
		// The insets passed in are the page's own border. They offset children inside it but mean
		// nothing for the page's position in its parent.
		if (component != this && insets != null) {
			rect.x += insets.left;
			rect.y += insets.top;
		}
		component.setBounds(rect);
	}

	/**
	 * Must be called before destroy for the process-exit branch to apply; the default is false.
	 */
	public void setMainForm(boolean status) {
		__mainForm = status;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	/**
	 * result is always true before the check, so this returns exactly what createTheForm returns,
	 * or throws what it throws.
	 */
	public boolean create() throws Exception {
		boolean result = true;
		if (result)
			result = createTheForm();
		return result;
	}

	/**
	 * If this page is a Window it is disposed; otherwise removeNotify detaches it from its native
	 * peer. The method is synchronized so two concurrent destroy calls do not interleave.
	 */
	public synchronized boolean destroy() {
		if (((Object) this) instanceof java.awt.Window)
			((java.awt.Window) (Object) this).dispose();
		else
			removeNotify();
		// For the main form, this requests garbage collection and finalization and then exits with
		// status 0. In that case the return below is never reached.
		if (isMainForm()) {
			java.lang.System.gc();
			java.lang.System.runFinalization();
			java.lang.System.exit(0);
		}
		return true;
	}

	/**
	 * Everything is built during construction. Any exception from create is only written to
	 * standard error, so a caller can receive a partly built page without being told.
	 */
	public WizConnGOPage() {
		super();
		try {
			create();
		} catch (Exception e) {
			java.lang.System.err.println(e.toString()+" "+ e.getMessage());
		}
	}
	/**
	 * Adds no handling of its own; every event goes straight to the superclass.
	 */
	public void processEvent(java.awt.AWTEvent event) {

			super.processEvent(event);
          
	}

	/**
	 * The builder-style setup for every component follows one pattern: place it in dialog units,
	 * set alignment and text, then apply the shared font and system colours. Each component sits
	 * in its own try block, so one failure does not stop the others.
	 */
	private boolean createTheForm() throws Exception {
		// Issue initial commands from the builder
		java.awt.Font initialFont = new java.awt.Font("Dialog", 0, 12);
		// This must precede every DUPositionComponent call, because DURectangle measures getFont()
		// to turn dialog units into pixels.
		setFont(initialFont);
		boolean result = true;
		// Captured once, before the layout is set and the children are added, and reused for every
		// placement so that all components share the same origin.
		java.awt.Insets agoInsets = (java.awt.Insets) getInsets().clone();

		setBackground(java.awt.SystemColor.control);
		setForeground(java.awt.SystemColor.controlText);
		// A single layout instance is kept in a local so the per-component resize settings at the
		// end of this method can be registered on it.
		powersoft.powerj.ui.ResizePercentLayout resizePercentLayout = new powersoft.powerj.ui.ResizePercentLayout();

		setLayout(resizePercentLayout);
		// All 19 components are added before any of them is positioned. Each component that gets a
		// resize setting at the end of this method must also be added here.
		add(jlabel1);
		add(dataSourceField);
		add(portField);
		add(dbNameField);
		add(hostField);
		add(uidField);
		add(serverNameChoice);
		add(pwdField);
		add(checkboxJDBC);
		add(checkboxODBC);
		add(this.groupbox1);
		add(this.serverLabel);
		add(this.hostLabel);
		add(this.portLabel);
		add(this.dbNameLabel);
		add(this.dataSourceLabel);
		add(jlabel_1);
		add(jlabel_2);
		add(jlabel_3);

		// Sizes the page itself to 331 by 142 dialog units. Insets are skipped because the
		// component is this page.
		this.DUPositionComponent(this, 0, 0, 331, 142, agoInsets);

		try {
			// Spans 85 by 125 units from the top-left corner. This covers the left column up to
			// x=93, which stays clear of everything else starting at x=100 or later.
			this.DUPositionComponent(jlabel1, 8, 6, 85, 125, agoInsets);
			jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jlabel1.setOpaque(true);
			jlabel1.setFont(initialFont);
			jlabel1.setBackground(java.awt.SystemColor.control);
			jlabel1.setForeground(java.awt.SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			// Fields share x=205 and width 106, so their right edge (311) stays inside the
			// 331-unit page. Data source sits at y=129, beside the ODBC option at 117, not in the
			// 14-unit row spacing used above it.
			this.DUPositionComponent(dataSourceField, 205, 129, 106, 12, agoInsets);
			dataSourceField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			dataSourceField.setOpaque(true);
			dataSourceField.setFont(initialFont);
			dataSourceField.setBackground(java.awt.SystemColor.window);
			dataSourceField.setForeground(java.awt.SystemColor.windowText);
			dataSourceField.setEnabled(true);
			dataSourceField.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			// Server, host, port and database rows follow at y=60, 74, 88 and 102, 14 units apart,
			// each matching a label at x=139.
			this.DUPositionComponent(portField, 205, 88, 106, 12, agoInsets);
			portField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			portField.setOpaque(true);
			portField.setFont(initialFont);
			portField.setBackground(java.awt.SystemColor.window);
			portField.setForeground(java.awt.SystemColor.windowText);
			portField.setEnabled(true);
			portField.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			this.DUPositionComponent(dbNameField, 205, 102, 106, 12, agoInsets);
			dbNameField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			dbNameField.setOpaque(true);
			dbNameField.setFont(initialFont);
			dbNameField.setBackground(java.awt.SystemColor.window);
			dbNameField.setForeground(java.awt.SystemColor.windowText);
			dbNameField.setEnabled(true);
			dbNameField.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			this.DUPositionComponent(hostField, 205, 74, 106, 12, agoInsets);
			hostField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			hostField.setOpaque(true);
			hostField.setFont(initialFont);
			hostField.setBackground(java.awt.SystemColor.window);
			hostField.setForeground(java.awt.SystemColor.windowText);
			hostField.setEnabled(true);
			hostField.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}

		try {
			// Placed at the same y=17 as the "User ID:" caption, and the password field below it
			// at y=31 matches "Password:".
			this.DUPositionComponent(uidField, 205, 17, 106, 12, agoInsets);
			uidField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			// The user ID field starts pre-filled with DBA, matching the heading's request for an
			// account with DBA authority.
			uidField.setText("DBA");
			uidField.setOpaque(true);
			uidField.setFont(initialFont);
			uidField.setBackground(java.awt.SystemColor.window);
			uidField.setForeground(java.awt.SystemColor.windowText);
			uidField.setEnabled(true);
			uidField.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			// Occupies the same field column and row height as the text fields, aligned with
			// "Server name:" at y=60.
			this.DUPositionComponent(serverNameChoice, 205, 60, 106, 12, agoInsets);
			serverNameChoice.setFont(initialFont);
			serverNameChoice.setBackground(java.awt.SystemColor.window);
			serverNameChoice.setForeground(java.awt.SystemColor.windowText);
			serverNameChoice.setEnabled(true);
			serverNameChoice.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}

		try {
			this.DUPositionComponent(pwdField, 205, 31, 106, 12, agoInsets);
			pwdField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			pwdField.setOpaque(true);
			// Each typed character is shown as an asterisk, so the password is never displayed.
			pwdField.setEchoChar('*');
			pwdField.setFont(initialFont);
			pwdField.setBackground(java.awt.SystemColor.window);
			pwdField.setForeground(java.awt.SystemColor.windowText);
			pwdField.setEnabled(true);
			pwdField.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			// Starts at y=49, just below the separator at y=47, and the ODBC button sits lower at
			// y=117. Both radio buttons use x=115, so their 40-unit width ends before the labels
			// at x=139.
			this.DUPositionComponent(checkboxJDBC, 115, 49, 40, 12, agoInsets);
			// Joining the group before setSelected means that selecting this button later
			// deselects ODBC automatically.
			btnGroup.add(checkboxJDBC);
			checkboxJDBC.setText("JDBC");
			// JDBC is the default choice; ODBC starts unselected because the group allows only one
			// selected button.
			checkboxJDBC.setSelected(true);
			checkboxJDBC.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			checkboxJDBC.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			checkboxJDBC.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			checkboxJDBC.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			checkboxJDBC.setBorderPainted(false);
			// A fresh Insets object is built for each button, so the two radio buttons never share
			// a margin object.
			checkboxJDBC.setMargin((java.awt.Insets) (new java.awt.Insets(2, 2, 2, 2).clone()));
			checkboxJDBC.setOpaque(true);
			checkboxJDBC.setFont(initialFont);
			checkboxJDBC.setBackground(java.awt.SystemColor.control);
			checkboxJDBC.setForeground(java.awt.SystemColor.windowText);
			checkboxJDBC.setEnabled(true);
			checkboxJDBC.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			this.DUPositionComponent(checkboxODBC, 115, 117, 40, 12, agoInsets);
			btnGroup.add(checkboxODBC);
			checkboxODBC.setText("ODBC");
			checkboxODBC.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			checkboxODBC.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			checkboxODBC.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			checkboxODBC.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			checkboxODBC.setBorderPainted(false);
			checkboxODBC.setMargin((java.awt.Insets) (new java.awt.Insets(2, 2, 2, 2).clone()));
			checkboxODBC.setOpaque(true);
			checkboxODBC.setFont(initialFont);
			checkboxODBC.setBackground(java.awt.SystemColor.control);
			checkboxODBC.setForeground(java.awt.SystemColor.windowText);
			checkboxODBC.setEnabled(true);
			checkboxODBC.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}

		try {
			// Runs from x=109 for 205 units, ending at x=314, just past the field column's right
			// edge at 311. It is only 2 units tall, so it renders as a line.
			this.DUPositionComponent(groupbox1, 109, 47, 205, 2, agoInsets);
			groupbox1.setAutoscrolls(false);
			groupbox1.setDoubleBuffered(false);
			groupbox1.setFont(initialFont);
			groupbox1.setBackground(java.awt.SystemColor.window);
			groupbox1.setForeground(java.awt.SystemColor.windowText);
			groupbox1.setEnabled(true);
			groupbox1.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			// Labels at x=139 are 61 units wide and end at x=200, leaving a 5-unit gap before the
			// fields at x=205.
			this.DUPositionComponent(serverLabel, 139, 60, 61, 12, agoInsets);
			serverLabel.setText("Server name:");
			serverLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			serverLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			serverLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			serverLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			serverLabel.setAutoscrolls(false);
			serverLabel.setDoubleBuffered(false);
			serverLabel.setFont(initialFont);
			serverLabel.setBackground(java.awt.SystemColor.control);
			serverLabel.setForeground(java.awt.SystemColor.windowText);
			serverLabel.setEnabled(true);
			serverLabel.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			this.DUPositionComponent(hostLabel, 139, 74, 61, 12, agoInsets);
			hostLabel.setText("Host machine:");
			hostLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			hostLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			hostLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			hostLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			hostLabel.setAutoscrolls(false);
			hostLabel.setDoubleBuffered(false);
			hostLabel.setFont(initialFont);
			hostLabel.setBackground(java.awt.SystemColor.control);
			hostLabel.setForeground(java.awt.SystemColor.windowText);
			hostLabel.setEnabled(true);
			hostLabel.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			this.DUPositionComponent(portLabel, 139, 88, 61, 12, agoInsets);
			portLabel.setText("Port number:");
			portLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			portLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			portLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			portLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			portLabel.setAutoscrolls(false);
			portLabel.setDoubleBuffered(false);
			portLabel.setFont(initialFont);
			portLabel.setBackground(java.awt.SystemColor.control);
			portLabel.setForeground(java.awt.SystemColor.windowText);
			portLabel.setEnabled(true);
			portLabel.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			this.DUPositionComponent(dbNameLabel, 139, 102, 61, 12, agoInsets);
			dbNameLabel.setText("Database name:");
			dbNameLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			dbNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			dbNameLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			dbNameLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			dbNameLabel.setAutoscrolls(false);
			dbNameLabel.setDoubleBuffered(false);
			dbNameLabel.setFont(initialFont);
			dbNameLabel.setBackground(java.awt.SystemColor.control);
			dbNameLabel.setForeground(java.awt.SystemColor.windowText);
			dbNameLabel.setEnabled(true);
			dbNameLabel.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			this.DUPositionComponent(dataSourceLabel, 139, 129, 61, 12, agoInsets);
			dataSourceLabel.setText("Data source:");
			dataSourceLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			dataSourceLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			dataSourceLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			dataSourceLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			dataSourceLabel.setAutoscrolls(false);
			dataSourceLabel.setDoubleBuffered(false);
			dataSourceLabel.setFont(initialFont);
			dataSourceLabel.setBackground(java.awt.SystemColor.control);
			dataSourceLabel.setForeground(java.awt.SystemColor.windowText);
			dataSourceLabel.setEnabled(true);
			dataSourceLabel.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			// The heading starts at x=100 and is 227 units wide, ending at x=327. It is only 8
			// units tall and sits above the first input row at y=17.
			this.DUPositionComponent(jlabel_1, 100, 5, 227, 8, agoInsets);
			jlabel_1.setText("What user account (with DBA authority) do you want to use?");
			jlabel_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jlabel_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jlabel_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			jlabel_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jlabel_1.setAutoscrolls(false);
			jlabel_1.setDoubleBuffered(false);
			jlabel_1.setFont(initialFont);
			jlabel_1.setBackground(java.awt.SystemColor.control);
			jlabel_1.setForeground(java.awt.SystemColor.windowText);
			jlabel_1.setEnabled(true);
			jlabel_1.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			// The user ID and password captions start further left (x=117) than the connection
			// labels (x=139), so they line up with the radio buttons rather than with the rows
			// below them.
			this.DUPositionComponent(jlabel_2, 117, 17, 61, 12, agoInsets);
			jlabel_2.setText("User ID:");
			jlabel_2.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jlabel_2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jlabel_2.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			jlabel_2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jlabel_2.setAutoscrolls(false);
			jlabel_2.setDoubleBuffered(false);
			jlabel_2.setFont(initialFont);
			jlabel_2.setBackground(java.awt.SystemColor.control);
			jlabel_2.setForeground(java.awt.SystemColor.windowText);
			jlabel_2.setEnabled(true);
			jlabel_2.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}
		try {
			this.DUPositionComponent(jlabel_3, 117, 31, 61, 12, agoInsets);
			jlabel_3.setText("Password:");
			jlabel_3.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			jlabel_3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			jlabel_3.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			jlabel_3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
			jlabel_3.setAutoscrolls(false);
			jlabel_3.setDoubleBuffered(false);
			jlabel_3.setFont(initialFont);
			jlabel_3.setBackground(java.awt.SystemColor.control);
			jlabel_3.setForeground(java.awt.SystemColor.windowText);
			jlabel_3.setEnabled(true);
			jlabel_3.setVisible(true);
		} catch (Exception e) {
e.printStackTrace();}


		// Every one of the 19 components is registered with the same all-zero rectangle. A
		// component added above without a matching line here gets no setting from this code.
		resizePercentLayout.setResizePercent(jlabel1, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(dataSourceField, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(portField, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(dbNameField, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(hostField, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(uidField, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(serverNameChoice, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(pwdField, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(checkboxJDBC, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(checkboxODBC, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(groupbox1, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(serverLabel, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(hostLabel, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(portLabel, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(dbNameLabel, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(dataSourceLabel, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(jlabel_1, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(jlabel_2, new java.awt.Rectangle(0, 0, 0, 0));
		resizePercentLayout.setResizePercent(jlabel_3, new java.awt.Rectangle(0, 0, 0, 0));

		// result is never changed after being set to true, so this method returns true whenever it
		// does not throw.
		return result;
	}
}

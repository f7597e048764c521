/*
 * A fixed-layout Swing property page: thirteen components (eleven labels, two separators) are
 * added with no layout manager, and each is placed in dialog units that are scaled to pixels from
 * the current font. The constructor calls create, which calls createTheForm. That method sets the
 * font first, then adds every component and places each one through DUPositionComponent and
 * DURectangle, so the pixel sizes depend on that font. The value labels are public fields, so code
 * outside the class can change their text. destroy tears the page down and, when the main-form
 * flag is set, ends the whole process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ServerPropGOPage1 extends GOJPage {
	/**
	 * Set through setMainForm; when true, destroy exits the JVM instead of returning.
	 */
	protected boolean __mainForm;
	public transient JLabel nameLabel = new JLabel();
	public transient JLabel jlabel1 = new JLabel();
	public transient JLabel typeLabel = new JLabel();
	public transient JLabel versionLabel = new JLabel();
	public transient JLabel osLabel = new JLabel();
	public transient JLabel label5 = new JLabel();
	public transient JLabel label4 = new JLabel();
	public transient JLabel label1 = new JLabel();
	public transient JLabel label3 = new JLabel();
	public transient JSeparator groupbox1 = new JSeparator();
	public transient JSeparator groupbox2 = new JSeparator();
	public transient JLabel connLabel = new JLabel();
	public transient JLabel srvTypeLabel = new JLabel();

	// Converts dialog units to pixels, based on the current font's metrics.
	public java.awt.Rectangle DURectangle(int x, int y, int w, int h) {
		// A horizontal unit is a quarter of the average character width and a vertical unit is an
		// eighth of the font height. With an average width of 7 and a height of 16, x=90 gives
		// round(7*90/4)=round(157.5)=158 px and y=15 gives round(8*15/4)=30 px.
		String teststr =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		// If no metrics are available, both scale factors are 0 and every rectangle collapses to
		// 0,0,0,0.
		FontMetrics fm = getFontMetrics(getFont());
		// stringWidth and length are both ints, so the division truncates before widening to
		// double. A 370 px string over 52 characters gives 7, not 7.11.
		double avgCharWidth =
			(fm != null)
				? (fm.stringWidth(teststr) / teststr.length())
				: 0;
		// Half the font height, later divided by 4, gives one eighth of the height per vertical
		// unit.
		double lineHeight = (fm != null) ? (fm.getHeight() / 2.0) : 0;
		return new java.awt.Rectangle(
			(int) Math.round(avgCharWidth * x / 4.0),
			(int) Math.round(lineHeight * y / 4.0),
			(int) Math.round(avgCharWidth * w / 4.0),
			(int) Math.round(lineHeight * h / 4.0));
	}

	public void DUPositionComponent(
		Component co,
		int x,
		int y,
		int w,
		int h,
		Insets insets) {
		// Only the origin is shifted by the insets; width and height stay as converted.
		java.awt.Rectangle r = DURectangle(x, y, w, h);
		// The page itself is never offset, so its own bounds start at the scaled origin, while
		// children are moved inside its top and left insets.
		if ((co != this) && (insets != null)) {
			r.x += insets.left;
			r.y += insets.top;
		}
		co.setBounds(r);
	}

	public void setMainForm(boolean b) {
		__mainForm = b;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	/**
	 * createTheForm's result is combined with &=, so any false would make create return false.
	 * Exceptions are not caught here but passed to the caller.
	 */
	public boolean create() throws Exception {
		boolean result = false;
		result = true;
		result &= createTheForm();
		return result;
	}

	public synchronized boolean destroy() {
		// The test goes through Object so it compiles whatever GOJPage extends. A Window is
		// disposed; any other component only releases its native peer through removeNotify.
		if (((Object) this) instanceof Window) {
			Window window = (Window) (Object) this;
			window.dispose();
		} else {
			removeNotify();
		}
		// For a main form this forces garbage collection and finalization and then terminates with
		// status 0, so the return below is never reached.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	/**
	 * Any exception from create is printed to standard error and swallowed, so construction still
	 * succeeds and may leave a partly built page.
	 */
	public ServerPropGOPage1() {
		super();
		try {
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent event) {
		super.processEvent(event);
	}

	/**
	 * The order matters: the font must be set before any DUPositionComponent call, because
	 * DURectangle reads getFont() to compute every bound.
	 */
	private boolean createTheForm() throws Exception {
		Font f1 = new Font("Dialog", Font.PLAIN, 12);
		setFont(f1);
		boolean result = true;
		// A copy of the insets is taken once and used for every component, so all offsets come
		// from the same values.
		Insets insets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// With a null layout, the bounds set by DUPositionComponent are final. A layout manager
		// would recompute them and discard the dialog-unit placement.
		setLayout(null);
		add(nameLabel);
		add(jlabel1);
		add(typeLabel);
		add(versionLabel);
		add(osLabel);
		add(label5);
		add(label4);
		add(label1);
		add(label3);
		add(groupbox1);
		add(groupbox2);
		add(connLabel);
		add(srvTypeLabel);
		// The page is sized to 246×172 dialog units. Because co is this, the insets are not added.
		DUPositionComponent(this, 0, 0, 246, 172, insets);

		// Each component is configured in its own try block, so a failure on one is printed and
		// the remaining components are still set up.
		try {
			// Value labels share column x=90 and caption labels share x=18. Each caption's y
			// matches its value's y: 37 Type, 62 Version, 86 Platform, 105 Connection Type.
			DUPositionComponent(nameLabel, 90, 15, 130, 8, insets);
			nameLabel.setText("server name");
			nameLabel.setVerticalAlignment(SwingConstants.CENTER);
			nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
			nameLabel.setVerticalTextPosition(SwingConstants.CENTER);
			nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			nameLabel.setAutoscrolls(false);
			nameLabel.setDoubleBuffered(false);
			nameLabel.setFont(f1);
			nameLabel.setBackground(SystemColor.control);
			nameLabel.setForeground(SystemColor.windowText);
			nameLabel.setEnabled(true);
			nameLabel.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			// jlabel1 gets a 21×20 dialog-unit box at the top left and no text here.
			DUPositionComponent(jlabel1, 15, 8, 21, 20, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setAutoscrolls(false);
			jlabel1.setDoubleBuffered(false);
			jlabel1.setFont(f1);
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			DUPositionComponent(typeLabel, 90, 37, 145, 8, insets);
			// This text is set here, not read from a server, so it shows until other code replaces
			// it.
			typeLabel.setText("Adaptive Server Anywhere");
			typeLabel.setVerticalAlignment(SwingConstants.CENTER);
			typeLabel.setHorizontalAlignment(SwingConstants.LEFT);
			typeLabel.setVerticalTextPosition(SwingConstants.CENTER);
			typeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			typeLabel.setAutoscrolls(false);
			typeLabel.setDoubleBuffered(false);
			typeLabel.setFont(f1);
			typeLabel.setBackground(SystemColor.control);
			typeLabel.setForeground(SystemColor.windowText);
			typeLabel.setEnabled(true);
			typeLabel.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			DUPositionComponent(versionLabel, 90, 62, 145, 8, insets);
			versionLabel.setText("ver");
			versionLabel.setVerticalAlignment(SwingConstants.CENTER);
			versionLabel.setHorizontalAlignment(SwingConstants.LEFT);
			versionLabel.setVerticalTextPosition(SwingConstants.CENTER);
			versionLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			versionLabel.setAutoscrolls(false);
			versionLabel.setDoubleBuffered(false);
			versionLabel.setFont(f1);
			versionLabel.setBackground(SystemColor.control);
			versionLabel.setForeground(SystemColor.windowText);
			versionLabel.setEnabled(true);
			versionLabel.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			DUPositionComponent(osLabel, 90, 86, 140, 8, insets);
			osLabel.setText("OS");
			osLabel.setVerticalAlignment(SwingConstants.CENTER);
			osLabel.setHorizontalAlignment(SwingConstants.LEFT);
			osLabel.setVerticalTextPosition(SwingConstants.CENTER);
			osLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			osLabel.setAutoscrolls(false);
			osLabel.setDoubleBuffered(false);
			osLabel.setFont(f1);
			osLabel.setBackground(SystemColor.control);
			osLabel.setForeground(SystemColor.windowText);
			osLabel.setEnabled(true);
			osLabel.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			// label5 sits on row y=105, the same row as connLabel, which shows its value.
			DUPositionComponent(label5, 18, 105, 69, 8, insets);
			label5.setText("Connection Type:");
			label5.setVerticalAlignment(SwingConstants.CENTER);
			label5.setHorizontalAlignment(SwingConstants.LEFT);
			label5.setVerticalTextPosition(SwingConstants.CENTER);
			label5.setHorizontalTextPosition(SwingConstants.RIGHT);
			label5.setAutoscrolls(false);
			label5.setDoubleBuffered(false);
			label5.setFont(f1);
			label5.setBackground(SystemColor.control);
			label5.setForeground(SystemColor.windowText);
			label5.setEnabled(true);
			label5.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			DUPositionComponent(label4, 18, 86, 69, 8, insets);
			label4.setText("Platform:");
			label4.setVerticalAlignment(SwingConstants.CENTER);
			label4.setHorizontalAlignment(SwingConstants.LEFT);
			label4.setVerticalTextPosition(SwingConstants.CENTER);
			label4.setHorizontalTextPosition(SwingConstants.RIGHT);
			label4.setAutoscrolls(false);
			label4.setDoubleBuffered(false);
			label4.setFont(f1);
			label4.setBackground(SystemColor.control);
			label4.setForeground(SystemColor.windowText);
			label4.setEnabled(true);
			label4.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			DUPositionComponent(label1, 18, 37, 43, 8, insets);
			label1.setText("Type:");
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setAutoscrolls(false);
			label1.setDoubleBuffered(false);
			label1.setFont(f1);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			DUPositionComponent(label3, 18, 62, 43, 8, insets);
			label3.setText("Version:");
			label3.setVerticalAlignment(SwingConstants.CENTER);
			label3.setHorizontalAlignment(SwingConstants.LEFT);
			label3.setVerticalTextPosition(SwingConstants.CENTER);
			label3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label3.setAutoscrolls(false);
			label3.setDoubleBuffered(false);
			label3.setFont(f1);
			label3.setBackground(SystemColor.control);
			label3.setForeground(SystemColor.windowText);
			label3.setEnabled(true);
			label3.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			// A separator 1 dialog unit tall spanning 227 units from x=9, at y=30. It lies between
			// the name row (y=15) and the Type row (y=37).
			DUPositionComponent(groupbox1, 9, 30, 227, 1, insets);
			groupbox1.setAutoscrolls(false);
			groupbox1.setDoubleBuffered(false);
			groupbox1.setFont(f1);
			groupbox1.setBackground(Color.white);
			groupbox1.setForeground(Color.gray);
			groupbox1.setEnabled(true);
			groupbox1.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}

		try {
			// The second separator, at y=78, divides the Type/Version rows from the
			// Platform/Connection rows.
			DUPositionComponent(groupbox2, 9, 78, 227, 1, insets);
			groupbox2.setAutoscrolls(false);
			groupbox2.setDoubleBuffered(false);
			groupbox2.setFont(f1);
			groupbox2.setBackground(Color.white);
			groupbox2.setForeground(Color.gray);
			groupbox2.setEnabled(true);
			groupbox2.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			DUPositionComponent(connLabel, 90, 105, 80, 8, insets);
			connLabel.setText("conn type");
			connLabel.setVerticalAlignment(SwingConstants.CENTER);
			connLabel.setHorizontalAlignment(SwingConstants.LEFT);
			connLabel.setVerticalTextPosition(SwingConstants.CENTER);
			connLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			connLabel.setAutoscrolls(false);
			connLabel.setDoubleBuffered(false);
			connLabel.setFont(f1);
			connLabel.setBackground(SystemColor.control);
			connLabel.setForeground(SystemColor.windowText);
			connLabel.setEnabled(true);
			connLabel.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
		try {
			// srvTypeLabel lies just under typeLabel (y=48 versus 37) and gets no text here.
			// Unlike the other labels, its autoscroll and double-buffering settings are left at
			// their defaults.
			DUPositionComponent(srvTypeLabel, 90, 48, 145, 8, insets);
			srvTypeLabel.setVerticalAlignment(SwingConstants.CENTER);
			srvTypeLabel.setHorizontalAlignment(SwingConstants.LEFT);
			srvTypeLabel.setVerticalTextPosition(SwingConstants.CENTER);
			srvTypeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

			srvTypeLabel.setFont(f1);
			srvTypeLabel.setBackground(SystemColor.control);
			srvTypeLabel.setForeground(SystemColor.windowText);
			srvTypeLabel.setEnabled(true);
			srvTypeLabel.setVisible(true);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}

		// Nothing in this method sets result to false, so it returns true whenever no exception
		// escapes.
		return result;
	}
}

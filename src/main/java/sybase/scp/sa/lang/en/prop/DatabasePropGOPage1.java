/*
 * Builds a fixed-layout Swing property page that shows details of a database: captions on the
 * left, value labels and read-only file fields on the right, and two separators between them. The
 * constructor calls create, which calls createTheForm. That method sets the page font, adds every
 * component and places each one through DUPositionComponent. DUPositionComponent converts dialog
 * units to pixels with DURectangle, which measures the page's current font, so the font must be
 * set before any placement. Each component is set up in its own try block, so one failure does not
 * stop the rest. destroy releases the page and, when the page was flagged with setMainForm, ends
 * the whole process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.Font;

import javax.swing.SwingConstants;

public class DatabasePropGOPage1  extends sybase.scf.go.GOJPage
{
	/**
	 * Read by destroy to decide whether releasing this page also exits the JVM; it is false until
	 * setMainForm(true) is called.
	 */
	protected boolean	__mainForm;
	/**
	 * All widgets are public so other code can fill in their values, and transient so default Java
	 * serialization skips them.
	 */
	public transient javax.swing.JLabel nameLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();
	public transient javax.swing.JLabel typeLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel versionLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel dbNumberLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel label5 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label6 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label7 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label4 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label1 = new javax.swing.JLabel();
	public transient javax.swing.JLabel label3 = new javax.swing.JLabel();
	public transient javax.swing.JSeparator groupbox1 = new javax.swing.JSeparator();
	public transient javax.swing.JSeparator groupbox2 = new javax.swing.JSeparator();
	public transient javax.swing.JTextField dbFileField = new javax.swing.JTextField();
	public transient javax.swing.JTextField logFileField = new javax.swing.JTextField();
	public transient javax.swing.JTextField mirrorField = new javax.swing.JTextField();
	public transient javax.swing.JLabel sizeLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_ex1 = new javax.swing.JLabel();
	public transient javax.swing.JLabel countLabel = new javax.swing.JLabel();
	public transient javax.swing.JLabel label_ex2 = new javax.swing.JLabel();
	public transient javax.swing.JTextArea label_ex3 = new javax.swing.JTextArea();
	public transient javax.swing.JLabel jdkVerLabel = new javax.swing.JLabel();

	// Converts dialog units (based on the average character size of the current font) to pixels.
	public java.awt.Rectangle DURectangle(int x, int y, int width, int height)
	{
		// The measuring string holds all 52 upper- and lower-case letters, so the average
		// character width reflects mixed-case text rather than one glyph.
		String alfabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		java.awt.FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
		// stringWidth and length are both ints, so the average is truncated before it becomes a
		// double: if the 52 letters measure 370 pixels the unit base is 7, not about 7.12. With no
		// font metrics every result becomes 0.
		double doubleWidth = fontMetrics != null ? fontMetrics.stringWidth(alfabet)/alfabet.length() : 0;
		// The vertical base is half the font height, so one vertical dialog unit (base divided by
		// 4) is an eighth of the line height.
		double doubleHeight = fontMetrics != null ?fontMetrics.getHeight()/2.0 : 0;
		// Worked example with an average width of 7 and a font height of 15 (vertical base 7.5):
		// the page size 246 by 172 gives round(7*246/4)=round(430.5)=431 pixels wide and
		// round(7.5*172/4)=round(322.5)=323 pixels high.
		java.awt.Rectangle r= new java.awt.Rectangle((int)Math.round(doubleWidth * (double)x/4.0), (int)Math.round(doubleHeight * (double)y/4.0), (int)Math.round(doubleWidth * (double)width/ 4.0), (int)Math.round(doubleHeight * (double)height/4.0));
		return r;
	}

	public void DUPositionComponent(java.awt.Component component, int x, int y, int width, int height, java.awt.Insets insets)
	{
		// Converts first, then shifts by the insets, so the insets themselves are never scaled.
		java.awt.Rectangle r= DURectangle(x, y, width, height);
		// The page positions itself at its own origin, so only child components are pushed inward
		// by the border insets; a null insets value means no shift at all.
		if (component != this && insets != null)
			{r.x+=insets.left; r.y+=insets.top;}
		component.setBounds(r);
	}

	public void setMainForm(boolean mainForm)
	{
		// Setting true makes a later destroy call end the process instead of only releasing this
		// page.
		__mainForm= mainForm;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	public boolean create() throws Exception
	{
		// response is always true at this point, so the outcome rests entirely on createTheForm.
		// That method returns true or throws, and any exception passes out of create to the
		// caller.
		boolean response= true;
		if (response && createTheForm())
		{
			return true;
		}
		else
			return false;
	}


	public synchronized boolean destroy()
	{
		// A page that is a window is disposed. Any other page is treated as a JComponent and
		// detached from its native peer with removeNotify.
		if ((Object) this instanceof java.awt.Window)
			((java.awt.Window) (Object) this) .dispose();
		else
			((javax.swing.JComponent) this) .removeNotify();
		// For the main form, collection and finalization run before System.exit(0), which ends the
		// JVM, so the return below is only reached for pages that are not the main form.
		if (isMainForm())
		{
			System.gc();
			System.runFinalization();		
			System.exit(0);
		}
		return true;
	}

	public DatabasePropGOPage1 ()
	{
		try 
		{
			// The whole form is built while the object is being constructed, so a new instance
			// already holds and positions all its components.
			create ();
		} 
		catch(Exception e) 
		{
			// The failure is only printed to standard error. The object is still returned, holding
			// whatever components were added before the exception.
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent (java.awt.AWTEvent e) 
	{
		// Passes every event straight to the superclass with no extra handling.
		super.processEvent (e);
	}

	private boolean createTheForm() throws Exception
	{
		// This font is set on the page before any placement because DURectangle measures
		// this.getFont(). Each child is given the same font so its text matches the size the unit
		// conversion assumed.
		java.awt.Font font= new java.awt.Font("Dialog", Font.PLAIN, 12);
		this.setFont(font);
		  boolean response= true;
		// A copy of the page insets is taken once, before any positioning, and every child is
		// offset by this same copy.
		java.awt.Insets insets=(java.awt.Insets)this.getInsets().clone();
		this.setBackground(java.awt.SystemColor.control);
		this.setForeground(java.awt.SystemColor.controlText);
		// A null layout manager keeps the setBounds values from DUPositionComponent. With any
		// layout manager they would be recomputed and overridden.
		this.setLayout(null);
		// Add order sets Swing z-order: components added earlier are painted above later ones
		// where their bounds overlap.
		this.add(nameLabel);
		this.add(jlabel1);
		this.add(typeLabel);
		this.add(versionLabel);
		this.add(dbNumberLabel);
		this.add(label5);
		this.add(label6);
		this.add(label7);
		this.add(label4);
		this.add(label1);
		this.add(label3);
		this.add(groupbox1);
		this.add(groupbox2);
		this.add(dbFileField);
		this.add(logFileField);
		this.add(mirrorField);
		this.add(sizeLabel);
		this.add(label_ex1);
		this.add(countLabel);
		this.add(label_ex2);
		this.add(label_ex3);
		this.add(jdkVerLabel);
		// The page itself is sized to 246 by 172 dialog units. Because the component passed is the
		// page, no inset shift is applied.
		DUPositionComponent(this, 0, 0, 246, 172, insets);
		try 	
		{
			   // Each block holds one widget's bounds in dialog units. Value labels start at x=90,
			   // and caption labels start at x=18, so captions and values line up as two columns.
			   int x=90; int y=15; int width=130; int height=10;
			DUPositionComponent(this.nameLabel, x, y, width, height, insets);
			// This and the other value labels get initial text here; the shown code never changes
			// it after construction.
			this.nameLabel.setText("database name");
			this.nameLabel.setVerticalAlignment(SwingConstants.CENTER);
			this.nameLabel.setHorizontalAlignment(SwingConstants.LEFT);
			this.nameLabel.setVerticalTextPosition(SwingConstants.CENTER);
			this.nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.nameLabel.setAutoscrolls(false);
			this.nameLabel.setDoubleBuffered(false);
			this.nameLabel.setFont(font);
			this.nameLabel.setBackground(java.awt.SystemColor.control);
			this.nameLabel.setForeground(java.awt.SystemColor.windowText);
			this.nameLabel.setEnabled(true);
			this.nameLabel.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // jlabel1 is a 21 by 20 unit box at the top left and is given no text here.
			   int x=15; int y=8; int width=21; int height=20;
			DUPositionComponent(this.jlabel1, x, y, width, height, insets);
			this.jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			this.jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			this.jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			this.jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.jlabel1.setAutoscrolls(false);
			this.jlabel1.setDoubleBuffered(false);
			this.jlabel1.setFont(font);
			this.jlabel1.setBackground(java.awt.SystemColor.control);
			this.jlabel1.setForeground(java.awt.SystemColor.windowText);
			this.jlabel1.setEnabled(true);
			this.jlabel1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=90; int y=37; int width=145; int height=10;
			DUPositionComponent(this.typeLabel, x, y, width, height, insets);
			this.typeLabel.setText("type");
			this.typeLabel.setVerticalAlignment(SwingConstants.CENTER);
			this.typeLabel.setHorizontalAlignment(SwingConstants.LEFT);
			this.typeLabel.setVerticalTextPosition(SwingConstants.CENTER);
			this.typeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.typeLabel.setAutoscrolls(false);
			this.typeLabel.setDoubleBuffered(false);
			this.typeLabel.setFont(font);
			this.typeLabel.setBackground(java.awt.SystemColor.control);
			this.typeLabel.setForeground(java.awt.SystemColor.windowText);
			this.typeLabel.setEnabled(true);
			this.typeLabel.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=90; int y=53; int width=145; int height=10;
			DUPositionComponent(this.versionLabel, x, y, width, height, insets);
			this.versionLabel.setText("ver");
			this.versionLabel.setVerticalAlignment(SwingConstants.CENTER);
			this.versionLabel.setHorizontalAlignment(SwingConstants.LEFT);
			this.versionLabel.setVerticalTextPosition(SwingConstants.CENTER);
			this.versionLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.versionLabel.setAutoscrolls(false);
			this.versionLabel.setDoubleBuffered(false);
			this.versionLabel.setFont(font);
			this.versionLabel.setBackground(java.awt.SystemColor.control);
			this.versionLabel.setForeground(java.awt.SystemColor.windowText);
			this.versionLabel.setEnabled(true);
			this.versionLabel.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=90; int y=77; int width=140; int height=10;
			DUPositionComponent(this.dbNumberLabel, x, y, width, height, insets);
			this.dbNumberLabel.setText("num");
			this.dbNumberLabel.setVerticalAlignment(SwingConstants.CENTER);
			this.dbNumberLabel.setHorizontalAlignment(SwingConstants.LEFT);
			this.dbNumberLabel.setVerticalTextPosition(SwingConstants.CENTER);
			this.dbNumberLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.dbNumberLabel.setAutoscrolls(false);
			this.dbNumberLabel.setDoubleBuffered(false);
			this.dbNumberLabel.setFont(font);
			this.dbNumberLabel.setBackground(java.awt.SystemColor.control);
			this.dbNumberLabel.setForeground(java.awt.SystemColor.windowText);
			this.dbNumberLabel.setEnabled(true);
			this.dbNumberLabel.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // The captions "File:", "Log file:" and "Mirror file:" sit on the same rows as
			   // dbFileField, logFileField and mirrorField, at y 93, 109 and 125 against 93, 109
			   // and 125.
			   int x=18; int y=93; int width=69; int height=10;
			DUPositionComponent(this.label5, x, y, width, height, insets);
			this.label5.setText("File:");
			this.label5.setVerticalAlignment(SwingConstants.CENTER);
			this.label5.setHorizontalAlignment(SwingConstants.LEFT);
			this.label5.setVerticalTextPosition(SwingConstants.CENTER);
			this.label5.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.label5.setAutoscrolls(false);
			this.label5.setDoubleBuffered(false);
			this.label5.setFont(font);
			this.label5.setBackground(java.awt.SystemColor.control);
			this.label5.setForeground(java.awt.SystemColor.windowText);
			this.label5.setEnabled(true);
			this.label5.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=18; int y=109; int width=69; int height=10;
			DUPositionComponent(this.label6, x, y, width, height, insets);
			this.label6.setText("Log file:");
			this.label6.setVerticalAlignment(SwingConstants.CENTER);
			this.label6.setHorizontalAlignment(SwingConstants.LEFT);
			this.label6.setVerticalTextPosition(SwingConstants.CENTER);
			this.label6.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.label6.setAutoscrolls(false);
			this.label6.setDoubleBuffered(false);
			this.label6.setFont(font);
			this.label6.setBackground(java.awt.SystemColor.control);
			this.label6.setForeground(java.awt.SystemColor.windowText);
			this.label6.setEnabled(true);
			this.label6.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=18; int y=126; int width=69; int height=10;
			DUPositionComponent(this.label7, x, y, width, height, insets);
			this.label7.setText("Mirror file:");
			this.label7.setVerticalAlignment(SwingConstants.CENTER);
			this.label7.setHorizontalAlignment(SwingConstants.LEFT);
			this.label7.setVerticalTextPosition(SwingConstants.CENTER);
			this.label7.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.label7.setAutoscrolls(false);
			this.label7.setDoubleBuffered(false);
			this.label7.setFont(font);
			this.label7.setBackground(java.awt.SystemColor.control);
			this.label7.setForeground(java.awt.SystemColor.windowText);
			this.label7.setEnabled(true);
			this.label7.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // The caption "Database ID:" shares y=77 with dbNumberLabel, so the number label
			   // reads as its value.
			   int x=18; int y=77; int width=69; int height=10;
			DUPositionComponent(this.label4, x, y, width, height, insets);
			this.label4.setText("Database ID:");
			this.label4.setVerticalAlignment(SwingConstants.CENTER);
			this.label4.setHorizontalAlignment(SwingConstants.LEFT);
			this.label4.setVerticalTextPosition(SwingConstants.CENTER);
			this.label4.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.label4.setAutoscrolls(false);
			this.label4.setDoubleBuffered(false);
			this.label4.setFont(font);
			this.label4.setBackground(java.awt.SystemColor.control);
			this.label4.setForeground(java.awt.SystemColor.windowText);
			this.label4.setEnabled(true);
			this.label4.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // Type and Version captions are 43 units wide, narrower than the 69-unit captions
			   // lower down, and sit on the rows of typeLabel (y=37) and versionLabel (y=53).
			   int x=18; int y=37; int width=43; int height=10;
			DUPositionComponent(this.label1, x, y, width, height, insets);
			this.label1.setText("Type:");
			this.label1.setVerticalAlignment(SwingConstants.CENTER);
			this.label1.setHorizontalAlignment(SwingConstants.LEFT);
			this.label1.setVerticalTextPosition(SwingConstants.CENTER);
			this.label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.label1.setAutoscrolls(false);
			this.label1.setDoubleBuffered(false);
			this.label1.setFont(font);
			this.label1.setBackground(java.awt.SystemColor.control);
			this.label1.setForeground(java.awt.SystemColor.windowText);
			this.label1.setEnabled(true);
			this.label1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=18; int y=53; int width=43; int height=10;
			DUPositionComponent(this.label3, x, y, width, height, insets);
			this.label3.setText("Version:");
			this.label3.setVerticalAlignment(SwingConstants.CENTER);
			this.label3.setHorizontalAlignment(SwingConstants.LEFT);
			this.label3.setVerticalTextPosition(SwingConstants.CENTER);
			this.label3.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.label3.setAutoscrolls(false);
			this.label3.setDoubleBuffered(false);
			this.label3.setFont(font);
			this.label3.setBackground(java.awt.SystemColor.control);
			this.label3.setForeground(java.awt.SystemColor.windowText);
			this.label3.setEnabled(true);
			this.label3.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // A one-unit-high separator spanning x 9 to 236 divides the name row from the type
			   // and version rows. With a font height of 15 it is round(7.5*1/4)=2 pixels high.
			   int x=9; int y=31; int width=227; int height=1;
			DUPositionComponent(this.groupbox1, x, y, width, height, insets);
			this.groupbox1.setAutoscrolls(false);
			this.groupbox1.setDoubleBuffered(false);
			this.groupbox1.setFont(font);
			this.groupbox1.setBackground(java.awt.Color.white);
			this.groupbox1.setForeground(java.awt.Color.gray);
			this.groupbox1.setEnabled(true);
			this.groupbox1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // The second separator at y=69 divides the type and version rows from the ID and
			   // file rows.
			   int x=9; int y=69; int width=227; int height=1;
			DUPositionComponent(this.groupbox2, x, y, width, height, insets);
			this.groupbox2.setAutoscrolls(false);
			this.groupbox2.setDoubleBuffered(false);
			this.groupbox2.setFont(font);
			this.groupbox2.setBackground(java.awt.Color.white);
			this.groupbox2.setForeground(java.awt.Color.gray);
			this.groupbox2.setEnabled(true);
			this.groupbox2.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // File fields are 12 units high rather than 10, which leaves room for the text
			   // field border around the text.
			   int x=90; int y=93; int width=145; int height=12;
			DUPositionComponent(this.dbFileField, x, y, width, height, insets);
			this.dbFileField.setHorizontalAlignment(SwingConstants.LEFT);
			// Not editable, so the user can read, select and copy the path but not type into it.
			// The window background sets the field apart from labels drawn on the control colour.
			this.dbFileField.setEditable(false);
			this.dbFileField.setOpaque(true);
			this.dbFileField.setDoubleBuffered(false);
			this.dbFileField.setFont(font);
			this.dbFileField.setBackground(java.awt.SystemColor.window);
			this.dbFileField.setForeground(java.awt.SystemColor.windowText);
			this.dbFileField.setEnabled(true);
			this.dbFileField.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=90; int y=109; int width=145; int height=12;
			DUPositionComponent(this.logFileField, x, y, width, height, insets);
			this.logFileField.setHorizontalAlignment(SwingConstants.LEFT);
			this.logFileField.setEditable(false);
			this.logFileField.setOpaque(true);
			this.logFileField.setDoubleBuffered(false);
			this.logFileField.setFont(font);
			this.logFileField.setBackground(java.awt.SystemColor.window);
			this.logFileField.setForeground(java.awt.SystemColor.windowText);
			this.logFileField.setEnabled(true);
			this.logFileField.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=90; int y=125; int width=145; int height=12;
			DUPositionComponent(this.mirrorField, x, y, width, height, insets);
			this.mirrorField.setHorizontalAlignment(SwingConstants.LEFT);
			this.mirrorField.setEditable(false);
			this.mirrorField.setOpaque(true);
			this.mirrorField.setDoubleBuffered(false);
			this.mirrorField.setFont(font);
			this.mirrorField.setBackground(java.awt.SystemColor.window);
			this.mirrorField.setForeground(java.awt.SystemColor.windowText);
			this.mirrorField.setEnabled(true);
			this.mirrorField.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // sizeLabel shares y=145 with the "Page size:" caption, and countLabel shares y=161
			   // with "Connection count:".
			   int x=90; int y=145; int width=80; int height=10;
			DUPositionComponent(this.sizeLabel, x, y, width, height, insets);
			this.sizeLabel.setText("size");
			this.sizeLabel.setVerticalAlignment(SwingConstants.CENTER);
			this.sizeLabel.setHorizontalAlignment(SwingConstants.LEFT);
			this.sizeLabel.setVerticalTextPosition(SwingConstants.CENTER);
			this.sizeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.sizeLabel.setAutoscrolls(false);
			this.sizeLabel.setDoubleBuffered(false);
			this.sizeLabel.setFont(font);
			this.sizeLabel.setBackground(java.awt.SystemColor.control);
			this.sizeLabel.setForeground(java.awt.SystemColor.windowText);
			this.sizeLabel.setEnabled(true);
			this.sizeLabel.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=18; int y=145; int width=69; int height=10;
			DUPositionComponent(this.label_ex1, x, y, width, height, insets);
			this.label_ex1.setText("Page size:");
			this.label_ex1.setVerticalAlignment(SwingConstants.CENTER);
			this.label_ex1.setHorizontalAlignment(SwingConstants.LEFT);
			this.label_ex1.setVerticalTextPosition(SwingConstants.CENTER);
			this.label_ex1.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.label_ex1.setAutoscrolls(false);
			this.label_ex1.setDoubleBuffered(false);
			this.label_ex1.setFont(font);
			this.label_ex1.setBackground(java.awt.SystemColor.control);
			this.label_ex1.setForeground(java.awt.SystemColor.windowText);
			this.label_ex1.setEnabled(true);
			this.label_ex1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=90; int y=161; int width=96; int height=10;
			DUPositionComponent(this.countLabel, x, y, width, height, insets);
			this.countLabel.setText("count");
			this.countLabel.setVerticalAlignment(SwingConstants.CENTER);
			this.countLabel.setHorizontalAlignment(SwingConstants.LEFT);
			this.countLabel.setVerticalTextPosition(SwingConstants.CENTER);
			this.countLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.countLabel.setAutoscrolls(false);
			this.countLabel.setDoubleBuffered(false);
			this.countLabel.setFont(font);
			this.countLabel.setBackground(java.awt.SystemColor.control);
			this.countLabel.setForeground(java.awt.SystemColor.windowText);
			this.countLabel.setEnabled(true);
			this.countLabel.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   int x=18; int y=161; int width=69; int height=10;
			DUPositionComponent(this.label_ex2, x, y, width, height, insets);
			this.label_ex2.setText("Connection count:");
			this.label_ex2.setVerticalAlignment(SwingConstants.CENTER);
			this.label_ex2.setHorizontalAlignment(SwingConstants.LEFT);
			this.label_ex2.setVerticalTextPosition(SwingConstants.CENTER);
			this.label_ex2.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.label_ex2.setAutoscrolls(false);
			this.label_ex2.setDoubleBuffered(false);
			this.label_ex2.setFont(font);
			this.label_ex2.setBackground(java.awt.SystemColor.control);
			this.label_ex2.setForeground(java.awt.SystemColor.windowText);
			this.label_ex2.setEnabled(true);
			this.label_ex2.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // label_ex3 is a text area rather than a label so its long caption can wrap. At 18
			   // units high it spans round(7.5*18/4)=34 pixels with a 15-pixel font, about two
			   // lines. It starts at the same point as label_ex1, which was added earlier and so
			   // is painted above it.
			   int x=18; int y=145; int width=69; int height=18;
			DUPositionComponent(this.label_ex3, x, y, width, height, insets);
			this.label_ex3.setLineWrap(true);
			this.label_ex3.setWrapStyleWord(true);
			this.label_ex3.setText("Internal Java Version:");
			this.label_ex3.setOpaque(true);
			this.label_ex3.setFont(font);
			this.label_ex3.setBackground(java.awt.SystemColor.control);
			this.label_ex3.setForeground(java.awt.SystemColor.windowText);
			// Disabled, so the text area takes no focus or typing and draws its text in the
			// look-and-feel's disabled colour.
			this.label_ex3.setEnabled(false);
			this.label_ex3.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try 	
		{
			   // jdkVerLabel starts at y=152, between the page-size row at 145 and the
			   // connection-count row at 161.
			   int x=90; int y=152; int width=99; int height=10;
			DUPositionComponent(this.jdkVerLabel, x, y, width, height, insets);
			this.jdkVerLabel.setText("JDK version");
			this.jdkVerLabel.setVerticalAlignment(SwingConstants.CENTER);
			this.jdkVerLabel.setHorizontalAlignment(SwingConstants.LEFT);
			this.jdkVerLabel.setVerticalTextPosition(SwingConstants.CENTER);
			this.jdkVerLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.jdkVerLabel.setFont(font);
			this.jdkVerLabel.setBackground(java.awt.SystemColor.control);
			this.jdkVerLabel.setForeground(java.awt.SystemColor.windowText);
			this.jdkVerLabel.setEnabled(true);
			this.jdkVerLabel.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// response is never changed after it is set to true, so this method returns true unless an
		// exception is thrown outside the per-component try blocks.
		return response;
	}
}

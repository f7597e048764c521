/*
 * Builds a fixed form for updating a JAR: a read-only JAR name field, a file-location field with a
 * browse button, two mutually exclusive radio buttons choosing all classes or a listed set, a
 * class-list field, and OK and Cancel buttons. The constructor calls create, which runs
 * createTheForm. createTheForm sets the font, adds every component, and places each one through
 * DUPositionComponent. DUPositionComponent turns font-relative dialog units into pixels with
 * DURectangle and shifts each child by the form's insets. No listeners are attached here, and
 * processEvent only passes events on. destroy tears the form down and ends the JVM when
 * setMainForm(true) was called first.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UpdtJARFileDialog extends GOJPage
{
 
/**
 * Defaults to false, so destroy only disposes the form; the JVM exit path runs only after
 * setMainForm(true).
 */
protected boolean	__mainForm = false;
/**
 * Holds the two install-mode radio buttons so that selecting one deselects the other; no initial
 * selection is made, so both start unselected.
 */
protected ButtonGroup btnGroup = new ButtonGroup();

/**
 * These component fields are public so callers can read and fill them, and transient so default
 * Java serialization skips them.
 */
public transient JLabel 	jlabel1 = new JLabel();
public transient JLabel 	label_1 = new JLabel();
public transient JSeparator 	groupbox1 = new JSeparator();
public transient JTextField 	textf_JARName = new JTextField();
public transient JTextField 	textf_JARFile = new JTextField();
public transient JTextField 	textf_JARClasses = new JTextField();
public transient JButton 	cb_ok = new JButton();
public transient JButton 	cb_cancel = new JButton();
public transient JButton 	cb_select = new JButton();
public transient JButton 	cb_browse = new JButton();
public transient JRadioButton 	checkbox_allClasses = new JRadioButton();
public transient JRadioButton 	checkbox_selectedClasses = new JRadioButton();
public transient JTextArea 	jtexta_1 = new JTextArea();

/**
 * Converts a rectangle in dialog units to pixels from the current font: one horizontal unit is a
 * quarter of the average character width, and one vertical unit is a quarter of half the line
 * height.
 */
public	Rectangle DURectangle( int x, int y, int cx, int cy)
	{
	String s1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = this.getFontMetrics(this.getFont());
	// Both operands are int, so the average width is truncated before it becomes a double; e.g. a
	// 52-letter width of 370 gives 7, not 7.12. With no font metrics both scales are 0, and every
	// rectangle collapses to 0,0,0,0.
	double dx = (fm != null) ? fm.stringWidth(s1)/s1.length() : 0;
	double dy = (fm != null) ? fm.getHeight()/2.0 : 0;

	// Each value is scaled, then rounded; with dx=7 and dy=8, the form's 274x188 units become
	// round(479.5)=480 by 376 pixels, and OK's x of 147 becomes round(257.25)=257.
	Rectangle r = new Rectangle( 
		(int) Math.round(dx*x/4), 
		(int) Math.round(dy*y/4), 
		(int) Math.round(dx*cx/4), 
		(int) Math.round(dy*cy/4) );

	return r;
	}

/**
 * Sizes and places tc with the dialog-unit rectangle, then sets its bounds directly; the result
 * depends on the font having been set beforehand.
 */
public	void DUPositionComponent( 
		Component	tc,
		int           	dura_x, 
		int           	dura_y, 
		int           	dura_w, 
		int           	dura_h, 
		Insets        	insets )
	{
	Rectangle r = DURectangle( dura_x, dura_y, dura_w, dura_h );

	// The form's own bounds stay at the unshifted origin; only children are pushed past the border
	// by the insets, and a null insets leaves them unshifted.
	if ( tc != this && insets != null )
		{
		r.x += insets.left;
		r.y += insets.top;
		}
	tc.setBounds(r);
	}

public	void setMainForm(boolean b)
	{
	__mainForm = b;
	}

public  boolean isMainForm()
	{
	return __mainForm;
	}

/**
 * rc starts true, so the short-circuit always reaches createTheForm, and its result is the return
 * value.
 */
public	boolean create() throws Exception
	{
	boolean	rc = true;
	rc = rc && createTheForm();
	return rc;
	}

/**
 * Synchronized so two concurrent calls cannot interleave disposal and exit.
 */
public	synchronized boolean destroy()
	{
	// The detour through Object lets the instanceof test and cast compile whatever GOJPage's
	// relation to Window is; a Window is disposed, and any other component just drops its native
	// peer.
	if (((Object) this) instanceof Window)
	  ((Window) (Object) this).dispose();
	else
	  this.removeNotify();
	
	// For the main form the JVM is shut down with status 0, so the return below is never reached
	// on that path.
	if ( isMainForm() )
		{
		System.gc();
		System.runFinalization();
		System.exit(0);
		}

	return true;
	}

/**
 * Any exception from building the form is printed to standard error and swallowed, so construction
 * succeeds even if the form is only partly built.
 */
public UpdtJARFileDialog() 
	{
	//Add any constructor code after this method call
	try {
		create();
	} catch (Exception e) {
		System.err.println(e.toString()+" "+e.getMessage());
	}
  }

public void processEvent(AWTEvent e) 
	{
        super.processEvent(e);
	}

/**
 * Order matters here: the font must be set before any DUPositionComponent call, because
 * DURectangle measures with this font, and the components must be added before they are positioned
 * and registered with the layout.
 */
private	boolean createTheForm() throws Exception
	{
	java.awt.Font font = new java.awt.Font("Dialog",0,12); 
	this.setFont(font);
	boolean rc = true;

	// The insets are read once and copied, so every child below is shifted by the same left and
	// top offsets.
	java.awt.Insets insets = (java.awt.Insets) this.getInsets().clone();
	
	this.setBackground( java.awt.SystemColor.control );
	this.setForeground( java.awt.SystemColor.controlText );
	
	// ResizePercentLayout replaces the default layout so each component's explicit bounds set
	// below are paired with the per-component entries registered at the end.
	powersoft.powerj.ui.ResizePercentLayout resizepercentlayout1 = new powersoft.powerj.ui.ResizePercentLayout();	
	this.setLayout(resizepercentlayout1);
	this.add( jlabel1 );
	this.add( label_1 );
	this.add( groupbox1 );
	this.add( textf_JARName );
	this.add( textf_JARFile );
	this.add( textf_JARClasses );
	this.add( cb_ok );
	this.add( cb_cancel );
	this.add( cb_select );
	this.add( cb_browse );
	this.add( checkbox_allClasses );
	this.add( checkbox_selectedClasses );
	this.add( jtexta_1 );
	
	// Sizes the form itself, 274 by 188 dialog units, at its own origin with no inset shift.
	DUPositionComponent( this, 0, 0, 274, 188, insets );
	
	// Each component is configured in its own try block, so an exception for one is printed and
	// the rest are still set up.
	try  {
    		DUPositionComponent( jlabel1, 5, 5, 25, 20, insets );
    		jlabel1.setVerticalAlignment (JLabel.CENTER);
    		jlabel1.setHorizontalAlignment (JLabel.LEFT);
    		jlabel1.setVerticalTextPosition (JLabel.CENTER);
    		jlabel1.setHorizontalTextPosition (JLabel.RIGHT);
    		jlabel1.setAutoscrolls ( false );
    		jlabel1.setDoubleBuffered ( false );
    		jlabel1.setFont ( font );
    		jlabel1.setBackground( java.awt.SystemColor.control );
    		jlabel1.setForeground( java.awt.SystemColor.windowText );
    		jlabel1.setEnabled( true );
    		jlabel1.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		DUPositionComponent( label_1, 40, 12, 45, 10, insets );
    		label_1.setText ("JAR name:");
    		label_1.setVerticalAlignment (JLabel.CENTER);
    		label_1.setHorizontalAlignment (JLabel.LEFT);
    		label_1.setVerticalTextPosition (JLabel.CENTER);
    		label_1.setHorizontalTextPosition (JLabel.RIGHT);
    		label_1.setAutoscrolls ( false );
    		label_1.setDoubleBuffered ( false );
    		label_1.setFont ( font );
    		label_1.setBackground( java.awt.SystemColor.control );
    		label_1.setForeground( java.awt.SystemColor.windowText );
    		label_1.setEnabled( true );
    		label_1.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		DUPositionComponent( groupbox1, 5, 33, 265, 5, insets );
    		groupbox1.setAutoscrolls ( false );
    		groupbox1.setDoubleBuffered ( false );
    		groupbox1.setFont ( font );
    		groupbox1.setBackground( java.awt.SystemColor.window );
    		groupbox1.setForeground( java.awt.SystemColor.windowText );
    		groupbox1.setEnabled( true );
    		groupbox1.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		// Not editable, so the user cannot type a JAR name; its text has to be supplied by
    		// code.
    		DUPositionComponent( textf_JARName, 90, 10, 175, 12, insets );
    		textf_JARName.setHorizontalAlignment (JTextField.LEFT);
    		textf_JARName.setEditable( false );
    		textf_JARName.setOpaque ( true );
    		textf_JARName.setDoubleBuffered ( false );
    		textf_JARName.setFont ( font );
    		textf_JARName.setBackground( java.awt.SystemColor.window );
    		textf_JARName.setForeground( java.awt.SystemColor.windowText );
    		textf_JARName.setEnabled( true );
    		textf_JARName.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		// The JAR file path is editable by the user and sits level with the prompt text above
    		// it, with the Browse button at its right.
    		DUPositionComponent( textf_JARFile, 40, 65, 225, 12, insets );
    		textf_JARFile.setHorizontalAlignment (JTextField.LEFT);
    		textf_JARFile.setOpaque ( true );
    		textf_JARFile.setDoubleBuffered ( false );
    		textf_JARFile.setFont ( font );
    		textf_JARFile.setBackground( java.awt.SystemColor.window );
    		textf_JARFile.setForeground( java.awt.SystemColor.windowText );
    		textf_JARFile.setEnabled( true );
    		textf_JARFile.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		// Starts disabled, so no class list can be entered until code enables it.
    		DUPositionComponent( textf_JARClasses, 60, 125, 205, 12, insets );
    		textf_JARClasses.setHorizontalAlignment (JTextField.LEFT);
    		textf_JARClasses.setOpaque ( true );
    		textf_JARClasses.setDoubleBuffered ( false );
    		textf_JARClasses.setFont ( font );
    		textf_JARClasses.setBackground( java.awt.SystemColor.window );
    		textf_JARClasses.setForeground( java.awt.SystemColor.windowText );
    		textf_JARClasses.setEnabled( false );
    		textf_JARClasses.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		// OK and Cancel share row 169 and width 57; Cancel is 61 units further right, leaving
    		// a 4-unit gap.
    		DUPositionComponent( cb_ok, 147, 169, 57, 14, insets );
    		cb_ok.setHorizontalAlignment (SwingConstants.CENTER);
    		cb_ok.setText ("OK");
    		cb_ok.setVerticalAlignment (JLabel.CENTER);
    		cb_ok.setHorizontalAlignment (JButton.CENTER);
    		cb_ok.setVerticalTextPosition (JButton.CENTER);
    		cb_ok.setHorizontalTextPosition (JButton.RIGHT);
    		// The action command repeats the label, so a listener can tell which button fired by
    		// comparing this string.
    		cb_ok.setActionCommand ( "OK" );
    		cb_ok.setMargin ( new java.awt.Insets( 2, 14, 2, 14) );
    		cb_ok.setAutoscrolls ( false );
    		cb_ok.setOpaque ( true );
    		cb_ok.setDoubleBuffered ( false );
    		cb_ok.setFont ( font );
    		cb_ok.setBackground( java.awt.SystemColor.control );
    		cb_ok.setForeground( java.awt.SystemColor.controlText );
    		cb_ok.setEnabled( true );
    		cb_ok.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		DUPositionComponent( cb_cancel, 208, 169, 57, 14, insets );
    		cb_cancel.setHorizontalAlignment (SwingConstants.CENTER);
    		cb_cancel.setText ("Cancel");
    		cb_cancel.setVerticalAlignment (JLabel.CENTER);
    		cb_cancel.setHorizontalAlignment (JButton.CENTER);
    		cb_cancel.setVerticalTextPosition (JButton.CENTER);
    		cb_cancel.setHorizontalTextPosition (JButton.RIGHT);
    		cb_cancel.setActionCommand ( "Cancel" );
    		cb_cancel.setMargin ( new java.awt.Insets( 2, 14, 2, 14) );
    		cb_cancel.setAutoscrolls ( false );
    		cb_cancel.setOpaque ( true );
    		cb_cancel.setDoubleBuffered ( false );
    		cb_cancel.setFont ( font );
    		cb_cancel.setBackground( java.awt.SystemColor.control );
    		cb_cancel.setForeground( java.awt.SystemColor.controlText );
    		cb_cancel.setEnabled( true );
    		cb_cancel.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		DUPositionComponent( cb_select, 208, 140, 57, 14, insets );
    		cb_select.setHorizontalAlignment (SwingConstants.CENTER);
    		cb_select.setText ("Select...");
    		cb_select.setVerticalAlignment (JLabel.CENTER);
    		cb_select.setHorizontalAlignment (JButton.CENTER);
    		cb_select.setVerticalTextPosition (JButton.CENTER);
    		cb_select.setHorizontalTextPosition (JButton.RIGHT);
    		cb_select.setActionCommand ( "Select..." );
    		cb_select.setMargin ( new java.awt.Insets( 2, 14, 2, 14) );
    		cb_select.setAutoscrolls ( false );
    		cb_select.setOpaque ( true );
    		cb_select.setDoubleBuffered ( false );
    		cb_select.setFont ( font );
    		cb_select.setBackground( java.awt.SystemColor.control );
    		cb_select.setForeground( java.awt.SystemColor.controlText );
    		cb_select.setEnabled( true );
    		cb_select.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		DUPositionComponent( cb_browse, 208, 80, 57, 14, insets );
    		cb_browse.setHorizontalAlignment (SwingConstants.CENTER);
    		cb_browse.setText ("Browse...");
    		cb_browse.setVerticalAlignment (JLabel.CENTER);
    		cb_browse.setHorizontalAlignment (JButton.CENTER);
    		cb_browse.setVerticalTextPosition (JButton.CENTER);
    		cb_browse.setHorizontalTextPosition (JButton.RIGHT);
    		cb_browse.setActionCommand ( "Browse..." );
    		cb_browse.setMargin ( new java.awt.Insets( 2, 14, 2, 14) );
    		cb_browse.setAutoscrolls ( false );
    		cb_browse.setOpaque ( true );
    		cb_browse.setDoubleBuffered ( false );
    		cb_browse.setFont ( font );
    		cb_browse.setBackground( java.awt.SystemColor.control );
    		cb_browse.setForeground( java.awt.SystemColor.controlText );
    		cb_browse.setEnabled( true );
    		cb_browse.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		// Both radio buttons join btnGroup, which keeps at most one selected; they sit 13
    		// units apart vertically, at 95 and 108.
    		DUPositionComponent( checkbox_allClasses, 40, 95, 156, 15, insets );
                btnGroup.add(checkbox_allClasses);
    		checkbox_allClasses.setText ("Install all classes in the JAR");
    		checkbox_allClasses.setVerticalAlignment (JLabel.CENTER);
    		checkbox_allClasses.setHorizontalAlignment (JLabel.LEFT);
    		checkbox_allClasses.setVerticalTextPosition (JLabel.CENTER);
    		checkbox_allClasses.setHorizontalTextPosition (JLabel.RIGHT);
    		checkbox_allClasses.setActionCommand ( "Install all classes in the JAR" );
    		checkbox_allClasses.setBorderPainted(false);
   		checkbox_allClasses.setMargin ( new java.awt.Insets( 2, 2, 2, 2) );
    		checkbox_allClasses.setAutoscrolls ( false );
    		checkbox_allClasses.setOpaque ( true );
    		checkbox_allClasses.setDoubleBuffered ( false );
    		checkbox_allClasses.setFont ( font );
    		checkbox_allClasses.setBackground( java.awt.SystemColor.control );
    		checkbox_allClasses.setForeground( java.awt.SystemColor.windowText );
    		checkbox_allClasses.setEnabled( true );
    		checkbox_allClasses.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		// Selecting this choice selects a comma-delimited list, meant to be entered in
    		// textf_JARClasses just below it.
    		DUPositionComponent( checkbox_selectedClasses, 40, 108, 189, 15, insets );
                btnGroup.add(checkbox_selectedClasses);
    		checkbox_selectedClasses.setText ("Install the following classes (comma delimited):");
    		checkbox_selectedClasses.setVerticalAlignment (JLabel.CENTER);
    		checkbox_selectedClasses.setHorizontalAlignment (JLabel.LEFT);
    		checkbox_selectedClasses.setVerticalTextPosition (JLabel.CENTER);
    		checkbox_selectedClasses.setHorizontalTextPosition (JLabel.RIGHT);
    		checkbox_selectedClasses.setActionCommand ( "Install the following classes (comma delimited):" );
    		checkbox_selectedClasses.setBorderPainted(false);
   		checkbox_selectedClasses.setMargin ( new java.awt.Insets( 2, 2, 2, 2) );
    		checkbox_selectedClasses.setAutoscrolls ( false );
    		checkbox_selectedClasses.setOpaque ( true );
    		checkbox_selectedClasses.setDoubleBuffered ( false );
    		checkbox_selectedClasses.setFont ( font );
    		checkbox_selectedClasses.setBackground( java.awt.SystemColor.control );
    		checkbox_selectedClasses.setForeground( java.awt.SystemColor.windowText );
    		checkbox_selectedClasses.setEnabled( true );
    		checkbox_selectedClasses.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	try  {
    		// A wrapped, disabled text area serves as a two-line prompt instead of a label, so the
    		// sentence breaks at word boundaries within 195 units.
    		DUPositionComponent( jtexta_1, 40, 40, 195, 21, insets );
    		jtexta_1.setLineWrap(true);
    		jtexta_1.setWrapStyleWord(true);
    		jtexta_1.setText ("The JAR to be updated must exist on disk somewhere.  Where is the JAR file located?");
    		jtexta_1.setOpaque ( true );
    		jtexta_1.setFont ( font );
    		jtexta_1.setBackground( java.awt.SystemColor.control );
    		jtexta_1.setForeground( java.awt.SystemColor.windowText );
    		jtexta_1.setEnabled( false );
    		jtexta_1.setVisible( true );
	}
	catch (Exception e) { e.printStackTrace(); }

	// Every component gets the same all-zero rectangle in the layout, registered after all of them
	// were added and positioned.
	resizepercentlayout1.setResizePercent(jlabel1, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(label_1, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(groupbox1, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(textf_JARName, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(textf_JARFile, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(textf_JARClasses, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(cb_ok, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(cb_cancel, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(cb_select, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(cb_browse, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(checkbox_allClasses, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(checkbox_selectedClasses, new Rectangle( 0, 0, 0, 0 ) );
	resizepercentlayout1.setResizePercent(jtexta_1, new Rectangle( 0, 0, 0, 0 ) );
 
	return rc;
	}
}

/*
 * Builds a fixed-layout wizard page that asks which tables a view reads from. It holds a wrapping
 * read-only prompt, "All" and "None" buttons, a bold left-hand label and an empty white panel. The
 * constructor runs create, which runs createTheForm. That method sets the page font first, because
 * DURectangle measures that font to turn each dialog-unit box into pixels for DUPositionComponent.
 * Each control is set up in its own try block, so a failure is printed and the rest are still
 * placed. destroy removes the page and, after setMainForm(true), ends the whole process.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class ViewWizGOPg2 extends GOJPage
{
/**
 * Set only through setMainForm; when true, destroy terminates the JVM instead of returning.
 */
protected boolean __mainForm;

    // component declarations
    public transient JButton button1 = new JButton();
    public transient JButton button2 = new JButton();
    public transient JTextArea multiLineLabel1 = new JTextArea();
    public transient JLabel jlabel1 = new JLabel();
	public transient JPanel tablesPanel = new JPanel();

      // Converts dialog units to pixels based on the current font
      public Rectangle DURectangle(int top, int left, int bottom, int right)
      {
        // All 52 upper- and lower-case letters are measured together to get a representative
        // average glyph width.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = this.getFontMetrics(this.getFont());
        // Both operands are int, so the average is truncated before it becomes a double: 380
        // pixels over 52 letters gives 7, not 7.31. With no FontMetrics every value becomes 0 and
        // the component collapses to an empty rectangle at the origin.
        double averageCharWidth = (fm!=null) ? fm.stringWidth(chars) / chars.length() : 0;
        // Half the line height per four vertical units, so a 16-pixel line gives 8 pixels per four
        // units.
        double averageCharHeight = (fm!=null) ? fm.getHeight() / 2.0 : 0;
        // The first and third arguments scale by width and become x and width; the second and
        // fourth scale by height and become y and height. With width 7 and height 8, (294, 30, 45,
        // 12) gives x=round(514.5)=515, y=60, width=round(78.75)=79, height=24.
        return new Rectangle((int)Math.round(averageCharWidth * top/4.), (int)Math.round(averageCharHeight * left/4.), (int)Math.round(averageCharWidth * bottom/4.), (int)Math.round(averageCharHeight * right/4.));
      }

      /**
       * The bounds only stick because createTheForm sets a null layout. Children are shifted by
       * the container's left and top insets so they sit inside its border; the page itself is
       * never shifted, and null insets mean no shift.
       */
      public void DUPositionComponent(Component c, int top, int left, int bottom, int right, Insets containerInsets)
      {
        Rectangle b = DURectangle(top, left, bottom, right);
        if( c != this && containerInsets != null)
        {
          b.x += containerInsets.left;
          b.y += containerInsets.top;
        }
        c.setBounds(b);
      }

public void setMainForm(boolean main)
{
	__mainForm = main;
};
public boolean isMainForm()
{
	return __mainForm;
};

/*
 *     create
 */

public boolean create() throws Exception
{
    boolean result = true;
    EventData ed;

    // Builds and places every control; its return value becomes create's result.
    if (result)
		result = createTheForm();

    ed = new EventData(this);

    return result;
}

/*
 *     destroy
 */
public synchronized boolean destroy()
{
    boolean result = true;

    if (result)
    {
	// Casting to Object keeps the instanceof test legal whatever GOJPage extends; a Window is
	// disposed, any other component only releases its native peer through removeNotify.
	if ((Object) this instanceof Window)
	    ((Window) (Object) this).dispose();
	else
	    this.removeNotify();
    }
    // For the main form, garbage collection and finalization are requested and the JVM exits with
    // status 0, so the return below is reached only for pages that are not the main form.
    if (isMainForm())
    {
		System.gc();
		System.runFinalization();
		System.exit(0);
    }

    return result;
}

public ViewWizGOPg2()
{
	try
	{
		create();
	}
	catch (Exception catchVar)
	{
		// A failure in create is only printed to standard error, so the caller still receives an
		// object that may be partly built.
		System.err.println(catchVar.toString() + " " + catchVar.getMessage());
	}
}/*
 *   Process a component event
 */

public void processEvent(AWTEvent e)
{
    super.processEvent(e);
}

/*
 *     BEGIN component creation code
 */

private boolean createTheForm() throws Exception
{
    boolean result = true;

    // Style 0 is Font.PLAIN; this must come before any positioning, since DURectangle reads
    // getFont() and every bound below is computed from this font's metrics.
    Font font = new Font("Dialog",0,12) ;
    setFont(font);

    // Copied once, so every child is offset by the same snapshot of the page's insets.
    Insets i = (Insets)(getInsets()).clone();

    this.setBackground(SystemColor.control) ;
    this.setForeground(SystemColor.controlText) ;

    // With no layout manager, the absolute bounds from DUPositionComponent are kept rather than
    // recomputed.
    this.setLayout(null) ;

    this.add(button1) ;
    this.add(button2) ;
	this.add(multiLineLabel1) ;
    this.add(jlabel1) ;
    // A BorderLayout with zero gaps lets a single component added at its centre fill the whole
    // panel.
    BorderLayout lay = new BorderLayout();
    tablesPanel.setLayout(lay);
    lay.setHgap( 0 );
    lay.setVgap( 0 );
    this.add(tablesPanel);
	// The page is sized without the insets, because DUPositionComponent skips the offset when c is
	// this.
	DUPositionComponent(this ,0 ,0 ,339 ,136 ,i);

    try {
      DUPositionComponent(button1 ,294 ,30 ,45 ,12 ,i);

      // 0 is SwingConstants.CENTER and 4 is RIGHT: the caption is centred and text sits right of
      // any icon.
      button1.setHorizontalAlignment(0) ;
      button1.setText("All") ;
      button1.setVerticalAlignment(0) ;
      button1.setHorizontalAlignment(0) ;
      button1.setVerticalTextPosition(0) ;
      button1.setHorizontalTextPosition(4) ;
      button1.setMargin(new Insets(2, 14, 2, 14)) ;
      button1.setOpaque(true) ;
      button1.setFont(font);
      button1.setBackground(SystemColor.control) ;
      button1.setForeground(SystemColor.controlText) ;
      button1.setEnabled(true) ;
      button1.setVisible(true) ;
	} catch (Exception catchVar) {catchVar.printStackTrace();}
						try {
						    // Same column as the "All" button, 16 units lower (46 against 30),
						    // directly under it.
						    DUPositionComponent(button2 ,294 ,46 ,45 ,12 ,i);

						    button2.setHorizontalAlignment(0) ;
						    button2.setText("None") ;
						    button2.setVerticalAlignment(0) ;
						    button2.setHorizontalAlignment(0) ;
						    button2.setVerticalTextPosition(0) ;
						    button2.setHorizontalTextPosition(4) ;
						    button2.setMargin(new Insets(2, 14, 2, 14)) ;
						    button2.setOpaque(true) ;
						    button2.setFont(font);
						    button2.setBackground(SystemColor.control) ;
						    button2.setForeground(SystemColor.controlText) ;
						    button2.setEnabled(true) ;
						    button2.setVisible(true) ;
						} 
						catch (Exception catchVar) { catchVar.printStackTrace(); }

						try {
						    DUPositionComponent(multiLineLabel1 ,100 ,5 ,235 ,21 ,i);

						    // Word wrapping on a read-only, disabled text area lets it act as a
						    // multi-line label that breaks only between words.
						    multiLineLabel1.setLineWrap(true); 
						    multiLineLabel1.setWrapStyleWord(true); 
						    multiLineLabel1.setText("Which tables will the view get data from? (You can select the tables now, or enter them later in the code editor.)") ;						 
						    multiLineLabel1.setEditable(false); 
						    multiLineLabel1.setOpaque(true) ;
						    multiLineLabel1.setFont(font);
						    multiLineLabel1.setBackground(SystemColor.control) ;
						    multiLineLabel1.setForeground(SystemColor.windowText) ;
						    multiLineLabel1.setEnabled(false) ;
						    multiLineLabel1.setVisible(true) ;
						} 
						catch (Exception catchVar) { catchVar.printStackTrace(); }

						try {
						    // A tall strip along the left edge, 85 by 125 units; style 1 is bold
						    // and horizontal alignment 2 is LEFT.
						    DUPositionComponent(jlabel1 ,8 ,6 ,85 ,125 ,i);

						    jlabel1.setVerticalAlignment(0) ;
						    jlabel1.setHorizontalAlignment(2) ;
						    jlabel1.setVerticalTextPosition(0) ;
						    jlabel1.setHorizontalTextPosition(4) ;
						    jlabel1.setFont(new Font("Dialog",1,12));
						    jlabel1.setBackground(SystemColor.control) ;
						    jlabel1.setForeground(SystemColor.windowText) ;
						    jlabel1.setEnabled(true) ;
						    jlabel1.setVisible(true) ;
						} 
						catch (Exception catchVar) { catchVar.printStackTrace(); }
						Font tablesPanel_hfont = font;

						    try {
							// x 110 starts past jlabel1, which ends at 8+85=93 units, and the
							// width of 180 ends at 290, just short of the buttons at 294.
							DUPositionComponent(tablesPanel ,110 ,30 ,180 ,100 ,i);

							tablesPanel.setOpaque(true) ;
							tablesPanel.setFont(tablesPanel_hfont);
							// SystemColor.window sets the panel apart from the control-coloured
							// page around it.
							tablesPanel.setBackground(SystemColor.window) ;
							tablesPanel.setForeground(SystemColor.windowText) ;
							tablesPanel.setEnabled(true) ;
							tablesPanel.setVisible(true) ;
						    } 
						    catch (Exception catchVar) { catchVar.printStackTrace(); }

						// Always true: errors inside each block are only printed, while an
						// exception thrown outside them propagates to create.
						return result;
					    }

}

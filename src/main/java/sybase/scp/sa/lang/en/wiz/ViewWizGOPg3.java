/*
 * Builds a fixed-layout wizard page that asks which columns a view refers to. It holds a one-line
 * prompt, "All" and "None" buttons, a bold left-hand label and an empty white panel. The
 * constructor calls create, which calls createTheForm. That method sets the font before anything
 * is placed, because DURectangle derives its pixel scale from the current font metrics. destroy
 * disposes the page and, for a page marked by setMainForm(true), exits the JVM.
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

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class ViewWizGOPg3 extends GOJPage
{
/**
 * When true, destroy ends the process after tearing the page down.
 */
protected boolean __mainForm;

    // component declarations
    public transient JLabel label1 = new JLabel();
    public transient JButton button1 = new JButton();
    public transient JButton button2 = new JButton();
    public transient JLabel jlabel1 = new JLabel();
	public transient JPanel columnsPanel = new JPanel();

      // Converts dialog units to pixels based on the current font
      public Rectangle DURectangle(int top, int left, int bottom, int right)
      {
        // Measuring every letter of both cases gives an average width for the current font.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = this.getFontMetrics(this.getFont());
        // Integer division truncates before the widening: a 380-pixel string over 52 letters
        // yields 7. A null FontMetrics turns every coordinate into 0.
        double averageCharWidth = (fm!=null) ? fm.stringWidth(chars) / chars.length() : 0;
        // Four vertical units equal half the line height, so a 16-pixel font line gives 8 pixels.
        double averageCharHeight = (fm!=null) ? fm.getHeight() / 2.0 : 0;
        // x and width scale with the average width, y and height with the half line height,
        // whatever the parameter names say. At 7 and 8, label1's (100, 5, 230, 13) becomes x=175,
        // y=10, width=round(402.5)=403, height=26.
        return new Rectangle((int)Math.round(averageCharWidth * top/4.), (int)Math.round(averageCharHeight * left/4.), (int)Math.round(averageCharWidth * bottom/4.), (int)Math.round(averageCharHeight * right/4.));
      }

      /**
       * setBounds only holds under the null layout chosen in createTheForm. The container's left
       * and top insets push each child inside its border; the page itself, or null insets, gets no
       * offset.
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
	// The Object cast makes the instanceof check compile regardless of the superclass; non-window
	// pages release their peer with removeNotify instead of being disposed.
	if ((Object) this instanceof Window)
	    ((Window) (Object) this).dispose();
	else
	    this.removeNotify();
    }
    // The main form asks for collection and finalization, then calls System.exit(0), so the return
    // below only runs for other pages.
    if (isMainForm())
    {
		System.gc();
		System.runFinalization();
		System.exit(0);
    }

    return result;
}

public ViewWizGOPg3()
{
	try
	{
		create();
	}
	catch (Exception catchVar)
	{
		// Construction never fails outward; a create error is printed and the page may be left
		// half configured.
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

    // The font is set first because every DUPositionComponent call below measures it through
    // getFont().
    Font font = new Font("Dialog",0,12) ;
    setFont(font);

    // A cloned snapshot of the insets, applied to every child.
    Insets i = (Insets)(getInsets()).clone();

    this.setBackground(SystemColor.control) ;
    this.setForeground(SystemColor.controlText) ;

    // Removing the layout manager keeps the pixel bounds set below.
    this.setLayout(null) ;

    this.add(label1);
    this.add(button1) ;
    this.add(button2) ;
	this.add(jlabel1) ;
    // Zero gaps on a BorderLayout mean a lone component in the centre fills columnsPanel.
    BorderLayout lay = new BorderLayout();
    columnsPanel.setLayout(lay);
    lay.setHgap( 0 );
    lay.setVgap( 0 );
    this.add(columnsPanel);
	// Sized in dialog units with no inset shift, since the component is the page itself.
	DUPositionComponent(this ,0 ,0 ,339 ,136 ,i);

						try {
						    // A single-line label along the top, 230 units wide, spanning most of
						    // the page.
						    DUPositionComponent(label1 ,100 ,5 ,230 ,13 ,i);

						    label1.setText("Which column(s) would you like the view to refer to?") ;						
						    label1.setVerticalAlignment(0) ;
						    // 2 is SwingConstants.LEFT, so the prompt starts at the left of its
						    // box.
						    label1.setHorizontalAlignment(2) ;
						    label1.setVerticalTextPosition(0) ;
						    label1.setHorizontalTextPosition(4) ;
						    label1.setFont(font);
						    label1.setBackground(SystemColor.control) ;
						    label1.setForeground(SystemColor.windowText) ;
						    label1.setEnabled(true) ;
						    label1.setVisible(true) ;
						} 
						catch (Exception catchVar) { catchVar.printStackTrace(); }

						try {
						    DUPositionComponent(button1 ,294 ,30 ,45 ,12 ,i);

						    // 0 centres the caption; a horizontal text position of 4 puts text
						    // right of any icon.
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
						} 
						catch (Exception catchVar) { catchVar.printStackTrace(); }

						try {
						    // Stacked 16 units below the "All" button in the same column at x 294.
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
						    DUPositionComponent(jlabel1 ,8 ,6 ,85 ,125 ,i);

						    jlabel1.setVerticalAlignment(0) ;
						    jlabel1.setHorizontalAlignment(2) ;
						    jlabel1.setVerticalTextPosition(0) ;
						    jlabel1.setHorizontalTextPosition(4) ;
						    // Style 1 is Font.BOLD; this label gets its own font rather than
						    // sharing the page font.
						    jlabel1.setFont(new Font("Dialog",1,12));
						    jlabel1.setBackground(SystemColor.control) ;
						    jlabel1.setForeground(SystemColor.windowText) ;
						    jlabel1.setEnabled(true) ;
						    jlabel1.setVisible(true) ;
						} 
						catch (Exception catchVar) { catchVar.printStackTrace(); }
						Font columnsPanel_hfont = font;

						    try {
							// Starts at 110, clear of jlabel1 (8+85=93), and ends at 290, just
							// before the button column at 294.
							DUPositionComponent(columnsPanel ,110 ,30 ,180 ,100 ,i);

							columnsPanel.setOpaque(true) ;
							columnsPanel.setFont(columnsPanel_hfont);
							// The window colour sets the panel apart from the control-coloured
							// page.
							columnsPanel.setBackground(SystemColor.window) ;
							columnsPanel.setForeground(SystemColor.windowText) ;
							columnsPanel.setEnabled(true) ;
							columnsPanel.setVisible(true) ;
						    } 
						    catch (Exception catchVar) { catchVar.printStackTrace(); }

						// Always true; problems inside the try blocks are only printed, and
						// anything thrown outside them reaches create.
						return result;
					    }

}

/*
 * Builds the final, fixed-layout page of the view wizard. It shows a comment prompt, a wrapping
 * text area inside a scroll pane, name and creator captions with value labels beside them, and a
 * closing instruction. The constructor calls create, which calls createTheForm. That method sets
 * the font before placing anything, since DURectangle converts every dialog-unit box into pixels
 * from that font's metrics. The text area is added to the scroll pane's viewport and positioned
 * against the scroll pane's own insets, not the page's. destroy disposes the page and exits the
 * JVM when it is marked as the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class ViewWizGOPg4 extends GOJPage
{
/**
 * Set through setMainForm; when true, destroy exits the process.
 */
protected boolean __mainForm;

    // component declarations
    public transient JLabel label1 = new JLabel();
    public transient JLabel label2 = new JLabel();
    public transient JLabel label3 = new JLabel();
    public transient JLabel label4 = new JLabel();
    public transient JLabel label5 = new JLabel();
    public transient JLabel label6 = new JLabel();
    public transient JLabel label7 = new JLabel();
    public transient JScrollPane jscrollp_1 = new JScrollPane();
    public transient JTextArea textArea1 = new JTextArea( );
    public transient JLabel jlabel1 = new JLabel();

      // Converts dialog units to pixels based on the current font
      public Rectangle DURectangle(int top, int left, int bottom, int right)
      {
        // Every letter of both cases is measured to give an average character width.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = this.getFontMetrics(this.getFont());
        // The int division truncates first: a 380-pixel string over 52 characters gives 7, not
        // 7.31. No FontMetrics means a width and height of 0 for every box.
        double averageCharWidth = (fm!=null) ? fm.stringWidth(chars) / chars.length() : 0;
        // Half the line height per four units, e.g. 8 pixels for a 16-pixel line.
        double averageCharHeight = (fm!=null) ? fm.getHeight() / 2.0 : 0;
        // x and width use the average width, y and height use the half line height, regardless of
        // parameter names. At 7 and 8, label2's (110, 90, 50, 12) gives x=round(192.5)=193, y=180,
        // width=round(87.5)=88, height=24.
        return new Rectangle((int)Math.round(averageCharWidth * top/4.), (int)Math.round(averageCharHeight * left/4.), (int)Math.round(averageCharWidth * bottom/4.), (int)Math.round(averageCharHeight * right/4.));
      }

      /**
       * Under the null layout set in createTheForm, setBounds is final. Children are offset by the
       * supplied insets; the page itself, or a null insets argument, is left unshifted, which is
       * what the text area relies on if the scroll pane's insets could not be read.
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
	// The cast to Object lets the instanceof check compile for any superclass; a page that is not
	// a Window only drops its native peer.
	if ((Object) this instanceof Window)
	    ((Window) (Object) this).dispose();
	else
	    this.removeNotify();
    }

    // After requesting collection and finalization the main form calls System.exit(0), so only
    // other pages reach the return.
    if (isMainForm())
    {
	System.gc();
	System.runFinalization();
	System.exit(0);
    }
    return result;
}

public ViewWizGOPg4()
{
	try
	{
		create();
	}
	catch (Exception catchVar)
	{
		// An exception from create is printed and swallowed, so the page may be only partly built.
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
    Font font;

    // Set before any positioning, because each DUPositionComponent call reads this font's metrics.
    font = new Font( "Dialog", Font.PLAIN, 12);   // Screen font
    setFont(font);

    // One snapshot of the page's insets is cloned and reused for every direct child.
    Insets i = (Insets)(getInsets()).clone();

    this.setBackground(SystemColor.control) ;
    this.setForeground(SystemColor.controlText) ;
	// Without a layout manager, the bounds set below are the final ones.
	this.setLayout(null) ;
	
    this.add( label1 );
    this.add( label2 );
    this.add( label3 );
    this.add( label4 );
    this.add( label5 );
    this.add( label6 );
    this.add( label7 );
    this.add( jscrollp_1 );
	// The text area goes into the viewport, not the page, so it scrolls and is placed later
	// relative to the scroll pane.
	jscrollp_1.getViewport().add( textArea1 );
    this.add( jlabel1 );
	
    // 319 by 136 units; at widths of 7 and half heights of 8 that is round(558.25)=558 by 272
    // pixels.
    DUPositionComponent(this ,0 ,0 ,319 ,136 ,i);

	try {
	    // Top to bottom, the page runs label6 at y 6, the scroll pane at 22 to 69, then this line
	    // at 77, Name at 90, Creator at 105 and label7 at 120.
	    DUPositionComponent(label1 ,100 ,77 ,220 ,12 ,i);

	    label1.setText("The wizard will generate code for the following view:") ;
	    label1.setVerticalAlignment(0) ;
	    label1.setHorizontalAlignment(2) ;
	    label1.setVerticalTextPosition(0) ;
	    label1.setHorizontalTextPosition(4) ;
	    label1.setFont(font);
	    label1.setBackground(SystemColor.control) ;
	    label1.setForeground(SystemColor.windowText) ;
	    label1.setEnabled(true) ;
	    label1.setVisible(true) ;
	} 
	catch (Exception catchVar)
	 {catchVar.printStackTrace();
	  }

	    try {
		// Captions span x 110 to 160, and the value labels start exactly at 160 on the same rows.
		DUPositionComponent(label2 ,110 ,90 ,50 ,12 ,i);

		label2.setText("Name:") ;
		label2.setVerticalAlignment(0) ;
		label2.setHorizontalAlignment(2) ;
		label2.setVerticalTextPosition(0) ;
		label2.setHorizontalTextPosition(4) ;
		label2.setFont(font);
		label2.setBackground(SystemColor.control) ;
		label2.setForeground(SystemColor.windowText) ;
		label2.setEnabled(true) ;
		label2.setVisible(true) ;
	    } catch (Exception catchVar) {catchVar.printStackTrace(); }

						try {
						    DUPositionComponent(label3 ,110 ,105 ,50 ,12 ,i);

						    label3.setText("Creator:") ;
						    label3.setVerticalAlignment(0) ;
						    label3.setHorizontalAlignment(2) ;
						    label3.setVerticalTextPosition(0) ;
						    label3.setHorizontalTextPosition(4) ;
						    label3.setFont(font);
						    label3.setBackground(SystemColor.control) ;
						    label3.setForeground(SystemColor.windowText) ;
						    label3.setEnabled(true) ;
						    label3.setVisible(true) ;
						} catch (Exception catchVar) {catchVar.printStackTrace(); }

						try {
						    // Sits on the Name row (y 90), 127 units wide, so it ends at 287.
						    DUPositionComponent(label4 ,160 ,90 ,127 ,12 ,i);

						    label4.setText("name") ;
						    label4.setVerticalAlignment(0) ;
						    label4.setHorizontalAlignment(2) ;
						    label4.setVerticalTextPosition(0) ;
						    label4.setHorizontalTextPosition(4) ;
						    label4.setFont(font);
						    label4.setBackground(SystemColor.control) ;
						    label4.setForeground(SystemColor.windowText) ;
						    label4.setEnabled(true) ;
						    label4.setVisible(true);
						} catch (Exception catchVar) {catchVar.printStackTrace(); }

						try {
						    // Shares the Creator caption's row at y 105.
						    DUPositionComponent(label5 ,160 ,105 ,127 ,12 ,i);

						    label5.setText("creator") ;
						    label5.setVerticalAlignment(0) ;
						    label5.setHorizontalAlignment(2) ;
						    label5.setVerticalTextPosition(0) ;
						    label5.setHorizontalTextPosition(4) ;
						    label5.setFont(font);
						    label5.setBackground(SystemColor.control) ;
						    label5.setForeground(SystemColor.windowText) ;
						    label5.setEnabled(true) ;
						    label5.setVisible(true) ;
						} catch (Exception catchVar) {catchVar.printStackTrace(); }

						try {
						    // 2 is SwingConstants.LEFT; vertical alignment 0 centres the text in
						    // its 12-unit height.
						    DUPositionComponent(label6 ,100 ,6 ,220 ,12 ,i);

						    label6.setText("You can include a comment for the new view.") ;
						    label6.setVerticalAlignment(0) ;
						    label6.setHorizontalAlignment(2) ;
						    label6.setVerticalTextPosition(0) ;
						    label6.setHorizontalTextPosition(4) ;
						    label6.setFont(font);
						    label6.setBackground(SystemColor.control) ;
						    label6.setForeground(SystemColor.windowText) ;
						    label6.setEnabled(true) ;
						    label6.setVisible(true) ;
						} catch (Exception catchVar) {catchVar.printStackTrace(); }

						try {
						    DUPositionComponent(label7 ,100 ,120 ,220 ,12 ,i);
						    label7.setText("Click Finish to complete the view code in the editor.") ; 							
						    label7.setVerticalAlignment(0) ;
						    label7.setHorizontalAlignment(2) ;
						    label7.setVerticalTextPosition(0) ;
						    label7.setHorizontalTextPosition(4) ;
						    label7.setFont(font);
						    label7.setBackground(SystemColor.control) ;
						    label7.setForeground(SystemColor.windowText) ;
						    label7.setEnabled(true) ;
						    label7.setVisible(true) ;
						} catch (Exception catchVar) {catchVar.printStackTrace(); }

					    Font jscrollp_1_hfont = font;
					    // insets of the scroll pane, used to place the text area inside it
					    Insets scrollInsets = null;
						try {
						    // 187 by 47 units, about 327 by 94 pixels at the 7 and 8 metrics.
						    DUPositionComponent(jscrollp_1  ,110 ,22 ,187 ,47 ,i);
						    jscrollp_1.setVerticalScrollBarPolicy ( ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED );
						    // Horizontal scrolling is turned off because the text area wraps its
						    // lines; only vertical scrolling appears, when needed.
						    jscrollp_1.setHorizontalScrollBarPolicy ( ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );

						    jscrollp_1.setFont(jscrollp_1_hfont);
						    jscrollp_1.setBackground(SystemColor.window) ;
						    jscrollp_1.setForeground(SystemColor.windowText) ;
						    jscrollp_1.setEnabled(true) ;
						    jscrollp_1.setVisible(true) ;
						    // Read after the scroll pane is configured, so the text area can be
						    // offset by its border.
						    scrollInsets = jscrollp_1.getInsets();
						} catch (Exception catchVar) {catchVar.printStackTrace(); }

					    {
						try
						{
						    // At the same metrics, (7, 2, 171, 38) gives x=round(12.25)=12, y=4,
						    // width=round(299.25)=299, height=76, plus the scroll pane's insets,
						    // which fits inside its 327 by 94 pixels.
						    DUPositionComponent(textArea1,7,2,171,38, scrollInsets);
						    textArea1.setLineWrap( true );
						    // Wrapping breaks only at word boundaries instead of mid-word.
						    textArea1.setWrapStyleWord( true );    
						    textArea1.setOpaque(true) ;
						    textArea1.setFont( jscrollp_1_hfont );
						    textArea1.setBackground(SystemColor.window) ;
						    textArea1.setForeground(SystemColor.windowText) ;
						    textArea1.setEnabled(true) ;
						    textArea1.setVisible(true) ;
						} catch (Exception catchVar) {catchVar.printStackTrace(); }
					    }

						try {
						    DUPositionComponent(jlabel1 ,8 ,6 ,85 ,125 ,i);

						    jlabel1.setVerticalAlignment(0) ;
						    jlabel1.setHorizontalAlignment(2) ;
						    jlabel1.setVerticalTextPosition(0) ;
						    jlabel1.setHorizontalTextPosition(4) ;
						    // Style 1 is bold; this label gets its own font instead of the page
						    // font.
						    jlabel1.setFont(new Font("Dialog",1,12));
						    jlabel1.setBackground(SystemColor.control) ;
						    jlabel1.setForeground(SystemColor.windowText) ;
						    jlabel1.setEnabled(true) ;
						    jlabel1.setVisible(true) ;
						} catch (Exception catchVar) {catchVar.printStackTrace(); }					

						// Always true; errors inside the blocks are printed, and exceptions
						// outside them propagate to create.
						return result;
					    }

}

/*
 * Builds a fixed "General" property page that shows a view's type, creator and a comment, with no
 * layout manager. Sizes and positions are given in abstract units and turned into pixels from the
 * current font's metrics, so the form scales with the font. The constructor calls create, which
 * builds the form through createTheForm, and createTheForm places every child through
 * DUPositionComponent, which relies on DURectangle. destroy tears the page down and, for a main
 * form, ends the process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class ViewPropGOPg1 extends GOJPage {
    /**
     * Set through setMainForm; when true, destroy stops the JVM after disposing the page.
     */
    protected boolean __mainForm;
    /**
     * The labels, scroll pane and text area are transient, so Java serialization skips them, while
     * the two separators are serialized.
     */
    public transient JLabel label1 = new JLabel();
    public transient JLabel label2 = new JLabel();
    public transient JLabel label3 = new JLabel();
    public transient JLabel label4 = new JLabel();
    public transient JLabel label5 = new JLabel();
    public transient JLabel label6 = new JLabel();
    public transient JLabel jlabel1 = new JLabel();
    public JSeparator jsep_1 = new JSeparator();
    public JSeparator jsep_2 = new JSeparator();
    public transient JScrollPane jscrollp_1 = new JScrollPane();
    public transient JTextArea textArea1 = new JTextArea();

/**
 * Converts unit coordinates to pixels: four horizontal units equal one average character width and
 * four vertical units equal half the font height. For example, if the 52 letters measure 364
 * pixels, the width is 7; with a height of 16 the vertical factor is 8.0, so x=50 becomes
 * round(7*50/4)=88 and h=12 becomes round(8*12/4)=24.
 */
public Rectangle DURectangle (int x,int y,int w, int h){

	// Find the Avarage Width and Height of the characters - ABCDE...
	String stringCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fontMetric = getFontMetrics(getFont());
	// The division is between two ints, so the average width is truncated to a whole pixel before
	// it becomes a double; with no font metrics, both factors are 0 and every rectangle collapses
	// to zero.
	double averageCharacterWidth = (fontMetric != null ? (fontMetric.stringWidth(stringCharacters)/stringCharacters.length() ): 0);
	double averageCharacterHeight = (fontMetric != null ? (fontMetric.getHeight()/2.0): 0);
	// return a new java.awt.Rectangle with transformed dimensions
	return new Rectangle((int)Math.round((averageCharacterWidth*x)/4.0),
		    (int)Math.round((averageCharacterHeight*y)/4.0),
		    (int)Math.round((averageCharacterWidth*w)/4.0),
		    (int)Math.round((averageCharacterHeight*h)/4.0));
}

/**
 * Positions comp from unit coordinates and shifts it by the container's left and top insets, so
 * children sit inside the page border.
 */
public void DUPositionComponent (Component comp,int x,int y,int w, int h, Insets ins){
	// 4 units (horizontal and vertical) equal the average size of a character;
	// the average character size is used as a multiplyer to the base 4 units.
	// transform the x, y, width, height dimension to be system independant
	Rectangle rectToUse = DURectangle(x,y,w,h);
	// The page itself is never shifted by its own insets, and a null ins leaves the pixel
	// rectangle unshifted.
	if(comp != this)	{
		// offset the position by the left and top insets
		if(ins != null){
			rectToUse.x += ins.left;
			rectToUse.y += ins.top;
		}
	}
	// set the condition rectangle to the newly transformed dimensions
	comp.setBounds(rectToUse);
}

    public void setMainForm(boolean flag) {
        __mainForm = flag;
    }
    public boolean isMainForm() {
        return __mainForm;
    }
    /**
     * The && means createTheForm runs only while ok is still true, and the title is set only if
     * building the form did not throw.
     */
    public boolean create() throws Exception {
        boolean ok=true;
        ok = ok&& createTheForm();
        new EventData(this);
        setTitle("General");
		return ok;
    }
    /**
     * Disposes the page if it is a Window and otherwise releases its native peer.
     */
    public synchronized boolean destroy() {
        // Casting through Object lets this instanceof test compile whatever class GOJPage extends.
        if((Object)this instanceof Window) {
            ((Window)(Object)this).dispose();
        }else {
            removeNotify();
        }
        // For a main form, System.exit ends the process, so the return below is reached only for
        // other pages.
        if(isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    /**
     * Exceptions from create are printed and swallowed, so the constructor always returns a page,
     * even if it is only partly built.
     */
    public ViewPropGOPg1() {
        try {
            create();
        } catch(Exception ex) {
System.err.println(ex.toString()+" "+ex.getMessage());
        }
    }
    public void processEvent(AWTEvent evt) {
        super.processEvent(evt);
    }
    /**
     * Builds the page: it sets a plain 12-point Dialog font and system colors, adds every child,
     * and then sizes and positions each one.
     */
    private boolean createTheForm() throws Exception {
		Font tempMyFont;
		Font myFont;
	myFont= new java.awt.Font("Dialog",java.awt.Font.PLAIN,12);
		setFont(myFont);
        boolean ok=true;
		// The page insets are read once, before any child is placed, and the same copy offsets
		// every child.
		java.awt.Insets thisInset= (java.awt.Insets)getInsets().clone();
setBackground(SystemColor.control);
setForeground(SystemColor.controlText);
		// With no layout manager, the bounds set by DUPositionComponent are the only thing that
		// places the children.
		setLayout(null);
		add(label1);
		add(label2);
		add(label3);
		add(label4);
		add(label5);
		add(label6);
		add(jlabel1);
		add(jsep_1);
		add(jsep_2);
		add(jscrollp_1);
// The text area goes into the scroll pane's viewport, not the page, so it scrolls inside
// jscrollp_1.
jscrollp_1.getViewport().add(textArea1);
			// Sizes the page itself to 237 by 147 units; its insets are ignored because comp is
			// this.
			DUPositionComponent(this,0,0,237,147,thisInset);
// Each child is set up in its own try block, so an exception on one child is printed and the rest
// of the form is still built.
try{			// Transform x=50, y = 12, Width=180, Height=12 to System Independent
			DUPositionComponent(label1,50,12,180,12,thisInset);
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setFont(myFont);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
try{			// Transform x=5, y = 60, Width=42, Height=12 to System Independent
			DUPositionComponent(label2,5,60,42,12,thisInset);
			label2.setText("Creator:");
			label2.setVerticalAlignment(SwingConstants.CENTER);
			label2.setHorizontalAlignment(SwingConstants.LEFT);
			label2.setVerticalTextPosition(SwingConstants.CENTER);
			label2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label2.setFont(myFont);
			label2.setBackground(SystemColor.control);
			label2.setForeground(SystemColor.windowText);
			label2.setEnabled(true);
			label2.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
try{			// Transform x=50, y = 60, Width=180, Height=12 to System Independent
			DUPositionComponent(label3,50,60,180,12,thisInset);
			label3.setVerticalAlignment(SwingConstants.CENTER);
			label3.setHorizontalAlignment(SwingConstants.LEFT);
			label3.setVerticalTextPosition(SwingConstants.CENTER);
			label3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label3.setFont(myFont);
			label3.setBackground(SystemColor.control);
			label3.setForeground(SystemColor.windowText);
			label3.setEnabled(true);
			label3.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
try{			// Transform x=5, y = 85, Width=42, Height=12 to System Independent
			DUPositionComponent(label4,5,85,42,12,thisInset);
			label4.setText("Comment:");
			label4.setVerticalAlignment(SwingConstants.CENTER);
			label4.setHorizontalAlignment(SwingConstants.LEFT);
			label4.setVerticalTextPosition(SwingConstants.CENTER);
			label4.setHorizontalTextPosition(SwingConstants.RIGHT);
			label4.setFont(myFont);
			label4.setBackground(SystemColor.control);
			label4.setForeground(SystemColor.windowText);
			label4.setEnabled(true);
			label4.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
try{			// Transform x=5, y = 44, Width=42, Height=12 to System Independent
			DUPositionComponent(label5,5,44,42,12,thisInset);
			label5.setText("Type:");
			label5.setVerticalAlignment(SwingConstants.CENTER);
			label5.setHorizontalAlignment(SwingConstants.LEFT);
			label5.setVerticalTextPosition(SwingConstants.CENTER);
			label5.setHorizontalTextPosition(SwingConstants.RIGHT);
			label5.setFont(myFont);
			label5.setBackground(SystemColor.control);
			label5.setForeground(SystemColor.windowText);
			label5.setEnabled(true);
			label5.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
try{			// Transform x=50, y = 44, Width=180, Height=12 to System Independent
			DUPositionComponent(label6,50,44,180,12,thisInset);
			label6.setText("View");
			label6.setVerticalAlignment(SwingConstants.CENTER);
			label6.setHorizontalAlignment(SwingConstants.LEFT);
			label6.setVerticalTextPosition(SwingConstants.CENTER);
			label6.setHorizontalTextPosition(SwingConstants.RIGHT);
			label6.setFont(myFont);
			label6.setBackground(SystemColor.control);
			label6.setForeground(SystemColor.windowText);
			label6.setEnabled(true);
			label6.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
try{			// Transform x=9, y = 8, Width=21, Height=20 to System Independent
			DUPositionComponent(jlabel1,9,8,21,20,thisInset);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD,12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
// The separators are one unit high and split the page into a header row, the type and creator
// rows, and the comment area.
try{			// Transform x=6, y = 36, Width=227, Height=1 to System Independent
			DUPositionComponent(jsep_1,6,36,227,1,thisInset);
			jsep_1.setFont(myFont);
			jsep_1.setBackground(Color.white);
			jsep_1.setForeground(Color.gray);
			jsep_1.setEnabled(true);
			jsep_1.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
try{			// Transform x=4, y = 77, Width=229, Height=1 to System Independent
			DUPositionComponent(jsep_2,4,77,229,1,thisInset);
			jsep_2.setFont(myFont);
			jsep_2.setBackground(Color.white);
			jsep_2.setForeground(Color.gray);
			jsep_2.setEnabled(true);
			jsep_2.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
tempMyFont= myFont;
// Stays null if setting up the scroll pane throws, and then the text area is placed without any
// inset offset.
java.awt.Insets insSBtemp = null;
try{			// Transform x=51, y = 88, Width=182, Height=54 to System Independent
			DUPositionComponent(jscrollp_1,51,88,182,54,thisInset);
			jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jscrollp_1.setFont(tempMyFont);
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true);
insSBtemp = jscrollp_1.getInsets();
}
catch(Exception e )
{
	e.printStackTrace();
}
try{			// Transform x=5, y = 3, Width=171, Height=47 to System Independent
			// The text area is offset by the scroll pane's insets, not the page's, because its
			// coordinates are relative to the scroll pane.
			DUPositionComponent(textArea1,5,3,171,47,insSBtemp);
			// Word wrapping with a horizontal policy of NEVER keeps long comments inside the
			// visible width and scrolls only vertically.
			textArea1.setLineWrap(true);
			textArea1.setWrapStyleWord(true);
			textArea1.setBorder(null);
			textArea1.setOpaque(true);
			textArea1.setFont(tempMyFont);
			textArea1.setBackground(SystemColor.window);
			textArea1.setForeground(SystemColor.windowText);
			textArea1.setEnabled(true);
			textArea1.setVisible(true);
}
catch(Exception e )
{
	e.printStackTrace();
}
	// ok is never changed after it is set, so this returns true whenever no exception escapes.
	return ok;
    }
}

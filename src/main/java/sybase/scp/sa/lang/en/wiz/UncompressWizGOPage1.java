/*
 * Builds the opening page of a database expansion wizard. Read-only wrapping text areas explain
 * the task and the next step, a picture label fills the left edge, and a thin separator divides
 * the explanation from the prompt. The constructor calls create, which runs createTheForm to set
 * the page font, disable the layout manager, add the components and place each one through
 * DUPositionComponent. That method's dialog-unit conversion in DURectangle depends on the font.
 * destroy releases the page and ends the process when it is the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UncompressWizGOPage1 extends GOJPage {

    /**
     * When true, destroy exits the process after releasing the page.
     */
    protected boolean __mainForm;


    public transient JTextArea jtexta_welcome = new JTextArea();
        /**
            Welcome message for the user in the TextArea
        */
        
    public transient JLabel jlabel1 = new JLabel();
        /**
            Picture label
        */
        
    public transient JTextArea jtexta_1 = new JTextArea();
        /**
            explanation for the user in the TextArea
        */
        
    public transient JTextArea jtexta_2 = new JTextArea();
        /**
            Information for the user in the TextArea
        */
        
    public JSeparator jsep_1 = new JSeparator();
        /**
            The separator which separates the top and bottom rows on this panel
        */
        

    public java.awt.Rectangle DURectangle(int i_8, int i_9, int i_10, int i_11)
    {
	double   lv_charHeight = 0;
	double   lv_charWidth  = 0;
	java.awt.FontMetrics fm;
	fm = this.getFontMetrics(this.getFont());

	// The average character width is taken over all upper and lower case letters,
	// because some characters are really wide
	String   pv_som_test   = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	String   pv_som_test2  = "abcdefghijklmnopqrstuvwxyz";

	if (fm != null)
	{
	    // Because this is integer division, the average letter width is a whole number of pixels
	    // before it is stored as a double.
	    lv_charWidth = fm.stringWidth(pv_som_test+pv_som_test2)/(pv_som_test+pv_som_test2).length();
	}
	

	if (fm != null)
	{
	    lv_charHeight = fm.getHeight()/2.0;
	}


	int a=0;
	int b=0;
	int c=0;
	int d=0;

	// Dialog units are quarters of the bases. With a width of 7 and a height of 15 (base 7.5), the
	// welcome text at 100, 10 sized 219 by 40 becomes 175, 19, 383, 75 pixels.
	a=(int) Math.round((lv_charWidth*i_8)/4.0f);
	b=(int) Math.round((lv_charHeight*i_9)/4.0f);
	c=(int) Math.round((lv_charWidth*i_10)/4.0f);
	d=(int) Math.round((lv_charHeight*i_11)/4.0f);

	return new java.awt.Rectangle(a,b,c,d);

    }

    public void DUPositionComponent(java.awt.Component source, int i_8, int i_9, int i_10, int i_11, Insets inset)
    {

	java.awt.Rectangle rect = DURectangle(i_8,i_9,i_10,i_11);

	// Only children get the inset offset; the page is placed at the converted rectangle as it is.
	if (source != this)
	{
	    if (inset != null)
	    {
		rect.x += inset.left;
		rect.y += inset.top;
	    }
	}

	source.setBounds(rect);
    }

    public void setMainForm(boolean b)
    {
	this.__mainForm = b;
    }

    public boolean isMainForm()
    {
	return this.__mainForm;
    }

    /**
    * Must call this method from constructor
    */
    public boolean create()
	throws Exception
    {
	boolean rc;
	
	rc = this.createTheForm();
	return rc;
    }

    /**
    * Destroys the form, frees system resources, etcetera
    */
    synchronized public boolean destroy()
    {

	if(((Object)this) instanceof java.awt.Window)
	    ((java.awt.Window)(Object)this).dispose();
	else
	    this.removeNotify();


	if (this.isMainForm())
	{
	    System.gc();
	    System.runFinalization();
	    // Ends the whole process, so callers receive the true result only for a page that is not
	    // the main form.
	    System.exit(0);
	}
	return true;
    }

    public UncompressWizGOPage1()
    {
	try
	{
	    create();
	} catch (Exception e)
	{
	    // Errors during construction are only printed, which can leave an incomplete page.
	    System.err.println(e.toString()+" "+e.getMessage());
	}
    }


    public void processEvent(AWTEvent e)
    {
      super.processEvent(e);
    }


    private boolean createTheForm()
	throws Exception
    {
	Insets anInset;
	boolean rc;
	
	java.awt.Font dlg12 = new java.awt.Font("Dialog",Font.PLAIN,12);
	java.awt.Font dlg12bold = new java.awt.Font("Dialog",Font.BOLD,12);
	// Set before positioning because the dialog-unit conversion measures this font.
	this.setFont(dlg12);
	
	rc = true;
	anInset = (Insets)this.getInsets().clone();
	this.setBackground(java.awt.SystemColor.control);
	this.setForeground(java.awt.SystemColor.controlText);
	this.setLayout(null);
	this.add(jtexta_welcome);
	this.add(jlabel1);
	this.add(jtexta_1);
	this.add(jtexta_2);
	this.add(jsep_1);
	// The page itself spans 327 by 139 dialog units, with no inset offset.
	DUPositionComponent(this,0,0,327,139,anInset);

	try
	{
	    DUPositionComponent(jtexta_welcome, 100, 10, 219, 40, anInset);
	    this.jtexta_welcome.setLineWrap(true);
	    this.jtexta_welcome.setWrapStyleWord(true);
	    this.jtexta_welcome.setText("Welcome to the Adaptive Server Anywhere Expansion wizard.  This wizard allows you to uncompress an Adaptive Server Anywhere compressed database.  This creates a new normal (uncompressed) database, and leaves the original compressed database untouched.");
	    // Being uneditable and disabled, with the control background, makes the text area act as a
	    // wrapped multi-line caption rather than an input.
	    this.jtexta_welcome.setEditable(false);
	    this.jtexta_welcome.setOpaque(true);
	    this.jtexta_welcome.setFont(dlg12);
	    this.jtexta_welcome.setBackground(java.awt.SystemColor.control);
	    this.jtexta_welcome.setForeground(java.awt.SystemColor.windowText);
	    this.jtexta_welcome.setEnabled(false);
	    this.jtexta_welcome.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(jlabel1, 8, 6, 85, 125, anInset);
	    this.jlabel1.setVerticalAlignment(SwingConstants.CENTER);
	    this.jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
	    this.jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
	    this.jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this.jlabel1.setFont(dlg12bold);
	    this.jlabel1.setBackground(java.awt.SystemColor.control);
	    this.jlabel1.setForeground(java.awt.SystemColor.windowText);
	    this.jlabel1.setEnabled(true);
	    this.jlabel1.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(jtexta_1, 100, 62, 219, 32, anInset);
	    this.jtexta_1.setLineWrap(true);
	    this.jtexta_1.setWrapStyleWord(true);
	    this.jtexta_1.setText("In order to uncompress a compressed database file, the wizard must connect to a database currently running on the server.  If such a database does not already exist, the utility database can be used.");
	    this.jtexta_1.setEditable(false);
	    this.jtexta_1.setOpaque(true);
	    this.jtexta_1.setFont(dlg12);
	    this.jtexta_1.setBackground(java.awt.SystemColor.control);
	    this.jtexta_1.setForeground(java.awt.SystemColor.windowText);
	    this.jtexta_1.setEnabled(false);
	    this.jtexta_1.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(jtexta_2, 100, 111, 220, 16, anInset);
	    this.jtexta_2.setLineWrap(true);
	    this.jtexta_2.setWrapStyleWord(true);
	    this.jtexta_2.setText("Click Next to enter the connection parameters of the running database.  ");
	    this.jtexta_2.setEditable(false);
	    this.jtexta_2.setOpaque(true);
	    this.jtexta_2.setFont(dlg12);
	    this.jtexta_2.setBackground(java.awt.SystemColor.control);
	    this.jtexta_2.setForeground(java.awt.SystemColor.windowText);
	    this.jtexta_2.setEnabled(false);
	    this.jtexta_2.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    // The separator is one dialog unit tall and placed at y 102, in the gap between the
	    // explanation, which ends at y 94, and the prompt, which starts at y 111.
	    DUPositionComponent(jsep_1, 101, 102, 215, 1, anInset);
	    this.jsep_1.setFont(dlg12);
	    this.jsep_1.setBackground(java.awt.Color.white);
	    this.jsep_1.setForeground(java.awt.Color.gray);
	    this.jsep_1.setEnabled(true);
	    this.jsep_1.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	// Always true; failures in individual component blocks are only printed.
	return rc;
    }

}

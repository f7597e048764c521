/*
 * Builds a fixed-layout wizard page that shows a trigger's name, type, timing and level in value
 * labels beside their captions, and offers a wrapping text area inside a scroll pane for an
 * optional comment. The constructor calls create, which runs createTheForm. That method sets the
 * page font first, turns off the layout manager, adds the components, then sizes and places each
 * one through DUPositionComponent. DUPositionComponent converts dialog-unit coordinates to pixels
 * with DURectangle, which measures the page's current font, so the font must be set before any
 * positioning. destroy releases the page and, when setMainForm(true) was called, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class TriggerWizGOPage6 extends GOJPage {

    /**
     * Read by destroy: when true, destroying the page also calls System.exit(0). It defaults to
     * false, so the page does not end the process unless setMainForm(true) is called.
     */
    protected boolean __mainForm;


    public transient JLabel label1 = new JLabel();
        /**
            Label used for directions
        */
        
    public transient JLabel label2 = new JLabel();
        /**
            Label for the trigger name
        */
        
    public transient JLabel label3 = new JLabel();
        /**
            Label for the trigger type i.e. table
        */
        
    public transient JLabel label4 = new JLabel();
        /**
            Label for the timing of the trigger
        */
        
    public transient JLabel _name = new JLabel();
        /**
            Contains the trigger name
        */
        
    public transient JLabel _triggerType = new JLabel();
        /**
            Identifies the type of the trigger
        */
        
    public transient JLabel _timing = new JLabel();
        /**
            Specifies the timing of the trigger
        */
        
    public transient JLabel label8 = new JLabel();
        /**
            Label for the comment field
        */
        
    public transient JLabel label9 = new JLabel();
        /**
            Label used for the trigger level
        */
        
    public transient JLabel _level = new JLabel();
        /**
            Specifies the level of the trigger
        */
        
    public transient JLabel label11 = new JLabel();
        /**
            Label used for direction on Finish
        */
        
    public transient JScrollPane jscrollp_1 = new JScrollPane();
        /**
            ScrollPane for the comment field
        */
        
    public transient JTextArea _comment = new JTextArea();
        /**
            Text area where the user inputs the comment(optional)
        */
        
    public transient JLabel jlabel1 = new JLabel();
        /**
            Label for the picture
        */
        

    public java.awt.Rectangle DURectangle(int i_8, int i_9, int i_10, int i_11)
    {
	// The scale factors stay 0 when no font metrics are available, which makes every computed
	// rectangle zero-sized at the origin.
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
	    // Both operands are ints, so the division truncates before the result is widened to
	    // double; for example, a measured width of 370 pixels over the 52 letters gives 7, not
	    // 7.115.
	    lv_charWidth = fm.stringWidth(pv_som_test+pv_som_test2)/(pv_som_test+pv_som_test2).length();
	}
	

	if (fm != null)
	{
	    // The vertical base is half the font's line height, while the horizontal base is a whole
	    // average character width.
	    lv_charHeight = fm.getHeight()/2.0;
	}


	int a=0;
	int b=0;
	int c=0;
	int d=0;

	// Each value is a quarter of its base times the dialog-unit count, rounded to the nearest
	// pixel. For example, with an average width of 7 and a height of 15 (base 7.5), label1 at 108,
	// 81 becomes x = round(7*108/4) = 189 and y = round(7.5*81/4) = round(151.875) = 152.
	a=(int) Math.round((lv_charWidth*i_8)/4.0f);
	b=(int) Math.round((lv_charHeight*i_9)/4.0f);
	c=(int) Math.round((lv_charWidth*i_10)/4.0f);
	d=(int) Math.round((lv_charHeight*i_11)/4.0f);

	return new java.awt.Rectangle(a,b,c,d);

    }

    /**
     * Places a component from dialog units. The page itself gets the raw converted rectangle,
     * while a child is shifted right and down by the inset's left and top so it lands inside the
     * border. A null inset means no shift, and width and height are never adjusted for the inset.
     */
    public void DUPositionComponent(java.awt.Component source, int i_8, int i_9, int i_10, int i_11, Insets inset)
    {

	java.awt.Rectangle rect = DURectangle(i_8,i_9,i_10,i_11);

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
	
	// All building is delegated to createTheForm, which returns true in every case; any exception
	// it throws passes straight through to the caller.
	rc = this.createTheForm();
	return rc;
    }

    /**
    * Destroys the form, frees system resources, etcetera
    */
    synchronized public boolean destroy()
    {

	// A Window is disposed to release its native resources; any other component only has its
	// native peer released through removeNotify.
	if(((Object)this) instanceof java.awt.Window)
	    ((java.awt.Window)(Object)this).dispose();
	else
	    this.removeNotify();


	// For the main form, this runs garbage collection and pending finalizers and then exits with
	// status 0, so the return below is reached only when the page is not the main form.
	if (this.isMainForm())
	{
	    System.gc();
	    System.runFinalization();
	    System.exit(0);
	}
	return true;
    }

    public TriggerWizGOPage6()
    {
	try
	{
	    // A failure while building is only reported on standard error, so construction still
	    // completes and may leave a partly laid out page.
	    create();
	} catch (Exception e)
	{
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
	
	// The plain font becomes the page font before any positioning because DURectangle measures
	// this page's font; setting it later would change the size of every converted rectangle.
	java.awt.Font dlg12 = new java.awt.Font("Dialog",Font.PLAIN,12);
	java.awt.Font dlg12bold = new java.awt.Font("Dialog",Font.BOLD,12);
	this.setFont(dlg12);
	
	rc = true;
	// A copy of the border insets is taken once and used to offset every child placed directly on
	// the page.
	anInset = (Insets)this.getInsets().clone();
	this.setBackground(java.awt.SystemColor.control);
	this.setForeground(java.awt.SystemColor.controlText);
	// With no layout manager, the bounds set by DUPositionComponent are the final positions, and
	// nothing here resizes them when the page changes size.
	this.setLayout(null);
	this.add(label1);
	this.add(label2);
	this.add(label3);
	this.add(label4);
	this.add(_name);
	this.add(_triggerType);
	this.add(_timing);
	this.add(label8);
	this.add(label9);
	this.add(_level);
	this.add(label11);
	this.add(jscrollp_1);
	// The comment area is added to the scroll pane's viewport rather than to the page, so its
	// coordinates below are relative to the scroll pane.
	this.jscrollp_1.getViewport().add(_comment);
	this.add(jlabel1);
	// Sizes the page itself to 340 by 158 dialog units; because source is this, the inset is not
	// applied.
	DUPositionComponent(this,0,0,340,158,anInset);

	try
	{
	    // Each component is configured in its own try block, so an exception for one is printed
	    // and the rest of the page is still built.
	    DUPositionComponent(label1, 108, 81, 211, 8, anInset);
	    this.label1.setText("The wizard will generate code for the following trigger:");
	    this.label1.setVerticalAlignment(SwingConstants.CENTER);
	    this.label1.setHorizontalAlignment(SwingConstants.LEFT);
	    this.label1.setVerticalTextPosition(SwingConstants.CENTER);
	    this.label1.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this.label1.setFont(dlg12);
	    this.label1.setBackground(java.awt.SystemColor.control);
	    this.label1.setForeground(java.awt.SystemColor.windowText);
	    this.label1.setEnabled(true);
	    this.label1.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    // The captions Name, Trigger Type, Timing and Level share the column at x 127 and sit 11
	    // dialog units apart, at y 93, 104, 115 and 126.
	    DUPositionComponent(label2, 127, 93, 52, 8, anInset);
	    this.label2.setText("Name:");
	    this.label2.setVerticalAlignment(SwingConstants.CENTER);
	    this.label2.setHorizontalAlignment(SwingConstants.LEFT);
	    this.label2.setVerticalTextPosition(SwingConstants.CENTER);
	    this.label2.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this.label2.setFont(dlg12);
	    this.label2.setBackground(java.awt.SystemColor.control);
	    this.label2.setForeground(java.awt.SystemColor.windowText);
	    this.label2.setEnabled(true);
	    this.label2.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(label3, 127, 104, 52, 8, anInset);
	    this.label3.setText("Trigger Type:");
	    this.label3.setVerticalAlignment(SwingConstants.CENTER);
	    this.label3.setHorizontalAlignment(SwingConstants.LEFT);
	    this.label3.setVerticalTextPosition(SwingConstants.CENTER);
	    this.label3.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this.label3.setFont(dlg12);
	    this.label3.setBackground(java.awt.SystemColor.control);
	    this.label3.setForeground(java.awt.SystemColor.windowText);
	    this.label3.setEnabled(true);
	    this.label3.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(label4, 127, 115, 52, 8, anInset);
	    this.label4.setText("Timing:");
	    this.label4.setVerticalAlignment(SwingConstants.CENTER);
	    this.label4.setHorizontalAlignment(SwingConstants.LEFT);
	    this.label4.setVerticalTextPosition(SwingConstants.CENTER);
	    this.label4.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this.label4.setFont(dlg12);
	    this.label4.setBackground(java.awt.SystemColor.control);
	    this.label4.setForeground(java.awt.SystemColor.windowText);
	    this.label4.setEnabled(true);
	    this.label4.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    // No text is set here, so this value label starts empty. The value labels form a second
	    // column at x 199, on the same rows as their captions.
	    DUPositionComponent(_name, 199, 93, 135, 8, anInset);
	    this._name.setVerticalAlignment(SwingConstants.CENTER);
	    this._name.setHorizontalAlignment(SwingConstants.LEFT);
	    this._name.setVerticalTextPosition(SwingConstants.CENTER);
	    this._name.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this._name.setFont(dlg12);
	    this._name.setBackground(java.awt.SystemColor.control);
	    this._name.setForeground(java.awt.SystemColor.windowText);
	    this._name.setEnabled(true);
	    this._name.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(_triggerType, 199, 104, 135, 8, anInset);
	    this._triggerType.setVerticalAlignment(SwingConstants.CENTER);
	    this._triggerType.setHorizontalAlignment(SwingConstants.LEFT);
	    this._triggerType.setVerticalTextPosition(SwingConstants.CENTER);
	    this._triggerType.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this._triggerType.setFont(dlg12);
	    this._triggerType.setBackground(java.awt.SystemColor.control);
	    this._triggerType.setForeground(java.awt.SystemColor.windowText);
	    this._triggerType.setEnabled(true);
	    this._triggerType.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(_timing, 199, 115, 135, 8, anInset);
	    this._timing.setVerticalAlignment(SwingConstants.CENTER);
	    this._timing.setHorizontalAlignment(SwingConstants.LEFT);
	    this._timing.setVerticalTextPosition(SwingConstants.CENTER);
	    this._timing.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this._timing.setFont(dlg12);
	    this._timing.setBackground(java.awt.SystemColor.control);
	    this._timing.setForeground(java.awt.SystemColor.windowText);
	    this._timing.setEnabled(true);
	    this._timing.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    // Although it is configured after the summary labels, this prompt is placed at the top of
	    // the page, above the comment box.
	    DUPositionComponent(label8, 108, 5, 184, 15, anInset);
	    this.label8.setText("You can include a comment for the new trigger.");
	    this.label8.setVerticalAlignment(SwingConstants.CENTER);
	    this.label8.setHorizontalAlignment(SwingConstants.LEFT);
	    this.label8.setVerticalTextPosition(SwingConstants.CENTER);
	    this.label8.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this.label8.setFont(dlg12);
	    this.label8.setBackground(java.awt.SystemColor.control);
	    this.label8.setForeground(java.awt.SystemColor.windowText);
	    this.label8.setEnabled(true);
	    this.label8.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(label9, 127, 126, 23, 8, anInset);
	    this.label9.setText("Level:");
	    this.label9.setVerticalAlignment(SwingConstants.CENTER);
	    this.label9.setHorizontalAlignment(SwingConstants.LEFT);
	    this.label9.setVerticalTextPosition(SwingConstants.CENTER);
	    this.label9.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this.label9.setFont(dlg12);
	    this.label9.setBackground(java.awt.SystemColor.control);
	    this.label9.setForeground(java.awt.SystemColor.windowText);
	    this.label9.setEnabled(true);
	    this.label9.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(_level, 199, 126, 135, 8, anInset);
	    this._level.setVerticalAlignment(SwingConstants.CENTER);
	    this._level.setHorizontalAlignment(SwingConstants.LEFT);
	    this._level.setVerticalTextPosition(SwingConstants.CENTER);
	    this._level.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this._level.setFont(dlg12);
	    this._level.setBackground(java.awt.SystemColor.control);
	    this._level.setForeground(java.awt.SystemColor.windowText);
	    this._level.setEnabled(true);
	    this._level.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	try
	{
	    DUPositionComponent(label11, 108, 145, 205, 8, anInset);
	    this.label11.setText("Click Finish to complete the trigger code in the editor.");
	    this.label11.setVerticalAlignment(SwingConstants.CENTER);
	    this.label11.setHorizontalAlignment(SwingConstants.LEFT);
	    this.label11.setVerticalTextPosition(SwingConstants.CENTER);
	    this.label11.setHorizontalTextPosition(SwingConstants.RIGHT);
	    this.label11.setFont(dlg12);
	    this.label11.setBackground(java.awt.SystemColor.control);
	    this.label11.setForeground(java.awt.SystemColor.windowText);
	    this.label11.setEnabled(true);
	    this.label11.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}

	// These are the font and inset for the comment area. The inset stays null if configuring the
	// scroll pane throws, and the text area is then placed with no offset.
	java.awt.Font impliedFnt   = dlg12;
	Insets        impliedInset = null;	// used as parent inset

	try
	{
	    DUPositionComponent(jscrollp_1, 122, 22, 187, 47, anInset);
	    this.jscrollp_1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
	    this.jscrollp_1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

	    this.jscrollp_1.setFont(impliedFnt);
	    this.jscrollp_1.setBackground(java.awt.SystemColor.window);
	    this.jscrollp_1.setForeground(java.awt.SystemColor.windowText);
	    this.jscrollp_1.setEnabled(true);
	    this.jscrollp_1.setVisible(true);

	    // The scroll pane's border insets become the offset for the text area it holds.
	    impliedInset = this.jscrollp_1.getInsets();
	}
	catch (Exception e) {
	    e.printStackTrace();
	}


	try
	{
	    // Positioned relative to the scroll pane using its insets rather than the page inset.
	    DUPositionComponent(_comment, 5, 2, 176, 38, impliedInset);
	    // Word wrapping keeps long comments readable because the scroll pane never shows a
	    // horizontal scroll bar.
	    this._comment.setLineWrap(true);
	    this._comment.setWrapStyleWord(true);
	    this._comment.setOpaque(true);
	    this._comment.setFont(impliedFnt);
	    this._comment.setBackground(java.awt.SystemColor.window);
	    this._comment.setForeground(java.awt.SystemColor.windowText);
	    this._comment.setEnabled(true);
	    this._comment.setVisible(true);
	}
	catch (Exception e) {
	    e.printStackTrace();
	}


	try
	{
	    // This tall label at the left edge gets no text here, uses the bold font and spans 85 by
	    // 125 dialog units.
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

	// rc is never changed after being set to true, so the result is true regardless of which
	// component blocks printed an exception.
	return rc;
    }

}

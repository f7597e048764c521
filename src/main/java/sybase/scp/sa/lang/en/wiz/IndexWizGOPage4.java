/*
 * Builds a fixed-layout wizard page of text labels, a wrapped read-only text area and a scrollable
 * editable text area, sizing every component in dialog units. The constructor calls create, which
 * runs createTheForm and then constructs an EventData for the page. createTheForm sets the page
 * font first, because DURectangle turns dialog units into pixels from that font's metrics, and
 * then places each component through DUPositionComponent. The public component fields are the only
 * handles to the page's contents, such as the "index name" label, the column text and the editable
 * text area. destroy releases the page and ends the process when the main-form flag is set.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.FontMetrics;

import powersoft.powerj.event.EventData;

public class IndexWizGOPage4 extends sybase.scf.go.GOJPage
{
    /**
     * Set only through setMainForm; when true, destroy ends the whole JVM instead of just
     * releasing this page.
     */
    protected boolean __mainForm;
    // Variable Declarations - STORE ALL COMPONENTS IN MEMBER VARS FOR EASY ACCESS
    public transient javax.swing.JLabel idxNameLabel = new javax.swing.JLabel();
    public transient javax.swing.JLabel label3 = new javax.swing.JLabel();
    public transient javax.swing.JLabel label4 = new javax.swing.JLabel();
    public transient javax.swing.JLabel label5 = new javax.swing.JLabel();
    public transient javax.swing.JLabel label6 = new javax.swing.JLabel();
    public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();
    /**
     * A JTextArea rather than a JLabel so long text can wrap; createTheForm makes it non-editable
     * and disabled so it reads as static text.
     */
    public transient javax.swing.JTextArea columnListLabel = new javax.swing.JTextArea();
    /**
     * Holds textArea1 in its viewport, so the text area scrolls vertically when its text outgrows
     * the box.
     */
    public transient javax.swing.JScrollPane jscrollp_1 = new javax.swing.JScrollPane();
    public transient javax.swing.JTextArea textArea1 = new javax.swing.JTextArea();
    /** Use this function to compute your rectangle for a particular component.*/
    public java.awt.Rectangle DURectangle(int DUleft, int DUtop, int DUwidth, int DUheight) {
        String allChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // Measured against the page's current font, so the font must be set before any positioning
        // call.
        FontMetrics fm = getFontMetrics(getFont());
        // Both operands are int, so the average width of the 52 letters is truncated before it
        // becomes a double; without font metrics both factors are zero and every rectangle
        // collapses to size zero at the origin.
        double charWidth = (fm != null) ? fm.stringWidth(allChars) / allChars.length() : 0;
        double lineHeight = (fm != null) ? fm.getHeight()/2.0 : 0;
        return new java.awt.Rectangle((int)Math.round(charWidth*DUleft/4.0), (int)Math.round(lineHeight*DUtop/4.0),
            (int)Math.round(charWidth*DUwidth/4.0), (int)Math.round(lineHeight*DUheight/4.0));
    }

    /** Use this method to size a component according to DUs (relative to this frame).*/
    public void DUPositionComponent(java.awt.Component comp, int DUleft, int DUtop, int DUwidth,
        int DUheight, java.awt.Insets insets) {
        java.awt.Rectangle rect = DURectangle(DUleft, DUtop, DUwidth, DUheight);
        // Children are shifted by the page's insets so the dialog-unit origin sits inside its
        // border; the page itself, or a call with null insets, keeps the raw rectangle.
        if (comp != this && insets != null) {
            rect.x += insets.left;
            rect.y += insets.top;
        }
        comp.setBounds(rect);
    }
    /** Accessor methods*/
    public void setMainForm(boolean value){ __mainForm = value; }
    public boolean isMainForm(){ return __mainForm; }
    /** Create this form while guaranteeing that all components are initialized.*/
    public boolean create()throws Exception {
        // res stays true unless createTheForm returns false; an exception from it propagates to
        // the constructor's handler.
        boolean res=true;
        res=res&&createTheForm();
        // Constructed only after every component exists and is placed; the new object is not kept.
        new EventData(this);
        return res;
    }
    /** Destroy this form safely, and exit if it is the main form.*/
    public synchronized boolean destroy(){
        // A page that is itself a Window is disposed; otherwise removeNotify releases its native
        // screen resources.
        if(((Object)this) instanceof java.awt.Window){
            ((java.awt.Window)(Object)this).dispose();
        }else{
            removeNotify();
        }
        // For the main form the JVM is terminated after a collection and finalization pass, so the
        // return below is reached only for other pages.
        if(isMainForm()){
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    /** Default constructor.*/
    public IndexWizGOPage4() {
        super();
        // Any exception from building the form is printed and swallowed, so construction always
        // completes, possibly with some components unconfigured.
        try{
            create();
        }
        catch(Exception dbError){
            System.err.println(dbError.toString() + " " + dbError.getMessage());
        }
    }
    /** Event handling method.*/
    public void processEvent(java.awt.AWTEvent evt){
        super.processEvent(evt);
    }
    /**
     * Lays out and configures the components of this form.
     */
    private boolean createTheForm()throws Exception {
        // Style 0 is plain; the font is set on the page before any DUPositionComponent call
        // because DURectangle reads this page's font metrics.
        java.awt.Font systemFont = new java.awt.Font("Dialog", 0, 12);
        setFont(systemFont);
        boolean res=true;
        // A copy of the page's insets taken once and reused as the offset for every child below.
        java.awt.Insets insets = (java.awt.Insets)getInsets().clone();
        setBackground(java.awt.SystemColor.control);
        setForeground(java.awt.SystemColor.controlText);
        // With no layout manager, the bounds set by DUPositionComponent are the final on-screen
        // positions.
        setLayout(null);
        add(idxNameLabel);
        add(label3);
        add(label4);
        add(label5);
        add(label6);
        add(jlabel1);
        add(columnListLabel);
        add(jscrollp_1);
        // textArea1 lives in the scroll pane's viewport, not directly on the page.
        jscrollp_1.getViewport().add(textArea1);
        // Sizes the page itself to 319 by 136 dialog units; the insets are not applied to the
        // page.
        DUPositionComponent(this,0,0,319,136,insets);
        // Each component is configured in its own try block, so a failure prints a trace and the
        // remaining components are still set up.
        try{
            DUPositionComponent(idxNameLabel,160,70,155,12,insets);
            idxNameLabel.setText("index name");
            idxNameLabel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            idxNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            idxNameLabel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            idxNameLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            idxNameLabel.setFont(systemFont);
            idxNameLabel.setBackground(java.awt.SystemColor.control);
            idxNameLabel.setForeground(java.awt.SystemColor.windowText);
            idxNameLabel.setEnabled(true);
            idxNameLabel.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            DUPositionComponent(label3,100,123,124,12,insets);
            label3.setText("Click Finish to create the index.");
            label3.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            label3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            label3.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            label3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            label3.setFont(systemFont);
            label3.setBackground(java.awt.SystemColor.control);
            label3.setForeground(java.awt.SystemColor.windowText);
            label3.setEnabled(true);
            label3.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            DUPositionComponent(label4,100,6,177,12,insets);
            label4.setText("You can include a comment for the new index.");
            label4.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            label4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            label4.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            label4.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            label4.setFont(systemFont);
            label4.setBackground(java.awt.SystemColor.control);
            label4.setForeground(java.awt.SystemColor.windowText);
            label4.setEnabled(true);
            label4.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            DUPositionComponent(label5,100,70,59,12,insets);
            label5.setText("The new index:");
            label5.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            label5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            label5.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            label5.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            label5.setFont(systemFont);
            label5.setBackground(java.awt.SystemColor.control);
            label5.setForeground(java.awt.SystemColor.windowText);
            label5.setEnabled(true);
            label5.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            DUPositionComponent(label6,100,85,100,12,insets);
            label6.setText("will be based on columns:");
            label6.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            label6.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            label6.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            label6.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            label6.setFont(systemFont);
            label6.setBackground(java.awt.SystemColor.control);
            label6.setForeground(java.awt.SystemColor.windowText);
            label6.setEnabled(true);
            label6.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            // A left-hand strip 85 units wide and 125 tall with no text set here; font style 1
            // makes it bold.
            DUPositionComponent(jlabel1,8,6,85,125,insets);
            jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            jlabel1.setFont(new java.awt.Font("Dialog", 1, 12));
            jlabel1.setBackground(java.awt.SystemColor.control);
            jlabel1.setForeground(java.awt.SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            // Starts at 98, just below the "will be based on columns:" label (85 plus its height
            // 12 ends at 97); disabled and non-editable so the wrapped text shows as static text.
            DUPositionComponent(columnListLabel,110,98,210,27,insets);
            columnListLabel.setLineWrap(true);
            columnListLabel.setWrapStyleWord(true);
            columnListLabel.setText("onColumns");
            columnListLabel.setEditable(false);
            columnListLabel.setOpaque(true);
            columnListLabel.setFont(systemFont);
            columnListLabel.setBackground(java.awt.SystemColor.control);
            columnListLabel.setForeground(java.awt.SystemColor.windowText);
            columnListLabel.setEnabled(false);
            columnListLabel.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        java.awt.Font jscrollp_1Font = systemFont;
        // Stays null if the scroll pane block fails, in which case the text area is positioned
        // without any offset.
        java.awt.Insets jscrollp_1Insets=null;
        try{
            DUPositionComponent(jscrollp_1,110,20,184,45,insets);
            jscrollp_1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jscrollp_1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jscrollp_1.setFont(jscrollp_1Font);
            jscrollp_1.setBackground(java.awt.SystemColor.window);
            jscrollp_1.setForeground(java.awt.SystemColor.windowText);
            jscrollp_1.setEnabled(true);
            jscrollp_1.setVisible(true);
            // Read once the scroll pane is configured, so the text area can be offset inside the
            // pane's border.
            jscrollp_1Insets = jscrollp_1.getInsets();
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        /*********** text components are slightly inset in the pane, to look nice**********/
        java.awt.Font textArea1Font = jscrollp_1Font;
        try{
            // Coordinates are relative to the scroll pane: 5 units in from the left and 3 from the
            // top, so 5+173 = 178 of the pane's 184 units of width and 3+37 = 40 of its 45 units
            // of height are used.
            DUPositionComponent(textArea1,5,3,173,37,jscrollp_1Insets);
            textArea1.setLineWrap(true);
            textArea1.setWrapStyleWord(true);
            textArea1.setOpaque(true);
            textArea1.setFont(textArea1Font);
            textArea1.setBackground(java.awt.SystemColor.window);
            textArea1.setForeground(java.awt.SystemColor.windowText);
            textArea1.setEnabled(true);
            textArea1.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        // Always true here; failures inside the try blocks are only printed and do not change the
        // result.
        return res;
    }
}

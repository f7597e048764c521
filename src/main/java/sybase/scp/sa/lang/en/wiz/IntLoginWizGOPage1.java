/*
 * Builds a wizard page that explains integrated logins, takes one or more system user names in a
 * text field and offers a combo box for the database user they map to. The constructor calls
 * create, which only runs createTheForm. That method sets the font first, since DURectangle sizes
 * every component from that font's metrics, places each component in dialog units through
 * DUPositionComponent, and finally registers all six components with a ResizePercentLayout. The
 * public component fields are the only handles to the entered names, the chosen user and the combo
 * box, which starts empty. destroy releases the page and exits the JVM when the main-form flag is
 * set.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.FontMetrics;

import powersoft.powerj.ui.ResizePercentLayout;

public class IntLoginWizGOPage1 extends sybase.scf.go.GOJPage
{
    /**
     * When true, destroy exits the JVM rather than only releasing this page.
     */
    protected boolean __mainForm;
    // Variable Declarations
    public transient javax.swing.JLabel label2 = new javax.swing.JLabel();
    /**
     * No items are added here, so its choices must be supplied after construction.
     */
    public transient javax.swing.JComboBox dbUserChoice = new javax.swing.JComboBox();
    public transient javax.swing.JTextField sysUserField = new javax.swing.JTextField();
    public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();
    /**
     * Wrapping, read-only text areas serve as multi-line labels; createTheForm disables them and
     * gives them the control background.
     */
    public transient javax.swing.JTextArea multiLineLabel1 = new javax.swing.JTextArea();
    public transient javax.swing.JTextArea mlabel_1 = new javax.swing.JTextArea();
    /** Use this function to compute your rectangle for a particular component.*/
    public java.awt.Rectangle DURectangle(int DUleft, int DUtop, int DUwidth, int DUheight) {
        String allChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics(getFont());
        // Integer division truncates the 52-letter width per character, e.g. 370 px gives 7 rather
        // than about 7.1.
        double charWidth = (fm != null) ? fm.stringWidth(allChars) / allChars.length() : 0;
        double lineHeight = (fm != null) ? fm.getHeight()/2.0 : 0;
        // With a 7 px character width and an 8 px half-line, the combo box at DUleft 120 and DUtop
        // 101 lands at x 210 and y 202 pixels before insets are added.
        return new java.awt.Rectangle((int)Math.round(charWidth*DUleft/4.0), (int)Math.round(lineHeight*DUtop/4.0),
            (int)Math.round(charWidth*DUwidth/4.0), (int)Math.round(lineHeight*DUheight/4.0));
    }

    /** Use this method to size a component according to DUs (relative to this frame).*/
    public void DUPositionComponent(java.awt.Component comp, int DUleft, int DUtop, int DUwidth,
        int DUheight, java.awt.Insets insets) {
        java.awt.Rectangle rect = DURectangle(DUleft, DUtop, DUwidth, DUheight);
        // Children are shifted by the page's insets; the page itself, or a call with null insets,
        // keeps the raw rectangle.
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
        boolean res=true;
        // res stays true unless createTheForm returns false; exceptions go to the constructor's
        // handler.
        res=res&&createTheForm();
        return res;
    }
    /** Destroy this form safely, and exit if it is the main form.*/
    public synchronized boolean destroy(){
        // Windows are disposed; other pages drop their native screen resources through
        // removeNotify.
        if(((Object)this) instanceof java.awt.Window){
            ((java.awt.Window)(Object)this).dispose();
        }else{
            removeNotify();
        }
        // The main form ends the process, so true is returned only for non-main pages.
        if(isMainForm()){
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }
    /** Default constructor.*/
    public IntLoginWizGOPage1() {
        super();
        // Exceptions from building the form are printed and swallowed, so construction always
        // finishes, possibly with some components unconfigured.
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
        java.awt.Font systemFont = new java.awt.Font("Dialog", 0, 12);
        // Set before any positioning because DURectangle reads the page's current font metrics.
        setFont(systemFont);
        boolean res=true;
        // Taken once and reused as the offset for every child.
        java.awt.Insets insets = (java.awt.Insets)getInsets().clone();
        setBackground(java.awt.SystemColor.control);
        setForeground(java.awt.SystemColor.controlText);
        // Kept in a local so each component can be registered with this same layout after it is
        // placed.
        ResizePercentLayout layout = new ResizePercentLayout();
        setLayout(layout);
        add(label2);
        add(dbUserChoice);
        add(sysUserField);
        add(jlabel1);
        add(multiLineLabel1);
        add(mlabel_1);
        // Sizes the page to 331 by 139 dialog units, with no inset offset.
        DUPositionComponent(this,0,0,331,139,insets);
        // Each component has its own try block, so one failure is printed and the rest are still
        // configured.
        try{
            DUPositionComponent(label2,99,87,209,8,insets);
            label2.setText("Which database user id will the above user(s) map to?");
            label2.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
            label2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            label2.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            label2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            label2.setFont(systemFont);
            label2.setBackground(java.awt.SystemColor.control);
            label2.setForeground(java.awt.SystemColor.windowText);
            label2.setEnabled(true);
            label2.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            DUPositionComponent(dbUserChoice,120,101,185,14,insets);
            dbUserChoice.setFont(systemFont);
            dbUserChoice.setBackground(java.awt.SystemColor.window);
            dbUserChoice.setForeground(java.awt.SystemColor.windowText);
            dbUserChoice.setEnabled(true);
            dbUserChoice.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            // Placed just under the prompt asking for system users separated by commas (39 plus
            // its height 20 ends at 59), so one string can hold several names.
            DUPositionComponent(sysUserField,120,62,185,12,insets);
            sysUserField.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
            sysUserField.setOpaque(true);
            sysUserField.setFont(systemFont);
            sysUserField.setBackground(java.awt.SystemColor.window);
            sysUserField.setForeground(java.awt.SystemColor.windowText);
            sysUserField.setEnabled(true);
            sysUserField.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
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
            // Disabled and non-editable so the welcome text reads as static wrapped text across
            // the top of the page.
            DUPositionComponent(multiLineLabel1,100,6,223,28,insets);
            multiLineLabel1.setLineWrap(true);
            multiLineLabel1.setWrapStyleWord(true);
            multiLineLabel1.setText("Welcome to the integrated login creation wizard.  Integrated logins allow NT users to connect to the database without requiring a user id or password.");
            multiLineLabel1.setEditable(false);
            multiLineLabel1.setOpaque(true);
            multiLineLabel1.setFont(systemFont);
            multiLineLabel1.setBackground(java.awt.SystemColor.control);
            multiLineLabel1.setForeground(java.awt.SystemColor.windowText);
            multiLineLabel1.setEnabled(false);
            multiLineLabel1.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        try{
            DUPositionComponent(mlabel_1,99,39,213,20,insets);
            mlabel_1.setLineWrap(true);
            mlabel_1.setWrapStyleWord(true);
            mlabel_1.setText("Which system user(s) will be connecting to the database? (You may specify multiple users, separated by comma.)");
            mlabel_1.setEditable(false);
            mlabel_1.setOpaque(true);
            mlabel_1.setFont(systemFont);
            mlabel_1.setBackground(java.awt.SystemColor.control);
            mlabel_1.setForeground(java.awt.SystemColor.windowText);
            mlabel_1.setEnabled(false);
            mlabel_1.setVisible(true);
        }catch(Exception throwableExcp){
            throwableExcp.printStackTrace();
        }
        // Every component is registered with the layout using a zero rectangle, after its bounds
        // were set above.
        layout.setResizePercent(label2, new java.awt.Rectangle(0,0,0,0));
        layout.setResizePercent(dbUserChoice, new java.awt.Rectangle(0,0,0,0));
        layout.setResizePercent(sysUserField, new java.awt.Rectangle(0,0,0,0));
        layout.setResizePercent(jlabel1, new java.awt.Rectangle(0,0,0,0));
        layout.setResizePercent(multiLineLabel1, new java.awt.Rectangle(0,0,0,0));
        layout.setResizePercent(mlabel_1, new java.awt.Rectangle(0,0,0,0));
        // Always true here; component failures are only printed.
        return res;
    }
}

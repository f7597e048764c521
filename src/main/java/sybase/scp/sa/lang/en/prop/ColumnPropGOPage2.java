/*
 * Builds a fixed-layout page for choosing how a column's data type is given: three mutually
 * exclusive radio buttons, each above its own combo box, plus Size and Scale captions beside two
 * single-row grid panels. The constructor calls create, which runs createTheForm once to set the
 * font, snapshot the page insets, add the children under a null layout and place each one with
 * DUPositionComponent. DUPositionComponent scales dialog units through DURectangle using the
 * page's font metrics. At start only the basic-type button is selected and only its combo box is
 * enabled. setMainForm decides whether destroy also exits the process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import sybase.scf.go.GOJPage;

//
// Represents the second page of a Swing container widget with selectable pages.
//
public class ColumnPropGOPage2 extends GOJPage {

    /**
     * When true, destroy terminates the JVM after releasing the page.
     */
    protected boolean                      __mainForm;
    /**
     * Makes the three radio buttons exclusive so that selecting one clears the others; the group
     * is not a component and is never added to the page.
     */
    protected ButtonGroup                  buttonGroup   = new ButtonGroup();
    /**
     * Created by field initializers before the constructor body, so createTheForm can add and
     * place them immediately.
     */
    public transient JRadioButton          checkbox_basicType = new JRadioButton();
    public transient JRadioButton          checkbox_userType = new JRadioButton();
    public transient JRadioButton          checkbox_javaClass = new JRadioButton();
    public transient JComboBox             choice_basicType = new JComboBox();
    public transient JComboBox             choice_userType = new JComboBox();
    public transient JComboBox             choice_javaClass = new JComboBox();
    public transient JLabel                label_22   = new JLabel();
    public transient JLabel                label_33   = new JLabel();
    public transient JPanel                panel_size  = new JPanel();
    public transient JPanel                panel_scale = new JPanel();

    /**
     * Maps dialog units to pixels: a quarter of the average letter width across, an eighth of the
     * font height down. With an average width of 6 and a font height of 15, a width of 170 becomes
     * round(6*170/4.0) = 255 pixels and a height of 14 becomes round(7.5*14/4.0) = round(26.25) =
     * 26.
     */
    public Rectangle DURectangle(int left,int top,int width,int height){
       String text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
       FontMetrics fm = getFontMetrics(this.getFont());
       // Integer division happens before widening, so a true average of 6.9 becomes 6 and every
       // horizontal size shrinks with it; with null metrics all bounds are zero.
       double averagecharwidth = fm!=null ? fm.stringWidth(text)/text.length() : 0;
       double averagecharheight = fm!=null ? (double) fm.getHeight()/2.0 : 0.0;
       
       return new Rectangle(
          (int)Math.round(averagecharwidth*(double)left/4.0),(int)Math.round(averagecharheight*(double)top/4.0),
          (int)Math.round(averagecharwidth*(double)width/4.0),(int)Math.round(averagecharheight*(double)height/4.0)
       );
    }

    /**
     * Children are shifted by the insets to start inside the border, but the page itself and null
     * insets are not; the bounds hold because the layout is null.
     */
    public void DUPositionComponent(Component component,int left,int top,int width,int height,Insets insets){
       Rectangle rect = DURectangle(left,top,width,height);
       if(component!=this && insets != null){
          rect.x+=insets.left;rect.y+=insets.top;
       }
       component.setBounds(rect);
    }



public void setMainForm(boolean af){__mainForm = af;}
public boolean isMainForm(){return __mainForm;}


/**
     Initializes the new form.If false is returned, the form will not be
     shown and it will be destroyed.

**/
public boolean create() throws Exception{
    // createTheForm always runs and returns true, so the result is true unless an exception
    // escapes to the caller.
    boolean result = true;
    result=result && createTheForm();
    return result;
}


/**
     Destroy the form; the main form also garbage collects and exits.
**/
public synchronized boolean destroy(){
    // Releases the page either as a Window or through removeNotify, before the main-form exit
    // check.
    if(((Object)this) instanceof Window)((Window)(Object)this).dispose();
    else this.removeNotify();
    // For the main form System.exit(0) never returns, so the true result below is seen only by
    // pages that are not the main form.
    if(isMainForm()){
         System.gc();
         System.runFinalization();
         System.exit(0);
    }
    return true;
}


/** Constructor **/
public ColumnPropGOPage2(){
     // Errors from create are printed and swallowed, so the object is always constructed, possibly
     // incomplete.
     try{
        create();
    }catch(Exception e){
        System.err.println(e.toString() + " " + e.getMessage());
    }
}

/**
 * Delegates unchanged to GOJPage.
 */
public void processEvent(AWTEvent e){
   super.processEvent(e);
}

private boolean createTheForm() throws Exception{
    // Plain 12-point Dialog, set before any positioning because DURectangle scales from
    // this.getFont().
    Font font            = new java.awt.Font("Dialog", 0, 12);
    this.setFont(font);
    boolean result = true;
    // One copy of the page insets, used as the offset for every child below.
    Insets lastInsets    = (Insets)this.getInsets().clone();
    this.setBackground(SystemColor.control);
    this.setForeground(SystemColor.controlText);
    // ------------------Retained form layout support-------------------
    this.setLayout(null);
    // With the null layout set just above, children keep the bounds set by DUPositionComponent.
    this.add(checkbox_basicType);
    this.add(checkbox_userType);
    this.add(checkbox_javaClass);
    this.add(choice_basicType);
    this.add(choice_userType);
    this.add(choice_javaClass);
    this.add(label_22);
    this.add(label_33);
    // With one row and zero columns, every component added to the panel goes into a single row of
    // equal-width cells with no gaps. Rows is set to 1 before columns becomes 0 because GridLayout
    // rejects rows and columns both being zero.
    GridLayout panel_sizelayout = new GridLayout();
    panel_size.setLayout(panel_sizelayout);
    panel_sizelayout.setHgap(0);
    panel_sizelayout.setVgap(0);
    panel_sizelayout.setRows(1);
    panel_sizelayout.setColumns(0);
    this.add(panel_size);
    // Same single-row grid for the scale panel.
    GridLayout panel_scalelayout = new GridLayout();
    panel_scale.setLayout(panel_scalelayout);
    panel_scalelayout.setHgap(0);
    panel_scalelayout.setVgap(0);
    panel_scalelayout.setRows(1);
    panel_scalelayout.setColumns(0);
    this.add(panel_scale);

    // The page is 225 by 170 dialog units; its own insets are not applied to itself.
    DUPositionComponent(this,0,0,225,170,lastInsets);
    try{
       // Each option is a radio row with its combo box indented to x 40 below it: basic type at
       // rows 9 and 22, user type at 60 and 73, Java class at 95 and 108. Each block has its own
       // try, so one failure does not stop the rest.
       DUPositionComponent(checkbox_basicType,15,9,80,11,lastInsets);
       // Joining the group before setSelected(true) below makes basic type the single initial
       // choice.
       buttonGroup.add(checkbox_basicType);
       
       checkbox_basicType.setText("Basic data type");
       checkbox_basicType.setSelected(true);
       checkbox_basicType.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       checkbox_basicType.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       checkbox_basicType.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       checkbox_basicType.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       // The action command equals the visible text, so listeners can tell the buttons apart by
       // that string.
       checkbox_basicType.setActionCommand("Basic data type");
       checkbox_basicType.setBorderPainted(false);
       checkbox_basicType.setMargin(new java.awt.Insets(2,2,2,2));
       checkbox_basicType.setAutoscrolls(false);
       checkbox_basicType.setOpaque(true);
       checkbox_basicType.setDoubleBuffered(false);
       checkbox_basicType.setFont(font);
       checkbox_basicType.setBackground(SystemColor.control);
       checkbox_basicType.setForeground(SystemColor.windowText);
       checkbox_basicType.setEnabled(true);
       checkbox_basicType.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       DUPositionComponent(checkbox_userType,15,60,99,11,lastInsets);
       buttonGroup.add(checkbox_userType);
       
       checkbox_userType.setText("User-defined data type");
       checkbox_userType.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       checkbox_userType.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       checkbox_userType.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       checkbox_userType.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       checkbox_userType.setActionCommand("User-defined data type");
       checkbox_userType.setBorderPainted(false);
       checkbox_userType.setMargin(new java.awt.Insets(2,2,2,2));
       checkbox_userType.setAutoscrolls(false);
       checkbox_userType.setOpaque(true);
       checkbox_userType.setDoubleBuffered(false);
       checkbox_userType.setFont(font);
       checkbox_userType.setBackground(SystemColor.control);
       checkbox_userType.setForeground(SystemColor.windowText);
       checkbox_userType.setEnabled(true);
       checkbox_userType.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       DUPositionComponent(checkbox_javaClass,15,95,99,11,lastInsets);
       buttonGroup.add(checkbox_javaClass);
       
       checkbox_javaClass.setText("Java Class");
       checkbox_javaClass.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       checkbox_javaClass.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       checkbox_javaClass.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       checkbox_javaClass.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       checkbox_javaClass.setActionCommand("Java Class");
       checkbox_javaClass.setBorderPainted(false);
       checkbox_javaClass.setMargin(new java.awt.Insets(2,2,2,2));
       checkbox_javaClass.setAutoscrolls(false);
       checkbox_javaClass.setOpaque(true);
       checkbox_javaClass.setDoubleBuffered(false);
       checkbox_javaClass.setFont(font);
       checkbox_javaClass.setBackground(SystemColor.control);
       checkbox_javaClass.setForeground(SystemColor.windowText);
       checkbox_javaClass.setEnabled(true);
       checkbox_javaClass.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(choice_basicType,40,22,170,14,lastInsets);
       // The combo boxes do not take focus when clicked, though the keyboard can still reach them.
       choice_basicType.setRequestFocusEnabled(false);
       choice_basicType.setAutoscrolls(false);
       choice_basicType.setOpaque(true);
       choice_basicType.setDoubleBuffered(false);
       choice_basicType.setFont(font);
       choice_basicType.setBackground(SystemColor.window);
       choice_basicType.setForeground(SystemColor.windowText);
       choice_basicType.setEnabled(true);
       choice_basicType.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(choice_userType,40,73,170,14,lastInsets);
       choice_userType.setRequestFocusEnabled(false);
       choice_userType.setAutoscrolls(false);
       choice_userType.setOpaque(true);
       choice_userType.setDoubleBuffered(false);
       choice_userType.setFont(font);
       choice_userType.setBackground(SystemColor.window);
       choice_userType.setForeground(SystemColor.windowText);
       // Starts disabled, matching checkbox_userType not being selected at first; this class adds
       // no listener that changes it.
       choice_userType.setEnabled(false);
       choice_userType.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(choice_javaClass,40,108,170,14,lastInsets);
       choice_javaClass.setRequestFocusEnabled(false);
       choice_javaClass.setAutoscrolls(false);
       choice_javaClass.setOpaque(true);
       choice_javaClass.setDoubleBuffered(false);
       choice_javaClass.setFont(font);
       choice_javaClass.setBackground(SystemColor.window);
       choice_javaClass.setForeground(SystemColor.windowText);
       // Also starts disabled because the Java class button is not the initial selection.
       choice_javaClass.setEnabled(false);
       choice_javaClass.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       // The Size caption at x 59 sits left of panel_size at x 80, and the Scale caption at x 139
       // sits left of panel_scale at x 165, all on the row between the basic-type combo and the
       // user-type button.
       DUPositionComponent(label_22,59,41,21,11,lastInsets);
       label_22.setText("Size:");
       label_22.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       label_22.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       label_22.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       label_22.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       label_22.setAutoscrolls(false);
       label_22.setDoubleBuffered(false);
       label_22.setFont(font);
       label_22.setBackground(SystemColor.control);
       label_22.setForeground(SystemColor.windowText);
       label_22.setEnabled(true);
       label_22.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(label_33,139,41,27,12,lastInsets);
       label_33.setText("Scale:");
       label_33.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       label_33.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       label_33.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       label_33.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       label_33.setAutoscrolls(false);
       label_33.setDoubleBuffered(false);
       label_33.setFont(font);
       label_33.setBackground(SystemColor.control);
       label_33.setForeground(SystemColor.windowText);
       label_33.setEnabled(true);
       label_33.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       // Opaque with the window background, so the 45 by 15 unit area is painted even though
       // nothing is added to the panel here.
       DUPositionComponent(panel_size,80,40,45,15,lastInsets);
       panel_size.setOpaque(true);
       panel_size.setFont(font);
       panel_size.setBackground(SystemColor.window);
       panel_size.setForeground(SystemColor.windowText);
       panel_size.setEnabled(true);
       panel_size.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(panel_scale,165,40,45,15,lastInsets);
       panel_scale.setOpaque(true);
       panel_scale.setFont(font);
       panel_scale.setBackground(SystemColor.window);
       panel_scale.setForeground(SystemColor.windowText);
       panel_scale.setEnabled(true);
       panel_scale.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }

    // Always true; widget setup errors are only printed.
    return result;
}

}

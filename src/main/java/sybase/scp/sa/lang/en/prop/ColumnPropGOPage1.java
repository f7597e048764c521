/*
 * Builds a fixed-layout property page for a column: an editable name field, read-only type and
 * table values under captions, two horizontal rules, and a wrapped comment area inside a scroll
 * pane, all sized in dialog units. The constructor calls create, which runs createTheForm once: it
 * sets the font, snapshots the page insets, adds each child under a null layout and then places
 * each child through DUPositionComponent. DUPositionComponent scales dialog units to pixels with
 * DURectangle, which reads the page's current font metrics, so the font must be set before
 * anything is positioned. setMainForm decides whether destroy also ends the whole process.
 */
package sybase.scp.sa.lang.en.prop;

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
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

//
// Represents the first page of a Swing container widget with selectable pages.
//
public class ColumnPropGOPage1 extends GOJPage {

    /**
     * Set through setMainForm; when true, destroy ends the JVM after releasing the page.
     */
    protected boolean                      __mainForm;
    /**
     * Field initializers create every child widget before the constructor body runs, so the
     * widgets already exist when create lays them out; createTheForm is the only place they are
     * added, placed and styled.
     */
    public transient JLabel                jlabel1     = new JLabel();
    public transient JTextField            textf_columnName = new JTextField();
    public transient JLabel                label1      = new JLabel();
    public transient JLabel                label3      = new JLabel();
    public transient JLabel                lbl_type    = new JLabel();
    public transient JLabel                lbl_table   = new JLabel();
    public transient JLabel                label_1     = new JLabel();
    public transient JSeparator            groupbox1   = new JSeparator();
    public transient JSeparator            groupbox2   = new JSeparator();
    public transient JScrollPane           jscrollp_1  = new JScrollPane();
    public transient JTextArea             texta_comment = new JTextArea();

    /**
     * Converts dialog units to pixels: one horizontal unit is a quarter of the average letter
     * width, and one vertical unit is an eighth of the font height (half the height, then divided
     * by four). For example, with an average width of 7 and a font height of 16, left 10 becomes
     * round(7*10/4.0) = 18 pixels and top 10 becomes round(8*10/4.0) = 20.
     */
    public Rectangle DURectangle(int left,int top,int width,int height){
       String text = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
       FontMetrics fm = getFontMetrics(this.getFont());
       // The division is done on ints before widening to double, so the average is truncated: a
       // 52-letter width of 370 gives 7, not 7.1. With null metrics both averages are 0 and every
       // rectangle collapses to zero size at the origin.
       double averagecharwidth = fm!=null ? fm.stringWidth(text)/text.length() : 0;
       double averagecharheight = fm!=null ? (double) fm.getHeight()/2.0 : 0.0;
       
       return new Rectangle(
          (int)Math.round(averagecharwidth*(double)left/4.0),(int)Math.round(averagecharheight*(double)top/4.0),
          (int)Math.round(averagecharwidth*(double)width/4.0),(int)Math.round(averagecharheight*(double)height/4.0)
       );
    }

    /**
     * Shifts children right and down by the insets so they start inside the container's border;
     * the page itself, or a call with null insets, keeps the unshifted rectangle. setBounds only
     * sticks because the page uses a null layout, which no layout manager can overwrite.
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
    // result starts true, so createTheForm always runs; because createTheForm returns true, create
    // returns true unless an exception escapes, and that exception then reaches the caller.
    boolean result = true;
    result=result && createTheForm();
    return result;
}


/**
     Destroy the form; the main form also garbage collects and exits.
**/
public synchronized boolean destroy(){
    // A page that is a Window is disposed; otherwise removeNotify detaches it from its native
    // peer. This runs before the exit check, so the page is released in both cases.
    if(((Object)this) instanceof Window)((Window)(Object)this).dispose();
    else this.removeNotify();
    // For the main form the process ends with System.exit(0) after a requested collection and
    // finalization pass, so the return below is reached only for pages that are not the main form.
    if(isMainForm()){
         System.gc();
         System.runFinalization();
         System.exit(0);
    }
    return true;
}


/** Constructor **/
public ColumnPropGOPage1(){
     // Any exception from create is printed to standard error and swallowed, so construction
     // always completes, possibly with a partly built page.
     try{
        create();
    }catch(Exception e){
        System.err.println(e.toString() + " " + e.getMessage());
    }
}

/**
 * Pure delegation: events are handled exactly as in GOJPage.
 */
public void processEvent(AWTEvent e){
   super.processEvent(e);
}

private boolean createTheForm() throws Exception{
    // Style 0 is Font.PLAIN. It is applied to the page first because DURectangle measures
    // this.getFont(); positioning earlier would scale by the page's previous font.
    Font font            = new java.awt.Font("Dialog", 0, 12);
    this.setFont(font);
    boolean result = true;
    // Captured once as a copy, so every child is offset by the same inset values.
    Insets lastInsets    = (Insets)this.getInsets().clone();
    this.setBackground(SystemColor.control);
    this.setForeground(SystemColor.controlText);
    // ------------------Retained form layout support-------------------
    this.setLayout(null);
    // The null layout set just above means children keep the bounds given by DUPositionComponent;
    // the order of add calls sets the order of components in the container.
    this.add(jlabel1);
    this.add(textf_columnName);
    this.add(label1);
    this.add(label3);
    this.add(lbl_type);
    this.add(lbl_table);
    this.add(label_1);
    this.add(groupbox1);
    this.add(groupbox2);
    this.add((Component)jscrollp_1);
    // The comment area becomes the viewport's view, not a direct child of the page, so it scrolls
    // inside jscrollp_1.
    jscrollp_1.getViewport().add(texta_comment);

    // Sizes the page to 225 by 170 dialog units at the origin; the insets are ignored because the
    // component is the page itself.
    DUPositionComponent(this,0,0,225,170,lastInsets);
    try{
       
       // Each child is set up in its own try block, so a failure while styling one widget is
       // printed and the rest of the form is still built.
       DUPositionComponent(jlabel1,10,10,21,20,lastInsets);
       jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       jlabel1.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       jlabel1.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       jlabel1.setAutoscrolls(false);
       jlabel1.setDoubleBuffered(false);
       jlabel1.setFont(font);
       jlabel1.setBackground(SystemColor.control);
       jlabel1.setForeground(SystemColor.controlText);
       jlabel1.setEnabled(true);
       jlabel1.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       // x 65 starts the value column shared by lbl_type, lbl_table and the comment scroll pane,
       // while the captions on the left start at x 15.
       DUPositionComponent(textf_columnName,65,15,145,12,lastInsets);
       textf_columnName.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       textf_columnName.setOpaque(true);
       textf_columnName.setDoubleBuffered(false);
       textf_columnName.setFont(font);
       textf_columnName.setBackground(SystemColor.window);
       textf_columnName.setForeground(SystemColor.windowText);
       textf_columnName.setEnabled(true);
       textf_columnName.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(label1,15,48,40,12,lastInsets);
       label1.setText("Type:");
       label1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       label1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       label1.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       label1.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       label1.setAutoscrolls(false);
       label1.setDoubleBuffered(false);
       label1.setFont(font);
       label1.setBackground(SystemColor.control);
       label1.setForeground(SystemColor.windowText);
       label1.setEnabled(true);
       label1.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(label3,15,67,40,12,lastInsets);
       label3.setText("Table:");
       label3.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       label3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       label3.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       label3.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       label3.setAutoscrolls(false);
       label3.setDoubleBuffered(false);
       label3.setFont(font);
       label3.setBackground(SystemColor.control);
       label3.setForeground(SystemColor.windowText);
       label3.setEnabled(true);
       label3.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       // Placed on row 48 like its caption label1, and lbl_table on row 67 like label3; both start
       // with fixed text that callers can replace through these public fields.
       DUPositionComponent(lbl_type,65,48,130,12,lastInsets);
       lbl_type.setText("type");
       lbl_type.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       lbl_type.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       lbl_type.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       lbl_type.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       lbl_type.setAutoscrolls(false);
       lbl_type.setDoubleBuffered(false);
       lbl_type.setFont(font);
       lbl_type.setBackground(SystemColor.control);
       lbl_type.setForeground(SystemColor.windowText);
       lbl_type.setEnabled(true);
       lbl_type.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(lbl_table,65,67,130,12,lastInsets);
       lbl_table.setText("table");
       lbl_table.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       lbl_table.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       lbl_table.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       lbl_table.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       lbl_table.setAutoscrolls(false);
       lbl_table.setDoubleBuffered(false);
       lbl_table.setFont(font);
       lbl_table.setBackground(SystemColor.control);
       lbl_table.setForeground(SystemColor.windowText);
       lbl_table.setEnabled(true);
       lbl_table.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(label_1,15,100,40,12,lastInsets);
       label_1.setText("Comment:");
       label_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
       label_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
       label_1.setVerticalTextPosition(javax.swing.AbstractButton.CENTER);
       label_1.setHorizontalTextPosition(javax.swing.AbstractButton.RIGHT);
       label_1.setAutoscrolls(false);
       label_1.setDoubleBuffered(false);
       label_1.setFont(font);
       label_1.setBackground(SystemColor.control);
       label_1.setForeground(SystemColor.windowText);
       label_1.setEnabled(true);
       label_1.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       // A separator one dialog unit high and 205 wide draws a rule under the name row; groupbox2
       // repeats it at row 85, between the type/table rows and the comment.
       DUPositionComponent(groupbox1,10,40,205,1,lastInsets);
       
       groupbox1.setAutoscrolls(false);
       groupbox1.setDoubleBuffered(false);
       groupbox1.setFont(font);
       groupbox1.setBackground(java.awt.Color.white);
       groupbox1.setForeground(java.awt.Color.gray);
       groupbox1.setEnabled(true);
       groupbox1.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       DUPositionComponent(groupbox2,10,85,205,1,lastInsets);
       
       groupbox2.setAutoscrolls(false);
       groupbox2.setDoubleBuffered(false);
       groupbox2.setFont(font);
       groupbox2.setBackground(java.awt.Color.white);
       groupbox2.setForeground(java.awt.Color.gray);
       groupbox2.setEnabled(true);
       groupbox2.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }
    // Insets of the scroll pane, used to place the comment area inside it
    Insets scrollInsets = null;
    try{
       
       // The bevel border is set before the insets are read on the following lines, because a
       // Swing component's insets come from its border.
       DUPositionComponent(jscrollp_1,65,100,145,60,lastInsets);
       jscrollp_1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
       // With horizontal scrolling off and the text area wrapping on word boundaries, long
       // comments flow downward and only the vertical bar appears when needed.
       jscrollp_1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
       jscrollp_1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED,java.awt.Color.white,java.awt.Color.white,java.awt.Color.black,java.awt.Color.black));
       jscrollp_1.setFont(font);
       jscrollp_1.setBackground(SystemColor.window);
       jscrollp_1.setForeground(SystemColor.windowText);
       jscrollp_1.setEnabled(true);
       jscrollp_1.setVisible(true);
       scrollInsets = jscrollp_1.getInsets();
    }catch(Exception e){
        e.printStackTrace();
    }
    try{
       
       // Placed at 1,1 with 139 by 57 units, offset by the scroll pane's border insets; if reading
       // those insets failed, scrollInsets stays null and no offset is added.
       DUPositionComponent(texta_comment,1,1,139,57,scrollInsets);
       texta_comment.setLineWrap(true);
       texta_comment.setWrapStyleWord(true);
       texta_comment.setOpaque(true);
       texta_comment.setDoubleBuffered(false);
       texta_comment.setFont(font);
       texta_comment.setBackground(SystemColor.window);
       texta_comment.setForeground(SystemColor.windowText);
       texta_comment.setEnabled(true);
       texta_comment.setVisible(true);
    }catch(Exception e){
        e.printStackTrace();
    }

    // Always true; failures inside the try blocks are only printed.
    return result;
}

}

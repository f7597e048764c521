/*
 * Lays out the opening page of the trigger wizard. Two wrapping read-only texts introduce the
 * wizard, and a prompt asks for the trigger name, which is typed into the public _name field. The
 * constructor runs create and then createTheForm, which sets the font, switches off the layout
 * manager and positions each child in dialog units with DUPositionComponent and DURectangle.
 * setMainForm decides whether destroy also ends the process.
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/*{7 header}*/
public class TriggerWizGOPage1 extends GOJPage
{
  //{{GESTART}}{3 attributes}
  public transient JLabel label1 = new JLabel();
  /**
   * _name is the page's only input and starts empty; because it is public, the entered name can be
   * read straight from the field.
   */
  public transient JTextField _name = new JTextField();
  public transient JTextArea multiLineLabel1 = new JTextArea();
  public transient JTextArea multiLineLabel2 = new JTextArea();
  public transient JLabel jlabel1 = new JLabel();
  //}}
//{{GESTARTPROPERTIES}}
protected boolean __mainForm;

// Converts dialog units to pixels using the average character size of the current font
public Rectangle DURectangle(int x, int y, int w, int h)
{
  String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
  FontMetrics fm = getFontMetrics(getFont());
  // A 312-pixel sample width gives a = 312/52 = 6, and a 14-pixel font height gives b = 7.
  double a = fm != null ? fm.stringWidth(s)/s.length() : 0;
  double b = fm != null ? fm.getHeight() / 2.0 : 0;
  // With those factors _name's origin (120, 90) becomes (180, 158), since 7*90/4 = 157.5 rounds
  // up, and its 187 by 12 size becomes 281 by 21 pixels.
  return(new Rectangle((int)Math.round(a*((double)x)/4.0),(int)Math.round(b*((double)y)/4.0),(int)Math.round(a*((double)w)/4.0),(int)Math.round(b*((double)h)/4.0)));
}

public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets insets)
{
  Rectangle rect = DURectangle(x, y, w, h);
  // Only children are offset by the insets; the page's own bounds are the unshifted rectangle.
  if (c==this)
    c.setBounds(rect);
  else if (insets!=null)
  {
    rect.x += insets.left;
    rect.y += insets.top;
    c.setBounds(rect);
  }
  else
    c.setBounds(rect);
}

public void setMainForm(boolean f)
{
  __mainForm = f;
}

public boolean isMainForm()
{
  return(__mainForm);
}
//}}

  //{{GESTARTCREATE}}
  public boolean create() throws Exception
  {
     // The result is simply createTheForm's return value, and any exception propagates to the
     // caller.
     return(false | (true&createTheForm()));
  }
  //}}

  //{{GESTARTDESTROY}}
  public synchronized boolean destroy()
  {
    if (((Object) this) instanceof Window)
      ((Window) (Object) this).dispose();
    else
      removeNotify();
    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      // When this page is the main form, exit ends the JVM, so true is returned only for pages
      // that are not.
      System.exit(0);
    }
    return(true);
  };
  //}}

  public TriggerWizGOPage1()
  {
    // Construction goes ahead even if create throws; the error is only written to standard error.
    try{this.create();}catch(Exception e){System.err.println(e.toString()+" "+e.getMessage());}
  }

  //{{GESTARTPROCESSEVENT}}
  public void processEvent(AWTEvent e)
  {
    {
      super.processEvent(e);
    }
  }
  //}}

  //{{GESTARTCREATEFORM}}
  private boolean createTheForm() throws Exception
  {
    //{{GESTARTDEFINES}}
    Insets insets;
    final Font f = new Font("Dialog",0,12);
    // The page font must be in place before positioning, because every DURectangle call sizes its
    // rectangle from it.
    setFont(f);
    final boolean usesAWT = true;
    //}}

    insets = (Insets)getInsets().clone();

    //{{GESTART}}
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // A null layout keeps the bounds set by DUPositionComponent; any layout manager could move or
    // resize the children.
    if (usesAWT)
        setLayout(null);
    add(label1);
    add(_name);
    add(multiLineLabel1);
    add(multiLineLabel2);
    add(jlabel1);
    DUPositionComponent(TriggerWizGOPage1.this, 0, 0, 332, 140, insets);

    // Each child has its own try block, so one failing setup is printed and does not stop the
    // others.
    try{
    //Code for label1
    {
      DUPositionComponent(label1, 108, 75, 128, 15, insets);
      label1.setText("What is the name of this trigger?");
      label1.setVerticalAlignment(SwingConstants.CENTER);
      label1.setHorizontalAlignment(SwingConstants.LEFT);
      label1.setVerticalTextPosition(SwingConstants.CENTER);
      label1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label1.setFont(f);
      label1.setBackground(SystemColor.control);
      label1.setForeground(SystemColor.windowText);
      label1.setEnabled(true);
      label1.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for _name
    {
      // The field is indented 12 units from its prompt and drawn in the window colour, which marks
      // it as editable against the control-coloured page.
      DUPositionComponent(_name, 120, 90, 187, 12, insets);
      _name.setHorizontalAlignment(SwingConstants.LEFT);
      _name.setOpaque(true);
      _name.setFont(f);
      _name.setBackground(SystemColor.window);
      _name.setForeground(SystemColor.windowText);
      _name.setEnabled(true);
      _name.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for multiLineLabel1
    {
      // Seventeen units of height leave the welcome sentence room to wrap onto two lines.
      DUPositionComponent(multiLineLabel1, 108, 12, 211, 17, insets);
      multiLineLabel1.setLineWrap(true);
      multiLineLabel1.setWrapStyleWord(true);
      multiLineLabel1.setText("Welcome to the Trigger Creation wizard.  This wizard allows you to create a " +
                   "trigger for a given table.");
      multiLineLabel1.setEditable(false);
      multiLineLabel1.setOpaque(true);
      multiLineLabel1.setFont(f);
      multiLineLabel1.setBackground(SystemColor.control);
      multiLineLabel1.setForeground(SystemColor.windowText);
      multiLineLabel1.setEnabled(false);
      multiLineLabel1.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for multiLineLabel2
    {
      DUPositionComponent(multiLineLabel2, 108, 42, 213, 17, insets);
      multiLineLabel2.setLineWrap(true);
      multiLineLabel2.setWrapStyleWord(true);
      multiLineLabel2.setText("SQL Anywhere uses triggers to enforce a complex form of referential integrity.");
      multiLineLabel2.setEditable(false);
      multiLineLabel2.setOpaque(true);
      multiLineLabel2.setFont(f);
      multiLineLabel2.setBackground(SystemColor.control);
      multiLineLabel2.setForeground(SystemColor.windowText);
      multiLineLabel2.setEnabled(false);
      multiLineLabel2.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for jlabel1
    {
      // The left strip from x 8 to 93 units takes jlabel1, which gets no content here and a bold
      // font of its own.
      DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
      jlabel1.setVerticalAlignment(SwingConstants.CENTER);
      jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel1.setFont(new Font("Dialog",Font.BOLD,12));
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}

    return(true);
   //}}
  }
  //}}
}

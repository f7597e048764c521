/*
 * Builds the trigger wizard page that asks which event fires the trigger. It holds a prompt, four
 * check boxes for insert, delete, update and update-of-columns, and an empty white panel with a
 * BorderLayout below them. The constructor runs create and then createTheForm, which sets the
 * font, turns off the page's layout manager and positions every child in dialog units through
 * DUPositionComponent and DURectangle. The check boxes and panel are public, so their state can be
 * read from outside. destroy disposes of or detaches the page, and exits the process after
 * setMainForm(true).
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

import symantec.itools.awt.ImageListBox;

/*{7 header}*/
public class TriggerWizGOPage2 extends GOJPage
{
  //{{GESTART}}{3 attributes}
  public transient JLabel label1 = new JLabel();
  /**
   * No ButtonGroup links the four check boxes, so any combination of them can be selected at once.
   */
  public transient JCheckBox _insert = new JCheckBox();
  public transient JCheckBox _delete = new JCheckBox();
  public transient JCheckBox _update = new JCheckBox();
  public transient JCheckBox _updateOf = new JCheckBox();
  /**
   * The panel holds nothing here; it gets a zero-gap BorderLayout in createTheForm, so a component
   * added to its centre fills it completely.
   */
  public transient JPanel jpanel_1 = new JPanel();
  public transient JLabel jlabel1 = new JLabel();
  //}}
//{{GESTARTPROPERTIES}}
protected boolean __mainForm;

// Converts dialog units to pixels using the average character size of the current font
public Rectangle DURectangle(int x, int y, int w, int h)
{
  String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
  FontMetrics fm = getFontMetrics(getFont());
  // Integer division truncates the average: a 350-pixel sample gives 350/52 = 6, not 6.7.
  double a = fm != null ? fm.stringWidth(s)/s.length() : 0;
  double b = fm != null ? fm.getHeight() / 2.0 : 0;
  // With b = 8, the check box rows 13 units apart are 26 pixels apart, and each 10-unit height is
  // 20 pixels.
  return(new Rectangle((int)Math.round(a*((double)x)/4.0),(int)Math.round(b*((double)y)/4.0),(int)Math.round(a*((double)w)/4.0),(int)Math.round(b*((double)h)/4.0)));
}

public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets insets)
{
  Rectangle rect = DURectangle(x, y, w, h);
  // The page is sized without offset, while children are moved in by the left and top insets.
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
     // This returns exactly what createTheForm returns; its exceptions reach the caller.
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
      // exit does not return, so a main-form page never reaches the return true below.
      System.exit(0);
    }
    return(true);
  };
  //}}

  public TriggerWizGOPage2()
  {
    // Errors from create are printed and swallowed, so the constructor always completes.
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

  public ImageListBox imageListBox1;
  //{{GESTARTCREATEFORM}}
  private boolean createTheForm() throws Exception
  {
    //{{GESTARTDEFINES}}
    Insets insets;
    final Font f = new Font("Dialog",0,12);
    // DURectangle reads this font, so it has to be set before any child is positioned.
    setFont(f);
    final boolean usesAWT = true;
    //}}

    insets = (Insets)getInsets().clone();

    //{{GESTART}}
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // With no layout manager, the absolute bounds given to each child stay as set.
    if (usesAWT)
        setLayout(null);
    add(label1);
    add(_insert);
    add(_delete);
    add(_update);
    add(_updateOf);
    final BorderLayout layout_1 = new BorderLayout();
    // The panel keeps its own BorderLayout even though the page around it uses null layout.
    jpanel_1.setLayout(layout_1);
    layout_1.setHgap(0);
    layout_1.setVgap(0);
    add(jpanel_1);
    add(jlabel1);
    // This page is 311 by 139 units, slightly smaller than the 332 by 140 used by the other pages.
    DUPositionComponent(TriggerWizGOPage2.this, 0, 0, 311, 139, insets);

    // Each child is configured in a separate try block, so one failure is printed and the rest
    // still run.
    try{
    //Code for label1
    {
      DUPositionComponent(label1, 108, 8, 169, 8, insets);
      label1.setText("What event should cause the trigger to fire?");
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
    //Code for _insert
    {
      // The boxes sit 13 units apart at x 121 and are 10 units tall, which leaves 3-unit gaps
      // between them.
      DUPositionComponent(_insert, 121, 21, 36, 10, insets);
      _insert.setText("Insert");
      _insert.setVerticalAlignment(SwingConstants.CENTER);
      _insert.setHorizontalAlignment(SwingConstants.LEFT);
      _insert.setVerticalTextPosition(SwingConstants.CENTER);
      _insert.setHorizontalTextPosition(SwingConstants.RIGHT);
      // Without a painted border and with a 2-pixel margin, each box looks like a plain label with
      // a tick.
      _insert.setBorderPainted(false);
      _insert.setMargin(new Insets(2, 2, 2, 2));
      _insert.setOpaque(true);
      _insert.setFont(f);
      _insert.setBackground(SystemColor.control);
      _insert.setForeground(SystemColor.windowText);
      _insert.setEnabled(true);
      _insert.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for _delete
    {
      DUPositionComponent(_delete, 121, 34, 39, 10, insets);
      _delete.setText("Delete");
      _delete.setVerticalAlignment(SwingConstants.CENTER);
      _delete.setHorizontalAlignment(SwingConstants.LEFT);
      _delete.setVerticalTextPosition(SwingConstants.CENTER);
      _delete.setHorizontalTextPosition(SwingConstants.RIGHT);
      _delete.setBorderPainted(false);
      _delete.setMargin(new Insets(2, 2, 2, 2));
      _delete.setOpaque(true);
      _delete.setFont(f);
      _delete.setBackground(SystemColor.control);
      _delete.setForeground(SystemColor.windowText);
      _delete.setEnabled(true);
      _delete.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for _update
    {
      DUPositionComponent(_update, 121, 47, 42, 10, insets);
      _update.setText("Update");
      _update.setVerticalAlignment(SwingConstants.CENTER);
      _update.setHorizontalAlignment(SwingConstants.LEFT);
      _update.setVerticalTextPosition(SwingConstants.CENTER);
      _update.setHorizontalTextPosition(SwingConstants.RIGHT);
      _update.setBorderPainted(false);
      _update.setMargin(new Insets(2, 2, 2, 2));
      _update.setOpaque(true);
      _update.setFont(f);
      _update.setBackground(SystemColor.control);
      _update.setForeground(SystemColor.windowText);
      _update.setEnabled(true);
      _update.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for _updateOf
    {
      // This box is 95 units wide, far wider than the others, to fit its longer caption.
      DUPositionComponent(_updateOf, 121, 60, 95, 10, insets);
      _updateOf.setText("Update Of Columns...");
      _updateOf.setVerticalAlignment(SwingConstants.CENTER);
      _updateOf.setHorizontalAlignment(SwingConstants.LEFT);
      _updateOf.setVerticalTextPosition(SwingConstants.CENTER);
      _updateOf.setHorizontalTextPosition(SwingConstants.RIGHT);
      _updateOf.setBorderPainted(false);
      _updateOf.setMargin(new Insets(2, 2, 2, 2));
      _updateOf.setOpaque(true);
      _updateOf.setFont(f);
      _updateOf.setBackground(SystemColor.control);
      _updateOf.setForeground(SystemColor.windowText);
      _updateOf.setEnabled(true);
      _updateOf.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for jpanel_1
    {
      // The panel covers x 140 to 275 and y 75 to 135 units, so it starts below the last check
      // box, which ends at 70.
      DUPositionComponent(jpanel_1, 140, 75, 135, 60, insets);
      jpanel_1.setOpaque(true);
      final Font f1 = f;
      jpanel_1.setFont(f1);
      // The window colour sets the panel apart from the control-coloured page behind it.
      jpanel_1.setBackground(SystemColor.window);
      jpanel_1.setForeground(SystemColor.windowText);
      jpanel_1.setEnabled(true);
      jpanel_1.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for jlabel1
    {
      // jlabel1 fills the left strip from x 8 to 93 units with a bold font of its own; it gets no
      // content here.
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

    // Success is reported even when a block above caught an exception, since those are only
    // printed.
    return(true);
   //}}
  }
  //}}
}

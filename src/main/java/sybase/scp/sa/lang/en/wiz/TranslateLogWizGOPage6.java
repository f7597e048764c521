/*
 * Builds a fixed-layout wizard page that names the transaction log to translate and the SQL file
 * to write, and tells the user to click Finish. The constructor calls create, which runs
 * createTheForm: it sets the page font, adds six components and places each one with
 * DUPositionComponent, which converts dialog units to pixels through DURectangle. The two
 * file-name labels get no text here, so they stay blank until text is put on those public fields.
 * destroy releases the page and ends the process when setMainForm(true) has been called.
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
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/*{7 header}*/
public class TranslateLogWizGOPage6 extends GOJPage
{
  //{{GESTART}}{3 attributes}
  public transient JLabel label_logFile = new JLabel();
  public transient JLabel label_SQLFile = new JLabel();
  public transient JLabel label_1 = new JLabel();
  /**
   * Both text areas act as wrapping, read-only labels: createTheForm makes them non-editable and
   * disabled, and paints them in the control colour.
   */
  public transient JTextArea mlabel_1 = new JTextArea();
  public transient JTextArea mlabel_2 = new JTextArea();
  public transient JLabel jlabel1 = new JLabel();
  //}}
//{{GESTARTPROPERTIES}}
protected boolean __mainForm;

// Converts dialog units to pixels using the average character size of the current font
public Rectangle DURectangle(int x, int y, int w, int h)
{
  // The 52-letter sample gives an average glyph width, but stringWidth/length is integer division,
  // so a 380-pixel width gives 7 rather than 7.3 before it becomes a double.
  String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
  FontMetrics fm = getFontMetrics(getFont());
  double a = fm != null ? fm.stringWidth(s)/s.length() : 0;
  // With a 16-pixel line height b is 8, so one vertical unit is 8/4 = 2 pixels; with no metrics
  // both factors are 0 and every rectangle has zero size.
  double b = fm != null ? fm.getHeight() / 2.0 : 0;
  // Each value is factor times units divided by 4, then rounded: with a = 7, label_logFile's x of
  // 112 becomes 196 pixels and its width of 212 becomes 371.
  return(new Rectangle((int)Math.round(a*((double)x)/4.0),(int)Math.round(b*((double)y)/4.0),(int)Math.round(a*((double)w)/4.0),(int)Math.round(b*((double)h)/4.0)));
}

public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets insets)
{
  Rectangle rect = DURectangle(x, y, w, h);
  // The page itself gets the raw rectangle, while children are shifted by the left and top insets
  // so that their origins fall inside any border.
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
     // The expression always equals createTheForm's result, and any exception it throws passes to
     // the caller.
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
    // For the main form the JVM exits with status 0, so the return below runs only when the flag
    // is false.
    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return(true);
  };
  //}}

  public TranslateLogWizGOPage6()
  {
    // A failure in create does not stop construction: the exception is printed to standard error
    // and the page keeps whatever was added before it.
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
    // The font has to be set before any DUPositionComponent call, because DURectangle measures the
    // page's current font.
    final Font f = new Font("Dialog",0,12);
    setFont(f);
    final boolean usesAWT = true;
    //}}

    insets = (Insets)getInsets().clone();

    //{{GESTART}}
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // usesAWT is always true, so the null layout is always installed; with a layout manager in
    // place, the bounds set later could be overridden.
    if (usesAWT)
        setLayout(null);
    add(label_logFile);
    add(label_SQLFile);
    add(label_1);
    add(mlabel_1);
    add(mlabel_2);
    add(jlabel1);
    DUPositionComponent(TranslateLogWizGOPage6.this, 0, 0, 332, 140, insets);

    // Each component is set up in its own try block, so an exception in one is printed and the
    // rest are still configured.
    try{
    //Code for label_logFile
    {
      DUPositionComponent(label_logFile, 112, 33, 212, 8, insets);
      label_logFile.setVerticalAlignment(SwingConstants.CENTER);
      label_logFile.setHorizontalAlignment(SwingConstants.LEFT);
      label_logFile.setVerticalTextPosition(SwingConstants.CENTER);
      label_logFile.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_logFile.setFont(f);
      label_logFile.setBackground(SystemColor.control);
      label_logFile.setForeground(SystemColor.windowText);
      label_logFile.setEnabled(true);
      label_logFile.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for label_SQLFile
    {
      DUPositionComponent(label_SQLFile, 112, 65, 208, 8, insets);
      label_SQLFile.setVerticalAlignment(SwingConstants.CENTER);
      label_SQLFile.setHorizontalAlignment(SwingConstants.LEFT);
      label_SQLFile.setVerticalTextPosition(SwingConstants.CENTER);
      label_SQLFile.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_SQLFile.setFont(f);
      label_SQLFile.setBackground(SystemColor.control);
      label_SQLFile.setForeground(SystemColor.windowText);
      label_SQLFile.setEnabled(true);
      label_SQLFile.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for label_1
    {
      DUPositionComponent(label_1, 104, 120, 220, 8, insets);
      label_1.setText("Click Finish to translate the transaction log.");
      label_1.setVerticalAlignment(SwingConstants.CENTER);
      label_1.setHorizontalAlignment(SwingConstants.LEFT);
      label_1.setVerticalTextPosition(SwingConstants.CENTER);
      label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_1.setFont(f);
      label_1.setBackground(SystemColor.control);
      label_1.setForeground(SystemColor.windowText);
      label_1.setEnabled(true);
      label_1.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for mlabel_1
    {
      // The height here is 16 units, twice the usual 8, which leaves room for the sentence to wrap
      // onto a second line.
      DUPositionComponent(mlabel_1, 104, 12, 220, 16, insets);
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1.setText("You are now ready to translate the following Database Transaction Log:");
      mlabel_1.setEditable(false);
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(f);
      mlabel_1.setBackground(SystemColor.control);
      mlabel_1.setForeground(SystemColor.windowText);
      mlabel_1.setEnabled(false);
      mlabel_1.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for mlabel_2
    {
      DUPositionComponent(mlabel_2, 104, 52, 216, 8, insets);
      mlabel_2.setLineWrap(true);
      mlabel_2.setWrapStyleWord(true);
      mlabel_2.setText("Into the following SQL file:");
      mlabel_2.setEditable(false);
      mlabel_2.setOpaque(true);
      mlabel_2.setFont(f);
      mlabel_2.setBackground(SystemColor.control);
      mlabel_2.setForeground(SystemColor.windowText);
      mlabel_2.setEnabled(false);
      mlabel_2.setVisible(true);
    }
    //codeEnd
    }catch(Exception e){e.printStackTrace();}
    try{
    //Code for jlabel1
    {
      // jlabel1 fills the left strip from x 8 to 93 units, beside the text column that starts at
      // 104. It gets no text here and uses its own bold font instead of f.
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

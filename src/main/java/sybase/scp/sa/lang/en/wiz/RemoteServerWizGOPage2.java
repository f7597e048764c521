/*
 * Builds a fixed-layout wizard page with a combo box, two wrapped read-only text areas and a
 * label, sized in font-relative designer units. The constructor calls create, which runs
 * createTheForm. That method sets the page font, adds the children, then converts each designer
 * rectangle to pixels through DUPositionComponent and DURectangle. A component whose setup throws
 * is printed and skipped. destroy tears the page down and ends the JVM when the main-form flag is
 * set.
 */
package sybase.scp.sa.lang.en.wiz;

import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteServerWizGOPage2 extends GOJPage
{
  /**
   * Only destroy reads this flag; it is false by default, so destroy exits the process only after
   * setMainForm(true).
   */
  protected boolean __mainForm;
  public transient javax.swing.JComboBox choice_ServerClasses = new javax.swing.JComboBox();
  public transient javax.swing.JTextArea mlabel_1 = new javax.swing.JTextArea();
  public transient javax.swing.JTextArea mlabel_2 = new javax.swing.JTextArea();
  public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();

// Compute a Rectangle from the specified arguments (x,y,width,height) so that
// the coordinate and size for each component of the form can be specified
// in the form designer in terms of the average character size of the current font
public java.awt.Rectangle DURectangle(int x, int y, int width, int height)
{
  String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

  java.awt.FontMetrics fm = this.getFontMetrics(this.getFont());

  // Both operands are ints, so the division truncates before widening: a 380-pixel alphabet gives
  // 380/52 = 7, not about 7.3. With no font metrics both sizes are 0 and every rectangle becomes
  // 0,0,0,0.
  double charWidth = fm != null ? fm.stringWidth(alphabet) / alphabet.length() : 0;
  double charHeight = (fm != null) ? fm.getHeight() / 2.0 : 0.0;


  // One unit is a quarter of the average character width across and a quarter of half the line
  // height down. Example: with charWidth 7 and charHeight 8, (112, 76, 200, 12) gives x 196, y
  // 152, width 350, height 24.
  java.awt.Rectangle rect = new java.awt.Rectangle((int)Math.round(charWidth * x / 4), 
                                                   (int)Math.round(charHeight * y / 4), 
                                                   (int)Math.round(charWidth * width / 4), 
                                                   (int)Math.round(charHeight * height / 4));
  return rect;
}
  // Position the specified component within this container at the specified coordinates
  public void DUPositionComponent(java.awt.Component c, int x, int y, int width, int height, java.awt.Insets insets){
    java.awt.Rectangle rectComponent = DURectangle(x, y, width, height);
    // The container itself gets no inset shift, while children are moved right and down by the
    // left and top insets to clear its border. Null insets skip the shift, and width and height
    // are never adjusted.
    if (!(c==this) && insets!=null)
    {
      rectComponent.x += insets.left;
      rectComponent.y += insets.top;
    }
    c.setBounds(rectComponent);
  }
  public void setMainForm(boolean value) {__mainForm=value;}
  public boolean isMainForm() {return __mainForm;}
  public boolean create() throws Exception {return true && createTheForm();}
  public synchronized boolean destroy() 
  {
    if(((Object)this) instanceof java.awt.Window) ((java.awt.Window)(Object)this).dispose();
    else this.removeNotify();
    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      // exit ends the JVM, so the return below is reached only when this is not the main form.
      System.exit(0);
    }
    return true;
  }

  public RemoteServerWizGOPage2()
  {
    super();
    try 
    {
      create();
    }
    catch (Exception e)
    {
      // Exceptions from create are printed, not rethrown, so the constructor still returns with
      // whatever children were set up.
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }
  public void processEvent(java.awt.AWTEvent e) { super.processEvent(e); }

  private boolean createTheForm() throws Exception
  {
    java.awt.Font f = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
    // This must come before any positioning call, because DURectangle measures this.getFont().
    this.setFont(f);

    boolean success = true;
    java.awt.Insets insets = (java.awt.Insets)this.getInsets().clone();

    this.setBackground(java.awt.SystemColor.control);
    this.setForeground(java.awt.SystemColor.controlText);
    // With no layout manager, the bounds set through DUPositionComponent stay as given; a layout
    // manager would recompute them.
    this.setLayout(null);
    this.add(choice_ServerClasses);
    this.add(mlabel_1);
    this.add(mlabel_2);
    this.add(jlabel1);

    // Position this container within its parent component
    DUPositionComponent(this, 0, 0, 334, 136, insets);
    // Create children items for this container

    // Create component: choice_ServerClasses
    try
    {
      // Position this component within its parent component
      DUPositionComponent(choice_ServerClasses, 112, 76, 200, 12, insets);
      choice_ServerClasses.setFont(f);
      choice_ServerClasses.setBackground(java.awt.SystemColor.window);
      choice_ServerClasses.setForeground(java.awt.SystemColor.windowText);
      choice_ServerClasses.setEnabled(true);
      choice_ServerClasses.setVisible(true);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    // Create component: mlabel_1
    try
    {
      // Position this component within its parent component     
      DUPositionComponent(mlabel_1, 100, 8, 226, 40, insets);
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1.setText("Component Integration Services (CIS) allows Adaptive Server Anywhere to access remote databases as if they were stored locally.  The server class attribute specifies the access method used to interact with the remote server when CIS is enabled.");
      // Read-only and disabled, the wrapped text area acts as a multi-line caption, not an input
      // field.
      mlabel_1.setEditable(false);
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(f);
      mlabel_1.setBackground(java.awt.SystemColor.control);
      mlabel_1.setForeground(java.awt.SystemColor.windowText);
      mlabel_1.setEnabled(false);
      mlabel_1.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Create component: mlabel_2
    try
    {
      // Position this component within its parent component     
      DUPositionComponent(mlabel_2, 100, 56, 226, 16, insets);
      mlabel_2.setLineWrap(true);
      mlabel_2.setWrapStyleWord(true);
      mlabel_2.setText("What is the server class for this remote server?  If CIS is not enabled, accept the default server class value.");
      mlabel_2.setEditable(false);
      mlabel_2.setOpaque(true);
      mlabel_2.setFont(f);
      mlabel_2.setBackground(java.awt.SystemColor.control);
      mlabel_2.setForeground(java.awt.SystemColor.windowText);
      mlabel_2.setEnabled(false);
      mlabel_2.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
// Create component: jlabel1
	try 
  {
	    // Position this component within its parent component
      DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
			jlabel1.setBackground(java.awt.SystemColor.control);
			jlabel1.setForeground(java.awt.SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} 
  catch (Exception e) {
			e.printStackTrace();
		}
    // success is never changed, so a normal return is always true; only exceptions outside the
    // per-component try blocks reach the caller.
    return success;
  }
}

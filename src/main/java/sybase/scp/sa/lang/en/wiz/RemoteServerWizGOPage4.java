/*
 * Builds a fixed-layout wizard page with a read-only-server checkbox, a wrapped caption and a
 * label, sized in units tied to the page font. The constructor runs create, which runs
 * createTheForm. That method sets the font and adds the children, then places each one through
 * DUPositionComponent, which asks DURectangle for pixel bounds based on average character width
 * and half the line height. A child whose setup throws is logged and left as is. destroy disposes
 * or detaches the page and exits the JVM if it is the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteServerWizGOPage4 extends GOJPage
{
  /**
   * Read only by destroy; unless setMainForm(true) is called, destroy never exits the process.
   */
  protected boolean __mainForm;
  public transient javax.swing.JCheckBox checkbox_readonly = new javax.swing.JCheckBox();
  public transient javax.swing.JTextArea mlabel_1 = new javax.swing.JTextArea();
  public transient javax.swing.JLabel jlabel1 = new javax.swing.JLabel();

// Compute a Rectangle from the specified arguments (x,y,width,height) so that
// the coordinate and size for each component of the form can be specified
// in the form designer in terms of the average character size of the current font
public java.awt.Rectangle DURectangle(int x, int y, int width, int height)
{
  String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

  java.awt.FontMetrics fm = this.getFontMetrics(this.getFont());

  // Integer division truncates the average width: a 370-pixel alphabet yields 370/52 = 7. Missing
  // font metrics make both sizes 0, so every bounds rectangle is empty.
  double charWidth = fm != null ? fm.stringWidth(alphabet) / alphabet.length() : 0;
  double charHeight = (fm != null) ? fm.getHeight() / 2.0 : 0.0;


  // With charWidth 7 and charHeight 8, checkbox_readonly's (112, 66, 189, 12) becomes x 196, y
  // 132, width 331 (330.75 rounded), height 24.
  java.awt.Rectangle rect = new java.awt.Rectangle((int)Math.round(charWidth * x / 4), 
                                                   (int)Math.round(charHeight * y / 4), 
                                                   (int)Math.round(charWidth * width / 4), 
                                                   (int)Math.round(charHeight * height / 4));
  return rect;
}

  // Position the specified component within this container at the specified coordinates
  public void DUPositionComponent(java.awt.Component c, int x, int y, int width, int height, java.awt.Insets insets){
    java.awt.Rectangle rectComponent = DURectangle(x, y, width, height);
    // Only children are shifted by the left and top insets; the page itself and calls with null
    // insets use the raw rectangle.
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
      // The JVM ends here, so returning true means the page was not the main form.
      System.exit(0);
    }
    return true;
  }

  public RemoteServerWizGOPage4()
  {
    super();
    try 
    {
      create();
    }
    catch (Exception e)
    {
      // Printing instead of rethrowing means a failure in createTheForm still yields a
      // constructed, partly built page.
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }
  public void processEvent(java.awt.AWTEvent e) { super.processEvent(e); }

  private boolean createTheForm() throws Exception
  {
    java.awt.Font f = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
    // Positioning below depends on this font, since DURectangle measures this.getFont().
    this.setFont(f);
    
    boolean success = true;
    java.awt.Insets insets = (java.awt.Insets)this.getInsets().clone();

    this.setBackground(java.awt.SystemColor.control);
    this.setForeground(java.awt.SystemColor.controlText);
    this.setLayout(null);
    this.add(checkbox_readonly);
    this.add(mlabel_1);
    this.add(jlabel1);

    // Position this container within its parent component
    DUPositionComponent(this, 0, 0, 334, 136, insets);
    // Create children items for this container

    // Create component: checkbox_readonly
    try
    {
      // Position this component within its parent component
      DUPositionComponent(checkbox_readonly, 112, 66, 189, 12, insets);
      // No initial checked state is set in this method, so the box starts in the JCheckBox default
      // of unchecked.
      checkbox_readonly.setText("Make this remote server a read only data source");
      checkbox_readonly.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_readonly.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_readonly.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_readonly.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_readonly.setBorderPainted(false);
      checkbox_readonly.setMargin(new java.awt.Insets(2, 2, 2, 2));
      checkbox_readonly.setOpaque(true);
      checkbox_readonly.setFont(f);
      checkbox_readonly.setBackground(java.awt.SystemColor.control);
      checkbox_readonly.setForeground(java.awt.SystemColor.windowText);
      checkbox_readonly.setEnabled(true);
      checkbox_readonly.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Create component: mlabel_1
    try
    {
      // Position this component within its parent component     
      DUPositionComponent(mlabel_1, 100, 24, 226, 32, insets);
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1.setText("If you like, you can specify that this remote server is a read only data source.  Any update request on a read only data source is rejected by the database.  Would you like to specify that this remote server is read only?");
      mlabel_1.setEditable(false);
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(f);
      mlabel_1.setBackground(java.awt.SystemColor.control);
      mlabel_1.setForeground(java.awt.SystemColor.windowText);
      // Made non-editable and disabled, this area shows wrapped explanatory text from 24 to 56
      // down, above the checkbox at 66.
      mlabel_1.setEnabled(false);
      mlabel_1.setVisible(true);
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
    // Always true when no exception escapes, because success is never reassigned.
    return success;
  }
}

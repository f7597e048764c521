/*
 * Builds a fixed-layout wizard page that asks for a connectivity choice between two mutually
 * exclusive radio buttons, plus a free-text parameters field, two wrapped caption areas and a
 * label. Construction calls create, which delegates to createTheForm. That method sets the font
 * first, because every later size depends on it. It then adds the children, places the page, and
 * gives each child pixel bounds derived by DURectangle from designer units scaled by the font's
 * character size. Each child's setup sits in its own try block, so a failure there is printed and
 * the remaining children are still built. destroy releases the page and, only for a main form,
 * terminates the JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class RemoteServerWizGOPage3 extends GOJPage
{
  /**
   * Defaults to false; destroy checks it to decide whether to call System.exit after releasing the
   * page.
   */
  protected boolean __mainForm;
  /**
   * Holds both radio buttons so that selecting one deselects the other; no button is selected by
   * this class, so the group starts with neither chosen.
   */
  protected javax.swing.ButtonGroup Connectivity = new javax.swing.ButtonGroup();
  public transient javax.swing.JRadioButton checkbox_JDBC = new javax.swing.JRadioButton();
  public transient javax.swing.JRadioButton checkbox_ODBC = new javax.swing.JRadioButton();
  public transient javax.swing.JLabel label_ParametersLabel = new javax.swing.JLabel();
  public transient javax.swing.JTextField textf_Parameters = new javax.swing.JTextField();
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

  // The 52-letter width is divided as integers, so the average is rounded down to whole pixels
  // before it becomes a double. For example, 390 pixels gives 7, not 7.5. If getFontMetrics yields
  // null, both sizes fall back to 0.
  double charWidth = fm != null ? fm.stringWidth(alphabet) / alphabet.length() : 0;
  double charHeight = (fm != null) ? fm.getHeight() / 2.0 : 0.0;


  // Each designer unit is a quarter of the character width horizontally and a quarter of half the
  // line height vertically. Example: charWidth 6 and charHeight 8 turn checkbox_JDBC's (112, 67,
  // 150, 10) into x 168, y 134, width 225, height 20.
  java.awt.Rectangle rect = new java.awt.Rectangle((int)Math.round(charWidth * x / 4), 
                                                   (int)Math.round(charHeight * y / 4), 
                                                   (int)Math.round(charWidth * width / 4), 
                                                   (int)Math.round(charHeight * height / 4));
  return rect;
}

  // Position the specified component within this container at the specified coordinates
  public void DUPositionComponent(java.awt.Component c, int x, int y, int width, int height, java.awt.Insets insets){
    java.awt.Rectangle rectComponent = DURectangle(x, y, width, height);
    // Children are offset by the container's left and top insets so they start inside its border.
    // The container's own bounds skip this, as does a null insets argument.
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
    // A Window is disposed; any other component only has removeNotify called, which drops its
    // native peer but leaves it in its parent.
    if(((Object)this) instanceof java.awt.Window) ((java.awt.Window)(Object)this).dispose();
    else this.removeNotify();
    if (isMainForm())
    {
      System.gc();
      System.runFinalization();
      // Once exit is reached the JVM stops, so this method returns true only for pages that are
      // not the main form.
      System.exit(0);
    }
    return true;
  }

  public RemoteServerWizGOPage3()
  {
    super();
    try 
    {
      create();
    }
    catch (Exception e)
    {
      // Catching here lets construction finish even if createTheForm throws outside its
      // per-component try blocks; the error is only written to standard error.
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }
  public void processEvent(java.awt.AWTEvent e) { super.processEvent(e); }

  private boolean createTheForm() throws Exception
  {
    java.awt.Font f = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
    // DURectangle reads this.getFont(), so setting the font before the first DUPositionComponent
    // call fixes the size of every designer unit.
    this.setFont(f);
    
    boolean success = true;
    // Insets are read once, before the children are added, and reused for every child; clone
    // returns Object, hence the cast.
    java.awt.Insets insets = (java.awt.Insets)this.getInsets().clone();

    this.setBackground(java.awt.SystemColor.control);
    this.setForeground(java.awt.SystemColor.controlText);
    // A null layout makes the bounds from DUPositionComponent the final placement.
    this.setLayout(null);
    this.add(checkbox_JDBC);
    this.add(checkbox_ODBC);
    this.add(label_ParametersLabel);
    this.add(textf_Parameters);
    this.add(mlabel_1);
    this.add(mlabel_2);
    this.add(jlabel1);

    // Position this container within its parent component
    DUPositionComponent(this, 0, 0, 334, 136, insets);
    // Create children items for this container

    // Create component: checkbox_JDBC
    try
    {
      // Position this component within its parent component
      DUPositionComponent(checkbox_JDBC, 112, 67, 150, 10, insets);
      // Joining the group here is what makes the JDBC and ODBC buttons exclusive; without it both
      // could be selected at once.
      Connectivity.add(checkbox_JDBC);
      checkbox_JDBC.setText("Java database connectivity (JDBC)");
      checkbox_JDBC.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_JDBC.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_JDBC.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_JDBC.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_JDBC.setBorderPainted(false);
      // The border is not painted, and a 2-pixel margin on every side keeps the text close to the
      // button's bounds.
      checkbox_JDBC.setMargin(new java.awt.Insets(2, 2, 2, 2));
      checkbox_JDBC.setOpaque(true);
      checkbox_JDBC.setFont(f);
      checkbox_JDBC.setBackground(java.awt.SystemColor.control);
      checkbox_JDBC.setForeground(java.awt.SystemColor.windowText);
      checkbox_JDBC.setEnabled(true);
      checkbox_JDBC.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Create component: checkbox_ODBC
    try
    {
      // Position this component within its parent component
      DUPositionComponent(checkbox_ODBC, 112, 78, 150, 10, insets);
      // The ODBC button sits 11 units below JDBC (67 to 78), one unit more than the 10-unit button
      // height, so the two rows do not overlap.
      Connectivity.add(checkbox_ODBC);
      checkbox_ODBC.setText("Open database connectivity (ODBC)");
      checkbox_ODBC.setVerticalAlignment(SwingConstants.CENTER);
      checkbox_ODBC.setHorizontalAlignment(SwingConstants.LEFT);
      checkbox_ODBC.setVerticalTextPosition(SwingConstants.CENTER);
      checkbox_ODBC.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkbox_ODBC.setBorderPainted(false);
      checkbox_ODBC.setMargin(new java.awt.Insets(2, 2, 2, 2));
      checkbox_ODBC.setOpaque(true);
      checkbox_ODBC.setFont(f);
      checkbox_ODBC.setBackground(java.awt.SystemColor.control);
      checkbox_ODBC.setForeground(java.awt.SystemColor.windowText);
      checkbox_ODBC.setEnabled(true);
      checkbox_ODBC.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Create component: label_ParametersLabel
    try
    {
      // Position this component within its parent component
      DUPositionComponent(label_ParametersLabel, 100, 97, 50, 10, insets);
      label_ParametersLabel.setText("Parameters:");
      label_ParametersLabel.setVerticalAlignment(SwingConstants.CENTER);
      label_ParametersLabel.setHorizontalAlignment(SwingConstants.LEFT);
      label_ParametersLabel.setVerticalTextPosition(SwingConstants.CENTER);
      label_ParametersLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_ParametersLabel.setFont(f);
      label_ParametersLabel.setBackground(java.awt.SystemColor.control);
      label_ParametersLabel.setForeground(java.awt.SystemColor.windowText);
      label_ParametersLabel.setEnabled(true);
      label_ParametersLabel.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Create component: textf_Parameters
    try
    {
      // Position this component within its parent component     
      DUPositionComponent(textf_Parameters, 152, 96, 176, 12, insets);
      // Layout trace in designer units: the Parameters label spans 100 to 150 across, this field
      // starts at 152 and ends at 328, inside the page width of 334. Its y of 96 is one unit above
      // the label's 97, and its height is 12 against the label's 10.
      textf_Parameters.setHorizontalAlignment(SwingConstants.LEFT);
      textf_Parameters.setOpaque(true);
      textf_Parameters.setFont(f);
      textf_Parameters.setBackground(java.awt.SystemColor.window);
      textf_Parameters.setForeground(java.awt.SystemColor.windowText);
      textf_Parameters.setEnabled(true);
      textf_Parameters.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Create component: mlabel_1
    try
    {
      // Position this component within its parent component     
      DUPositionComponent(mlabel_1, 100, 8, 226, 24, insets);
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1.setText("To make a connection to the remote server, Adaptive Server Anywhere needs to know the connectivity you use to connect to the remote server.");
      mlabel_1.setEditable(false);
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(f);
      mlabel_1.setBackground(java.awt.SystemColor.control);
      mlabel_1.setForeground(java.awt.SystemColor.windowText);
      // Disabled and not editable, this wrapped area is a caption, so focus and typing stay on the
      // radio buttons and the parameters field.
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
      DUPositionComponent(mlabel_2, 100, 49, 200, 16, insets);
      mlabel_2.setLineWrap(true);
      mlabel_2.setWrapStyleWord(true);
      // This question area is 200 units wide, narrower than mlabel_1's 226, and ends at 65 down,
      // just above the JDBC button at 67.
      mlabel_2.setText("Which connectivity should be used to connect to the remote server?");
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
			// jlabel1 occupies the left column from 8 to 93 across and 6 to 131 down, clear of the
			// captions that begin at 100.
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
    // Always true on a normal return; per-component failures are only printed and never change
    // success.
    return success;
  }
}

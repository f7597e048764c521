/*
 * Builds a fixed-size Swing page with a label, an empty panel meant for a user list, and OK and
 * Cancel buttons. The constructor calls create(), which runs createTheForm(). That method sets the
 * font, adds the components and places each one in design units through DUPositionComponent and
 * DURectangle, which scale by the current font's metrics. The page uses absolute positioning, so
 * those computed bounds are what is shown. destroy() disposes or detaches the page and ends the VM
 * when it is the main form.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.BorderLayout;
import java.awt.Font;

/**
 *    UserListDialogGOPage
 *    Page listing users in a panel, with OK and Cancel buttons.
 **/
public class UserListDialogGOPage extends sybase.scf.go.GOJPage
{
  /** True when this is the application's main form; destroy() then exits the VM. */
  protected boolean __mainForm;
  /**
   * Components exist from field initialisation, before the constructor's create() call positions
   * them; transient excludes them from default serialization.
   */
  public transient javax.swing.JButton cb_OK = new javax.swing.JButton();
  public transient javax.swing.JButton cb_Cancel = new javax.swing.JButton();
  public transient javax.swing.JLabel Label_UsersList = new javax.swing.JLabel();
  public transient javax.swing.JPanel panel = new javax.swing.JPanel();

  /**
   * Get a Rectangle that represents an abstract description in design units,
   * and return a rectangle in pixels for runtime.
   * A design unit is a quarter of the average character width horizontally
   * and a quarter of half the font height vertically.
   */
  public java.awt.Rectangle DURectangle(int x,int y,int width,int height)
  {
    String drawStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    java.awt.FontMetrics fm;
    double xxAvgWidth;
    double yyAvgHeight;

    fm = getFontMetrics( getFont() );
    // Integer division truncates the average width of the 52 letters, e.g. a string width of 380
    // gives 7.
    xxAvgWidth = fm != null ? fm.stringWidth(drawStr)/drawStr.length() : 0;
    yyAvgHeight = fm != null ? ( (double)(fm.getHeight()) / 2.0 ) : 0.0;

    // With average width 7 and half height 7.5, the 204 by 168 unit form becomes 357 by 315
    // pixels.
    return new java.awt.Rectangle((int) Math.round(xxAvgWidth*(double)x/4.0),
                                  (int) Math.round(yyAvgHeight*(double)y/4.0),
                                  (int) Math.round(xxAvgWidth*(double)width/4.0),
                                  (int) Math.round(yyAvgHeight*(double)height/4.0));
  }

  /**
   * Position component in design units
   */
  public void DUPositionComponent(java.awt.Component comp, int x, int y, int width, int height, java.awt.Insets insets)
  {
    java.awt.Rectangle rect = DURectangle(x,y,width,height);
    // Only children are shifted by the border insets; the form keeps its raw origin.
    if (comp != this && insets != null) { rect.x += insets.left;  rect.y += insets.top; };
    comp.setBounds( rect );
  }

  public void setMainForm(boolean value){__mainForm=value;}
  public boolean isMainForm(){return __mainForm;}

  /**
   * Builds the form's components; called from the constructor.
   */
  public boolean create() throws Exception
  {
    return true && createTheForm();
  }

  /**
   * Disposes the form, and exits the VM if this is the main form.
   */
  public synchronized boolean destroy()
  {
    if ((Object)this instanceof java.awt.Window) { ((java.awt.Window)(Object)this).dispose(); }
    else { removeNotify(); };
    // For the main form the VM exits here, so true is returned only for other forms.
    if (isMainForm()) { System.gc(); System.runFinalization(); System.exit(0); };
    return true;
  }

  public UserListDialogGOPage()
  {
    // Failures in create() are printed to standard error; construction still completes.
    try { create(); } 
    catch (Exception ex) { System.err.println( ex.toString() + " " + ex.getMessage() ); };
  }

  public void processEvent(java.awt.AWTEvent e)
  {
    super.processEvent(e);
  }

  private boolean createTheForm() throws Exception
  {
    //#region "Declarations"
      Font fnt;
      
      fnt = new Font("Dialog", Font.PLAIN, 12);
      // The font is set before any positioning because DURectangle measures getFont().
      setFont(fnt);
    //#endregion

    boolean      bSuccess;

    bSuccess = true;

    java.awt.Insets thisInsets = (java.awt.Insets) getInsets().clone();
    setBackground(java.awt.SystemColor.control);
    setForeground(java.awt.SystemColor.controlText);
    // With no layout manager, the bounds set by DUPositionComponent are final and are not
    // recomputed when the container resizes.
    setLayout(null);

    add( cb_OK );
    add( cb_Cancel );
    add( Label_UsersList );
    
    // The panel uses a BorderLayout with zero gaps, so a component placed in its center fills the
    // whole panel.
    BorderLayout borderLayout = new BorderLayout();
    panel.setLayout(borderLayout);
    borderLayout.setHgap(0);
    borderLayout.setVgap(0);
    add(panel);

    // Sizes the form itself; since comp is this, the insets are not added.
    DUPositionComponent(this, 0, 0, 204, 168, thisInsets);
    
	    try
	    {
	    	// OK spans 81 to 136 units and Cancel 140 to 195, leaving a 4-unit gap; Cancel's right
	    	// edge matches the panel's 9+186=195.
	    	DUPositionComponent(cb_OK, 81, 150, 55, 14, thisInsets);
	        cb_OK.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);  /* PJ COMMENT: java order is (2 left, 0 center, 4 right) */
	        cb_OK.setText("OK");
	        cb_OK.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
	        cb_OK.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	        cb_OK.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
	        cb_OK.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
	        cb_OK.setActionCommand("OK");
	        cb_OK.setMargin(new java.awt.Insets(2, 14, 2, 14));
	        cb_OK.setAutoscrolls(false);
	        cb_OK.setOpaque(true);
	        cb_OK.setDoubleBuffered(false);
                cb_OK.setFont(fnt);
	        cb_OK.setBackground(java.awt.SystemColor.control);
	        cb_OK.setForeground(java.awt.SystemColor.controlText);
	        cb_OK.setEnabled(true);
	        cb_OK.setVisible(true);
	    }
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    };

	    try
	    {
	    	DUPositionComponent(cb_Cancel, 140, 150, 55, 14, thisInsets);
	        cb_Cancel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);  /* PJ COMMENT: java order is (2 left, 0 center, 4 right) */
	        cb_Cancel.setText("Cancel");
	        cb_Cancel.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
	        cb_Cancel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	        cb_Cancel.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
	        cb_Cancel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
	        cb_Cancel.setActionCommand("Cancel");
	        cb_Cancel.setMargin(new java.awt.Insets(2, 14, 2, 14));
	        cb_Cancel.setAutoscrolls(false);
	        cb_Cancel.setOpaque(true);
	        cb_Cancel.setDoubleBuffered(false);
                cb_Cancel.setFont(fnt);
	        cb_Cancel.setBackground(java.awt.SystemColor.control);
	        cb_Cancel.setForeground(java.awt.SystemColor.controlText);
	        cb_Cancel.setEnabled(true);
	        cb_Cancel.setVisible(true);
	    }
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    };
	    
    	try
    	{
    		// The label (y 3 to 11) has no text set here and sits above the panel, which starts at
    		// y 16.
    		DUPositionComponent(Label_UsersList, 9,3, 179, 8, thisInsets);
    		Label_UsersList.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
    		Label_UsersList.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    		Label_UsersList.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
            Label_UsersList.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
            Label_UsersList.setAutoscrolls(false);
            Label_UsersList.setDoubleBuffered(false);
            Label_UsersList.setFont(fnt);
            Label_UsersList.setBackground(java.awt.SystemColor.control);
            Label_UsersList.setForeground(java.awt.SystemColor.windowText);
            Label_UsersList.setEnabled(true);
            Label_UsersList.setVisible(true);
        }
        catch(Exception ex)
        {
          ex.printStackTrace();
        }

    	// The panel reuses the same font object as the form.
    	Font fnt4ListBox_Users = fnt;
	    try
	    {
	    	// The panel covers y 16 to 144, ending 6 units above the buttons at 150.
	    	DUPositionComponent(panel, 9,16, 186, 128, thisInsets);
                panel.setOpaque(true);
                panel.setFont( fnt4ListBox_Users);
	        panel.setBackground(java.awt.SystemColor.window);
	        panel.setForeground(java.awt.SystemColor.windowText);
	        panel.setEnabled(true);
	        panel.setVisible(true);
	    }
	    catch (Exception ex)
	    {
	    	ex.printStackTrace();
	    };

    // bSuccess is never changed, so a normal return gives true; component errors are only printed.
    return bSuccess;
  }

}

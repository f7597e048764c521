/*
 * Builds a fixed-size Swing property page with two panels of four radio buttons each, one panel
 * for update actions and one for delete actions, plus a third panel holding two independent
 * checkboxes. The constructor calls create(), which calls createTheForm(). That method sets the
 * page font first, because DURectangle measures that font to turn dialog-unit coordinates into
 * pixels. Each panel is sized against the page's insets, and each child is placed against its own
 * panel's insets, which are read only after the panel's titled border is set. destroy() releases
 * the page and ends the JVM when isMainForm() is true.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ForeignKeyPropGOPage3
extends GOJPage
{

  // form creation state
  protected boolean __mainForm;
  /**
   * Each group makes its radio buttons mutually exclusive, so at most one update action and one
   * delete action can be selected at a time.
   */
  protected ButtonGroup jpanel_1_checkboxGroup1 = new ButtonGroup();
  protected ButtonGroup jpanel_2_checkboxGroup2 = new ButtonGroup();

  /*************************************************************************
    Ansa controls
  *************************************************************************/
  public transient JPanel jpanel_1 = new JPanel();
  /**
   * The update-action choices; createTheForm adds them to jpanel_1 and to jpanel_1_checkboxGroup1.
   */
  public transient JRadioButton updRestrict = new JRadioButton();
  public transient JRadioButton updCascade = new JRadioButton();
  public transient JRadioButton updSetNull = new JRadioButton();
  public transient JRadioButton updSetDefault = new JRadioButton();
  public transient JPanel jpanel_2 = new JPanel();
  /**
   * The delete-action choices; createTheForm adds them to jpanel_2 and to jpanel_2_checkboxGroup2.
   */
  public transient JRadioButton delRestrict = new JRadioButton();
  public transient JRadioButton delCascade = new JRadioButton();
  public transient JRadioButton delSetNull = new JRadioButton();
  public transient JRadioButton delSetDefault = new JRadioButton();
  public transient JPanel jpanel_3 = new JPanel();
  /**
   * These two checkboxes are never added to a ButtonGroup, so each one toggles on its own.
   */
  public transient JCheckBox fkeyAllowsNull = new JCheckBox();
  public transient JCheckBox fkeyCheckOnCommit = new JCheckBox();


  // Ansa routines
  
  // Dialog Unit conversion routines
  public Rectangle DURectangle(int x, int y, int width, int height)
  {
      // The average width of these 52 letters sets the horizontal unit.
      String CHAR_CONST = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
      double dialogUnitXRate = 0;
      double dialogUnitYRate = 0;
      
      // This reads the current font, so the results depend on setFont having been called first, as
      // createTheForm does before any positioning.
      FontMetrics fontMetrics = getFontMetrics(getFont());

      // With no metrics both rates stay 0, so every rectangle collapses to 0,0,0,0.
      if ( null != fontMetrics) {
        // The int division truncates before the result is widened to double. For example, a
        // stringWidth of 338 gives 338/52 = 6, not 6.5.
        dialogUnitXRate = fontMetrics.stringWidth(CHAR_CONST) / CHAR_CONST.length();
        // The vertical rate is half the font height, so one vertical unit is an eighth of the
        // height. For example, a height of 16 gives a rate of 8.
        dialogUnitYRate = (double)fontMetrics.getHeight() / 2.0;
      }      
      // One horizontal dialog unit is a quarter of the average character width. With a rate of 6,
      // x = 8 becomes round(48/4) = 12 pixels.
      int startX = (int) Math.round((dialogUnitXRate * x) / 4.0);
      int startY = (int) Math.round((dialogUnitYRate * y) / 4.0);
      // endX and endY are scaled sizes, not right and bottom edges; they become the Rectangle's
      // width and height.
      int endX = (int) Math.round((dialogUnitXRate * width) / 4.0);
      int endY = (int) Math.round((dialogUnitYRate * height) / 4.0);

      return new Rectangle(startX, startY, endX, endY);
  }
  
  public void DUPositionComponent(Component component, 
                                  int x, int y, int width, int height,
                              Insets parentInsets)
  {
      // Converts the dialog-unit box to pixels before any inset offset is applied, so the offset
      // itself is never scaled.
      Rectangle bounds = DURectangle(x, y, width, height);
      // The page itself is never shifted by insets, and a null insets value leaves the box at its
      // raw converted position. This is how children get placed unshifted when their panel's setup
      // fails.
      if (null != parentInsets && component != this) {
          bounds.x += parentInsets.left;
          bounds.y += parentInsets.top;
      }
      component.setBounds(bounds);
  }
  
  // Form creation and destruction methods.
  // Call the create() and destroy() methods to
  // create and destroy an instance of this
  // form.  Call the setMainForm() method to
  // specify which window is the main window.
  // Closing the main window will terminate the
  // application.
  public void setMainForm(boolean value)
  {
    // destroy() reads this flag to decide whether to terminate the whole application.
    __mainForm = value;
  }
  public boolean isMainForm()
  {
    return __mainForm;
  }
  /**
   * The result is simply createTheForm's result. Exceptions are not caught here; they propagate to
   * the caller.
   */
  public boolean create()
    throws Exception
  {
    // create this form
    boolean ret =
      true &&
      createTheForm();
    EventData eData = new EventData(this);
    
    return ret;
  }
  /**
   * Synchronized so that two concurrent destroy calls cannot interleave their teardown steps.
   */
  public synchronized boolean destroy()
  {
    // hide form
    if ((Object)this instanceof Window)
      ((Window)(Object)this).dispose();
    else
      removeNotify();
    
    // exit if main form
    if (isMainForm()) {
      // For the main form this path calls System.exit(0), so control never reaches the return
      // below.
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }
  
  /**
   * Builds the whole form during construction, so every control exists once the constructor
   * returns.
   */
  public ForeignKeyPropGOPage3()
  {
    try
    {
      // An exception here stops form construction partway. The page is still returned, with
      // whatever controls were set up before the failure.
      create();
    }
    catch (Exception e)
    {
      // The failure is only printed to standard error; the caller gets no signal that construction
      // failed.
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }
  
  /**
   * Passes every event straight to the superclass; an override point that currently adds no
   * behaviour.
   */
  public void processEvent(AWTEvent e)
  {
    super.processEvent(e);
  }
  
  /**
   * Returns true whenever it returns at all. Failures inside the per-control try blocks are
   * printed and skipped, while an exception from the unguarded setup steps propagates to create().
   */
  private boolean createTheForm()
          throws Exception
  {
    
    Font ansaFont = null;
    // This font becomes both the page font and the default component font, so it also fixes the
    // dialog-unit scale.
    Font dialogFont12 = new Font("Dialog", Font.PLAIN, 12);
    
    // start code for property settings of form
    setFont(dialogFont12);

    // set default font
    ansaFont = dialogFont12;
    
    // end code for property settings of form
    
    boolean returnValue = true;
    // start code for initial property assignments
    Insets displayInsets = (Insets)getInsets().clone();
    // end code for initial property assignments
    setBackground(SystemColor.control);
    // The page uses system colours so it follows the platform's control theme.
    setForeground(SystemColor.controlText);
    // With no layout manager, the setBounds calls made by DUPositionComponent alone decide where
    // the three panels sit.
    setLayout(null); // absolute layout
    
    // create layout managers
    ResizePercentLayout jpanel_1Layout = new ResizePercentLayout();
    // Each panel gets its own ResizePercentLayout instance, so the per-child settings applied at
    // the end stay separate for each panel.
    jpanel_1.setLayout(jpanel_1Layout);
    // Children are added to their panels before they are positioned; their bounds are set later,
    // one by one.
    add(jpanel_1);
    jpanel_1.add(updRestrict);
    jpanel_1.add(updCascade);
    jpanel_1.add(updSetNull);
    jpanel_1.add(updSetDefault);
    ResizePercentLayout jpanel_2Layout = new ResizePercentLayout();
    jpanel_2.setLayout(jpanel_2Layout);
    add(jpanel_2);
    jpanel_2.add(delRestrict);
    jpanel_2.add(delCascade);
    jpanel_2.add(delSetNull);
    jpanel_2.add(delSetDefault);
    ResizePercentLayout jpanel_3Layout = new ResizePercentLayout();
    jpanel_3.setLayout(jpanel_3Layout);
    add(jpanel_3);
    jpanel_3.add(fkeyAllowsNull);
    jpanel_3.add(fkeyCheckOnCommit);
    
    // Sizes the page to 199 by 134 dialog units. The insets are ignored here because the component
    // is the page itself.
    DUPositionComponent(this, 0, 0, 199, 134, displayInsets);
    // position components
    Font componentFont = ansaFont;
    // Holds the insets of the panel currently being filled. The children of that panel are offset
    // by these insets.
    Insets containerInsets = null;
    
    // Every control is configured in its own try block, so one failure is printed and the rest of
    // the form is still built.
    try // jpanel_1
    {
      // The update panel covers dialog units 8 to 98 horizontally and 13 to 81 vertically.
      DUPositionComponent(jpanel_1, 8, 13, 90, 68, displayInsets);
      // The titled line border must be in place before getInsets is read below, so that the insets
      // include the border line and the title height.
      jpanel_1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(153, 153, 153), 1),"Update action", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), new Color(0, 0, 128)));
      jpanel_1.setOpaque(true);
      jpanel_1.setFont(componentFont);
      jpanel_1.setBackground(SystemColor.control);
      jpanel_1.setForeground(SystemColor.windowText);
      jpanel_1.setEnabled(true);
      jpanel_1.setVisible(true);
      // If anything above throws first, containerInsets stays null and this panel's radio buttons
      // are placed without any inset offset.
      containerInsets = jpanel_1.getInsets();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // updRestrict
    {
      // The four update buttons sit at y = 3, 15, 27 and 39, each 12 units tall, so they stack
      // with no gaps between them.
      DUPositionComponent(updRestrict, 4, 3, 73, 12, containerInsets);
      // Joining the group here makes selecting this button deselect the other three update
      // actions.
      jpanel_1_checkboxGroup1.add(updRestrict);
      updRestrict.setText("Restrict update");
      updRestrict.setVerticalAlignment(SwingConstants.CENTER);
      updRestrict.setHorizontalAlignment(SwingConstants.LEFT);
      updRestrict.setVerticalTextPosition(SwingConstants.CENTER);
      updRestrict.setHorizontalTextPosition(SwingConstants.RIGHT);
      updRestrict.setBorderPainted(false);
      updRestrict.setMargin(new Insets(2, 2, 2, 2));
      updRestrict.setOpaque(true);
      // start code for property assignments of updRestrict
      updRestrict.setFont(componentFont);
      updRestrict.setBackground(SystemColor.control);
      updRestrict.setForeground(SystemColor.windowText);
      updRestrict.setEnabled(true);
      updRestrict.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // updCascade
    {
      DUPositionComponent(updCascade, 4, 15, 73, 12, containerInsets);
      jpanel_1_checkboxGroup1.add(updCascade);
      updCascade.setText("Cascade");
      updCascade.setVerticalAlignment(SwingConstants.CENTER);
      updCascade.setHorizontalAlignment(SwingConstants.LEFT);
      updCascade.setVerticalTextPosition(SwingConstants.CENTER);
      updCascade.setHorizontalTextPosition(SwingConstants.RIGHT);
      updCascade.setBorderPainted(false);
      updCascade.setMargin(new Insets(2, 2, 2, 2));
      updCascade.setOpaque(true);
      // start code for property assignments of updCascade
      updCascade.setFont(componentFont);
      updCascade.setBackground(SystemColor.control);
      updCascade.setForeground(SystemColor.windowText);
      updCascade.setEnabled(true);
      updCascade.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // updSetNull
    {
      // This button and the one below are 75 units wide, two more than the first two rows.
      DUPositionComponent(updSetNull, 4, 27, 75, 12, containerInsets);
      jpanel_1_checkboxGroup1.add(updSetNull);
      updSetNull.setText("Set NULL");
      updSetNull.setVerticalAlignment(SwingConstants.CENTER);
      updSetNull.setHorizontalAlignment(SwingConstants.LEFT);
      updSetNull.setVerticalTextPosition(SwingConstants.CENTER);
      updSetNull.setHorizontalTextPosition(SwingConstants.RIGHT);
      updSetNull.setBorderPainted(false);
      updSetNull.setMargin(new Insets(2, 2, 2, 2));
      updSetNull.setOpaque(true);
      // start code for property assignments of updSetNull
      updSetNull.setFont(componentFont);
      updSetNull.setBackground(SystemColor.control);
      updSetNull.setForeground(SystemColor.windowText);
      updSetNull.setEnabled(true);
      updSetNull.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // updSetDefault
    {
      DUPositionComponent(updSetDefault, 4, 39, 75, 12, containerInsets);
      jpanel_1_checkboxGroup1.add(updSetDefault);
      updSetDefault.setText("Set default");
      updSetDefault.setVerticalAlignment(SwingConstants.CENTER);
      updSetDefault.setHorizontalAlignment(SwingConstants.LEFT);
      updSetDefault.setVerticalTextPosition(SwingConstants.CENTER);
      updSetDefault.setHorizontalTextPosition(SwingConstants.RIGHT);
      updSetDefault.setBorderPainted(false);
      updSetDefault.setMargin(new Insets(2, 2, 2, 2));
      updSetDefault.setOpaque(true);
      // start code for property assignments of updSetDefault
      updSetDefault.setFont(componentFont);
      updSetDefault.setBackground(SystemColor.control);
      updSetDefault.setForeground(SystemColor.windowText);
      updSetDefault.setEnabled(true);
      updSetDefault.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Resetting containerInsets to null means a failure in the next panel's setup cannot offset
    // its children by jpanel_1's insets.
    componentFont = ansaFont;
    containerInsets = null;
    
    try // jpanel_2
    {
      // x = 102 leaves a 4-unit gap after the first panel (8 + 90 = 98). Its right edge at 192
      // stays inside the page width of 199.
      DUPositionComponent(jpanel_2, 102, 13, 90, 68, displayInsets);
      jpanel_2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(153, 153, 153), 1),"Delete action", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), new Color(0, 0, 128)));
      jpanel_2.setOpaque(true);
      jpanel_2.setFont(componentFont);
      jpanel_2.setBackground(SystemColor.control);
      jpanel_2.setForeground(SystemColor.windowText);
      jpanel_2.setEnabled(true);
      jpanel_2.setVisible(true);
      // As with jpanel_1, this is read after the border is set, so the delete buttons clear the
      // title.
      containerInsets = jpanel_2.getInsets();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // delRestrict
    {
      // The delete buttons use the same offsets as the update buttons, so the two columns line up
      // row by row.
      DUPositionComponent(delRestrict, 4, 3, 73, 12, containerInsets);
      // The separate group keeps delete choices independent of update choices; one of each can be
      // selected.
      jpanel_2_checkboxGroup2.add(delRestrict);
      delRestrict.setText("Restrict delete");
      delRestrict.setVerticalAlignment(SwingConstants.CENTER);
      delRestrict.setHorizontalAlignment(SwingConstants.LEFT);
      delRestrict.setVerticalTextPosition(SwingConstants.CENTER);
      delRestrict.setHorizontalTextPosition(SwingConstants.RIGHT);
      delRestrict.setBorderPainted(false);
      delRestrict.setMargin(new Insets(2, 2, 2, 2));
      delRestrict.setOpaque(true);
      // start code for property assignments of delRestrict
      delRestrict.setFont(componentFont);
      delRestrict.setBackground(SystemColor.control);
      delRestrict.setForeground(SystemColor.windowText);
      delRestrict.setEnabled(true);
      delRestrict.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // delCascade
    {
      DUPositionComponent(delCascade, 4, 15, 73, 12, containerInsets);
      jpanel_2_checkboxGroup2.add(delCascade);
      delCascade.setText("Cascade");
      delCascade.setVerticalAlignment(SwingConstants.CENTER);
      delCascade.setHorizontalAlignment(SwingConstants.LEFT);
      delCascade.setVerticalTextPosition(SwingConstants.CENTER);
      delCascade.setHorizontalTextPosition(SwingConstants.RIGHT);
      delCascade.setBorderPainted(false);
      delCascade.setMargin(new Insets(2, 2, 2, 2));
      delCascade.setOpaque(true);
      // start code for property assignments of delCascade
      delCascade.setFont(componentFont);
      delCascade.setBackground(SystemColor.control);
      delCascade.setForeground(SystemColor.windowText);
      delCascade.setEnabled(true);
      delCascade.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // delSetNull
    {
      DUPositionComponent(delSetNull, 4, 27, 75, 12, containerInsets);
      jpanel_2_checkboxGroup2.add(delSetNull);
      delSetNull.setText("Set NULL");
      delSetNull.setVerticalAlignment(SwingConstants.CENTER);
      delSetNull.setHorizontalAlignment(SwingConstants.LEFT);
      delSetNull.setVerticalTextPosition(SwingConstants.CENTER);
      delSetNull.setHorizontalTextPosition(SwingConstants.RIGHT);
      delSetNull.setBorderPainted(false);
      delSetNull.setMargin(new Insets(2, 2, 2, 2));
      delSetNull.setOpaque(true);
      // start code for property assignments of delSetNull
      delSetNull.setFont(componentFont);
      delSetNull.setBackground(SystemColor.control);
      delSetNull.setForeground(SystemColor.windowText);
      delSetNull.setEnabled(true);
      delSetNull.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // delSetDefault
    {
      DUPositionComponent(delSetDefault, 4, 39, 75, 12, containerInsets);
      jpanel_2_checkboxGroup2.add(delSetDefault);
      delSetDefault.setText("Set default");
      delSetDefault.setVerticalAlignment(SwingConstants.CENTER);
      delSetDefault.setHorizontalAlignment(SwingConstants.LEFT);
      delSetDefault.setVerticalTextPosition(SwingConstants.CENTER);
      delSetDefault.setHorizontalTextPosition(SwingConstants.RIGHT);
      delSetDefault.setBorderPainted(false);
      delSetDefault.setMargin(new Insets(2, 2, 2, 2));
      delSetDefault.setOpaque(true);
      // start code for property assignments of delSetDefault
      delSetDefault.setFont(componentFont);
      delSetDefault.setBackground(SystemColor.control);
      delSetDefault.setForeground(SystemColor.windowText);
      delSetDefault.setEnabled(true);
      delSetDefault.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // The same reset again, so the checkbox panel starts with no inherited insets.
    componentFont = ansaFont;
    containerInsets = null;
    
    try // jpanel_3
    {
      // y = 86 sits 5 units below the two action panels, which end at 13 + 68 = 81. The panel
      // spans 8 to 191, the width of both columns.
      DUPositionComponent(jpanel_3, 8, 86, 183, 45, displayInsets);
      jpanel_3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(153, 153, 153), 1),"Advanced foreign key properties", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), new Color(0, 0, 128)));
      jpanel_3.setOpaque(true);
      jpanel_3.setFont(componentFont);
      jpanel_3.setBackground(SystemColor.control);
      jpanel_3.setForeground(SystemColor.windowText);
      jpanel_3.setEnabled(true);
      jpanel_3.setVisible(true);
      // The checkboxes below are offset by these insets, so their y values of 0 and 15 count from
      // just under the title.
      containerInsets = jpanel_3.getInsets();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // fkeyAllowsNull
    {
      // Placed at the top of the panel's inner area, with no ButtonGroup, so this checkbox stays
      // independent.
      DUPositionComponent(fkeyAllowsNull, 7, 0, 111, 10, containerInsets);
      fkeyAllowsNull.setText("Allows NULL");
      fkeyAllowsNull.setVerticalAlignment(SwingConstants.CENTER);
      fkeyAllowsNull.setHorizontalAlignment(SwingConstants.LEFT);
      fkeyAllowsNull.setVerticalTextPosition(SwingConstants.CENTER);
      fkeyAllowsNull.setHorizontalTextPosition(SwingConstants.RIGHT);
      fkeyAllowsNull.setBorderPainted(false);
      fkeyAllowsNull.setMargin(new Insets(2, 2, 2, 2));
      fkeyAllowsNull.setOpaque(true);
      // start code for property assignments of fkeyAllowsNull
      fkeyAllowsNull.setFont(componentFont);
      fkeyAllowsNull.setBackground(SystemColor.control);
      fkeyAllowsNull.setForeground(SystemColor.windowText);
      fkeyAllowsNull.setEnabled(true);
      fkeyAllowsNull.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try // fkeyCheckOnCommit
    {
      // Sits 15 units below the first checkbox, which is 10 units tall, leaving a 5-unit gap
      // between them.
      DUPositionComponent(fkeyCheckOnCommit, 7, 15, 111, 10, containerInsets);
      fkeyCheckOnCommit.setText("Check on commit");
      fkeyCheckOnCommit.setVerticalAlignment(SwingConstants.CENTER);
      fkeyCheckOnCommit.setHorizontalAlignment(SwingConstants.LEFT);
      fkeyCheckOnCommit.setVerticalTextPosition(SwingConstants.CENTER);
      fkeyCheckOnCommit.setHorizontalTextPosition(SwingConstants.RIGHT);
      fkeyCheckOnCommit.setBorderPainted(false);
      fkeyCheckOnCommit.setMargin(new Insets(2, 2, 2, 2));
      fkeyCheckOnCommit.setOpaque(true);
      // start code for property assignments of fkeyCheckOnCommit
      fkeyCheckOnCommit.setFont(componentFont);
      fkeyCheckOnCommit.setBackground(SystemColor.control);
      fkeyCheckOnCommit.setForeground(SystemColor.windowText);
      fkeyCheckOnCommit.setEnabled(true);
      fkeyCheckOnCommit.setVisible(true);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // end code for layout manager controlled object instantiation
    
    // start code for layout manager controlled object property assignments
    
    jpanel_1Layout.setResizePercent(updRestrict, new java.awt.Rectangle(0, 0, 0, 0));
    // Each child of each panel gets the same zero rectangle in its panel's layout, registered only
    // after every child has been given its bounds.
    jpanel_1Layout.setResizePercent(updCascade, new java.awt.Rectangle(0, 0, 0, 0));
    jpanel_1Layout.setResizePercent(updSetNull, new java.awt.Rectangle(0, 0, 0, 0));
    jpanel_1Layout.setResizePercent(updSetDefault, new java.awt.Rectangle(0, 0, 0, 0));
    jpanel_2Layout.setResizePercent(delRestrict, new java.awt.Rectangle(0, 0, 0, 0));
    jpanel_2Layout.setResizePercent(delCascade, new java.awt.Rectangle(0, 0, 0, 0));
    jpanel_2Layout.setResizePercent(delSetNull, new java.awt.Rectangle(0, 0, 0, 0));
    jpanel_2Layout.setResizePercent(delSetDefault, new java.awt.Rectangle(0, 0, 0, 0));
    // The checkbox panel's two children get the same zero setting in their own layout instance.
    jpanel_3Layout.setResizePercent(fkeyAllowsNull, new java.awt.Rectangle(0, 0, 0, 0));
    jpanel_3Layout.setResizePercent(fkeyCheckOnCommit, new java.awt.Rectangle(0, 0, 0, 0));
    
    // end code for layout manager controlled object property assignments
    
    return returnValue;
  }    
}

/*
 * Builds a fixed-layout Swing form for table properties. It has a "Table Type" panel with a base
 * or global temporary table choice, a DB space combo box and a delete or preserve rows choice,
 * plus a "Comment" panel holding a scrolling text area, and OK and Cancel buttons. The constructor
 * calls create, which runs createTheForm to add every component and place it with
 * DUPositionComponent. That method turns dialog units into pixels through DURectangle, scaled from
 * the form's current font, and shifts each child by its container's insets. destroy tears the form
 * down and, when setMainForm(true) was called, ends the process.
 */
package sybase.scp.sa.lang.en.dlg;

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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

import sybase.scf.go.GOJPage;

public class AdvTablePropDialog 
extends GOJPage
{
    /**
     * Read by destroy: when true, destroying the form also exits the JVM. Defaults to false.
     */
    protected boolean __mainForm;

    /**
     * Keeps the base table and global temporary table radio buttons mutually exclusive; neither is
     * selected at start.
     */
    protected ButtonGroup jpanel_2_tableType = new ButtonGroup();
    /**
     * Keeps the delete rows and preserve rows radio buttons mutually exclusive; neither is
     * selected at start.
     */
    protected ButtonGroup jpanel_2_onCommit = new ButtonGroup();

    /**
     * The components are transient, so default Java serialization of the form skips them. Each one
     * is created with the object and laid out by createTheForm.
     */
    public transient JButton cb_OK = new JButton();
    public transient JButton cb_Cancel = new JButton();
    public transient JPanel jpanel_1 = new JPanel();
    public transient JScrollPane jscrollp_1 = new JScrollPane();
    public transient JTextArea texta_comment = new JTextArea();
    public transient JPanel jpanel_2 = new JPanel();
    public transient JRadioButton checkbox_baseTable = new JRadioButton();
    public transient JRadioButton checkbox_gblTempTable = new JRadioButton();
    public transient JLabel label_dbSpace = new JLabel();
    public transient JLabel label_onCommit = new JLabel();
    public transient JComboBox choice_dbSpace = new JComboBox();
    public transient JRadioButton checkbox_delRows = new JRadioButton();
    public transient JRadioButton checkbox_presRows = new JRadioButton();

    /**
     * Converts a rectangle in dialog units to pixels. One horizontal unit is a quarter of the
     * average letter width. One vertical unit is an eighth of the font height, because cys is half
     * the height and is then divided by 4.
     */
    public Rectangle DURectangle(int x, int y, int width, int height)
    {
	String sys = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fms = getFontMetrics(getFont());

	// stringWidth / length is int division, so the average is truncated before it becomes a
	// double; for example 370 / 52 gives 7. With no font metrics both scales are 0 and every
	// rectangle collapses to zero size at the origin.
	double cxs = (fms != null) ? fms.stringWidth(sys) / sys.length() : 0;
	double cys = (fms != null) ? fms.getHeight() / 2.0 : 0;

	// With cxs 7 and cys 8, the OK button's (145,190,55,14) becomes x round(253.75)=254, y 380,
	// width round(96.25)=96 and height 28.
	Rectangle xrect = new Rectangle((int) Math.round(cxs * x / 4),
					(int) Math.round(cys * y / 4),
					(int) Math.round(cxs * width / 4),
					(int) Math.round(cys * height / 4));
	return(xrect);
    }

    /**
     * Places comp at the pixel bounds of the given dialog-unit rectangle, shifted right and down
     * by _dEn, which callers pass as the insets of comp's container so children clear its border.
     * Positioning the form itself skips the shift, and null insets mean no shift.
     */
    public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets _dEn)
    {
	Rectangle xrect = null;
	xrect = DURectangle(x, y, width, height);
	if(comp != this && _dEn != null)
	{
	    xrect.x += _dEn.left;
	    xrect.y += _dEn.top;

	}
	comp.setBounds(xrect);
    }
    
    public void setMainForm(boolean v)
    {
	__mainForm = v;
    }

    public boolean isMainForm()
    {
	return(__mainForm);
    }

    /**
     * Returns whatever createTheForm returns; any exception it throws propagates to the caller.
     */
    public boolean create()
        throws Exception
    {
        boolean rval = true;
        rval = rval && createTheForm();
        return(rval);
    }
    
    /**
     * Releases the form: a Window is disposed, and any other component only drops its native peer
     * through removeNotify. For the main form it then requests garbage collection and finalization
     * and exits with status 0, so the return is never reached in that case.
     */
    public synchronized boolean destroy()
    {
      // The cast through Object lets this instanceof test compile wherever GOJPage sits relative
      // to Window.
      if((Object) this instanceof Window)
      {
        ((Window) (Object) this).dispose();
      }
      else
      {
        removeNotify();
      }
      if(isMainForm())
      {
        System.gc();
        System.runFinalization();
        System.exit(0);
      }
      return(true);
    }

    /**
     * Builds the whole form during construction. A failure is printed to standard error and the
     * constructor still returns, which can leave a partly built form.
     */
    public AdvTablePropDialog() {
        super();
        try
        {
            create();
        }
        catch(Exception e)
        {
            System.err.println(e.toString() + " " + e.getMessage());
        }
    }

    /**
     * Adds no handling of its own; every event goes straight to the superclass.
     */
    public void processEvent(AWTEvent ev)
    {
        super.processEvent(ev);
    }

    /**
     * Adds every component, then sizes and styles each one in its own try block, so a failure in
     * one is printed and the rest are still built. The form and both panels use null layouts, so
     * the bounds set here are the final ones. Only exceptions thrown outside those try blocks
     * escape to the caller.
     */
    private boolean createTheForm()
      throws Exception
    {
      Font f=null, f_b=null, f_v=null;
      Insets _dEn=null, _dEn_b=null, _dEn_v=null;
      boolean rval = true;
      // The font must be set before any positioning, because DURectangle measures getFont() to
      // scale dialog units.
      f = new Font("Dialog", Font.PLAIN, 12);
      this.setFont(f);
      // The form's insets are captured once, before it is resized, and reused as the offset for
      // its direct children.
      _dEn = (Insets) this.getInsets().clone();
      this.setBackground(SystemColor.control);
      this.setForeground(SystemColor.controlText);
      this.setLayout(null);
      this.add(cb_OK);
      this.add(cb_Cancel);
      jpanel_1.setLayout(null);
      this.add(jpanel_1);
      jpanel_1.add(jscrollp_1);
      jscrollp_1.getViewport().add(texta_comment);
      jpanel_2.setLayout(null);
      this.add(jpanel_2);
      jpanel_2.add(checkbox_baseTable);
      jpanel_2.add(checkbox_gblTempTable);
      jpanel_2.add(label_dbSpace);
      jpanel_2.add(label_onCommit);
      jpanel_2.add(choice_dbSpace);
      jpanel_2.add(checkbox_delRows);
      jpanel_2.add(checkbox_presRows);
      // The form itself is sized to 265 by 210 dialog units with no inset shift.
      DUPositionComponent(this, 0,0,265,210, _dEn);
      try
      {
        DUPositionComponent(cb_OK, 145,190,55,14, _dEn);
        cb_OK.setHorizontalAlignment(JButton.CENTER);
        cb_OK.setText("OK");
        cb_OK.setVerticalAlignment(JButton.CENTER);
        cb_OK.setHorizontalAlignment(JButton.CENTER);
        cb_OK.setVerticalTextPosition(JButton.CENTER);
        cb_OK.setHorizontalTextPosition(JButton.RIGHT);
        cb_OK.setMargin(new Insets(2,14,2,14));
        cb_OK.setOpaque(true);
        cb_OK.setFont(f);
      cb_OK.setBackground(SystemColor.control);
        cb_OK.setForeground(SystemColor.controlText);
        cb_OK.setEnabled(true);
        cb_OK.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        DUPositionComponent(cb_Cancel, 205,190,55,14, _dEn);
        cb_Cancel.setHorizontalAlignment(JButton.CENTER);
        cb_Cancel.setText("Cancel");
        cb_Cancel.setVerticalAlignment(JButton.CENTER);
        cb_Cancel.setHorizontalAlignment(JButton.CENTER);
        cb_Cancel.setVerticalTextPosition(JButton.CENTER);
        cb_Cancel.setHorizontalTextPosition(JButton.RIGHT);
        cb_Cancel.setMargin(new Insets(2,14,2,14));
        cb_Cancel.setOpaque(true);
        cb_Cancel.setFont(f);
      cb_Cancel.setBackground(SystemColor.control);
        cb_Cancel.setForeground(SystemColor.controlText);
        cb_Cancel.setEnabled(true);
        cb_Cancel.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      // f_b and _dEn_b carry jpanel_1's font and insets to the scroll pane. _dEn_b stays null,
      // meaning no offset, if the panel setup throws.
      f_b = f;
      _dEn_b = null;
      try
      {
        DUPositionComponent(jpanel_1, 5,105,255,80, _dEn);
        // The titled border adds to jpanel_1's insets, and those insets are read only afterwards
        // so the scroll pane is offset below the title.
        jpanel_1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(153, 153, 153),1),"Comment",TitledBorder.LEFT,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,12),new Color(128, 0, 128)));
        jpanel_1.setOpaque(true);
        jpanel_1.setFont(f);
      jpanel_1.setBackground(SystemColor.control);
        jpanel_1.setForeground(SystemColor.windowText);
        jpanel_1.setEnabled(true);
        jpanel_1.setVisible(true);
        _dEn_b = jpanel_1.getInsets();
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      f_v = f_b;
      _dEn_v = null;
      try
      {
        DUPositionComponent(jscrollp_1, 5,0,239,63, _dEn_b);
        jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jscrollp_1.setFont(f_b);
        jscrollp_1.setBackground(new Color(204, 204, 204));
        jscrollp_1.setForeground(Color.black);
        jscrollp_1.setEnabled(true);
        jscrollp_1.setVisible(true);
        // The scroll pane's insets become the offset for the text area in its viewport; they stay
        // null if this block fails.
        _dEn_v = jscrollp_1.getInsets();
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        DUPositionComponent(texta_comment, 31,14,171,35, _dEn_v);
        texta_comment.setOpaque(true);
        texta_comment.setFont(f_v);
      texta_comment.setBackground(SystemColor.window);
        texta_comment.setForeground(SystemColor.windowText);
        texta_comment.setEnabled(true);
        texta_comment.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      // Resets to the form font and clears the offset before jpanel_2, so its children never reuse
      // the scroll pane's insets.
      f_v = f;
      _dEn_v = null;
      try
      {
        DUPositionComponent(jpanel_2, 5,5,255,95, _dEn);
        jpanel_2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(153, 153, 153),1),"Table Type",TitledBorder.LEFT,TitledBorder.TOP,new Font("Dialog",Font.PLAIN,12),new Color(128, 0, 128)));
        jpanel_2.setOpaque(true);
        jpanel_2.setFont(f_v);
      jpanel_2.setBackground(SystemColor.control);
        jpanel_2.setForeground(SystemColor.windowText);
        jpanel_2.setEnabled(true);
        jpanel_2.setVisible(true);
        // Read after the border is set, these insets offset all seven children of jpanel_2.
        _dEn_v = jpanel_2.getInsets();
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        // Base table sits at vertical unit 2 and Global temporary table at 36, and the DB space
        // label and combo box at 17 fall between them.
        DUPositionComponent(checkbox_baseTable, 15,2,88,12, _dEn_v);
        jpanel_2_tableType.add(checkbox_baseTable);
        checkbox_baseTable.setText("Base table");
        checkbox_baseTable.setVerticalAlignment(JRadioButton.CENTER);
        checkbox_baseTable.setHorizontalAlignment(JRadioButton.LEFT);
        checkbox_baseTable.setVerticalTextPosition(JRadioButton.CENTER);
        checkbox_baseTable.setHorizontalTextPosition(JRadioButton.RIGHT);
        checkbox_baseTable.setBorderPainted(false);
        checkbox_baseTable.setMargin(new Insets(2,2,2,2));
        checkbox_baseTable.setOpaque(true);
        checkbox_baseTable.setFont(f_v);
      checkbox_baseTable.setBackground(SystemColor.control);
        checkbox_baseTable.setForeground(SystemColor.windowText);
        checkbox_baseTable.setEnabled(true);
        checkbox_baseTable.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        DUPositionComponent(checkbox_gblTempTable, 15,36,110,12, _dEn_v);
        jpanel_2_tableType.add(checkbox_gblTempTable);
        checkbox_gblTempTable.setText("Global temporary table");
        checkbox_gblTempTable.setVerticalAlignment(JRadioButton.CENTER);
        checkbox_gblTempTable.setHorizontalAlignment(JRadioButton.LEFT);
        checkbox_gblTempTable.setVerticalTextPosition(JRadioButton.CENTER);
        checkbox_gblTempTable.setHorizontalTextPosition(JRadioButton.RIGHT);
        checkbox_gblTempTable.setBorderPainted(false);
        checkbox_gblTempTable.setMargin(new Insets(2,2,2,2));
        checkbox_gblTempTable.setOpaque(true);
        checkbox_gblTempTable.setFont(f_v);
      checkbox_gblTempTable.setBackground(SystemColor.control);
        checkbox_gblTempTable.setForeground(SystemColor.windowText);
        checkbox_gblTempTable.setEnabled(true);
        checkbox_gblTempTable.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        DUPositionComponent(label_dbSpace, 30,17,67,10, _dEn_v);
        label_dbSpace.setText("on DB space:");
        label_dbSpace.setVerticalAlignment(JLabel.CENTER);
        label_dbSpace.setHorizontalAlignment(JLabel.LEFT);
        label_dbSpace.setVerticalTextPosition(JLabel.CENTER);
        label_dbSpace.setHorizontalTextPosition(JLabel.RIGHT);
        label_dbSpace.setFont(f_v);
      label_dbSpace.setBackground(SystemColor.control);
        label_dbSpace.setForeground(SystemColor.windowText);
        label_dbSpace.setEnabled(true);
        label_dbSpace.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        DUPositionComponent(label_onCommit, 30,51,76,10, _dEn_v);
        label_onCommit.setText("ON COMMIT:");
        label_onCommit.setVerticalAlignment(JLabel.CENTER);
        label_onCommit.setHorizontalAlignment(JLabel.LEFT);
        label_onCommit.setVerticalTextPosition(JLabel.CENTER);
        label_onCommit.setHorizontalTextPosition(JLabel.RIGHT);
        label_onCommit.setFont(f_v);
      label_onCommit.setBackground(SystemColor.control);
        label_onCommit.setForeground(SystemColor.windowText);
        label_onCommit.setEnabled(true);
        label_onCommit.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        // No items are added to the combo box here. Its 149-unit width runs from unit 93 to 242,
        // inside the panel's 255.
        DUPositionComponent(choice_dbSpace, 93,17,149,12, _dEn_v);
        choice_dbSpace.setFont(f_v);
      choice_dbSpace.setBackground(SystemColor.window);
        choice_dbSpace.setForeground(SystemColor.windowText);
        choice_dbSpace.setEnabled(true);
        choice_dbSpace.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        // Delete rows and Preserve rows are stacked at vertical units 51 and 66, and the ON COMMIT
        // label sits at 51 beside the first.
        DUPositionComponent(checkbox_delRows, 110,51,88,10, _dEn_v);
        jpanel_2_onCommit.add(checkbox_delRows);
        checkbox_delRows.setText("Delete rows");
        checkbox_delRows.setVerticalAlignment(JRadioButton.CENTER);
        checkbox_delRows.setHorizontalAlignment(JRadioButton.LEFT);
        checkbox_delRows.setVerticalTextPosition(JRadioButton.CENTER);
        checkbox_delRows.setHorizontalTextPosition(JRadioButton.RIGHT);
        checkbox_delRows.setBorderPainted(false);
        checkbox_delRows.setMargin(new Insets(2,2,2,2));
        checkbox_delRows.setOpaque(true);
        checkbox_delRows.setFont(f_v);
      checkbox_delRows.setBackground(SystemColor.control);
        checkbox_delRows.setForeground(SystemColor.windowText);
        checkbox_delRows.setEnabled(true);
        checkbox_delRows.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
      try
      {
        DUPositionComponent(checkbox_presRows, 110,66,88,10, _dEn_v);
        jpanel_2_onCommit.add(checkbox_presRows);
        checkbox_presRows.setText("Preserve rows");
        checkbox_presRows.setVerticalAlignment(JRadioButton.CENTER);
        checkbox_presRows.setHorizontalAlignment(JRadioButton.LEFT);
        checkbox_presRows.setVerticalTextPosition(JRadioButton.CENTER);
        checkbox_presRows.setHorizontalTextPosition(JRadioButton.RIGHT);
        checkbox_presRows.setBorderPainted(false);
        checkbox_presRows.setMargin(new Insets(2,2,2,2));
        checkbox_presRows.setOpaque(true);
        checkbox_presRows.setFont(f_v);
      checkbox_presRows.setBackground(SystemColor.control);
        checkbox_presRows.setForeground(SystemColor.windowText);
        checkbox_presRows.setEnabled(true);
        checkbox_presRows.setVisible(true);
      }
      catch(Exception e1)
      {
        e1.printStackTrace();
      }
   // rval is never changed after its initial true, so the form reports success even when a block
   // above printed an exception.
   return(rval);
    }
}

/*
 * Builds a wizard page that asks which DB space should hold the index and whether it should be
 * unique. It holds a combo box, a check box, headings and two wrapped, read-only text areas, all
 * placed by absolute bounds. The constructor calls create, which runs createTheForm to set the
 * font, add the children to a null layout and size each one through DUPositionComponent.
 * DURectangle turns the units into pixels from the current font's metrics, so the font is set
 * before any positioning. destroy releases the page and, when the main-form flag is set, ends the
 * process.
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

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class IndexWizGOPage3 extends GOJPage 
{
    transient public JComboBox choice1 = new JComboBox();
    transient public JCheckBox checkbox1 = new JCheckBox();
    transient public JLabel label1 = new JLabel();
    transient public JLabel label2 = new JLabel();
    transient public JLabel jlabel1 = new JLabel();
    transient public JTextArea multiLineLabel1 = new JTextArea();
    transient public JTextArea multiLineLabel2 = new JTextArea();
    /**
     * Set only through setMainForm; when true, destroy exits the process.
     */
    protected boolean __mainForm;
    /**
     * Scales units into pixels: a quarter of the average letter width across and an eighth of the
     * font height down. For example, with an average width of 6 and a height of 16, choice1 at
     * (109, 48) lands at (round(6 * 109 / 4), round(8 * 48 / 4)) = (164, 96).
     */
    public Rectangle DURectangle(int iX, int iY, int iWidth, int iHeight)
    {
        String sCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // If no metrics are available both factors are 0, and every component gets a zero-sized
        // rectangle at the origin.
        FontMetrics fmFontMetrics = getFontMetrics(getFont());
        double dAverageCharacterWidth =
        fmFontMetrics != null ?
        fmFontMetrics.stringWidth(sCharacters) / sCharacters.length() : 0;
        double dAverageCharacterHeight =
        fmFontMetrics != null ? fmFontMetrics.getHeight() / 2.0d : 0;
        int iScaledX = (int)Math.round(dAverageCharacterWidth * iX / 4.0d);
        int iScaledY = (int)Math.round(dAverageCharacterHeight * iY / 4.0d);
        int iScaledWidth = (int)Math.round(dAverageCharacterWidth * iWidth / 4.0d);
        int iScaledHeight = (int)Math.round(dAverageCharacterHeight * iHeight / 4.0d);
        return new Rectangle(iScaledX, iScaledY, iScaledWidth, iScaledHeight);
    }

    /**
     * Offsets the children, but not the page itself, by the left and top insets so they sit inside
     * any border.
     */
    public void DUPositionComponent(Component component, int iX, int iY,
    int iWidth, int iHeight, Insets insets)
    {
        Rectangle rectangle = DURectangle(iX, iY, iWidth, iHeight);
        if ((component != this) && (insets != null))
        {
            rectangle.x += insets.left;
            rectangle.y += insets.top;
        }
        component.setBounds(rectangle);
    }

    public void setMainForm(boolean mainForm)
    {
         __mainForm = mainForm;
    }

    public boolean isMainForm()
    {
        return __mainForm;
    }

    /**
     * The failure flag starts false and is never changed, so createTheForm always runs and its
     * result is returned.
     */
    public boolean create() throws Exception {
    boolean bComponentCreationFailed = false;
    boolean bStatus = true;
         bStatus = bComponentCreationFailed ? false : createTheForm();
         EventData evtData = new EventData(this);
        return bStatus;
    }

    /**
     * For a Window this disposes; otherwise it calls removeNotify. When the main-form flag is set
     * it collects garbage, runs finalizers and exits with status 0, so it returns true only for a
     * page that is not the main form.
     */
    public synchronized boolean destroy()
    {
        if ((Object)this instanceof Window)
            ((Window)(Object)this).dispose();
        else
            removeNotify();
        if (isMainForm())
        {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }
        return true;
    }


    /**
     * Any exception from create is printed to standard error and swallowed, so construction
     * completes even if the layout stopped partway.
     */
    public IndexWizGOPage3() {
        try {
            create();
            }
        catch(Exception e)
        { 
            System.err.println(e.toString()+" "+e.getMessage());
        }
    }
    /**
     * Hands every event straight to the superclass, with no extra handling here.
     */
    public void processEvent(AWTEvent evt)
    {
        super.processEvent(evt);
    }

    /**
     * Sets the font, colours and null layout first, adds all children and sizes the page. Then it
     * positions and styles each child in its own try block, so an exception in one does not stop
     * the rest.
     */
    private boolean createTheForm() throws Exception {

        // Plain 12-point font (style 0). DURectangle measures it, so it must be set before any
        // positioning.
        java.awt.Font tribuDialog12u = new Font("Dialog", 0, 12);
        setFont(tribuDialog12u);
        boolean bFormReturnValue = true;
        // Insets are cloned once so every child is offset by the same snapshot.
        Insets __tribuThisInsets = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        setLayout(null);
        this.add(choice1);
        this.add(checkbox1);
        this.add(label1);
        this.add(label2);
        this.add(jlabel1);
        this.add(multiLineLabel1);
        this.add(multiLineLabel2);
        // The page is 319 by 136 units, matching the other wizard page, with no inset shift
        // because component is this.
        DUPositionComponent(this, 0, 0, 319, 136, __tribuThisInsets);
        try
        {
            // Sits just under the DB space question (label1 at row 33, 12 tall). No items are
            // added to it in this class.
            DUPositionComponent(choice1, 109, 48, 137, 13, __tribuThisInsets);
            choice1.setFont(tribuDialog12u);
            choice1.setBackground(SystemColor.window);
            choice1.setForeground(SystemColor.windowText);
            choice1.setEnabled(true);
            choice1.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Sits under the uniqueness question label2 (row 109), on bottom row 123.
            DUPositionComponent(checkbox1, 110, 123, 110, 12, __tribuThisInsets);
            checkbox1.setText("The index will be unique");
            checkbox1.setVerticalAlignment(SwingConstants.CENTER);
            checkbox1.setHorizontalAlignment(SwingConstants.LEFT);
            checkbox1.setVerticalTextPosition(SwingConstants.CENTER);
            checkbox1.setHorizontalTextPosition(SwingConstants.RIGHT);
            checkbox1.setBorderPainted(false);
            checkbox1.setMargin(new Insets(2, 2, 2, 2));
            checkbox1.setOpaque(true);
            checkbox1.setFont(tribuDialog12u);
            checkbox1.setBackground(SystemColor.control);
            checkbox1.setForeground(SystemColor.windowText);
            checkbox1.setEnabled(true);
            checkbox1.setVisible(true);
         }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            DUPositionComponent(label1, 100, 33, 156, 12, __tribuThisInsets);
            label1.setText("Which DB space should store the index?");
            label1.setVerticalAlignment(SwingConstants.CENTER);
            label1.setHorizontalAlignment(SwingConstants.LEFT);
            label1.setVerticalTextPosition(SwingConstants.CENTER);
            label1.setHorizontalTextPosition(SwingConstants.RIGHT);
            label1.setFont(tribuDialog12u);
            label1.setBackground(SystemColor.control);
            label1.setForeground(SystemColor.windowText);
            label1.setEnabled(true);
            label1.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            DUPositionComponent(label2, 100, 109, 140, 12, __tribuThisInsets);
            label2.setText("Do you want the index to be unique?");
            label2.setVerticalAlignment(SwingConstants.CENTER);
            label2.setHorizontalAlignment(SwingConstants.LEFT);
            label2.setVerticalTextPosition(SwingConstants.CENTER);
            label2.setHorizontalTextPosition(SwingConstants.RIGHT);
            label2.setFont(tribuDialog12u);
            label2.setBackground(SystemColor.control);
            label2.setForeground(SystemColor.windowText);
            label2.setEnabled(true);
            label2.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            DUPositionComponent(jlabel1, 8, 6, 85, 125, __tribuThisInsets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            // Style 1 is bold. This strip down the left side gets no text here.
            jlabel1.setFont(new Font("Dialog", 1, 12));
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // A word-wrapped, non-editable, disabled text area serves as a multi-line caption.
            // Word wrap style breaks lines between words rather than inside them.
            DUPositionComponent(multiLineLabel1, 100, 6, 210, 20, __tribuThisInsets);
            multiLineLabel1.setLineWrap(true);
            multiLineLabel1.setWrapStyleWord(true);
            multiLineLabel1.setText("You can place the index in a different DB space from the table. ");
            multiLineLabel1.setEditable(false);
            multiLineLabel1.setOpaque(true);
            multiLineLabel1.setFont(tribuDialog12u);
            multiLineLabel1.setBackground(SystemColor.control);
            multiLineLabel1.setForeground(SystemColor.windowText);
            multiLineLabel1.setEnabled(false);
            multiLineLabel1.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Explanation placed above label2: at 20 units tall it ends at row 104, just above the
            // question at 109.
            DUPositionComponent(multiLineLabel2, 100, 84, 209, 20, __tribuThisInsets);
            multiLineLabel2.setLineWrap(true);
            multiLineLabel2.setWrapStyleWord(true);
            multiLineLabel2.setText("Creating a unique index ensures that no two rows in the table will have identical values in all index columns.");
            multiLineLabel2.setEditable(false);
            multiLineLabel2.setOpaque(true);
            multiLineLabel2.setFont(tribuDialog12u);
            multiLineLabel2.setBackground(SystemColor.control);
            multiLineLabel2.setForeground(SystemColor.windowText);
            multiLineLabel2.setEnabled(false);
            multiLineLabel2.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Exceptions caught in the try blocks are only printed, so they never change this value.
        return bFormReturnValue;
    }
}

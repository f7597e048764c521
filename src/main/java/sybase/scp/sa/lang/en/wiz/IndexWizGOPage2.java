/*
 * Builds one wizard page with two column panels side by side, buttons between and below them, and
 * headings, all placed by absolute bounds. The constructor calls create, which runs createTheForm
 * to set the font, add every child to a null layout and size each one through DUPositionComponent.
 * DUPositionComponent turns dialog-style units into pixels through DURectangle, which reads the
 * page's current font, so the font has to be set before any positioning. Every button starts
 * disabled. destroy tears the page down and ends the process when the main-form flag is set.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class IndexWizGOPage2 extends GOJPage 
{
    transient public JButton addASCBtn = new JButton();
    transient public JButton addDESCBtn = new JButton();
    transient public JButton removeBtn = new JButton();
    transient public JButton detailsBtn = new JButton();
    transient public JLabel label2 = new JLabel();
    public JButton downBtn = new JButton();
    transient public JButton upBtn = new JButton();
    transient public JLabel label1 = new JLabel();
    transient public JLabel jlabel1 = new JLabel();
    /**
     * Panels on either side of the arrow buttons: tblColumnPanel on the left under "Columns in
     * table:", idxColumnPanel on the right under "Columns in index:". Both get a zero-gap
     * BorderLayout in createTheForm.
     */
    transient public JPanel tblColumnPanel = new JPanel();
    transient public JPanel idxColumnPanel = new JPanel();
    /**
     * Set only through setMainForm; when true, destroy ends the whole process instead of only
     * releasing this page.
     */
    protected boolean __mainForm;
    /**
     * Converts a rectangle into pixels from the page's current font. Across, one unit is a quarter
     * of the average letter width; down, one unit is an eighth of the font height.
     */
    public Rectangle DURectangle(int iX, int iY, int iWidth, int iHeight)
    {
        String sCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // The average width is an int quotient of the 52 letters' total width, so any fraction is
        // dropped. With a total of 364 pixels it is 7, and x = 187 gives round(7 * 187 / 4) = 327.
        FontMetrics fmFontMetrics = getFontMetrics(getFont());
        double dAverageCharacterWidth =
        fmFontMetrics != null ?
        fmFontMetrics.stringWidth(sCharacters) / sCharacters.length() : 0;
        // Half the line height: with a 15-pixel height this is 7.5, so y = 32 gives round(7.5 * 32
        // / 4) = 60. Without metrics both factors are 0, and every rectangle collapses to zero
        // size at the origin.
        double dAverageCharacterHeight =
        fmFontMetrics != null ? fmFontMetrics.getHeight() / 2.0d : 0;
        int iScaledX = (int)Math.round(dAverageCharacterWidth * iX / 4.0d);
        int iScaledY = (int)Math.round(dAverageCharacterHeight * iY / 4.0d);
        int iScaledWidth = (int)Math.round(dAverageCharacterWidth * iWidth / 4.0d);
        int iScaledHeight = (int)Math.round(dAverageCharacterHeight * iHeight / 4.0d);
        return new Rectangle(iScaledX, iScaledY, iScaledWidth, iScaledHeight);
    }

    /**
     * Places a component at a rectangle given in DURectangle units. Children are shifted by the
     * page's left and top insets so they sit inside its border, while the page itself is sized
     * without that shift.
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
        return bStatus;
    }

    /**
     * Runs synchronized on this page. It releases native resources through dispose for a Window
     * and removeNotify otherwise. For a main form it then collects garbage, runs finalizers and
     * exits with status 0, so true comes back only for a page that is not the main form.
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
     * Builds the form during construction. Any exception from create is printed to standard error
     * and swallowed, so the object is still returned even if the layout stopped partway.
     */
    public IndexWizGOPage2() {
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
     * Works in a fixed order. First it sets the font, colours and null layout, then adds all
     * children and sizes the page. Finally it positions and styles each child in its own try
     * block, so an exception in one leaves the others still configured.
     */
    private boolean createTheForm() throws Exception {

        // Style 0 is plain. This font also drives DURectangle, so it must be set before the first
        // DUPositionComponent call.
        java.awt.Font tribuDialog12u = new Font("Dialog", 0, 12);
        setFont(tribuDialog12u);
        boolean bFormReturnValue = true;
        // Insets are read once and cloned, so every child below is offset by the same values.
        Insets __tribuThisInsets = (Insets)getInsets().clone();
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // With no layout manager, the bounds set below stay as given instead of being recomputed.
        setLayout(null);
        this.add(addASCBtn);
        this.add(addDESCBtn);
        this.add(removeBtn);
        this.add(detailsBtn);
        this.add(label2);
        this.add(downBtn);
        this.add(upBtn);
        this.add(label1);
        this.add(jlabel1);
        // Zero gaps mean a single child placed in the panel fills it edge to edge.
        BorderLayout tblColumnPanelbs = new BorderLayout();
        tblColumnPanel.setLayout(tblColumnPanelbs);
        tblColumnPanelbs.setHgap(0);
        tblColumnPanelbs.setVgap(0);
        this.add(tblColumnPanel);
        BorderLayout idxColumnPanelbs = new BorderLayout();
        idxColumnPanel.setLayout(idxColumnPanelbs);
        idxColumnPanelbs.setHgap(0);
        idxColumnPanelbs.setVgap(0);
        this.add(idxColumnPanel);
        // The page itself is 319 by 136 units. Because component is this, no inset shift is
        // applied.
        DUPositionComponent(this, 0, 0, 319, 136, __tribuThisInsets);
        try
        {
            // ASC, DESC and remove are stacked at x = 187 in 16-unit steps (rows 32, 48, 64), in
            // the gap between the two column panels.
            DUPositionComponent(addASCBtn, 187, 32, 45, 12, __tribuThisInsets);
            addASCBtn.setHorizontalAlignment(SwingConstants.CENTER);
            addASCBtn.setText("ASC >>");
            addASCBtn.setVerticalAlignment(SwingConstants.CENTER);
            addASCBtn.setHorizontalAlignment(SwingConstants.CENTER);
            addASCBtn.setVerticalTextPosition(SwingConstants.CENTER);
            addASCBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            addASCBtn.setMargin(new Insets(2, 14, 2, 14));
            addASCBtn.setOpaque(true);
            addASCBtn.setFont(tribuDialog12u);
            addASCBtn.setBackground(SystemColor.control);
            addASCBtn.setForeground(SystemColor.controlText);
            // Starts disabled, and nothing in this class enables it again.
            addASCBtn.setEnabled(false);
            addASCBtn.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            DUPositionComponent(addDESCBtn, 187, 48, 45, 12, __tribuThisInsets);
            addDESCBtn.setHorizontalAlignment(SwingConstants.CENTER);
            addDESCBtn.setText("DESC >>");
            addDESCBtn.setVerticalAlignment(SwingConstants.CENTER);
            addDESCBtn.setHorizontalAlignment(SwingConstants.CENTER);
            addDESCBtn.setVerticalTextPosition(SwingConstants.CENTER);
            addDESCBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            addDESCBtn.setMargin(new Insets(2, 14, 2, 14));
            addDESCBtn.setOpaque(true);
            addDESCBtn.setFont(tribuDialog12u);
            addDESCBtn.setBackground(SystemColor.control);
            addDESCBtn.setForeground(SystemColor.controlText);
            addDESCBtn.setEnabled(false);
            addDESCBtn.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            DUPositionComponent(removeBtn, 187, 64, 45, 12, __tribuThisInsets);
            removeBtn.setHorizontalAlignment(SwingConstants.CENTER);
            removeBtn.setText("<<");
            removeBtn.setVerticalAlignment(SwingConstants.CENTER);
            removeBtn.setHorizontalAlignment(SwingConstants.CENTER);
            removeBtn.setVerticalTextPosition(SwingConstants.CENTER);
            removeBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            removeBtn.setMargin(new Insets(2, 14, 2, 14));
            removeBtn.setOpaque(true);
            removeBtn.setFont(tribuDialog12u);
            removeBtn.setBackground(SystemColor.control);
            removeBtn.setForeground(SystemColor.controlText);
            removeBtn.setEnabled(false);
            removeBtn.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Sits under the table panel at its left edge x = 100, on the bottom row y = 123
            // shared with Up and Down.
            DUPositionComponent(detailsBtn, 100, 123, 56, 12, __tribuThisInsets);
            detailsBtn.setHorizontalAlignment(SwingConstants.CENTER);
            detailsBtn.setText("Details...");
            detailsBtn.setVerticalAlignment(SwingConstants.CENTER);
            detailsBtn.setHorizontalAlignment(SwingConstants.CENTER);
            detailsBtn.setVerticalTextPosition(SwingConstants.CENTER);
            detailsBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            detailsBtn.setMargin(new Insets(2, 14, 2, 14));
            detailsBtn.setOpaque(true);
            detailsBtn.setFont(tribuDialog12u);
            detailsBtn.setBackground(SystemColor.control);
            detailsBtn.setForeground(SystemColor.controlText);
            detailsBtn.setEnabled(false);
            detailsBtn.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Heading over idxColumnPanel, aligned with its left edge at x = 234.
            DUPositionComponent(label2, 234, 6, 84, 12, __tribuThisInsets);
            label2.setText("Columns in index:");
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
            // Down sits just right of Up (217 + 50 wide + 3 gap = 270), and both sit under the
            // index panel.
            DUPositionComponent(downBtn, 270, 123, 50, 12, __tribuThisInsets);
            downBtn.setHorizontalAlignment(SwingConstants.CENTER);
            downBtn.setText("Down");
            downBtn.setVerticalAlignment(SwingConstants.CENTER);
            downBtn.setHorizontalAlignment(SwingConstants.CENTER);
            downBtn.setVerticalTextPosition(SwingConstants.CENTER);
            downBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            downBtn.setMargin(new Insets(2, 14, 2, 14));
            downBtn.setOpaque(true);
            downBtn.setFont(tribuDialog12u);
            downBtn.setBackground(SystemColor.control);
            downBtn.setForeground(SystemColor.controlText);
            downBtn.setEnabled(false);
            downBtn.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            DUPositionComponent(upBtn, 217, 123, 50, 12, __tribuThisInsets);
            upBtn.setHorizontalAlignment(SwingConstants.CENTER);
            upBtn.setText("Up");
            upBtn.setVerticalAlignment(SwingConstants.CENTER);
            upBtn.setHorizontalAlignment(SwingConstants.CENTER);
            upBtn.setVerticalTextPosition(SwingConstants.CENTER);
            upBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
            upBtn.setMargin(new Insets(2, 14, 2, 14));
            upBtn.setOpaque(true);
            upBtn.setFont(tribuDialog12u);
            upBtn.setBackground(SystemColor.control);
            upBtn.setForeground(SystemColor.controlText);
            upBtn.setEnabled(false);
            upBtn.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // Heading over tblColumnPanel, aligned with its left edge at x = 100.
            DUPositionComponent(label1, 100, 6, 84, 12, __tribuThisInsets);
            label1.setText("Columns in table:");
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
            // A tall strip down the left side, covering columns 8 to 93 and rows 6 to 131. Font
            // style 1 is bold, and no text is set here.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, __tribuThisInsets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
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
        java.awt.Font powerTipFont12u = tribuDialog12u;
        try
        {
            // Spans x 100 to 185, just left of the buttons at 187. Vertically it runs from row 20
            // to 120, below its 12-tall heading, which ends at 18.
            DUPositionComponent(tblColumnPanel, 100, 20, 85, 100, __tribuThisInsets);
            tblColumnPanel.setOpaque(true);
            tblColumnPanel.setFont(powerTipFont12u);
            tblColumnPanel.setBackground(SystemColor.window);
            tblColumnPanel.setForeground(SystemColor.windowText);
            tblColumnPanel.setEnabled(true);
            tblColumnPanel.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        java.awt.Font powerTipFont12u1 = tribuDialog12u;
        try
        {
            // Mirrors the table panel at x 234 to 319, so its right edge meets the page width of
            // 319.
            DUPositionComponent(idxColumnPanel, 234, 20, 85, 100, __tribuThisInsets);
            idxColumnPanel.setOpaque(true);
            idxColumnPanel.setFont(powerTipFont12u1);
            idxColumnPanel.setBackground(SystemColor.window);
            idxColumnPanel.setForeground(SystemColor.windowText);
            idxColumnPanel.setEnabled(true);
            idxColumnPanel.setVisible(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Exceptions caught in the try blocks are only printed, so they never change this value.
        return bFormReturnValue;
    }
}

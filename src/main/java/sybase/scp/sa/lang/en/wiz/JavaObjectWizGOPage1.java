/*
 * Builds the first page of a Java object wizard: a welcome text, an explanation, a separator, a
 * question, and two mutually exclusive radio buttons for a class file or a JAR/Zip file, with the
 * class file chosen at start. The constructor calls create, which calls createTheForm. That method
 * sets the font, adds every component, then places each one through DUPositionComponent, which
 * converts dialog units into pixels via DURectangle using the font just set. destroy tears the
 * page down and, when setMainForm(true) was called, ends the whole JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public   class    JavaObjectWizGOPage1  extends  GOJPage {

    /**
     * When true, destroy ends the JVM after tearing down the page; it is false until setMainForm
     * changes it.
     */
    protected boolean    __mainForm;
    /**
     * Groups the two radio buttons so selecting one clears the other; createTheForm adds both to
     * it.
     */
    protected ButtonGroup JavaObjectChoice = new ButtonGroup();

    public transient JLabel  label_1 = new JLabel();
    public transient JRadioButton  checkbox_javaClass = new JRadioButton();
    public transient JRadioButton  checkbox_JARZip = new JRadioButton();
    public transient JLabel  jlabel1 = new JLabel();
    public transient JTextArea  mlabel_1 = new JTextArea();
    public transient JTextArea  mlabel_2 = new JTextArea();
    public JSeparator  jsep_1 = new JSeparator();

    // Converts dialog units to pixels based on the current font.
    public Rectangle DURectangle( int left_dlu, int top_dlu, int width_dlu, int height_dlu ) {
        // 52 letters; their total width divided by 52 gives the average character width.
        String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics( getFont() );
        // Both operands are int, so the quotient is truncated to whole pixels before it becomes a
        // double; e.g. a string width of 364 gives 7. With no font metrics the width, and so every
        // returned value, is 0.
        double avgCharWidth = ( fm != null ) ? fm.stringWidth( testString ) / testString.length() : 0;
        // Half the line height; each coordinate below is then divided by 4, so one vertical unit
        // is an eighth of the line height and one horizontal unit is a quarter of the average
        // character width.
        double dheight = ( fm != null ) ? fm.getHeight() / 2.0 : 0;
        // With width 7 and line height 16 (dheight 8), the input (100, 70, 220, 15) becomes x 175,
        // y 140, width 385 and height 30 after rounding.
        return new Rectangle((int)Math.round(avgCharWidth * (double)left_dlu / 4.0), (int)Math.round(dheight * (double)top_dlu / 4.0),
            (int)Math.round(avgCharWidth * (double)width_dlu / 4.0), (int)Math.round(dheight * (double)height_dlu / 4.0));
    }

    public void DUPositionComponent( Component comp, int x_dlu, int y_dlu, int w_dlu, int h_dlu, Insets insets ) {
        Rectangle r = DURectangle( x_dlu, y_dlu, w_dlu, h_dlu );
        // The page itself is placed at the raw converted position; child components are shifted
        // right and down by the left and top insets saved before layout, and null insets skip the
        // shift.
        if ( comp != this && insets != null ) {
            r.x += insets.left;
            r.y += insets.top;
        }
        comp.setBounds(r);
    }

    public void setMainForm(boolean b) {
        __mainForm = b;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    /**
     * rc is always true, so the result is createTheForm's, which is true whenever it does not
     * throw.
     */
    public boolean create() throws Exception {
        boolean rc = true;
        return rc && createTheForm();
    }

    /**
     * Disposes the page if it is a Window, otherwise releases its native peer via removeNotify.
     */
    public synchronized boolean destroy() {
        if ((Object) this instanceof Window) {
            ((Window) (Object) this).dispose();
        }
        else {
            removeNotify();
        }

        // For the main form this exits the JVM, so the return below is reached only when
        // isMainForm is false.
        if (isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }

        return true;
    }

    /**
     * Builds the whole form at construction time; any exception is only printed to standard error,
     * so a failure leaves a partly built page rather than failing the constructor.
     */
    public JavaObjectWizGOPage1() {
        try {
            create();
        }
        catch (Exception e ) {
            System.err.println( e.toString() + " " + e.getMessage() );
        }
    }

    public void processEvent(AWTEvent e) {
        super.processEvent( e );
    }

    private boolean createTheForm() throws Exception {
        // The font must be set before any DUPositionComponent call, since DURectangle measures
        // getFont() to convert dialog units.
        Font DUFont = new Font( "Dialog", Font.PLAIN, 12 );
        setFont(DUFont);
        boolean isOK = true;

        // Copy of the insets as they are before the background, layout and children change, used
        // as the offset for every child below.
        Insets ss_insets = (Insets) getInsets().clone(); // save inherited insets
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        ResizePercentLayout rp = new ResizePercentLayout();
        setLayout(rp);
        add(label_1);
        add(checkbox_javaClass);
        add(checkbox_JARZip);
        add(jlabel1);
        add(mlabel_1);
        add(mlabel_2);
        add(jsep_1);
        // Sizes the page to 332 by 136 dialog units; comp is this, so no inset offset applies.
        DUPositionComponent(this, 0, 0, 332, 136, ss_insets );

        // Each component is configured in its own try block, so an exception in one is printed and
        // the remaining ones are still set up.
        try {
            DUPositionComponent( label_1, 100, 70, 220, 15, ss_insets );
            label_1.setText("Would you like to install a Java class or a JAR file?");
            label_1.setVerticalAlignment(JLabel.CENTER);
            label_1.setHorizontalAlignment(JLabel.LEFT);
            label_1.setVerticalTextPosition(JLabel.CENTER);
            label_1.setHorizontalTextPosition(JLabel.RIGHT);
            label_1.setFont(DUFont);
            label_1.setBackground(SystemColor.control);
            label_1.setForeground(SystemColor.windowText);
            label_1.setEnabled(true);
            label_1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent( checkbox_javaClass, 120, 85, 125, 15, ss_insets );
            // Joining the group before setSelected(true) makes this button the group's initial
            // selection.
            JavaObjectChoice.add( checkbox_javaClass );
            checkbox_javaClass.setText("Java class file");
            checkbox_javaClass.setSelected(true);
            checkbox_javaClass.setVerticalAlignment(JRadioButton.CENTER);
            checkbox_javaClass.setHorizontalAlignment(JRadioButton.LEFT);
            checkbox_javaClass.setVerticalTextPosition(JRadioButton.CENTER);
            checkbox_javaClass.setHorizontalTextPosition(JRadioButton.RIGHT);
            checkbox_javaClass.setBorderPainted(false);
            checkbox_javaClass.setMargin(new Insets(2, 2, 2, 2));
            checkbox_javaClass.setOpaque(true);
            checkbox_javaClass.setFont(DUFont);
            checkbox_javaClass.setBackground(SystemColor.control);
            checkbox_javaClass.setForeground(SystemColor.windowText);
            checkbox_javaClass.setEnabled(true);
            checkbox_javaClass.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent( checkbox_JARZip, 120, 100, 125, 15, ss_insets );
            JavaObjectChoice.add( checkbox_JARZip );
            checkbox_JARZip.setText("JAR or Zip file");
            checkbox_JARZip.setVerticalAlignment(JRadioButton.CENTER);
            checkbox_JARZip.setHorizontalAlignment(JRadioButton.LEFT);
            checkbox_JARZip.setVerticalTextPosition(JRadioButton.CENTER);
            checkbox_JARZip.setHorizontalTextPosition(JRadioButton.RIGHT);
            checkbox_JARZip.setBorderPainted(false);
            checkbox_JARZip.setMargin(new Insets(2, 2, 2, 2));
            checkbox_JARZip.setOpaque(true);
            checkbox_JARZip.setFont(DUFont);
            checkbox_JARZip.setBackground(SystemColor.control);
            checkbox_JARZip.setForeground(SystemColor.windowText);
            checkbox_JARZip.setEnabled(true);
            checkbox_JARZip.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent( jlabel1, 8, 6, 85, 125, ss_insets );
            jlabel1.setVerticalAlignment(JLabel.CENTER);
            jlabel1.setHorizontalAlignment(JLabel.LEFT);
            jlabel1.setVerticalTextPosition(JLabel.CENTER);
            jlabel1.setHorizontalTextPosition(JLabel.RIGHT);
            jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A non-editable, wrapping text area serves as a multi-line label for text too long
            // for one line.
            DUPositionComponent( mlabel_1, 100, 10, 220, 20, ss_insets );
            mlabel_1.setLineWrap(true);
            mlabel_1.setWrapStyleWord(true);
            mlabel_1.setText("Welcome to the Java object creation wizard.  This wizard helps you install a Java class or JAR file.");
            mlabel_1.setEditable(false);
            mlabel_1.setOpaque(true);
            mlabel_1.setFont(DUFont);
            mlabel_1.setBackground(SystemColor.control);
            mlabel_1.setForeground(SystemColor.windowText);
            mlabel_1.setEnabled(false);
            mlabel_1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent( mlabel_2, 100, 30, 220, 25, ss_insets );
            mlabel_2.setLineWrap(true);
            mlabel_2.setWrapStyleWord(true);
            mlabel_2.setText("Java clases can be used as columns in tables.  JAR files contain many Java classes and are convenient for organizing your Java classes.");
            mlabel_2.setEditable(false);
            mlabel_2.setOpaque(true);
            mlabel_2.setFont(DUFont);
            mlabel_2.setBackground(SystemColor.control);
            mlabel_2.setForeground(SystemColor.windowText);
            mlabel_2.setEnabled(false);
            mlabel_2.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A height of 1 dialog unit gives a thin horizontal line across the text column,
            // between the explanation and the question.
            DUPositionComponent( jsep_1, 102, 60, 221, 1, ss_insets );
            jsep_1.setFont(DUFont);
            jsep_1.setBackground(Color.white);
            jsep_1.setForeground(Color.gray);
            jsep_1.setEnabled(true);
            jsep_1.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        rp.setResizePercent(label_1, new Rectangle(0,0,0,0));
        rp.setResizePercent(checkbox_javaClass, new Rectangle(0,0,0,0));
        rp.setResizePercent(checkbox_JARZip, new Rectangle(0,0,0,0));
        rp.setResizePercent(jlabel1, new Rectangle(0,0,0,0));
        rp.setResizePercent(mlabel_1, new Rectangle(0,0,0,0));
        rp.setResizePercent(mlabel_2, new Rectangle(0,0,0,0));
        rp.setResizePercent(jsep_1, new Rectangle(0,0,0,0));

        // Always true; failures inside the blocks above are printed, not reported here.
        return isOK;
    }

}

/*
 * Builds the closing page of the unload wizard: a heading, three value lines with captions between
 * them, and a final instruction to click Finish. The constructor calls create, which calls
 * createTheForm; that method sets the font, adds all eight components and places each with
 * DUPositionComponent. DUPositionComponent converts dialog units to pixels via DURectangle using
 * the font just set. The three value labels get no text here and show something only once text is
 * set on those public fields. destroy removes the page and, for a page flagged with
 * setMainForm(true), exits the JVM.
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

public class UnloadExtractWizGOPageULast extends GOJPage {

    /**
     * unloadDB, sqlFile and dataDirectory start empty and sit indented under their captions;
     * anything that fills them must write to these fields after construction.
     */
    public transient JLabel unloadDB = new JLabel();
    public transient JLabel label_1 = new JLabel();
    public transient JLabel sqlFile = new JLabel();
    public transient JLabel label_2 = new JLabel();
    public transient JLabel dataDirectory = new JLabel();
    public transient JLabel label_3 = new JLabel();
    public transient JTextArea mlabel_1 = new JTextArea();
    public transient JLabel jlabel1 = new JLabel();

    // Converts dialog units to pixels based on the current font.
    public Rectangle DURectangle( int x, int y, int w, int h ) {
        String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics(getFont());
        // The width unit is the truncated average width of the 52 letters (integer division), and
        // the height unit is half the font height. A null FontMetrics makes both zero, so every
        // component would get empty bounds.
        double widthMultiplier = fm != null ? fm.stringWidth(s) / s.length() : 0;
        double heightMultiplier = fm != null ? fm.getHeight() / 2.0 : 0.0;
        // Worked example with a width unit of 6 and a font height of 14 (unit 7): unloadDB at
        // 116,28 size 204x8 becomes x=round(6*116/4)=174, y=round(7*28/4)=49, width=306 and
        // height=14.
        return( new Rectangle( (int)Math.round(widthMultiplier * x / 4.0)
                             , (int)Math.round(heightMultiplier * y / 4.0)
                             , (int)Math.round(widthMultiplier * w / 4.0)
                             , (int)Math.round(heightMultiplier * h / 4.0) ) );
    }

    public void DUPositionComponent( Component comp, int x, int y, int w, int h, Insets i ) {
        Rectangle r = DURectangle(x, y, w, h);

        // The insets apply only to children; when the page positions itself, they are skipped so
        // its outer bounds are not shifted.
        if( (comp != this) && (i != null) ) {
            r.x += i.left;
            r.y += i.top;
        }

        comp.setBounds(r);
    }

    /**
     * Read by destroy to decide whether to terminate the program.
     */
    protected boolean __mainForm;

    public void setMainForm( boolean mainForm ) {
        __mainForm = mainForm;
    }

    public boolean isMainForm() {
        return( __mainForm );
    }

    public boolean create() throws Exception {
        boolean success = true;

        success = success && createTheForm();

        return(success);
    }

    /**
     * Disposes a Window or else calls removeNotify. A main form additionally forces garbage
     * collection and finalization, then System.exit(0), so nothing the caller does after this call
     * runs.
     */
    public synchronized boolean destroy() {
        if((Object)this instanceof Window) {
            ( (Window)(Object)this ).dispose();
        }
        else {
            removeNotify();
        }

        if(isMainForm()) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }

        return(true);
    }

    /**
     * Exceptions from create are printed and swallowed, leaving a partly built page rather than a
     * failed construction.
     */
    public UnloadExtractWizGOPageULast() {
        try {
            create();
        }
        catch(Exception e) {
            System.err.println(e.toString() + " " + e.getMessage());
            return;
        }
    }

    public void processEvent(AWTEvent e) {
        super.processEvent(e);
    }

    private boolean createTheForm() throws Exception {
        // Setting the font comes before every DUPositionComponent call, because the pixel
        // conversion measures the page's current font.
        Font f = new Font("Dialog", Font.PLAIN, 12);
        setFont(f);
        boolean result = true;
        // A copy of the border insets taken once, so all children are offset by the same values.
        Insets insets = (Insets)(getInsets().clone());
        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);
        // Absolute positioning: the bounds computed below are final and do not follow size changes
        // of the page.
        setLayout(null);
        add(unloadDB);
        add(label_1);
        add(sqlFile);
        add(label_2);
        add(dataDirectory);
        add(label_3);
        add(mlabel_1);
        add(jlabel1);

        // The page itself spans 332 by 140 dialog units, the same size as the other pages, so
        // pages swapped in the same space line up.
        DUPositionComponent(this, 0, 0, 332, 140, insets);

        // Each component has its own try block, so a failure while configuring one is printed and
        // the later ones are still built.
        try {
            DUPositionComponent(unloadDB, 116, 28, 204, 8, insets);
            unloadDB.setVerticalAlignment(SwingConstants.CENTER);
            unloadDB.setHorizontalAlignment(SwingConstants.LEFT);
            unloadDB.setVerticalTextPosition(SwingConstants.CENTER);
            unloadDB.setHorizontalTextPosition(SwingConstants.RIGHT);
            unloadDB.setFont(f);
            unloadDB.setBackground(SystemColor.control);
            unloadDB.setForeground(SystemColor.windowText);
            unloadDB.setEnabled(true);
            unloadDB.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Captions start at x=104 and their values at x=116, so each value appears indented
            // below its caption.
            DUPositionComponent(label_1, 104, 48, 140, 8, insets);
            label_1.setText("The SQL command file will be:");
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
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The rows step down the page: the prompt at 8, the database at 28, then caption and
            // value pairs at 48/60 and 80/92, and the closing line at 124.
            DUPositionComponent(sqlFile, 116, 60, 204, 8, insets);
            sqlFile.setVerticalAlignment(SwingConstants.CENTER);
            sqlFile.setHorizontalAlignment(SwingConstants.LEFT);
            sqlFile.setVerticalTextPosition(SwingConstants.CENTER);
            sqlFile.setHorizontalTextPosition(SwingConstants.RIGHT);
            sqlFile.setFont(f);
            sqlFile.setBackground(SystemColor.control);
            sqlFile.setForeground(SystemColor.windowText);
            sqlFile.setEnabled(true);
            sqlFile.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent(label_2, 104, 80, 96, 8, insets);
            label_2.setText("The data directory will be:");
            label_2.setVerticalAlignment(SwingConstants.CENTER);
            label_2.setHorizontalAlignment(SwingConstants.LEFT);
            label_2.setVerticalTextPosition(SwingConstants.CENTER);
            label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_2.setFont(f);
            label_2.setBackground(SystemColor.control);
            label_2.setForeground(SystemColor.windowText);
            label_2.setEnabled(true);
            label_2.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent(dataDirectory, 116, 92, 204, 8, insets);
            dataDirectory.setVerticalAlignment(SwingConstants.CENTER);
            dataDirectory.setHorizontalAlignment(SwingConstants.LEFT);
            dataDirectory.setVerticalTextPosition(SwingConstants.CENTER);
            dataDirectory.setHorizontalTextPosition(SwingConstants.RIGHT);
            dataDirectory.setFont(f);
            dataDirectory.setBackground(SystemColor.control);
            dataDirectory.setForeground(SystemColor.windowText);
            dataDirectory.setEnabled(true);
            dataDirectory.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DUPositionComponent(label_3, 104, 124, 136, 8, insets);
            // Only this text refers to finishing; any action on Finish is wired up outside this
            // class.
            label_3.setText("Click Finish to unload the database.");
            label_3.setVerticalAlignment(SwingConstants.CENTER);
            label_3.setHorizontalAlignment(SwingConstants.LEFT);
            label_3.setVerticalTextPosition(SwingConstants.CENTER);
            label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
            label_3.setFont(f);
            label_3.setBackground(SystemColor.control);
            label_3.setForeground(SystemColor.windowText);
            label_3.setEnabled(true);
            label_3.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Used as a wrapped label: not editable and disabled, so it takes no input, with word
            // wrap so the sentence can break across its 16-unit height.
            DUPositionComponent(mlabel_1, 104, 8, 216, 16, insets);
            mlabel_1.setLineWrap(true);
            mlabel_1.setWrapStyleWord(true);
            mlabel_1.setText("The following Adaptive Server Anywhere database will be unloaded:");
            mlabel_1.setEditable(false);
            mlabel_1.setOpaque(true);
            mlabel_1.setFont(f);
            mlabel_1.setBackground(SystemColor.control);
            mlabel_1.setForeground(SystemColor.windowText);
            mlabel_1.setEnabled(false);
            mlabel_1.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The left column covers 85 by 125 dialog units and is given a bold font but no text
            // or icon here.
            DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
            jlabel1.setVerticalAlignment(SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
            jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
            jlabel1.setBackground(SystemColor.control);
            jlabel1.setForeground(SystemColor.windowText);
            jlabel1.setEnabled(true);
            jlabel1.setVisible(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return(result);
    }
}

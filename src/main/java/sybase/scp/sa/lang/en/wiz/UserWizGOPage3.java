/*
 * Builds, with absolute positioning, the final wizard page for a new user or group: a heading
 * inviting a comment, a scroll pane region, a wrapped read-only notice about the database
 * publisher with a publisher check box, and a closing instruction to click Finish. The constructor
 * calls create, which runs createTheForm once to set the page font, add the widgets and place each
 * through DUPositionComponent, whose pixel sizes come from DURectangle and the page font. The
 * public fields are the state other code uses, and destroy removes the page and, for a main form,
 * ends the process.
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UserWizGOPage3 extends GOJPage
{
    /**
     * When true, destroy exits the Java process.
     */
    protected boolean  __mainForm;
    public  JLabel     label1 = new JLabel();
    public  JCheckBox  btnPublisher = new JCheckBox();
    public  JLabel     label2 = new JLabel();
    public  JLabel     jlabel1 = new JLabel();
    public  JTextArea  labelPublisher = new JTextArea();
    /**
     * Marked transient, so Java serialization of the page skips it; no view is placed in it here.
     */
    public transient JScrollPane     scr_pane = new JScrollPane();

    /**
     * Same dialog-unit conversion as in UserWizGOPage2: a quarter of the average letter width
     * across and an eighth of the font height down. With a 15-pixel font height, the page height
     * of 137 units becomes round(7.5 × 137 / 4) = round(256.875) = 257 pixels.
     */
    public Rectangle DURectangle (int x, int y, int width, int height)
    {
        String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics (getFont ());
        double ave_width  = (fm != null) ? fm.stringWidth (alpha)/alpha.length () : 0;
        double ave_height = (fm != null) ? fm.getHeight ()/2.0               : 0;

        return new Rectangle ((int)Math.round((ave_width  * x)/4.0),
                              (int)Math.round((ave_height * y)/4.0),
                              (int)Math.round((ave_width  * width)/4.0),
                              (int)Math.round((ave_height * height)/4.0));
    }

    /**
     * Children are offset by the page's left and top insets; the page itself is positioned without
     * them.
     */
    public void DUPositionComponent (Component comp, int x, int y, int width, int height, Insets insets)
    {
        Rectangle r = DURectangle (x, y, width, height);

        if (comp != this && insets != null) {
            r.x += insets.left;
            r.y += insets.top;
        }
        comp.setBounds (r);
    }

    public void setMainForm (boolean mainForm)
    {
        __mainForm = mainForm;
    }

    public boolean isMainForm ()
    {
       return __mainForm;
    }

    public boolean create () throws Exception
    {
        boolean success = true;
        success = success && createTheForm ();
        return success;
    }

    /**
     * Ends the process with System.exit(0) when the main-form flag is set, after disposal or
     * removeNotify; otherwise returns true.
     */
    public synchronized boolean destroy ()
    {
        if ((Object)this instanceof Window) ((Window)(Object)this).dispose ();
        else removeNotify ();
        if (isMainForm ()) {
            System.gc ();
            System.runFinalization ();
            System.exit (0);
        }
        return true;
    }

    /**
     * Builds the form immediately; exceptions are written to standard error rather than thrown.
     */
    public UserWizGOPage3 ()
    {
        try { create (); }
        catch (Exception e) { System.err.println (e.toString ()+" "+e.getMessage ()); }
    }

    public void processEvent (AWTEvent e)
    {
        super.processEvent (e);
    }

    private boolean createTheForm () throws Exception
    {
        boolean success = true;
        // Set before positioning because DURectangle derives all sizes from getFont().
        Font fontDefault = new Font ("Dialog", Font.PLAIN, 12);
        setFont (fontDefault);
        
        Insets insets = getInsets();
        insets = (Insets)insets.clone ();

        setBackground (SystemColor.control);
        setForeground (SystemColor.controlText);
        // With no layout manager, the bounds set below stay as given.
        setLayout (null);
        add (label1);
        add (btnPublisher);
        add (label2);
        add (jlabel1);
        add (labelPublisher);
        add (scr_pane);

        // The page is 327 units wide, 19 narrower than the 346 of UserWizGOPage2, and the same 137
        // high.
        DUPositionComponent (this, 0, 0, 327, 137, insets);

        try  {
            DUPositionComponent (label1, 100, 6, 200, 8, insets);
            label1.setText ("You can include a comment for the new user or group.");
            label1.setVerticalAlignment (SwingConstants.CENTER);
            label1.setHorizontalAlignment (SwingConstants.LEFT);
            label1.setVerticalTextPosition (SwingConstants.CENTER);
            label1.setHorizontalTextPosition (SwingConstants.RIGHT);
            label1.setFont (fontDefault);
            label1.setBackground (SystemColor.control);
            label1.setForeground (SystemColor.windowText);
            label1.setEnabled (true);
            label1.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            // Placed under the publisher notice, which ends at y 102.
            DUPositionComponent (btnPublisher, 121, 108, 92, 8, insets);
            btnPublisher.setText ("User is the publisher");
            btnPublisher.setVerticalAlignment (SwingConstants.CENTER);
            btnPublisher.setHorizontalAlignment (SwingConstants.LEFT);
            btnPublisher.setVerticalTextPosition (SwingConstants.CENTER);
            btnPublisher.setHorizontalTextPosition (SwingConstants.RIGHT);
            btnPublisher.setBorderPainted (false);
            btnPublisher.setMargin (new Insets (2, 2, 2, 2));
            btnPublisher.setOpaque (true);
            btnPublisher.setFont (fontDefault);
            btnPublisher.setBackground (SystemColor.control);
            btnPublisher.setForeground (SystemColor.windowText);
            btnPublisher.setEnabled (true);
            btnPublisher.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            DUPositionComponent (label2, 100, 124, 165, 8, insets);
            label2.setText ("Click Finish to create the new user or group.");
            label2.setVerticalAlignment (SwingConstants.CENTER);
            label2.setHorizontalAlignment (SwingConstants.LEFT);
            label2.setVerticalTextPosition (SwingConstants.CENTER);
            label2.setHorizontalTextPosition (SwingConstants.RIGHT);
            label2.setFont (fontDefault);
            label2.setBackground (SystemColor.control);
            label2.setForeground (SystemColor.windowText);
            label2.setEnabled (true);
            label2.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            DUPositionComponent (jlabel1, 8, 6, 85, 125, insets);
            jlabel1.setVerticalAlignment (SwingConstants.CENTER);
            jlabel1.setHorizontalAlignment (SwingConstants.LEFT);
            jlabel1.setVerticalTextPosition (SwingConstants.CENTER);
            jlabel1.setHorizontalTextPosition (SwingConstants.RIGHT);
            jlabel1.setFont (new Font ("Dialog", Font.BOLD,12));
            jlabel1.setBackground (new Color (204, 204, 204));
            jlabel1.setForeground (new Color (102, 102, 153));
            jlabel1.setEnabled (true);
            jlabel1.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            // A JTextArea serves as a wrapped, read-only, disabled message block of 221 by 24
            // units that breaks lines at word boundaries.
            DUPositionComponent (labelPublisher, 100, 78, 221, 24, insets);
            labelPublisher.setLineWrap (true);
            labelPublisher.setWrapStyleWord (true);
            labelPublisher.setText ("This database does not have a publisher.  You may indicate that this user will be the publisher, or you can set the publisher at another time.");
            labelPublisher.setEditable (false);
            labelPublisher.setOpaque (true);
            labelPublisher.setFont (fontDefault);
            labelPublisher.setBackground (SystemColor.control);
            labelPublisher.setForeground (SystemColor.windowText);
            labelPublisher.setEnabled (false);
            labelPublisher.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        Font fontOfComponent=fontDefault;
        Component editor = null;
        try  {
            // Occupies y 21 to 70, between the comment heading and the publisher notice; the
            // vertical scroll bar is always shown and the horizontal one only when needed.
            DUPositionComponent (scr_pane, 121, 21, 189, 49, insets);
            scr_pane.setVerticalScrollBarPolicy (ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            scr_pane.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scr_pane.setFont (fontOfComponent);
            scr_pane.setBackground (SystemColor.window);
            scr_pane.setForeground (SystemColor.windowText);
            scr_pane.setEnabled (true);
            scr_pane.setVisible (true);
            scr_pane.getInsets ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
    
        // True whenever the method returns normally, since each widget's exceptions are caught and
        // printed.
        return success;
    }
}

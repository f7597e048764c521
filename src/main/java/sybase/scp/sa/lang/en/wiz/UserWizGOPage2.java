/*
 * Builds, with absolute positioning, the wizard page that asks for a password, its confirmation
 * and a connect flag for a new user or group, followed by check boxes for DBA, Resource and Remote
 * DBA authority. The constructor calls create, which runs createTheForm once. That method sets the
 * page font first, adds the widgets, and places each one through DUPositionComponent, which turns
 * dialog-unit coordinates into pixels with DURectangle and the page font's metrics. The public
 * widget fields are the state other code reads and writes, and destroy removes the page and ends
 * the process if the page was flagged as the main form.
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
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class UserWizGOPage2 extends GOJPage
{
    /**
     * Set through setMainForm; when true, destroy ends the whole Java process after removing the
     * page.
     */
    protected boolean         __mainForm;
    /**
     * Masked password entry; textConfirm below holds the same value typed a second time, and both
     * are placed and styled in createTheForm.
     */
    public  JPasswordField    textPassword = new JPasswordField();
    public  JPasswordField    textConfirm = new JPasswordField();
    public  JCheckBox         btnConnect = new JCheckBox();
    public  JLabel            label1 = new JLabel();
    public  JCheckBox         btnDBA = new JCheckBox();
    public  JCheckBox         btnResource = new JCheckBox();
    public  JCheckBox         btnRemote = new JCheckBox();
    public  JLabel            label2 = new JLabel();
    public  JLabel            label3 = new JLabel();
    public  JLabel            label4 = new JLabel();
    public  JLabel            jlabel1 = new JLabel();
    public  JSeparator        jsep_1 = new JSeparator();

    /**
     * Converts a rectangle in dialog units into pixels from the current font: one horizontal unit
     * is a quarter of the average letter width and one vertical unit is a quarter of half the font
     * height. For example, if the 52 letters measure 364 pixels and the height is 15, the average
     * width is 7 and the half height 7.5, so (161, 20, 154, 12) becomes x 282, y 38 (37.5 rounded
     * up), width 270 (269.5 rounded up) and height 23 (22.5 rounded up).
     */
    public Rectangle DURectangle (int x, int y, int width, int height)
    {
        String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fm = getFontMetrics (getFont ());
        // The division is between two ints, so the average width is truncated to whole pixels
        // before it becomes a double; with no font metrics both averages are 0 and every rectangle
        // collapses to zero size at the origin.
        double ave_width  = (fm != null) ? fm.stringWidth (alpha)/alpha.length () : 0;
        double ave_height = (fm != null) ? fm.getHeight ()/2.0               : 0;

        return new Rectangle ((int)Math.round((ave_width  * x)/4.0),
                              (int)Math.round((ave_height * y)/4.0),
                              (int)Math.round((ave_width  * width)/4.0),
                              (int)Math.round((ave_height * height)/4.0));
    }

    /**
     * Sets a component's bounds from dialog units; children are shifted right and down by the left
     * and top insets so they sit inside the page border, while the page itself (comp == this)
     * keeps its unshifted origin, and a null insets argument skips the shift.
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

    /**
     * Returns true only if createTheForm returns true; an exception thrown outside that method's
     * per-widget try blocks propagates to the caller.
     */
    public boolean create () throws Exception
    {
        boolean success = true;
        success = success && createTheForm ();
        return success;
    }

    /**
     * Disposes the page if it is a Window, otherwise releases its native peer with removeNotify.
     * When the main-form flag is set, it then requests garbage collection and finalization and
     * calls System.exit(0), so the return statement is reached only for pages that are not the
     * main form.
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
     * Construction builds the whole form; a failure is printed to standard error and the object is
     * still returned, possibly with only some widgets added or placed.
     */
    public UserWizGOPage2 ()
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
        // The font is set before any positioning because DURectangle measures getFont(); setting
        // it later would leave the bounds computed from whatever font the page had before.
        Font fontDefault = new Font ("Dialog", Font.PLAIN, 12);
        setFont (fontDefault);
        
        Insets insets = getInsets();
        // This cloned copy is the one passed to every DUPositionComponent call below.
        insets = (Insets)insets.clone ();

        setBackground (SystemColor.control);
        setForeground (SystemColor.controlText);
        // With no layout manager, the bounds set by DUPositionComponent are final; a layout
        // manager would recompute and replace them.
        setLayout (null);
        add (textPassword);
        add (textConfirm);
        add (btnConnect);
        add (label1);
        add (btnDBA);
        add (btnResource);
        add (btnRemote);
        add (label2);
        add (label3);
        add (label4);
        add (jlabel1);
        add (jsep_1);

        // Sizes the page itself to 346 by 137 dialog units; since comp is this, insets are not
        // added.
        DUPositionComponent (this, 0, 0, 346, 137, insets);

        // Each widget is configured in its own try block, so an exception while setting up one
        // widget is printed and the rest are still configured; such failures do not change the
        // returned success value.
        try  {
            DUPositionComponent (textPassword, 161, 20, 154, 12, insets);
            textPassword.setHorizontalAlignment (SwingConstants.LEFT);
            textPassword.setOpaque (true);
            // Each typed character is shown as an asterisk.
            textPassword.setEchoChar ('*');
            textPassword.setFont (fontDefault);
            textPassword.setBackground (SystemColor.window);
            textPassword.setForeground (SystemColor.windowText);
            textPassword.setEnabled (true);
            textPassword.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            DUPositionComponent (textConfirm, 161, 35, 154, 12, insets);
            textConfirm.setHorizontalAlignment (SwingConstants.LEFT);
            textConfirm.setOpaque (true);
            textConfirm.setEchoChar ('*');
            textConfirm.setFont (fontDefault);
            textConfirm.setBackground (SystemColor.window);
            textConfirm.setForeground (SystemColor.windowText);
            textConfirm.setEnabled (true);
            textConfirm.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            // Sits just below the confirm field (y 51 versus 35) and shares the fields' left edge
            // at x 161.
            DUPositionComponent (btnConnect, 161, 51, 142, 8, insets);
            btnConnect.setText ("User/Group is allowed to connect");
            btnConnect.setVerticalAlignment (SwingConstants.CENTER);
            btnConnect.setHorizontalAlignment (SwingConstants.LEFT);
            btnConnect.setVerticalTextPosition (SwingConstants.CENTER);
            btnConnect.setHorizontalTextPosition (SwingConstants.RIGHT);
            btnConnect.setBorderPainted (false);
            btnConnect.setMargin (new Insets (2, 2, 2, 2));
            btnConnect.setOpaque (true);
            btnConnect.setFont (fontDefault);
            btnConnect.setBackground (SystemColor.control);
            btnConnect.setForeground (SystemColor.windowText);
            btnConnect.setEnabled (true);
            btnConnect.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            // Heading for the authority section, placed under the separator at y 63.
            DUPositionComponent (label1, 100, 70, 191, 8, insets);
            label1.setText ("What authorities will this new user or group have?");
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
            // The three authority check boxes share the left edge at x 117 and are spaced 15
            // vertical units apart (83, 98, 113).
            DUPositionComponent (btnDBA, 117, 83, 164, 8, insets);
            btnDBA.setText ("DBA (can fully administer the database)");
            btnDBA.setVerticalAlignment (SwingConstants.CENTER);
            btnDBA.setHorizontalAlignment (SwingConstants.LEFT);
            btnDBA.setVerticalTextPosition (SwingConstants.CENTER);
            btnDBA.setHorizontalTextPosition (SwingConstants.RIGHT);
            btnDBA.setBorderPainted (false);
            btnDBA.setMargin (new Insets (2, 2, 2, 2));
            btnDBA.setOpaque (true);
            btnDBA.setFont (fontDefault);
            btnDBA.setBackground (SystemColor.control);
            btnDBA.setForeground (SystemColor.windowText);
            btnDBA.setEnabled (true);
            btnDBA.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            DUPositionComponent (btnResource, 117, 98, 164, 8, insets);
            btnResource.setText ("Resource (can create database objects)");
            btnResource.setVerticalAlignment (SwingConstants.CENTER);
            btnResource.setHorizontalAlignment (SwingConstants.LEFT);
            btnResource.setVerticalTextPosition (SwingConstants.CENTER);
            btnResource.setHorizontalTextPosition (SwingConstants.RIGHT);
            btnResource.setBorderPainted (false);
            btnResource.setMargin (new Insets (2, 2, 2, 2));
            btnResource.setOpaque (true);
            btnResource.setFont (fontDefault);
            btnResource.setBackground (SystemColor.control);
            btnResource.setForeground (SystemColor.windowText);
            btnResource.setEnabled (true);
            btnResource.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            DUPositionComponent (btnRemote, 117, 113, 223, 8, insets);
            btnRemote.setText ("Remote DBA (required by SQL Remote message agent)");
            btnRemote.setVerticalAlignment (SwingConstants.CENTER);
            btnRemote.setHorizontalAlignment (SwingConstants.LEFT);
            btnRemote.setVerticalTextPosition (SwingConstants.CENTER);
            btnRemote.setHorizontalTextPosition (SwingConstants.RIGHT);
            btnRemote.setBorderPainted (false);
            btnRemote.setMargin (new Insets (2, 2, 2, 2));
            btnRemote.setOpaque (true);
            btnRemote.setFont (fontDefault);
            btnRemote.setBackground (SystemColor.control);
            btnRemote.setForeground (SystemColor.windowText);
            btnRemote.setEnabled (true);
            btnRemote.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            // Heading for the password section at the top of the page, aligned at x 100 with the
            // authority heading.
            DUPositionComponent (label2, 100, 6, 199, 8, insets);
            label2.setText ("What will be the password for the new user or group?");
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
            // Caption for textPassword, two units lower than the field (22 versus 20); label4 is
            // placed the same way beside textConfirm.
            DUPositionComponent (label3, 117, 22, 41, 8, insets);
            label3.setText ("Password:");
            label3.setVerticalAlignment (SwingConstants.CENTER);
            label3.setHorizontalAlignment (SwingConstants.LEFT);
            label3.setVerticalTextPosition (SwingConstants.CENTER);
            label3.setHorizontalTextPosition (SwingConstants.RIGHT);
            label3.setFont (fontDefault);
            label3.setBackground (SystemColor.control);
            label3.setForeground (SystemColor.windowText);
            label3.setEnabled (true);
            label3.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            DUPositionComponent (label4, 117, 37, 41, 8, insets);
            label4.setText ("Confirm:");
            label4.setVerticalAlignment (SwingConstants.CENTER);
            label4.setHorizontalAlignment (SwingConstants.LEFT);
            label4.setVerticalTextPosition (SwingConstants.CENTER);
            label4.setHorizontalTextPosition (SwingConstants.RIGHT);
            label4.setFont (fontDefault);
            label4.setBackground (SystemColor.control);
            label4.setForeground (SystemColor.windowText);
            label4.setEnabled (true);
            label4.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        try  {
            // Tall bold panel on the left edge, 85 by 125 units, that receives no text here; its
            // font and colors differ from the other widgets.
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
            // One-unit-high horizontal rule dividing the password section from the authority
            // section.
            DUPositionComponent (jsep_1, 104, 63, 223, 1, insets);
            jsep_1.setFont (fontDefault);
            jsep_1.setBackground (Color.white);
            jsep_1.setForeground (new Color (102, 102, 153));
            jsep_1.setEnabled (true);
            jsep_1.setVisible (true);
        } catch (Exception e) {
            e.printStackTrace ();
        }

        // Always true at this point, since exceptions inside the try blocks are caught and not
        // reflected in success.
        return success;
    }
}

package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.go.GOJPage;

public class UserPropGOPage6 extends GOJPage {
  protected boolean __mainForm;
  public transient JTextField textf_NextSendTime = new JTextField();
  public transient JSeparator groupbox1 = new JSeparator();
  public transient JLabel label_IsConsolidated = new JLabel();
  public transient JLabel label_2 = new JLabel();
  public transient JLabel label_1 = new JLabel();
  public transient JPanel panel = new JPanel();
  public transient JTextArea mLabel_IsConsolidatedLabel = new JTextArea();

/**
 * Converts dialog units to pixels for the current font. Horizontal values count quarters of the
 * average letter width, and vertical values count quarters of half the line height. With no font
 * metrics, every field comes out 0.
 */
public Rectangle DURectangle(int dim0, int dim1, int dim2, int dim3) {
    String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // The division is on ints, so the average width is truncated to whole pixels before scaling.
    // For example, if the 52 letters measure 364 pixels, ltr is 7, and a width of 269 becomes
    // round(7*269/4) = 471.
    double ltr     = (fm != null ? fm.stringWidth(str)/str.length() : 0);
    // With a 15-pixel line, lnh is 7.5, and a height of 181 becomes round(7.5*181/4) = 339.
    double lnh     = (fm != null ? ((double)fm.getHeight())/2      : 0);
    return new Rectangle((int)Math.round((ltr*dim0)/4),
                         (int)Math.round((lnh*dim1)/4),
                         (int)Math.round((ltr*dim2)/4),
                         (int)Math.round((lnh*dim3)/4));
            }

/**
 * Places ctrl in dialog units. Children are shifted by the form's left and top insets. The form
 * itself is not shifted, because its bounds are in its parent's coordinates.
 */
public void DUPositionComponent(Component ctrl, int dim0, int dim1, int dim2, int dim3, Insets insets) {
      Rectangle r = DURectangle(dim0, dim1, dim2, dim3);
        if (ctrl != this && insets != null) {
          r.x += insets.left;
          r.y += insets.top;
          }
      ctrl.setBounds(r);
      }

public void setMainForm(boolean v) {
      __mainForm = v;
      }

public boolean isMainForm() {
      return __mainForm;
      }

public boolean create() throws Exception {
      boolean result = true;
      result = result && createTheForm();
      return result;
      }

/**
 * Releases the native peer, through dispose when this is a Window. A main form then ends the whole
 * JVM, so the return is reached only for other forms.
 */
public synchronized boolean destroy() {
      // Casting through Object lets this check compile whatever type GOJPage extends.
      if (((Object)this) instanceof Window)
      	((Window)(Object)this).dispose();
      else
        this.removeNotify();
      if (isMainForm()) {
        System.gc();
        System.runFinalization();
        System.exit(0);
        }
      return true;
      }

/**
 * A failure in create is only printed, so the page still constructs, possibly with only part of
 * its layout.
 */
public UserPropGOPage6() {
    super();
    try { create();
    } catch (Exception e) { System.err.println(e.toString()+" "+e.getMessage());
                    }
}

public void processEvent(AWTEvent e) {
    super.processEvent(e);
}

/**
 * Builds and positions every component. It always returns true, because each component's failure
 * is printed and skipped.
 */
private boolean createTheForm() throws Exception {
    Font font;
    Insets insets;
    boolean result = true;
    font = new Font("Dialog", 0, 12);
    // This must come before any positioning, because DURectangle measures getFont(). Units
    // computed earlier would use a different font.
    this.setFont(font);
/* INIZIO create valori property form */
    insets = (Insets) getInsets().clone();
/* FINE create valori property form */
    this.setBackground(SystemColor.control);
    this.setForeground(SystemColor.controlText);
    // The null layout keeps the setBounds results below. The insets were cloned first, so every
    // child uses the same offsets.
    this.setLayout(null);
    this.add(textf_NextSendTime);
    this.add(groupbox1);
    this.add(label_IsConsolidated);
    this.add(label_2);
    this.add(label_1);
    {
      BorderLayout bl = new BorderLayout();
      // Zero gaps, so the BorderLayout regions meet edge to edge.
      panel.setLayout(bl);
      bl.setHgap(0);
      bl.setVgap(0);
    }
    this.add(panel);
    this.add(mLabel_IsConsolidatedLabel);
/* POSIZIONAMENTO a default del form */
    DUPositionComponent(this, 0, 0, 269, 181, insets);
    // Each component is set up in its own try, so one failure leaves the others in place.
    try {
/* POSIZIONAMENTO a default del componente textf_NextSendTime */
      DUPositionComponent(textf_NextSendTime, 135, 26, 123, 12, insets);
/* INIZIO set valori property componente */
      textf_NextSendTime.setHorizontalAlignment(2);
      // Display only. The alignment 2 above is SwingConstants.LEFT, and the user cannot type here.
      textf_NextSendTime.setEditable(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      textf_NextSendTime.setOpaque(true);
      textf_NextSendTime.setDoubleBuffered(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      textf_NextSendTime.setFont(font);
      textf_NextSendTime.setBackground(SystemColor.window);
      textf_NextSendTime.setForeground(SystemColor.windowText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      textf_NextSendTime.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      textf_NextSendTime.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e0) { e0.printStackTrace(); }
    // A rule 1 unit high spanning 6 to 264, wider than the fields below, which end at 258.
    try {
/* POSIZIONAMENTO a default del componente groupbox1 */
      DUPositionComponent(groupbox1, 6, 48, 258, 1, insets);
/* INIZIO set valori property componente */
      groupbox1.setAutoscrolls(false);
      groupbox1.setDoubleBuffered(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      groupbox1.setFont(font);
      groupbox1.setBackground(Color.white);
      groupbox1.setForeground(Color.gray);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      groupbox1.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      groupbox1.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e1) { e1.printStackTrace(); }
    // No text is set here. The label sits at 135, beside the text area at 10 to 124 that acts as
    // its caption.
    try {
/* POSIZIONAMENTO a default del componente label_IsConsolidated */
      DUPositionComponent(label_IsConsolidated, 135, 6, 30, 12, insets);
/* INIZIO set valori property componente */
      label_IsConsolidated.setVerticalAlignment(0);
      // In SwingConstants, 0 is CENTER, 2 is LEFT and 4 is RIGHT. The other labels use the same
      // values.
      label_IsConsolidated.setHorizontalAlignment(2);
      label_IsConsolidated.setVerticalTextPosition(0);
      label_IsConsolidated.setHorizontalTextPosition(4);
      label_IsConsolidated.setAutoscrolls(false);
      label_IsConsolidated.setDoubleBuffered(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_IsConsolidated.setFont(font);
      label_IsConsolidated.setBackground(SystemColor.control);
      label_IsConsolidated.setForeground(SystemColor.windowText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_IsConsolidated.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_IsConsolidated.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e2) { e2.printStackTrace(); }
    try {
/* POSIZIONAMENTO a default del componente label_2 */
      DUPositionComponent(label_2, 12, 54, 50, 10, insets);
/* INIZIO set valori property componente */
      label_2.setText("Statistics:");
      label_2.setVerticalAlignment(0);
      label_2.setHorizontalAlignment(2);
      label_2.setVerticalTextPosition(0);
      label_2.setHorizontalTextPosition(4);
      label_2.setAutoscrolls(false);
      label_2.setDoubleBuffered(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_2.setFont(font);
      label_2.setBackground(SystemColor.control);
      label_2.setForeground(SystemColor.windowText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_2.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_2.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e3) { e3.printStackTrace(); }
    try {
/* POSIZIONAMENTO a default del componente label_1 */
      DUPositionComponent(label_1, 12, 27, 50, 12, insets);
/* INIZIO set valori property componente */
      label_1.setText("Next send:");
      label_1.setVerticalAlignment(0);
      label_1.setHorizontalAlignment(2);
      label_1.setVerticalTextPosition(0);
      label_1.setHorizontalTextPosition(4);
      label_1.setAutoscrolls(false);
      label_1.setDoubleBuffered(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_1.setFont(font);
      label_1.setBackground(SystemColor.control);
      label_1.setForeground(SystemColor.windowText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_1.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_1.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e4) { e4.printStackTrace(); }
    // ft5 is the same Font object as font, so the panel shares the form's font.
    Font ft5 = font;
    // The panel ends at 12+246 = 258, the same right edge as textf_NextSendTime (135+123).
    try {
/* POSIZIONAMENTO a default del componente panel */
      DUPositionComponent(panel, 12, 66, 246, 108, insets);
/* INIZIO set valori property componente */
      panel.setOpaque(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      panel.setFont(ft5);
      panel.setBackground(SystemColor.window);
      panel.setForeground(SystemColor.windowText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      panel.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      panel.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e5) { e5.printStackTrace(); }
    // A wrapped, non-editable text area serves as a multi-line caption. It is disabled below, so
    // it takes no input.
    try {
/* POSIZIONAMENTO a default del componente mLabel_IsConsolidatedLabel */
      DUPositionComponent(mLabel_IsConsolidatedLabel, 10, 6, 114, 15, insets);
/* INIZIO set valori property componente */
      mLabel_IsConsolidatedLabel.setLineWrap(true);
      mLabel_IsConsolidatedLabel.setWrapStyleWord(true);
      mLabel_IsConsolidatedLabel.setEditable(false);
      mLabel_IsConsolidatedLabel.setOpaque(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      mLabel_IsConsolidatedLabel.setFont(font);
      mLabel_IsConsolidatedLabel.setBackground(SystemColor.control);
      mLabel_IsConsolidatedLabel.setForeground(SystemColor.windowText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      mLabel_IsConsolidatedLabel.setEnabled(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      mLabel_IsConsolidatedLabel.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e6) { e6.printStackTrace(); }
    return result;
}
}

package sybase.scp.sa.lang.en.prop;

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

import sybase.scf.go.GOJPage;

public class UserPropGOPage7 extends GOJPage {
  protected boolean __mainForm;
  public transient JLabel label_LoginsLabel = new JLabel();
  public transient JButton cb_Add = new JButton();
  public transient JButton cb_Remove = new JButton();
  public transient JPanel panel = new JPanel();

/**
 * Same conversion as the other pages: across, quarters of the truncated average letter width;
 * down, quarters of half the line height. All fields are zero when there are no font metrics.
 */
public Rectangle DURectangle(int dim0, int dim1, int dim2, int dim3) {
    String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    double ltr     = (fm != null ? fm.stringWidth(str)/str.length() : 0);
    double lnh     = (fm != null ? ((double)fm.getHeight())/2      : 0);
    return new Rectangle((int)Math.round((ltr*dim0)/4),
                         (int)Math.round((lnh*dim1)/4),
                         (int)Math.round((ltr*dim2)/4),
                         (int)Math.round((lnh*dim3)/4));
            }

/**
 * Offsets children by the form's insets, but never the form itself.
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
 * A main form ends the JVM here after disposing of or removing its peer. The return runs only for
 * other forms.
 */
public synchronized boolean destroy() {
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
 * Errors from create are printed, not thrown, so construction always completes.
 */
public UserPropGOPage7() {
    super();
    try { create();
    } catch (Exception e) { System.err.println(e.toString()+" "+e.getMessage());
                    }
}

public void processEvent(AWTEvent e) {
    super.processEvent(e);
}

private boolean createTheForm() throws Exception {
    Font font;
    Insets insets;
    boolean result = true;
    font = new Font("Dialog", 0, 12);
    // Set before any DUPositionComponent call, because the unit size is measured from this font.
    this.setFont(font);
/* INIZIO create valori property form */
    insets = (Insets) getInsets().clone();
/* FINE create valori property form */
    this.setBackground(SystemColor.control);
    this.setForeground(SystemColor.controlText);
    // The null layout keeps the setBounds results. Each child is offset by the insets cloned
    // above.
    this.setLayout(null);
    this.add(label_LoginsLabel);
    this.add(cb_Add);
    this.add(cb_Remove);
    {
      BorderLayout bl = new BorderLayout();
      panel.setLayout(bl);
      bl.setHgap(0);
      bl.setVgap(0);
    }
    this.add(panel);
/* POSIZIONAMENTO a default del form */
    DUPositionComponent(this, 0, 0, 269, 191, insets);
    // Separate try blocks, so one failing component does not stop the rest.
    try {
/* POSIZIONAMENTO a default del componente label_LoginsLabel */
      DUPositionComponent(label_LoginsLabel, 9, 6, 200, 10, insets);
/* INIZIO set valori property componente */
      label_LoginsLabel.setVerticalAlignment(0);
      label_LoginsLabel.setHorizontalAlignment(2);
      label_LoginsLabel.setVerticalTextPosition(0);
      label_LoginsLabel.setHorizontalTextPosition(4);
      label_LoginsLabel.setAutoscrolls(false);
      label_LoginsLabel.setDoubleBuffered(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_LoginsLabel.setFont(font);
      label_LoginsLabel.setBackground(SystemColor.control);
      label_LoginsLabel.setForeground(SystemColor.windowText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_LoginsLabel.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      label_LoginsLabel.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e0) { e0.printStackTrace(); }
    // The buttons span 39 to 146 and 152 to 259, with a 6-unit gap. The right edge matches the
    // panel's 9+250 = 259.
    try {
/* POSIZIONAMENTO a default del componente cb_Add */
      DUPositionComponent(cb_Add, 39, 164, 107, 14, insets);
/* INIZIO set valori property componente */
      cb_Add.setHorizontalAlignment(0);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      cb_Add.setText("Add External Login...");
      cb_Add.setVerticalAlignment(0);
      cb_Add.setHorizontalAlignment(0);
      cb_Add.setVerticalTextPosition(0);
      cb_Add.setHorizontalTextPosition(4);
      // The action command is set apart from the text, so relabelling the button does not change
      // the command that listeners see.
      cb_Add.setActionCommand("Add External Login...");
      // Margin insets are in pixels, not dialog units.
      cb_Add.setMargin(new Insets (2, 14, 2, 14));
      cb_Add.setAutoscrolls(false);
      cb_Add.setOpaque(true);
      cb_Add.setDoubleBuffered(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      cb_Add.setFont(font);
      cb_Add.setBackground(SystemColor.control);
      cb_Add.setForeground(SystemColor.controlText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      cb_Add.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      cb_Add.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e1) { e1.printStackTrace(); }
    try {
/* POSIZIONAMENTO a default del componente cb_Remove */
      DUPositionComponent(cb_Remove, 152, 164, 107, 14, insets);
/* INIZIO set valori property componente */
      cb_Remove.setHorizontalAlignment(0);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      cb_Remove.setText("Remove External Login");
      cb_Remove.setVerticalAlignment(0);
      cb_Remove.setHorizontalAlignment(0);
      cb_Remove.setVerticalTextPosition(0);
      cb_Remove.setHorizontalTextPosition(4);
      cb_Remove.setActionCommand("Remove External Login");
      cb_Remove.setMargin(new Insets (2, 14, 2, 14));
      cb_Remove.setAutoscrolls(false);
      cb_Remove.setOpaque(true);
      cb_Remove.setDoubleBuffered(false);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      cb_Remove.setFont(font);
      cb_Remove.setBackground(SystemColor.control);
      cb_Remove.setForeground(SystemColor.controlText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      cb_Remove.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      cb_Remove.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e2) { e2.printStackTrace(); }
    // ft3 is the same Font object as font.
    Font ft3 = font;
    // The panel runs from 20 to 160 down, leaving 4 units above the buttons at 164.
    try {
/* POSIZIONAMENTO a default del componente panel */
      DUPositionComponent(panel, 9, 20, 250, 140, insets);
/* INIZIO set valori property componente */
      panel.setOpaque(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      panel.setFont(ft3);
      panel.setBackground(SystemColor.window);
      panel.setForeground(SystemColor.windowText);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      panel.setEnabled(true);
/* FINE set valori property componente */
/* INIZIO set valori property componente */
      panel.setVisible(true);
/* FINE set valori property componente */
    } catch (Exception e3) { e3.printStackTrace(); }
    return result;
}
}

/*
 * Customizes a text field to edit table cells: it uses the table editor font and system window
 * colors, passes Tab and Enter to the owning JTETable so the table handles the navigation, and
 * ends editing when focus leaves for good.
 */
package sybase.scp.sa.table;

import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import sybase.scp.sa.util.JSpinBox;

/**
 * Customize a JTextField for display in a table
 */
class JTETextField extends JTextField implements KeyListener, FocusListener {
    JTETable _table;

    /**
     * Constructor
     * @param table the JTable having this editor
     */
    public JTETextField(JTETable table) {
        this._table = table;
        // The field listens to its own key and focus events, so keyPressed and focusLost below run
        // for every event on it.
        this.addKeyListener(this);
        this.addFocusListener(this);

        //set the border
        super.setBorder(BorderFactory.createEtchedBorder());

        //font, color, background color
        setTableEditorProperties(this);
    }

    /**
     * Apply the table editor font, colors and preferred size to a component
     * @param component the component to set up
     */
    private static void setTableEditorProperties(JComponent component) {
        component.setFont(JTableEditor.defaultFont);
        // A plain text field is none of these types, so it takes the window text and background
        // colors.
        if (!(component instanceof JCheckBox) && !(component instanceof JLabel)) {
            if (!(component instanceof JButton) && (!(component instanceof JPanel) || component instanceof JSpinBox)) {
                component.setForeground(SystemColor.windowText);
                component.setBackground(SystemColor.window);
            } else {
                component.setForeground(SystemColor.controlText);
                component.setBackground(SystemColor.control);
            }
        } else {
            component.setForeground(SystemColor.windowText);
            component.setBackground(SystemColor.control);
        }
        component.setPreferredSize(null);
    }

    /**
     * Returning true keeps Tab from moving focus away directly, so keyPressed sees Tab.
     */
    public boolean isManagingFocus() {
        return true;
    }

    public void focusLost(FocusEvent e) {
        // Editing stops only on permanent focus loss, when no component inside the table holds
        // focus and an editor is active.
        if (e.isTemporary()
            || SwingUtilities.findFocusOwner(_table) != null
            || _table.getCellEditor() == null) {
        } else {
            _table.getCellEditor().stopCellEditing();
        }
    }

    public void focusGained(FocusEvent e) {
    }

    public void keyPressed(KeyEvent keyEvent) {
        // Focus returns to the table first, then the same event goes to its processKeyEvent.
        if (keyEvent.getKeyCode() == KeyEvent.VK_TAB || keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            _table.requestFocus();
            _table.processKeyEvent(keyEvent);
        }
    }

    public void keyReleased(KeyEvent keyEvent) {
    }

    public void keyTyped(KeyEvent keyEvent) {
    }
}

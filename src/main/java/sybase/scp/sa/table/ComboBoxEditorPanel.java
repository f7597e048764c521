package sybase.scp.sa.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.metal.MetalBorders;
import javax.swing.plaf.metal.MetalLookAndFeel;

import sybase.scp.sa.util.JSpinBox;

/**
 * A panel to show in combo box editor.
 */
class ComboBoxEditorPanel extends JPanel {
    /**
     * The button is a hand-painted JPanel, which is why getButton returns a JPanel.
     */
    private CBEButton button = new CBEButton("...");
    private JComboBox comboBox = new JComboBox();
    private JTextField textField;
    JTETable _table;

    /**
     * Constructor
     * @param table the JTable instance having this panel
     */
    public ComboBoxEditorPanel(JTETable table) {
        super();
        _table = table;

        //combobox
        comboBox.setEditable(true);
        // This must be set before the editor component is fetched below, because that cast relies
        // on JTEComboBoxEditor supplying a JTETextField.
        comboBox.setEditor(new JTEComboBoxEditor());
        comboBox.setMaximumRowCount(10);

        //editor
        textField = (JTextField) comboBox.getEditor().getEditorComponent();
        setTableEditorProperties(textField);
        setTableEditorProperties(comboBox);

        //button
        setTableEditorProperties(button);
        // This is set after setTableEditorProperties, which resets the preferred size to null. In
        // the other order the 20x20 size would be lost.
        button.setPreferredSize(new Dimension(20, 20));

        //panel
        setTableEditorProperties(this);
        setLayout(new BorderLayout());
        add(comboBox, BorderLayout.CENTER);
        add(button, BorderLayout.EAST);
    }

    /**
     * Apply the table editor font, colors and preferred size to a component
     * @param component the component to set up
     */
    private static void setTableEditorProperties(JComponent component) {
        component.setFont(JTableEditor.defaultFont);
        if (!(component instanceof JCheckBox) && !(component instanceof JLabel)) {
            // Text-like components get window colours, while buttons and plain panels get control
            // colours. A JSpinBox gets window colours even when it is a JPanel. CBEButton and this
            // panel take the control branch.
            if (!(component instanceof JButton) && (!(component instanceof JPanel) || component instanceof JSpinBox)) {
                component.setForeground(SystemColor.windowText);
                component.setBackground(SystemColor.window);
            } else {
                component.setForeground(SystemColor.controlText);
                component.setBackground(SystemColor.control);
            }
        } else {
            // Checkboxes and labels keep window text on a control background.
            component.setForeground(SystemColor.windowText);
            component.setBackground(SystemColor.control);
        }
        // Clearing the preferred size makes layout use the size computed by the component's UI.
        component.setPreferredSize(null);
    }

    /**
     * Get the combobox contained in this panel
     * @return the combobox contained in this panel
     */
    public JComboBox getComboBox() {
        return comboBox;
    }

    /**
     * Get the button contained in this panel
     * @return the button contained in this panel
     */
    public JPanel getButton() {
        return button;
    }

    /**
     * Get the text field contained in this panel
     * @return the text field contained in this panel
     */
    public JTextField getTextField() {
        return textField;
    }

    /**
     * The panel itself never takes focus. requestFocus sends focus to the editable field instead.
     */
    public boolean isFocusTraversable() {
        return false;
    }

    public void requestFocus() {
        textField.requestFocus();
    }

    /**
     * An editor for combo box.
     */
    private final class JTEComboBoxEditor
        implements ComboBoxEditor, FocusListener {
        protected JTETextField editor;

        /**
         * Constructor
         */
        public JTEComboBoxEditor() {
            editor = new JTETextField(_table);
            editor.addFocusListener(this);
        }

        /**
         * Get the component used for editing
         * @return the component used for editing
         */
        public Component getEditorComponent() {
            return editor;
        }

        /**
         * Set the item that should be edited.
         * Clear the text if <code>anObject</code> is null.
         * @param anObject the item to set
         */
        public void setItem(Object anObject) {
            // A null item shows as an empty field. Because getItem returns the text, a null item
            // reads back as "" rather than null.
            if (anObject != null) {
                editor.setText(anObject.toString());
            } else {
                editor.setText("");
            }
        }

        /**
         * Return the edited item, which is the text of the editor.
         * @return the edited item
         */
        public Object getItem() {
            return editor.getText();
        }

        /**
         * Select all the text in the editor
         */
        public void selectAll() {
            editor.selectAll();
            // Selecting all also pulls focus into the field.
            editor.requestFocus();
        }

        public void focusGained(FocusEvent event) {
        }

        public void focusLost(FocusEvent event) {
            // Only a permanent focus loss commits the text, by firing an action event to the
            // listeners the combo box registered. A temporary loss, such as a window switch,
            // leaves the edit pending.
            if (!event.isTemporary()) {
                editor.postActionEvent();
            }
        }

        public void addActionListener(ActionListener lis) {
            editor.addActionListener(lis);
        }

        public void removeActionListener(ActionListener lis) {
            editor.removeActionListener(lis);
        }
    }

    /**
     * Button
     */
    final class CBEButton extends JPanel {
        String buttonText;
        boolean mousePressed;
        boolean mouseEntered;

        /**
         * Constructor
         * @param buttonText the text to show on the button
         */
        public CBEButton(String buttonText) {
            this.buttonText = buttonText;
            super.setBorder(new MetalBorders.Flush3DBorder());
            // A final local is needed because inside the anonymous adapter "this" refers to the
            // adapter, not the button.
            final CBEButton button = this;
            this.addMouseListener(
                new MouseAdapter() {
                    public final void mousePressed(MouseEvent e) {
                        button.mousePressed = true;
                        button.repaint();
                    }

                    public final void mouseReleased(MouseEvent e) {
                        button.mousePressed = false;
                        button.repaint();
                    }

                    public final void mouseEntered(MouseEvent e) {
                        button.mouseEntered = true;
                        button.repaint();
                    }

                    public final void mouseExited(MouseEvent e) {
                        button.mouseEntered = false;
                        button.repaint();
                    }
                });
        }

        /**
         * Draw the button
         * @param g the graphics of this panel
         */
        public void paint(Graphics g) {
            super.paint(g);

            int height = super.getHeight();
            int width = super.getWidth();

            // The pressed look shows only while the mouse is held down and the pointer is still
            // inside. Dragging out restores the flat look before release.
            if (mousePressed && this.mouseEntered) {
                getBorder().paintBorder(this, g, 0, 0, width, height);
                g.setColor(MetalLookAndFeel.getControlShadow());
                g.fillRect(1, 1, width - 2, height - 2);
            }

            int text_width = g.getFontMetrics().stringWidth(this.buttonText);
            g.setColor(super.getForeground());
            // The text is centred horizontally with its baseline 5 px above the bottom. With a
            // width and height of 20 and a text width of 9, it draws at x = 10 - 4 = 6, y = 15.
            g.drawString(
                this.buttonText,
                width / 2 - text_width / 2,
                height - 5);
        }
    }
}

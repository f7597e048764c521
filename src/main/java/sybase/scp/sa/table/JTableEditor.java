/*
 * Provides a scroll pane holding a seven-column JTETable for editing rows of column definitions,
 * with a combo box and chooser dialog for the data type column, one shared spin box editor for the
 * size and scale columns, and one shared text editor for the name and comment columns. The nested
 * editors, model and dialog read this instance's fields directly: the type vector, combo model,
 * Java load action and load flag are taken from the enclosing editor each time they are used.
 * Column widths are read from the profile when the table is set up and written back by
 * saveColumnWidths. Choosing a type shows the chooser from a worker thread, then applies the
 * result on the event thread to the combo text and, optionally, to the shared combo model.
 */
package sybase.scp.sa.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import powersoft.powerj.util.HeapSortableVector;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.IScjProfile;
import sybase.scf.go.GODialog;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.bo.TableEditor;
import sybase.asa.procdebug.AutoSelectList;
import sybase.scp.sa.util.JSpinBox;

/**
 * Wraps a JTETable in its own viewport; callers reach cells and rows either through the delegating
 * methods here or through getTable.
 */
public class JTableEditor extends JScrollPane {

    /**
     * The table shown in the viewport; the model and the nested editors reach back into it for
     * traversal flags and use it as the owner of their editing components.
     */
    JTETable _table;
    private JTableEditorModel _tableModel = null;
    /**
     * Given to the data type combo editor each time editing starts; when it is a
     * DefaultComboBoxModel and _addDataToComboModel is set, types picked in the chooser are
     * inserted into it.
     */
    ComboBoxModel _comboModel = null;
    private JComboBox _editorComboBox = null;
    /**
     * Each element is a String array whose first entry is a type name and whose second is "0", "1"
     * or "2". That code selects the base, user or Java check box that must be on for the name to
     * appear in the chooser.
     */
    HeapSortableVector _datatypesHSV = null;

    /**
     * Never assigned, so it keeps the int default of zero and the key column is the first of the
     * seven.
     */
    int KEY_COLUMN;
    private final int NAME_COLUMN = 1;
    private final int DATATYPE_COLUMN = 2;
    private final int SIZE_COLUMN = 3;
    private final int SCALE_COLUMN = 4;
    /**
     * Package visible, unlike its neighbours, because the static nested model reads it through its
     * editor reference.
     */
    final int ALLOWNULLS_COLUMN = 5;
    private final int COMMENT_COLUMN = 6;
    private final int NUM_COLS = 7;
    /**
     * While false, the chooser keeps its Java check box off and disabled and enables the load
     * button instead.
     */
    boolean _javaClassesLoaded;
    boolean _addDataToComboModel = true;
    /**
     * Cast to BOTabDialogBase wherever a parent frame or a focus target is needed.
     */
    TableEditor _parentDialog = null;
    private IScjProfile _profile;
    /**
     * Run by the chooser's load button with that button's event; afterwards the chooser reads
     * _javaClassesLoaded to decide whether the Java check box becomes usable.
     */
    ActionListener _javaAction = null;

    /**
     * One preferred width per column, in column order. It is used when the profile holds no saved
     * widths, or holds a saved string without exactly seven entries.
     */
    private final String defaultColWidths = "27 200 150 65 65 80 500";
    // *****************************************************************************************
    // CONSTRUCTORS and INITIALIZATION STUFF
    // *****************************************************************************************
    public static Font defaultFont = new Font("dialog", Font.PLAIN, 12);

    /**
     * The table must be in the viewport and the profile stored before setupTable runs, because
     * setupTable reads the saved widths from the profile.
     */
    public JTableEditor(TableEditor parentDialog, IScjProfile profile) {
        _table = new JTETable();
        getViewport().setView(_table);
        _parentDialog = parentDialog;
        _profile = profile;
        setupTable();
    }

    /**
     * Shared styling helper: picks system colours by component kind and sets a fixed preferred
     * size. When width and height are both zero it clears the preferred size instead, so layout
     * falls back to the component's own. Example: setupComponent(okButton, 85, 26) gives the
     * button control colours and an 85 by 26 preferred size.
     */
    public static void setupComponent(final JComponent _comp, int width, int height) {
        _comp.setFont(defaultFont);
        // The checks run in order, so a JSpinBox panel falls through to window colours while any
        // other panel gets control colours.
        if ((_comp instanceof JCheckBox) || (_comp instanceof JLabel)) {
            _comp.setForeground(SystemColor.windowText);
            _comp.setBackground(SystemColor.control);
        } else if ((_comp instanceof JButton) ||
                ((_comp instanceof JPanel) && !(_comp instanceof JSpinBox))) {
            _comp.setForeground(SystemColor.controlText);
            _comp.setBackground(SystemColor.control);
        } else {
            _comp.setForeground(SystemColor.windowText);
            _comp.setBackground(SystemColor.window);
        }

        if (width == 0 && height == 0) {
            _comp.setPreferredSize(null);
        } else {
            _comp.setPreferredSize(new Dimension(width, height));
        }
    }

    public void setDatatypeVector(HeapSortableVector hsv) {
        _datatypesHSV = hsv;
    }

    public void setDataTypeComboModel(ComboBoxModel cbm) {
        _comboModel = cbm;
    }

    public void setJavaClassesLoaded(boolean loaded) {
        _javaClassesLoaded = loaded;
    }

    public void setAddToDropDown(boolean addToDD) {
        _addDataToComboModel = addToDD;
    }

    /**
     * Goes through the table, so the column is a view index; setupTable disables column
     * reordering, which keeps view and model indices equal.
     */
    public void setValueAt(Object objectValue, int row, int column) {
        _table.setValueAt(objectValue, row, column);
    }

    public Object getValueAt(int row, int column) {
        return _table.getValueAt(row, column);
    }

    /**
     * Rows go straight to the model. rowData needs one entry per column in column order, and size
     * and scale must be Integer or null because their editor casts the cell value to Integer.
     */
    public void addRow(Object[] rowData) {
        _tableModel.addRow(rowData);
    }

    /**
     * Setting the row count to zero drops every row but keeps the column identifiers, renderers
     * and editors.
     */
    public void clear() {
        _tableModel.setNumRows(0);
    }

    public JTETable getTable() {
        return _table;
    }

    /**
     * Returns false when the model reports the cell as not editable, for example any cell in the
     * key or allow-nulls column.
     */
    public boolean editCellAt(int row, int column) {
        return _table.editCellAt(row, column);
    }

    public JComboBox getEditorComboBox() {
        return _editorComboBox;
    }

    /**
     * Editing is stopped first so the pending value is written to the row being edited before
     * indices shift. The same row index is then re-entered, which now holds the following row,
     * or the last row when the removed row was last.
     */
    public void removeRow(int rowNum) {
        if (_table.isEditing()) {
            _table.getCellEditor().stopCellEditing();
        }

        DefaultTableModel dtm = (DefaultTableModel)_table.getModel();
        dtm.removeRow(rowNum);
        // When the last remaining row is removed, no cell is entered.
        if (dtm.getRowCount() > 0)
            _table.editCellAt(Math.min(rowNum, dtm.getRowCount() - 1), _table.getSelectedColumn());
    }

    /**
     * Sets the per-cell flag that the model consults for every column except key and allow nulls.
     */
    public void setCellTraversable(int row, int col, boolean value) {
        _table.setCellTraversable(row, col, value);
    }

    public void setJavaButtonAction(ActionListener javaAction) {
        _javaAction = javaAction;
    }

    /**
     * Stores the current widths as seven space-separated integers under the profile key
     * "tecolwidths", the same string setupTable parses. With untouched default widths the stored
     * string is "27 200 150 65 65 80 500".
     */
    public void saveColumnWidths() {
        TableColumnModel columnModel = _table.getColumnModel();

        StringBuffer sb = new StringBuffer(32);
        for (int k = 0; k < NUM_COLS; k++) {
            sb.append(columnModel.getColumn(k).getWidth()).append(" ");
        }

        String cws = sb.toString().trim();
        _profile.writeString("tecolwidths", cws);
    }

    /**
     * Removing the key makes the next constructed editor use defaultColWidths; the widths of the
     * current table are left unchanged.
     */
    public void restoreDefaults() {
        _profile.deleteString("tecolwidths");
    }

    // *****************************************************************************************
    // PRIVATE METHODS
    // *****************************************************************************************
    private void setupTable() {
        // The model is installed before the headers are set, because setColumnIdentifiers creates
        // the seven columns that the column model loops below index into.
        _tableModel = new JTableEditorModel(this);
        _table.setModel(_tableModel);

        _table.setCellSelectionEnabled(true);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _table.getTableHeader().setReorderingAllowed(false);
        _table.setForeground(SystemColor.windowText);
        _table.setBackground(SystemColor.window);
        // With auto resize off, the preferred widths set below are kept as given and the table
        // scrolls horizontally when they exceed the viewport.
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _table.setRowHeight(20);

        // Header texts are indexed by the column constants, so the array order matches the column
        // order used everywhere else.
        String[] untranslatedColumns = new String[NUM_COLS];
        untranslatedColumns[KEY_COLUMN] = MessageText.getString("DISP_KEY_TEXT");
        untranslatedColumns[NAME_COLUMN] = MessageText.getString("DISP_COL_NAME_TEXT");
        untranslatedColumns[DATATYPE_COLUMN] = MessageText.getString("DISP_DATA_TYPE_TEXT");
        untranslatedColumns[SIZE_COLUMN] = MessageText.getString("DISP_SIZE_PREC_TEXT");
        untranslatedColumns[SCALE_COLUMN] = MessageText.getString("DISP_SCALE_TEXT");
        untranslatedColumns[ALLOWNULLS_COLUMN] = MessageText.getString("DISP_ALLOW_NULLS_TEXT");
        untranslatedColumns[COMMENT_COLUMN] = MessageText.getString("MSG_USER_WIZ_PG3");
        _tableModel.setColumnIdentifiers(untranslatedColumns);
        TableColumnModel columnModel = _table.getColumnModel();

        //set up column widths
        String cws = _profile.readString("tecolwidths");
        if (cws == null) {
            cws = defaultColWidths;
        }

        // Only the token count is checked, and each token must still parse as an int. For example,
        // a stored "27 200 150" has three tokens and is replaced by the defaults.
        StringTokenizer st = new StringTokenizer(cws, " ");
        if (st.countTokens() != NUM_COLS) {
            st = new StringTokenizer(defaultColWidths, " ");
        }

        TableColumnModel tcm = _table.getColumnModel();
        for (int k = 0; k < NUM_COLS; k++) {
            tcm.getColumn(k).setPreferredWidth(Integer.parseInt(st.nextToken()));
        }

        for (int i = 0; i < NUM_COLS; i++) {
            // Columns have no header renderer of their own on current Swing; give them the header's.
            if (columnModel.getColumn(i).getHeaderRenderer() == null)
                columnModel.getColumn(i).setHeaderRenderer(_table.getTableHeader().getDefaultRenderer());
            ((DefaultTableCellRenderer)columnModel.getColumn(i).getHeaderRenderer()).setHorizontalAlignment(JLabel.LEFT);
            // Each column gets its own renderer instance.
            columnModel.getColumn(i).setCellRenderer(new JTableEditorRenderer());
        }

        // One spin box editor instance serves both the size and scale columns; only one cell edits
        // at a time, and the editor reloads its value on each edit start.
        ComboBoxEditor compEditor = new ComboBoxEditor(this);
        SpinBoxEditor spinEditor = new SpinBoxEditor(this);
        // Kept so that callers can reach the data type combo through getEditorComboBox.
        _editorComboBox = compEditor.getComboBox();
        columnModel.getColumn(DATATYPE_COLUMN).setCellEditor(compEditor);
        columnModel.getColumn(SIZE_COLUMN).setCellEditor(spinEditor);
        columnModel.getColumn(SCALE_COLUMN).setCellEditor(spinEditor);

        // As with the spin box, one text editor instance serves both the name and comment columns.
        DefaultCellEditor sibEx = new DefaultCellEditor(new JTETextField(_table));
        // A click count of zero lets any mouse press start editing, rather than requiring a double
        // click.
        sibEx.setClickCountToStart(0);
        columnModel.getColumn(NAME_COLUMN).setCellEditor(sibEx);
        columnModel.getColumn(COMMENT_COLUMN).setCellEditor(sibEx);

        // Installed last, after the columns, editors and renderers exist.
        JTableEditorUI jEUI = new JTableEditorUI();
        _table.setUI(jEUI);
    }

    // *****************************************************************************************
    // HELPER CLASSES
    // *****************************************************************************************
// this will allow you to set whether or not cells are editable
    private static final class JTableEditorModel extends DefaultTableModel {

        private final JTableEditor tableEditor;

        public JTableEditorModel(final JTableEditor parentEditor) {
            super();
            this.tableEditor = parentEditor;
        }

        /**
         * The key and allow-nulls columns are never editable through the model, whatever their
         * traversal flags; every other cell follows the flag JTETable holds for it.
         */
        @Override
        public boolean isCellEditable(int row, int column) {
            if (column == tableEditor.KEY_COLUMN || column == tableEditor.ALLOWNULLS_COLUMN) {
                return false;
            }
            return tableEditor._table.isCellTraversable(row, column);
        }
    }

    /**
     * Integer editor for the size and scale columns. It hands out a TableSpinBox in place of the
     * text field passed to the superclass, and commits the spin box value when editing stops or
     * when the box's text field loses focus.
     */
    private static final class SpinBoxEditor extends DefaultCellEditor implements FocusListener {

        private final JTableEditor tableEditor;
        TableSpinBox spinBox;
        JTextField textField;
        Integer cellData;

        public SpinBoxEditor(final JTableEditor parentEditor) {
            super(new JTextField());

            this.tableEditor = parentEditor;
            spinBox = new TableSpinBox(this.tableEditor._table);
            // Clearing the inherited editorComponent leaves the spin box returned by
            // getTableCellEditorComponent as the only editing component.
            editorComponent = null;
            textField = spinBox.getTextField();
            spinBox.setCommitOnFocusLost(true);
            // Focus leaving the text field stops editing through focusLost, so a value typed
            // before clicking elsewhere is written to the cell.
            textField.addFocusListener(this);
            spinBox.setBorder(null);

            // Same colour and size choice as setupComponent with both sizes zero; which colour
            // branch applies depends on the type of TableSpinBox.
            JComponent _comp = spinBox;
            _comp.setFont(defaultFont);
            if ((_comp instanceof JCheckBox) || (_comp instanceof JLabel)) {
                _comp.setForeground(SystemColor.windowText);
                _comp.setBackground(SystemColor.control);
            } else if ((_comp instanceof JButton) ||
                    ((_comp instanceof JPanel) && !(_comp instanceof JSpinBox))) {
                _comp.setForeground(SystemColor.controlText);
                _comp.setBackground(SystemColor.control);
            } else {
                _comp.setForeground(SystemColor.windowText);
                _comp.setBackground(SystemColor.window);
            }
            _comp.setPreferredSize(null);
        }

        @Override
        public java.awt.Component getTableCellEditorComponent(
                JTable table,
                Object value,
                boolean isSelected,
                int row,
                int column) {
            // Cell values must be Integer or null; a null value starts the box at zero.
            this.cellData = (Integer)value;
            if (value == null) {
                this.cellData = new Integer(0);
            }

            spinBox.setValue(this.cellData);
            // Selecting the text lets typing replace the shown number.
            spinBox.selectAll();

            return this.spinBox;
        }

        @Override
        public boolean isCellEditable(java.util.EventObject eEvent) {
            // Any event may start editing, including a mouse press with any click count.
            return true;
        }

        @Override
        public boolean stopCellEditing() {
            // The spin box is asked to commit before its value is read, and that value is cached
            // as the result.
            this.spinBox.commitValue();
            this.cellData = new Integer(spinBox.getValue());
            this.fireEditingStopped();
            // Never refuses to stop, so no input is rejected at this point.
            return true;
        }

        @Override
        public boolean shouldSelectCell(java.util.EventObject eEvent) {
            return true;
        }

        @Override
        public Object getCellEditorValue() {
            // Holds the value from the most recent start or stop of editing.
            return this.cellData;
        }

        @Override
        public void focusGained(FocusEvent ev) {
        }

        @Override
        public void focusLost(FocusEvent ev) {
            this.stopCellEditing();
        }
    }

    // cell editor for the data type column, with a chooser dialog
    final static class ComboBoxEditor extends DefaultCellEditor implements Runnable, java.awt.event.ActionListener {

        private final JTableEditor tableEditor;
        /**
         * True from the moment initDialog starts the worker thread until the dialog is dismissed;
         * it stops a second thread from starting while the chooser is open.
         */
        private boolean showingDialog;
        /**
         * Set by stopCellEditing from the combo text and by the OK handler from the chooser
         * selection; it is returned as the cell value.
         */
        private String dataTypeValue;
        /**
         * Read on the event thread after the chooser closes; the chosen type is applied only when
         * this is false.
         */
        boolean cancelled;
        private ComboBoxEditorPanel editorPanel;
        private JTextField editorField;
        private JComboBox comboBox;

        private DataTypeChooserDialog dialog;
        private ActionListener listener;
        private JPanel button;

        public ComboBoxEditor(final JTableEditor parentEditor) {
            // The combo passed to the superclass is not used for editing: editorComponent is
            // cleared below, and the panel from ComboBoxEditorPanel is returned instead.
            super(new JComboBox());

            this.tableEditor = parentEditor;
            this.dialog = null;

            this.editorPanel = new ComboBoxEditorPanel(this.tableEditor._table);
            editorComponent = null;
            comboBox = editorPanel.getComboBox();

            this.setClickCountToStart(0); // invokes a single click to edit cell
            // The editor itself listens to the chooser's OK and Cancel buttons.
            listener = this;
            // The cast assumes the combo uses a text field as its editor component; that field's
            // text is the cell's pending value.
            this.editorField = (JTextField)comboBox.getEditor().getEditorComponent();
            button = this.editorPanel.getButton();

            // Ctrl+D while the combo text has focus opens the chooser, as does releasing the mouse
            // on the panel's button.
            this.editorField.registerKeyboardAction(new java.awt.event.ActionListener() {

                @Override
                public void actionPerformed(ActionEvent ae) {
                    initDialog();
                }
            },
                    KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK),
                    JComponent.WHEN_FOCUSED);

            button.setToolTipText(MessageText.getString("DISP_DATATYPE_BUTTON_TEXT"));
            button.addMouseListener(new java.awt.event.MouseAdapter() {

                @Override
                public void mouseReleased(java.awt.event.MouseEvent e) {
                    initDialog();
                }
            });
        }

        @Override
        public java.awt.Component getTableCellEditorComponent(
                JTable table,
                Object value,
                boolean isSelected,
                int row,
                int column) {
            // The shared model is installed lazily on each edit start, so a model set through
            // setDataTypeComboModel after construction is picked up; a null model keeps the
            // current one.
            if (this.tableEditor._comboModel != null) {
                if (this.comboBox.getModel() != this.tableEditor._comboModel) {
                    this.comboBox.setModel(this.tableEditor._comboModel);
                }
            }
            // Only the editor text is set, so a value that is not in the model still appears.
            this.comboBox.getEditor().setItem(value);
            this.editorField.selectAll();
            return this.editorPanel;
        }

        @Override
        public boolean isCellEditable(java.util.EventObject anEvent) {
            return true;
        }

        @Override
        public Object getCellEditorValue() {
            return this.dataTypeValue;
        }

        @Override
        public boolean stopCellEditing() {
            // The result is whatever text the combo editor holds, whether typed or put there by
            // the chooser; the cast assumes the item is a String.
            this.dataTypeValue = (String)this.editorPanel.getComboBox().getEditor().getItem();
            this.fireEditingStopped();
            return true;
        }

        public JComboBox getComboBox() {
            return this.comboBox;
        }

        /**
         * Builds the chooser once and reuses it afterwards; a call while it is showing does
         * nothing. The flags are reset before the thread starts, so the worker and the later
         * handlers begin from a fresh state.
         */
        final void initDialog() {
            if (this.dialog == null) {
                // The parent frame comes from the owning dialog and the title from message text.
                this.dialog = new DataTypeChooserDialog(this.tableEditor, ((BOTabDialogBase)this.tableEditor._parentDialog).getFrame(), MessageText.getString("DISP_DATATYPE_CHOOSER"), this.listener);
                this.dialog.addWindowListener(
                        new java.awt.event.WindowAdapter() {

                            @Override
                            public void windowClosing(WindowEvent ev) {
                                // Closing from the title bar counts as Cancel.
                                cancelled = true;
                                dismissDialog();
                            }
                        });
            }
            if (!this.showingDialog) {
                Thread thread = new Thread(this);
                this.cancelled = false;
                this.showingDialog = true;
                thread.start();
            }
        }

        /**
         * Dispose is skipped when the chooser is not showing, but the flag is cleared either way
         * so that initDialog can show the chooser again.
         */
        final void dismissDialog() {
            if (this.showingDialog) {
                this.dialog.dispose();
            }
            this.showingDialog = false;
        }

        /**
         * Runs on the thread started by initDialog, so initDialog returns at once. The result
         * handling below is queued only after setVisible returns.
         */
        @Override
        public void run() {
            this.dialog.setVisible(true);
            // The result is applied on the event thread, which owns the shared model, the editor
            // and the flags set by the dialog handlers.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    if (!cancelled) {
                        // Adds only when insertion is switched on and the model is one whose
                        // elements can be inserted.
                        if (tableEditor._addDataToComboModel && tableEditor._comboModel instanceof DefaultComboBoxModel) {
                            DefaultComboBoxModel model = (DefaultComboBoxModel)tableEditor._comboModel;
                            int val;
                            boolean notFound = true;
                            // When the model is already in order, insertion keeps it in
                            // alphabetical order, ignoring case. The value goes before the first
                            // element that sorts after it, is skipped on an equal match, and is
                            // appended when every element sorts before it. Example: with [char,
                            // int, varchar] and "Date", "date" sorts after "char" and before
                            // "int", so it is inserted at index one.
                            for (int i = 0; i < model.getSize(); i++) {
                                // Elements are cast to String; dataTypeValue holds the selection
                                // stored by the OK handler.
                                val = dataTypeValue.toLowerCase().compareTo(((String)model.getElementAt(i)).toLowerCase());
                                if (val == 0) {
                                    notFound = false;
                                    break;
                                } else if (val < 0) {
                                    notFound = false;
                                    model.insertElementAt(dataTypeValue, i);
                                    break;
                                }
                            }
                            if (notFound) {
                                model.addElement(dataTypeValue);
                            }
                        }

                        // Puts the chosen name into the combo text, where stopCellEditing reads
                        // it.
                        comboBox.getEditor().setItem(dataTypeValue);
                    }
                    ((BOTabDialogBase)tableEditor._parentDialog).requestFocus();
                    editorField.selectAll();
                }
            });
        }

        /**
         * Handles the chooser's OK and Cancel buttons, told apart by the action commands "OK" and
         * "Cancel" set in initComponents; any command other than "OK" counts as Cancel. The
         * selection is read before the dialog is disposed.
         */
        @Override
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            String command = ((JButton)ae.getSource()).getActionCommand();
            if (command.equals("OK")) {
                this.cancelled = false;
                this.dataTypeValue = dialog.getValue();
            } else {
                this.cancelled = true;
            }
            if (this.showingDialog) {
                this.dialog.dispose();
            }
            this.showingDialog = false;
        }
    }

    /**
     * Dialog listing data type names filtered by three check boxes, with a button that runs the
     * editor's Java load action. OK and Cancel are wired to the ComboBoxEditor, which reads the
     * selection through getValue.
     */
    static final class DataTypeChooserDialog extends GODialog implements java.awt.event.ActionListener, ListSelectionListener, ItemListener {

        private final JTableEditor tableEditor;
        JPanel buttonPanel;
        JScrollPane scrollPane;
        AutoSelectList list;
        JLabel dataLabel;
        JCheckBox baseCheckBox;
        JCheckBox userCheckBox;
        JCheckBox javaCheckBox;
        JButton okButton;
        JButton cancelButton;
        JButton javaButton;
        /**
         * Title text for the check box panel's border.
         */
        String typeString;

        // constructor
        public DataTypeChooserDialog(final JTableEditor ed, java.awt.Frame frame, String title, ActionListener listener) {
            super(frame, true);
            tableEditor = ed;
            buttonPanel = new JPanel();
            list = new AutoSelectList(new DefaultListModel());
            dataLabel = new JLabel();
            scrollPane = new JScrollPane();
            baseCheckBox = new JCheckBox();
            userCheckBox = new JCheckBox();
            javaCheckBox = new JCheckBox();
            okButton = new JButton();
            cancelButton = new JButton();
            javaButton = new JButton();

            this.setTitle(title);
            this.setSize(510, 300);

            // register listeners with the buttons
            okButton.addActionListener(listener);
            cancelButton.addActionListener(listener);
            // Enter activates OK whenever OK is enabled.
            this.getRootPane().setDefaultButton(okButton);
            okButton.setText(MessageText.getString("DISP_OK_BUTTON"));
            cancelButton.setText(MessageText.getString("DISP_CANCEL_BUTTON"));

            javaButton.setIcon(new ImageIcon(MessageText.getImage(((BOTabDialogBase)tableEditor._parentDialog).getFrame(), "IMG_JAVA_CLASS", "IMG_PATH_LOADING")));
            javaButton.setText(MessageText.getString("DISP_LOAD_JAVA_CLASSES"));
            javaButton.setToolTipText(MessageText.getString("DISP_INC_JAVA_DTYPES"));

            baseCheckBox.setText(MessageText.getString("DISP_BASE_DATA_TYPES"));
            userCheckBox.setText(MessageText.getString("DISP_USER_DATA_TYPES"));
            javaCheckBox.setText(MessageText.getString("DISP_JAVA_CLASSES"));
            dataLabel.setText(MessageText.getString("DISP_CHOOSE_DATA_TYPE"));
            typeString = MessageText.getString("DISP_DISPLAY_TYPES");

            // initComponents fills the list, so the labels and the border title set above must
            // already be in place.
            initComponents();

            // set the mouse listener for the list
            list.addMouseListener(
                    new java.awt.event.MouseAdapter() {

                        @Override
                        public void mousePressed(java.awt.event.MouseEvent e) {
                            // Presses outside any item, where the index is below zero as on an
                            // empty list, are ignored; a double press on an item acts as OK.
                            int index = list.locationToIndex(e.getPoint());
                            if (index < 0) {
                                return;
                            }

                            if (e.getClickCount() == 2) {
                                okButton.doClick();
                            }
                        }
                    });

            // Escape anywhere in the window acts as Cancel.
            list.registerKeyboardAction(
                    new java.awt.event.ActionListener() {

                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            cancelButton.doClick();
                        }
                    },
                    KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                    JComponent.WHEN_IN_FOCUSED_WINDOW);

            this.addWindowListener(new java.awt.event.WindowAdapter() {

                @Override
                public void windowClosing(java.awt.event.WindowEvent e) {
                    list.stopList();
                }

                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    list.stopList();
                }

                @Override
                public void windowOpened(java.awt.event.WindowEvent e) {
                    // On open the first item is selected, which enables OK through valueChanged
                    // when the list has items.
                    list.startList();
                    list.requestFocus();
                    list.setSelectedIndex(0);
                    validateButtons();
                }

                @Override
                public void windowActivated(java.awt.event.WindowEvent e) {
                    list.startList();
                    list.requestFocus();
                    validateButtons();
                }
            });
        }

        /**
         * Keeps the Java check box and the load button mutually exclusive. Before Java types are
         * loaded only the button is usable and the box is cleared; afterwards only the box is
         * usable.
         */
        final void validateButtons() {
            if (tableEditor._javaClassesLoaded == false) {
                javaCheckBox.setEnabled(false);
                javaCheckBox.setSelected(false);
                javaButton.setEnabled(true);
            } else {
                javaCheckBox.setEnabled(true);
                javaButton.setEnabled(false);
            }
        }

        public String getValue() {
            // Returns the text of the selected name; valueChanged enables OK only while an item is
            // selected.
            return list.getSelectedValue().toString();
        }

        @Override
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            // The busy cursor covers the load action, which runs on the event thread.
            SCSettings.setCursorBusy(true, this);
            tableEditor._javaAction.actionPerformed(ae);
            // Selecting the box fires itemStateChanged, which rebuilds the list with Java types if
            // they are now loaded. If the flag is still false, the branch below clears the box
            // again and the list is rebuilt without them.
            javaCheckBox.setSelected(true);

            if (tableEditor._javaClassesLoaded == false) {
                javaCheckBox.setEnabled(false);
                javaCheckBox.setSelected(false);
                javaButton.setEnabled(true);
            } else {
                javaCheckBox.setEnabled(true);
                javaButton.setEnabled(false);
            }
            SCSettings.setCursorBusy(false, this);
        }

        @Override
        public void itemStateChanged(java.awt.event.ItemEvent ev) {
            // Rebuilds the list on every check box change; with no type vector set, the list is
            // left as it is.
            if (tableEditor._datatypesHSV != null) {
                DefaultListModel model = (DefaultListModel)list.getModel();
                list.clearSelection();
                // The list is pointed at an empty model while the old model is emptied and
                // refilled, then given back, so the list is not updated for each element.
                list.setModel(new DefaultListModel());
                model.removeAllElements();

                // Get status of checkboxes
                String tempStr;
                boolean addBaseTypes = baseCheckBox.isSelected();
                boolean addUserTypes = userCheckBox.isSelected();
                boolean addJavaClasses = javaCheckBox.isSelected();

                for (int i = 0; i < tableEditor._datatypesHSV.size(); i++) {
                    tempStr = ((String[])tableEditor._datatypesHSV.elementAt(i))[0];
                    String dType = ((String[])tableEditor._datatypesHSV.elementAt(i))[1];
                    // The second entry chooses which check box governs the name; for example,
                    // {"integer", "0"} is listed only while the base box is selected. A name with
                    // any other code is never listed.
                    if (dType.equals("0") && addBaseTypes) {
                        model.addElement(tempStr);
                    } else if (dType.equals("1") && addUserTypes) {
                        model.addElement(tempStr);
                    } else if (dType.equals("2") && addJavaClasses) {
                        model.addElement(tempStr);
                    }
                }
                list.setModel(model);
                // Rebuilding clears the selection, so OK stays disabled until a new choice is
                // made.
                okButton.setEnabled(false);
            }
            list.requestFocus();
        }

        @Override
        public void valueChanged(ListSelectionEvent evt) {
            // Keeps OK enabled exactly while an item is selected.
            okButton.setEnabled(list.getSelectedValue() != null);
        }

        /**
         * Lays out a GridBag grid: the label in column 0, row 0; the list below it across rows 1
         * to 3; the check box panel across columns 1 and 2 in rows 0 and 1; the load button in row
         * 2; and OK and Cancel side by side in row 3.
         */
        private void initComponents() {
            // Constraints
            GridBagLayout gridBag = new GridBagLayout();
            // One constraints object is reused, and each component gets a copy at setConstraints.
            // Settings that are not reassigned carry over, such as the CENTER anchor that Cancel
            // inherits from OK and that the list inherits from the label.
            GridBagConstraints cons = new GridBagConstraints();
            Dimension btnDim = new Dimension(85, 26);
            okButton.setMinimumSize(btnDim);
            okButton.setMaximumSize(btnDim);
            cancelButton.setMinimumSize(btnDim);
            cancelButton.setMaximumSize(btnDim);

            buttonPanel.setMinimumSize(new Dimension(184, 120));
            //********************************************
            // Dialog default settings, add components, setup properties
            Container contentPane = this.getContentPane();
            contentPane.setBackground(SystemColor.control);
            contentPane.setForeground(SystemColor.windowText);
            contentPane.setLayout(gridBag);

            // **** Ok BUTTON ****
            okButton.setActionCommand("OK");

            // This fixed 85 by 26 size matches the minimum and maximum set above. The "OK" command
            // set just before is the value the combo editor's handler tests for.
            setupComponent(okButton, 85, 26);

            // Setup Constraints for the button
            Insets cInsets = new Insets(0, 0, 10, 0);
            cons.gridx = 1;
            cons.gridy = 3;
            cons.gridwidth = 1;
            cons.gridheight = 1;
            cons.weightx = 1;
            cons.weighty = 0;
            if (cInsets != null) {
                cons.insets = cInsets;
            }
            cons.fill = GridBagConstraints.NONE;
            cons.anchor = GridBagConstraints.CENTER;

            // Add the button to the layout using the specified constraints
            gridBag.setConstraints(okButton, cons);
            okButton.setEnabled(false);

            // **** CANCEL BUTTON ****
            cancelButton.setActionCommand("Cancel");

            setupComponent(cancelButton, 85, 26);

            // Setup Constraints for the button
            cInsets = new Insets(0, 0, 10, 0);
            cons.gridx = 2;
            cons.gridy = 3;
            cons.gridwidth = 1;
            cons.gridheight = 1;
            cons.weightx = 1;
            cons.weighty = 0;
            if (cInsets != null) {
                cons.insets = cInsets;
            }
            cons.fill = GridBagConstraints.NONE;

            // Add the button to the layout using the specified constraints
            gridBag.setConstraints(cancelButton, cons);

            // **** JAVA BUTTON for loading java classes ****
            setupComponent(javaButton, 0, 0);

            cInsets = new Insets(0, 0, 0, 0);
            cons.gridx = 1;
            cons.gridy = 2;
            cons.gridwidth = 2;
            cons.gridheight = 1;
            cons.weightx = 1;
            cons.weighty = 50;
            if (cInsets != null) {
                cons.insets = cInsets;
            }
            cons.fill = GridBagConstraints.NONE;
            cons.anchor = GridBagConstraints.NORTH;

            // Add the button to the layout using the specified constraints
            gridBag.setConstraints(javaButton, cons);

            javaButton.addActionListener(this);
            // Command "5" is passed on to _javaAction inside the event.
            javaButton.setActionCommand("5");

            // **** Label ****
            setupComponent(dataLabel, 0, 0);
            cInsets = new Insets(5, 10, 0, 0);
            cons.gridx = 0;
            cons.gridy = 0;
            cons.gridwidth = 1;
            cons.gridheight = 1;
            cons.weightx = 50;
            cons.weighty = 0;
            if (cInsets != null) {
                cons.insets = cInsets;
            }
            cons.fill = GridBagConstraints.HORIZONTAL;
            cons.anchor = GridBagConstraints.CENTER;

            // Add the label to the layout using the specified constraints
            gridBag.setConstraints(dataLabel, cons);

            // **** baseCheckBox ****
            setupComponent(baseCheckBox, 0, 0);
            // Fixed bounds apply because the panel gets a null layout below; the three boxes stack
            // 30 pixels apart.
            baseCheckBox.setBounds(15, 25, 140, 20);
            // Base and user types start shown and Java types hidden, matching the initial list
            // fill at the end of this method.
            baseCheckBox.setSelected(true);
            baseCheckBox.addItemListener(this);

            // **** userCheckBox ****
            setupComponent(userCheckBox, 0, 0);
            userCheckBox.setBounds(15, 55, 140, 20);
            userCheckBox.setSelected(true);
            userCheckBox.addItemListener(this);

            // **** javaCheckBox ****
            setupComponent(javaCheckBox, 0, 0);
            javaCheckBox.setBounds(15, 85, 140, 20);
            javaCheckBox.setSelected(false);
            javaCheckBox.addItemListener(this);

            // **** SCROLL PANEL ****
            cInsets = new Insets(5, 10, 10, 10);
            cons.gridx = 0;
            cons.gridy = 1;
            cons.gridwidth = 1;
            cons.gridheight = 3;
            cons.weightx = 100;
            cons.weighty = 100;
            if (cInsets != null) {
                cons.insets = cInsets;
            }
            // The list takes the spare space, having the heaviest weights in the grid.
            cons.fill = GridBagConstraints.BOTH;

            // Add the list to the layout using the specified constraints
            gridBag.setConstraints(scrollPane, cons);

            // **** CHECKBOX PANEL ****
            setupComponent(buttonPanel, 184, 120);

            cInsets = new Insets(10, 10, 10, 10);
            cons.gridx = 1;
            cons.gridy = 0;
            cons.gridwidth = 2;
            cons.gridheight = 2;
            cons.weightx = 0;
            cons.weighty = 50;
            if (cInsets != null) {
                cons.insets = cInsets;
            }
            cons.fill = GridBagConstraints.NONE;
            cons.anchor = GridBagConstraints.SOUTH;

            // Add the component to the layout using the specified constraints
            gridBag.setConstraints(buttonPanel, cons);

            // **** The check box panel uses a null layout with fixed bounds.
            buttonPanel.setBorder(BorderFactory.createTitledBorder(
                    BorderFactory.createEtchedBorder(), typeString, TitledBorder.LEFT, TitledBorder.TOP, defaultFont, SystemColor.windowText));
            // With no layout manager, the check boxes keep the bounds given above.
            buttonPanel.setLayout(null);

            // For displaying items
            list.setBackground(SystemColor.window);
            list.setForeground(SystemColor.windowText);
            list.addListSelectionListener(this);
            list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            scrollPane.getViewport().setView(list);

            buttonPanel.add(baseCheckBox);
            buttonPanel.add(userCheckBox);
            buttonPanel.add(javaCheckBox);
            contentPane.add(javaButton);
            contentPane.add(buttonPanel);
            contentPane.add(dataLabel);
            contentPane.add(scrollPane);
            contentPane.add(okButton);
            contentPane.add(cancelButton);

            // Initial fill, the same as itemStateChanged with the starting check box states;
            // validateButtons sets the load button and the Java box when the window opens.
            if (tableEditor._datatypesHSV != null) {
                DefaultListModel model = (DefaultListModel)list.getModel();
                list.clearSelection();
                list.setModel(new DefaultListModel());
                model.removeAllElements();

                // Get status of checkboxes
                String tempStr;
                boolean addBaseTypes = baseCheckBox.isSelected();
                boolean addUserTypes = userCheckBox.isSelected();
                boolean addJavaClasses = javaCheckBox.isSelected();

                for (int i = 0; i < tableEditor._datatypesHSV.size(); i++) {
                    tempStr = ((String[])tableEditor._datatypesHSV.elementAt(i))[0];
                    String dType = ((String[])tableEditor._datatypesHSV.elementAt(i))[1];
                    if (dType.equals("0") && addBaseTypes) {
                        model.addElement(tempStr);
                    } else if (dType.equals("1") && addUserTypes) {
                        model.addElement(tempStr);
                    } else if (dType.equals("2") && addJavaClasses) {
                        model.addElement(tempStr);
                    }
                }
                list.setModel(model);
                okButton.setEnabled(false);
            }
        }
    }

    /**
     * One label per column is reused for every cell it paints, so each call resets alignment, font
     * and colours before setting the content.
     */
    private final class JTableEditorRenderer extends JLabel implements TableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(
                JTable table,
                Object value,
                boolean isSelected,
                boolean hasFocus,
                int row,
                int column) {
            setHorizontalAlignment(JLabel.CENTER);
            setFont(defaultFont);
            setBackground(SystemColor.window);
            setForeground(SystemColor.windowText);

            // Null shows empty text, true shows the tick icon and false shows none, a String or
            // other object shows left-aligned text, and an Icon is shown centred.
            if (value == null) {
                setText("");
            } else if (value instanceof Boolean) {
                Boolean synColVal = (Boolean)value;
                if (synColVal.equals(Boolean.TRUE)) {
                    setIcon(new CheckBoxIcon());
                } else {
                    setIcon(null);
                }
            } else if (value instanceof String) {
                setHorizontalAlignment(JLabel.LEFT);
                setText((String)value);
            } else if (value instanceof Icon) {
                setIcon((Icon)value);
            } else {
                setHorizontalAlignment(JLabel.LEFT);
                setText(value.toString());
            }

            // The focused cell gets the look-and-feel focus border; every other cell gets a
            // one-pixel empty border.
            setBorder(hasFocus ? UIManager.getBorder("List.focusCellHighlightBorder") :
                    new EmptyBorder(1, 1, 1, 1));

            return this;
        }

        /**
         * Fixed 13 by 13 tick mark, painted in the window text colour.
         */
        private final class CheckBoxIcon implements Icon {

            CheckBoxIcon() {
            }

            @Override
            public void paintIcon(java.awt.Component c, java.awt.Graphics g, int xx, int yy) {
                g.setColor(SystemColor.windowText);
                // A short 2 by 5 bar at the left and two parallel diagonals running from upper
                // right to lower left form the tick, offset from the icon's origin.
                g.fillRect(xx + 3, yy + 5, 2, 5);
                g.drawLine(xx + 9, yy + 3, xx + 5, yy + 7);
                g.drawLine(xx + 9, yy + 4, xx + 5, yy + 8);
            }

            @Override
            public int getIconHeight() {
                return 13;
            }

            @Override
            public int getIconWidth() {
                return 13;
            }
        }
    }
}

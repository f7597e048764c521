/*
 * Builds a page with one grid row per ColumnPermissionObject, showing the column name and an icon
 * for its permission level, and lets the user choose between all columns and a chosen subset. A
 * mouse release, Enter or Space on a permission cell cycles it from empty to grant to with grant
 * and back to empty. Each step updates the icon, the matching _columnPermList entry and _colCount.
 * OK is enabled when all columns is chosen or at least one row is granted. On OK, each row's level
 * is written back to its object, or every object is revoked in all-columns mode. Row index i
 * always refers to element i of _columnList.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JPermissionGrid;

/**
 * ColumnPermPanel
 * Page for setting permissions on individual columns.
 */

class ColumnPermPanel extends ASBOPageBase implements ActionListener, ItemListener
{

////////////////////////////////////////////////////////////
// PRIVATE MEMBERS

        private JButton _okBtn;    // The OK button
        private JButton _cancelBtn;    // The Cancel button

        /**
         * The handlers decide a cell's level by comparing against these icon instances by
         * reference, so a cell must hold one of these exact objects for cycling to work.
         */
        Icon        _grant      = new ImageIcon(
                        MessageText.getImage(getFrame(), "IMG_GRANT", "IMG_PATH_LOADING"));
        Icon        _withGrant  = new ImageIcon(
                        MessageText.getImage(getFrame(), "IMG_WITH_GRANT", "IMG_PATH_LOADING"));
        private Icon        _columnIco  = new ImageIcon(
                MessageText.getImage(getFrame(), "IMG_COLUMN", "IMG_PATH_LOADING"));
        Icon        _empty      = new ImageIcon(
                        MessageText.getImage(getFrame(), "IMG_EMPTY", "IMG_PATH_LOADING"));

        private JScrollPane         _scrollPane;
        JPermissionGrid             _grid;
        private PermissionObject    _permission;
        // Privilege type being edited
        private int                 _priv;
        /**
         * Holds one entry per element of _columnList, set to 0 (none), GRANT or WITH_GRANT.
         * populateGrid fills it, the grid handlers update it, and onOk reads it.
         */
        int []                      _columnPermList;
        private JRadioButton        _allCheck;
        private JRadioButton        _someCheck;
        //List of columns
        Vector                      _columnList;
        // all columns or some columns
        private boolean             _allColumns;
        /**
         * Counts the rows currently at GRANT or WITH_GRANT. For example, with three columns of
         * which one is granted it is 1, and cycling that row past WITH_GRANT brings it back to 0.
         * In subset mode, OK is enabled only while this is above zero.
         */
        int                         _colCount;

        /**
         * COL_NAME and COL_PERM are grid column indices. GRANT and WITH_GRANT are the levels
         * stored in _columnPermList, where 0 means no permission.
         */
        static final int COL_NAME = 0;
        static final int COL_PERM = 1;
        static final int GRANT      = 1;
        static final int WITH_GRANT = 2;

////////////////////////////////////////////////////////////
// CONSTRUCTORS

    /**
     * Constructor
     */
    public ColumnPermPanel(BOTabDialogBase parent,
              PermissionObject dbo,
              int priv,
              Vector columnList) throws Exception {
        // The base constructor loads the named layout into _jlayout, and the getField lookups
        // below depend on it.
        super(    parent,
                // JLF stuff
            "dlg.ColumnPermDlgGO",
                // Page name
            MessageText.getString("MSG_COL_PERMS") );

        // Retrieve the ok and cancel buttons
        _okBtn = (JButton)getField(_jlayout, "btnOK");
        _okBtn.addActionListener(this);

        _cancelBtn = (JButton)getField(_jlayout, "btnCancel");
        _cancelBtn.addActionListener(this);

        _allCheck   = (JRadioButton)getField(_jlayout, "btnAllColumns");
        _allCheck.addItemListener(this);
        _someCheck  = (JRadioButton)getField(_jlayout, "btnColumns");
        _someCheck.addItemListener(this);

        _scrollPane = (JScrollPane)getField(_jlayout, "scr_pane");

        _columnList = columnList;
        _permission = dbo;
        _priv       = priv;

        // Setup the grid
        String [] colTitles = {
            MessageText.getString("DISP_NAME_TEXT"),
            MessageText.getString("DISP_PERMISSION_TEXT") };

        // A failure here is logged and, when a frame exists, shown to the user. Construction then
        // continues with populateGrid.
        try {
            _grid = new JPermissionGrid(parentDialog.getFrame());
            _scrollPane.getViewport().setView(_grid.getTable());
            _grid.getTable().setColumnHeadings(colTitles);
            // The name column gets a fixed width of 136.
            _grid.getTable().setColumnWidth(0, 136);
       }
       catch (Exception e) {
            Frame  frame  = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if ( frame != null ) {
                MessageBox.showError(frame, msg);
            }
        }

        //Fill the grid
        populateGrid();
        // Both handler setups reach into _grid.getTable(), so they are attached only after the
        // grid has been created and filled.
        addKeyboardActions();
        addMouseActions();

    }

////////////////////////////////////////////////////////////
// ACTIONLISTENER INTERFACE

    /**
     * Event Handling
     *   @param e the event object
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // OK is ignored while the subset option is chosen with no granted row, which matches the
        // state enableButtons gives the button.
        if (e.getSource() == _okBtn) {
            if (_colCount == 0 && !_allCheck.isSelected())
                return;
            // The owning dialog decides whether to close. ColumnPermDlg, on success, also records
            // this page's isAllColumns result.
            parentDialog.onOk();
        }
        else if (e.getSource() == _cancelBtn) {
            parentDialog.onCancel();
        }
    }

    public void addKeyboardActions() {

        ActionListener actionListener = new ActionListener() {

            public final void actionPerformed(ActionEvent e) {

                // Enter and Space act on the selected cell, and only the permission column
                // responds.
                int r = _grid.getTable().getSelectedRow();

                if(_grid.getTable().getSelectedColumn() != COL_PERM)
                    return;

                Icon icon = (Icon)_grid.getTable().getValueAt(r,COL_PERM);
                ColumnPermissionObject cpo =
                            (ColumnPermissionObject)_columnList.elementAt(r);

                JLabel label = (JLabel)_grid.getTable().getValueAt(r,COL_NAME);
                String colName = label.getText();

                // empty goes to GRANT and adds 1 to _colCount; GRANT goes to WITH_GRANT with no
                // change to the count; WITH_GRANT goes to empty and subtracts 1. For example, a
                // row starting empty reaches WITH_GRANT after two presses with the count up by
                // one, and a third press returns both to their starting values.
                if (icon == _empty) {
                    _grid.getTable().setValueAt(_grant, r, COL_PERM);
                    _columnPermList[r] = GRANT;
                    _colCount ++;
                }
                else if (icon == _grant) {
                    _grid.getTable().setValueAt(_withGrant, r, COL_PERM);
                    _columnPermList[r] = WITH_GRANT;
                }
                else if (icon == _withGrant) {
                    _grid.getTable().setValueAt(_empty, r, COL_PERM);
                    _columnPermList[r] = 0;
                    _colCount --;
                }
                // OK is re-evaluated after every change so that it follows _colCount.
                enableButtons();
            }
        };

         // Enter and Space share the same listener, and it is active only while the table has
         // focus.
         _grid.getTable().registerKeyboardAction(actionListener,KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER,0),JTable.WHEN_FOCUSED);
         _grid.getTable().registerKeyboardAction(actionListener,KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_SPACE,0),JTable.WHEN_FOCUSED);

    }

    public void addMouseActions() {

        _grid.getTable().addMouseListener(new MouseAdapter() {

            public final void mouseReleased(MouseEvent evt) {

                // A mouse release cycles the cell the same way as the keyboard. Points outside any
                // row or column (-1), and points outside the permission column, are ignored.
                int col = _grid.getTable().columnAtPoint(evt.getPoint());
                int row = _grid.getTable().rowAtPoint(evt.getPoint());

                if(col != COL_PERM || row == -1 || col == -1)
                    return;

                Icon icon = (Icon)_grid.getTable().getValueAt(row,COL_PERM);
                ColumnPermissionObject cpo =
                            (ColumnPermissionObject)_columnList.elementAt(row);
                JLabel label = (JLabel)_grid.getTable().getValueAt(row,COL_NAME);
                String colName = label.getText();

                if (icon == _empty) {
                    _grid.getTable().setValueAt(_grant, row, COL_PERM);
                    _columnPermList[row] = GRANT;
                    _colCount++;
                }
                else if (icon == _grant) {
                    _grid.getTable().setValueAt(_withGrant, row, COL_PERM);
                    _columnPermList[row] = WITH_GRANT;
                }
                else if (icon == _withGrant) {
                    _grid.getTable().setValueAt(_empty, row, COL_PERM);
                    _columnPermList[row] = 0;
                    _colCount--;
                }
                enableButtons();
            }
        });
     }


////////////////////////////////////////////////////////////
// ITEMLISTENER INTERFACE

    /**
     * Event Handling for the toggle buttons
     *   @param e the event object
     */

    public void itemStateChanged(ItemEvent e) {

        // Choosing all columns disables the table, and choosing the subset option enables it
        // again. After either choice, the OK state is recomputed with the same rule as
        // enableButtons.
        if (e.getSource() == _allCheck && e.getStateChange() == ItemEvent.SELECTED) {
            _grid.getTable().setEnabled(false);
        }
        else if (e.getSource() == _someCheck && e.getStateChange() == ItemEvent.SELECTED) {
            _grid.getTable().setEnabled(true);
        }
        if (_allCheck.isSelected())
            _okBtn.setEnabled(true);
        else if (_colCount > 0)
            _okBtn.setEnabled(true);
        else
            _okBtn.setEnabled(false);
    }

////////////////////////////////////////////////////////////
// PUBLIC METHODS

    /**
     * Validate the dialog then set the state.
     *     @return true if validated, else false
     */
    public boolean onOk() {
        // set global dialog state
        _allColumns = _allCheck.isSelected();
        // In subset mode each object receives its row's level, and rows at 0 are revoked. In
        // all-columns mode every per-column permission is revoked, since the choice is carried by
        // isAllColumns instead.
        if (!_allColumns) {
            // set the permissions
            for (int i=0; i<_columnList.size(); i++) {
                ColumnPermissionObject cpo =
                                (ColumnPermissionObject)_columnList.elementAt(i);
                if (_columnPermList[i] == GRANT) cpo.grant();
                else if (_columnPermList[i] == WITH_GRANT) cpo.grantWithGrant();
                else cpo.revoke();
            }
        }
        else {
            for (int i=0; i<_columnList.size(); i++) {
                ColumnPermissionObject cpo =
                                (ColumnPermissionObject)_columnList.elementAt(i);
                cpo.revoke();
            }
        }
        // This always accepts. An empty subset is already blocked earlier, in actionPerformed.
        return true;
    }

    /**
     * is all columns selected?
     *     @return true if all columns, false otherwise
     */
    public boolean isAllColumns() {
        return _allColumns;
    }

    /**
     * OK is enabled in all-columns mode, or in subset mode when at least one row is granted.
     */
    final void enableButtons() {
        if (_allCheck.isSelected())
            _okBtn.setEnabled(true);
        else if (_colCount > 0)
            _okBtn.setEnabled(true);
        else
            _okBtn.setEnabled(false);

    }

    private void populateGrid() {
        // Any existing rows are cleared first, so the row indices written below start at 0.
        if (_grid.getTable().getRowCount() > 0)
            _grid.getTable().clear();
        // The array is sized to the column list so that entry i tracks row i.
        _columnPermList = new int[_columnList.size()];
        for (int i=0; i< _columnList.size(); i++) {
            JLabel label = new JLabel();
            ColumnPermissionObject cpo =
            (ColumnPermissionObject)_columnList.elementAt(i);
            // An empty row is appended at index i, and its two cells are filled in by setValueAt.
            _grid.getTable().addRow(new Object []{});
            label.setText(cpo.getColumnName());
            label.setIcon(_columnIco);
            _grid.getTable().setValueAt(label, i, COL_NAME);
            // The starting level comes from the object: granted with grant gives WITH_GRANT,
            // granted alone gives GRANT, and anything else gives 0. Each granted row adds one to
            // _colCount.
            if (cpo.isGranted()) {
                if (cpo.isWithGrant()) {
                    _grid.getTable().setValueAt(_withGrant, i, COL_PERM);
                    _columnPermList[i] = WITH_GRANT;
                }
                else {
                    _grid.getTable().setValueAt(_grant, i, COL_PERM);
                    _columnPermList[i] = GRANT;
                }
                _colCount++;
            }
            else {
                _grid.getTable().setValueAt(_empty, i, COL_PERM);
                _columnPermList[i] = 0;
            }
        }
        // The initial radio choice depends on whether the permission object reports a column
        // subset for _priv. Because the item listeners were added in the constructor, selecting a
        // button here runs itemStateChanged, which sets the table's enabled state and the OK
        // button.
        if (_permission.isColumnSubset(_priv))
            _someCheck.setSelected(true);
        else
            _allCheck.setSelected(true);
    }
}

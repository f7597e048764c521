/*
 * Lets the user build a join index's column pairs by choosing one column from a left table and one
 * from a right table, then adding the pair to a grid as a "table.column=table.column" row. The
 * constructor fills the two table choices and selects the tables named in a row vector shared with
 * the caller. It then loads each table's columns into its list and records those tables as the
 * session tables. Item events keep the buttons in step with the selections and reload one side's
 * columns when its table choice changes, asking first when pairs have already been added. On OK or
 * cancel the session table names are written back into slots 0 and 1 of the shared vector, and
 * getOnColumns and getName expose the collected rows.
 */
package sybase.scp.sa.bo;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Image;
import java.awt.List;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.go.GOMultiList;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TablesCtrVSO;

import symantec.itools.awt.MultiList;

/**
 * Presents a dialog allowing the user to add or remove columns in an
 * index.
 *
 */
class JoinIndexColBOPage extends ASBOPageBase implements ActionListener, ItemListener
{
    private List _leftTableColList;
    private List _rightTableColList;
    private GOMultiList _joinedIndexColumnList;
    private Button _addBtn;
    private Button _removeBtn;
    private Button _leftDetailsBtn;
    private Button _rightDetailsBtn;
    /**
     * Column objects for both lists in one vector, left table first and right table after it. A
     * left list index is therefore also a vector index, and a right list index must be offset by
     * the left list's item count.
     */
    private Vector _columnVSOs = new Vector();
    /**
     * Row vector shared with the caller. Slots 0 and 1 hold the left and right table names; they
     * are read at construction and overwritten on OK or cancel. Type 2 reads slots 4 and 5
     * instead.
     */
    private Vector _vGridRowList = new Vector();
    /**
     * Image given to every grid row added by this page; getOnColumns compares each row's image
     * with it to decide whether to append " ASC".
     */
    private Image _imageASC;
    private Button _okBtn;
    private Button _cancelBtn;
    /**
     * Grid row texts collected by onOk; stays null until onOk runs.
     */
    private Vector sIndexColumns;
    private String _joinIndexOwner;
    /**
     * When this is 2, the table choices, add, remove and OK are disabled, and item events only
     * enable the details buttons.
     */
    private int _joinIndexType;
    private Choice _leftTableChoice;
    private Choice _rightTableChoice;
    /**
     * Tables whose columns are currently loaded in the lists. A choice change is compared against
     * these, and a declined change restores them.
     */
    private String _sessionLeftTable;
    private String _sessionRightTable;
    private VSOBase _joinParentVSO;

    /**
     * Builds the page from the "edit.JoinIndexColGOPage" layout, wires the listeners, fills the
     * choices and column lists, and seeds the grid from the first vector inside vJoinedColumns.
     * With type 2, vGridRowList must hold at least six elements.
     */
    public JoinIndexColBOPage(BOTabDialogBase parentDialog, VSOBase joinParentVSO, Vector vLeftTbl, Vector vRightTbl, Vector vJoinedColumns, String joinIndexOwner, int joinIndexType, Vector vGridRowList) throws Exception
    {
        super(parentDialog, "edit.JoinIndexColGOPage", null);
        _joinParentVSO = joinParentVSO;
        _joinIndexType = joinIndexType;
        _vGridRowList = vGridRowList;
        _leftTableColList = (List) getField(_layout, "leftTableColList");
        _rightTableColList = (List) getField(_layout, "rightTableColList");
        _joinedIndexColumnList = (GOMultiList) getField(_layout, "joinedIndexColumnList");
        // The grid shows a single column, given a size of 500.
        String[] columnSizes = {"500"};
        _joinedIndexColumnList.setColumnSizes(columnSizes);
        _leftTableColList.addItemListener(this);
        _rightTableColList.addItemListener(this);
        _joinedIndexColumnList.addItemListener(this);
        _joinIndexOwner = joinIndexOwner;
        // Each column list takes one selection, because a row pairs exactly one column from each
        // side; the grid takes several so that remove can delete many rows at once.
        _leftTableColList.setMultipleMode(false);
        _rightTableColList.setMultipleMode(false);
        _joinedIndexColumnList.setMultipleMode(true);
        _leftTableChoice = (Choice) getField(_layout, "leftTableChoice");
        _rightTableChoice = (Choice) getField(_layout, "rightTableChoice");
        _leftTableChoice.addItemListener(this);
        _rightTableChoice.addItemListener(this);
        // A failure while filling a choice is logged at level 2 and shown in an error box when a
        // frame exists; construction then continues with whatever items were added.
        try
        {
            for (int i = 0; i < vLeftTbl.size(); i++)
            {
                _leftTableChoice.addItem((String) vLeftTbl.elementAt(i));
            }
            // Index 0 gives a default table; an empty vector makes this throw, which lands in the
            // catch below.
            _leftTableChoice.select(0);
        }
        catch (Exception ex) {
            Frame pF = getFrame();
            String info = MessageText.toString(ex);
            LogFile.println(info, 2);
            if (pF != null)
            {
                MessageBox.showError(pF, info);
            }
        }
        try
        {
            for (int i = 0; i < vRightTbl.size(); i++)
            {
                _rightTableChoice.addItem((String) vRightTbl.elementAt(i));
            }
            _rightTableChoice.select(0);
        }
        catch (Exception ex) {
            Frame pF = getFrame();
            String info = MessageText.toString(ex);
            LogFile.println(info, 2);
            if (pF != null)
            {
                MessageBox.showError(pF, info);
            }
        }
        // The default selection is overridden by names from the shared vector: slots 4 and 5 for
        // type 2, otherwise slots 0 and 1 when both are non-empty strings. A name missing from the
        // choice leaves the selection unchanged.
        if (_joinIndexType == 2)
        {
            _leftTableChoice.select((String) _vGridRowList.elementAt(4));
            _rightTableChoice.select((String) _vGridRowList.elementAt(5));
        }
        else
        {
            if (_vGridRowList.size() > 0) {
                String temp1 = (String) _vGridRowList.elementAt(0);
                String temp2 = (String) _vGridRowList.elementAt(1);
                if (!temp1.equals("") && !temp2.equals(""))
                {
                    _leftTableChoice.select((String) _vGridRowList.elementAt(0));
                    _rightTableChoice.select((String) _vGridRowList.elementAt(1));
                }
            }
        }
        // Left table load: tables are looked up in the database two levels above the join parent
        // by the quoted name "owner"."table". For example, owner dba and table T1 give "dba"."T1".
        // Each column's display name goes into the list and its object is appended to _columnVSOs,
        // so positions match.
        List list = _leftTableColList;
        String tableName = _leftTableChoice.getSelectedItem();
        int colCount = 0;
        try
        {
            TablesCtrVSO tables = ((DatabaseVSO) _joinParentVSO.getVSOforParent().getVSOforParent()).getTables();
            String fullName = "\"" + _joinIndexOwner.trim() + "\"." + "\"" + tableName.trim() + "\"";
            String longName = tables.getLongName();
            longName = longName + "/" + fullName;
            TableVSO table = (TableVSO) tables.getItem(fullName);
            VSOBaseContainer tableCols = (VSOBaseContainer) table.getColumns();
            // open(2) enumerates the table's columns; a null enumeration leaves the list empty
            // without an error.
            Enumeration colEnum = tableCols.open(2);
            if (colEnum != null)
            {
                while (colEnum.hasMoreElements())
                {
                    ColumnVSO column = (ColumnVSO) colEnum.nextElement();
                    list.add(column.getDisplayName());
                    _columnVSOs.addElement(column);
                    colCount++;
                }
            }
        }
        catch (Exception ex) {
            Frame pF = getFrame();
            String info = MessageText.toString(ex);
            LogFile.println(info, 2);
            if (pF != null)
            {
                MessageBox.showError(pF, info);
            }
        }
        int leftColCount = colCount;
        // The right table is loaded second so that its column objects follow the left ones in
        // _columnVSOs.
        list = _rightTableColList;
        tableName = _rightTableChoice.getSelectedItem();
        colCount = 0;
        try
        {
            TablesCtrVSO tables = ((DatabaseVSO) _joinParentVSO.getVSOforParent().getVSOforParent()).getTables();
            String fullName = "\"" + _joinIndexOwner.trim() + "\"." + "\"" + tableName.trim() + "\"";
            String longName = tables.getLongName();
            longName = longName + "/" + fullName;
            TableVSO table = (TableVSO) tables.getItem(fullName);
            VSOBaseContainer tableCols = (VSOBaseContainer) table.getColumns();
            Enumeration colEnum = tableCols.open(2);
            if (colEnum != null)
            {
                while (colEnum.hasMoreElements())
                {
                    ColumnVSO column = (ColumnVSO) colEnum.nextElement();
                    list.add(column.getDisplayName());
                    _columnVSOs.addElement(column);
                    colCount++;
                }
            }
        }
        catch (Exception ex) {
            Frame pF = getFrame();
            String info = MessageText.toString(ex);
            LogFile.println(info, 2);
            if (pF != null)
            {
                MessageBox.showError(pF, info);
            }
        }
        int rightColCount = colCount;
        // The session tables are recorded after loading, so later choice events compare against
        // the tables the lists actually show.
        _sessionLeftTable = _leftTableChoice.getSelectedItem();
        _sessionRightTable = _rightTableChoice.getSelectedItem();
        _imageASC = MessageText.getImage(getFrame(), "IMG_ASCENDING", "IMG_PATH_LOADING");
        // Each text in the first inner vector becomes a grid row, in order, marked with the
        // ascending image.
        if (!vJoinedColumns.isEmpty())
        {
            Image image = _imageASC;
            String item = "";
            Vector v0 = (Vector) vJoinedColumns.elementAt(0);
            for (int row = 0; row < v0.size(); row++)
            {
                item = (String) v0.elementAt(row);
                _joinedIndexColumnList.addCell(row, 0, item, image);
            }
        }
        {
            _addBtn = (Button) getField(_layout, "addBtn");
            _addBtn.addActionListener(this);
            _removeBtn = (Button) getField(_layout, "removeBtn");
            _removeBtn.addActionListener(this);
            _leftDetailsBtn = (Button) getField(_layout, "leftDetailsBtn");
            _leftDetailsBtn.addActionListener(this);
            _rightDetailsBtn = (Button) getField(_layout, "rightDetailsBtn");
            _rightDetailsBtn.addActionListener(this);
            _okBtn = (Button) getField(_layout, "cb_OK");
            _okBtn.addActionListener(this);
            _cancelBtn = (Button) getField(_layout, "cb_Cancel");
            _cancelBtn.addActionListener(this);
        }
        // For type 2 the editing controls are switched off after they are fetched, leaving only
        // the lists and the details buttons usable.
        if (_joinIndexType == 2)
        {
            _leftTableChoice.setEnabled(false);
            _rightTableChoice.setEnabled(false);
            _removeBtn.setEnabled(false);
            _addBtn.setEnabled(false);
            _okBtn.setEnabled(false);
        }
    }

    /**
     * Dispatches on the event source. A grid selection toggles remove, a column selection enables
     * details and add, and a table choice change reloads that side's columns.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object o = e.getSource();
        // For type 2 a column selection only enables that side's details button; every other
        // source is ignored.
        if (_joinIndexType == 2)
        {
            if (o.equals(_leftTableColList))
            {
                _leftDetailsBtn.setEnabled(true);
            }
            else if (o.equals(_rightTableColList))
            {
                _rightDetailsBtn.setEnabled(true);
            }
            return;
        }
        if (o.equals(_joinedIndexColumnList))
        {
            int[] rows = _joinedIndexColumnList.getSelectedRows();
            int length = rows.length;
            // Remove is enabled only while at least one grid row is selected.
            if (length == 0)
            {
                _removeBtn.setEnabled(false);
            }
            else
            {
                int rowcount = _joinedIndexColumnList.getNumberOfRows() - 1;
                int endRow = rows[(rows.length - 1)];
                _removeBtn.setEnabled(true);
            }
        }
        else if (o.equals(_leftTableColList))
        {
            // Selecting a column on either side enables add; add itself returns early unless both
            // sides have a selection.
            _leftDetailsBtn.setEnabled(true);
            _addBtn.setEnabled(true);
        }
        else if (o.equals(_rightTableColList))
        {
            _rightDetailsBtn.setEnabled(true);
            _addBtn.setEnabled(true);
        }
        else if (o.equals(_leftTableChoice))
        {
            String tempLeftTable = _leftTableChoice.getSelectedItem();
            // Reselecting the table that is already loaded does nothing.
            if (!tempLeftTable.equals(_sessionLeftTable))
            {
                // Existing rows name columns of the old table, so the user is asked before they
                // are cleared.
                if (_joinedIndexColumnList.getNumberOfRows() > 0)
                {
                    MessageText msg = new MessageText(MessageText.getString("MSG_REMOVE_JOIN_COLS"));
                    // An answer code of 2 is treated as acceptance. Any other answer restores the
                    // previous selection in the else branch.
                    if (MessageBox.showQuestion(parentDialog.getFrame(), msg.toString()) == 2)
                    {
                        _joinedIndexColumnList.clear();
                        // The right table's column objects, those from the left item count to the
                        // end, are copied before the vector is emptied and appended again after
                        // the reload, so the left-first order holds. For example, 3 left and 2
                        // right columns give subList(3, 5). The count must be read before the left
                        // list is cleared.
                        Vector rightVSOs = new Vector(_columnVSOs.subList(_leftTableColList.getItemCount(), _columnVSOs.size()));
                        _columnVSOs.removeAllElements();
                        _leftTableColList.removeAll();
                        List list = _leftTableColList;
                        String tableName = tempLeftTable;
                        int colCount = 0;
                        try
                        {
                            // Same lookup and fill as in the constructor, now for the newly chosen
                            // left table.
                            TablesCtrVSO tables = ((DatabaseVSO) _joinParentVSO.getVSOforParent().getVSOforParent()).getTables();
                            String fullName = "\"" + _joinIndexOwner.trim() + "\"." + "\"" + tableName.trim() + "\"";
                            String longName = tables.getLongName();
                            longName = longName + "/" + fullName;
                            TableVSO table = (TableVSO) tables.getItem(fullName);
                            VSOBaseContainer tableCols = (VSOBaseContainer) table.getColumns();
                            Enumeration colEnum = tableCols.open(2);
                            if (colEnum != null)
                            {
                                while (colEnum.hasMoreElements())
                                {
                                    ColumnVSO column = (ColumnVSO) colEnum.nextElement();
                                    list.add(column.getDisplayName());
                                    _columnVSOs.addElement(column);
                                    colCount++;
                                }
                            }
                        }
                        catch (Exception ex) {
                            Frame pF = getFrame();
                            String info = MessageText.toString(ex);
                            LogFile.println(info, 2);
                            if (pF != null)
                            {
                                MessageBox.showError(pF, info);
                            }
                        }

                        // The saved right-table objects go back after the new left columns, so
                        // right indices are again offset by the new left count.
                        _columnVSOs.addAll(rightVSOs);
                        int leftColCount = colCount;
                        // The reloaded list has no selection, so details and remove are turned
                        // off; add keeps its state but still needs selections on both sides.
                        _sessionLeftTable = tempLeftTable;
                        _leftDetailsBtn.setEnabled(false);
                        _removeBtn.setEnabled(false);
                    }
                    else
                    {
                        // Declining puts the choice back on the loaded table, so the lists and
                        // choice stay consistent.
                        _leftTableChoice.select(_sessionLeftTable);
                    }
                }
                else
                {
                    // Without grid rows the same reload runs with no prompt and without touching
                    // the grid.
                    Vector rightVSOs = new Vector(_columnVSOs.subList(_leftTableColList.getItemCount(), _columnVSOs.size()));
                    _columnVSOs.removeAllElements();
                    _leftTableColList.removeAll();
                    List list = _leftTableColList;
                    String tableName = tempLeftTable;
                    int colCount = 0;
                    try
                    {
                        TablesCtrVSO tables = ((DatabaseVSO) _joinParentVSO.getVSOforParent().getVSOforParent()).getTables();
                        String fullName = "\"" + _joinIndexOwner.trim() + "\"." + "\"" + tableName.trim() + "\"";
                        String longName = tables.getLongName();
                        longName = longName + "/" + fullName;
                        TableVSO table = (TableVSO) tables.getItem(fullName);
                        VSOBaseContainer tableCols = (VSOBaseContainer) table.getColumns();
                        Enumeration colEnum = tableCols.open(2);
                        if (colEnum != null)
                        {
                            while (colEnum.hasMoreElements())
                            {
                                ColumnVSO column = (ColumnVSO) colEnum.nextElement();
                                list.add(column.getDisplayName());
                                _columnVSOs.addElement(column);
                                colCount++;
                            }
                        }
                    }
                    catch (Exception ex) {
                        Frame pF = getFrame();
                        String info = MessageText.toString(ex);
                        LogFile.println(info, 2);
                        if (pF != null)
                        {
                            MessageBox.showError(pF, info);
                        }
                    }

                    _columnVSOs.addAll(rightVSOs);
                    int leftColCount = colCount;
                    _sessionLeftTable = tempLeftTable;
                    _leftDetailsBtn.setEnabled(false);
                }
            }
        }
        else if (o.equals(_rightTableChoice))
        {
            String tempRightTable = _rightTableChoice.getSelectedItem();
            if (!tempRightTable.equals(_sessionRightTable))
            {
                if (_joinedIndexColumnList.getNumberOfRows() > 0)
                {
                    MessageText msg = new MessageText(MessageText.getString("MSG_REMOVE_JOIN_COLS"));
                    if (MessageBox.showQuestion(parentDialog.getFrame(), msg.toString()) == 2)
                    {
                        _joinedIndexColumnList.clear();
                        // The right columns sit at the end of the vector, so shrinking it by the
                        // right list's count drops exactly them. For example, 5 objects with 2
                        // right columns leave 3. This must happen before the list is cleared,
                        // because the count comes from it. The new right columns are then appended
                        // at the end.
                        _columnVSOs.setSize(_columnVSOs.size() - _rightTableColList.getItemCount());
                        _rightTableColList.removeAll();
                        List list = _rightTableColList;
                        String tableName = tempRightTable;
                        int colCount = 0;
                        try
                        {
                            TablesCtrVSO tables = ((DatabaseVSO) _joinParentVSO.getVSOforParent().getVSOforParent()).getTables();
                            String fullName = "\"" + _joinIndexOwner.trim() + "\"." + "\"" + tableName.trim() + "\"";
                            String longName = tables.getLongName();
                            longName = longName + "/" + fullName;
                            TableVSO table = (TableVSO) tables.getItem(fullName);
                            VSOBaseContainer tableCols = (VSOBaseContainer) table.getColumns();
                            Enumeration colEnum = tableCols.open(2);
                            if (colEnum != null)
                            {
                                while (colEnum.hasMoreElements())
                                {
                                    ColumnVSO column = (ColumnVSO) colEnum.nextElement();
                                    list.add(column.getDisplayName());
                                    _columnVSOs.addElement(column);
                                    colCount++;
                                }
                            }
                        }
                        catch (Exception ex) {
                            Frame pF = getFrame();
                            String info = MessageText.toString(ex);
                            LogFile.println(info, 2);
                            if (pF != null)
                            {
                                MessageBox.showError(pF, info);
                            }
                        }

                        int rightColCount = colCount;
                        // The new right table becomes the session table; details and remove are
                        // disabled because nothing is selected.
                        _sessionRightTable = tempRightTable;
                        _rightDetailsBtn.setEnabled(false);
                        _removeBtn.setEnabled(false);
                    }
                    else
                    {
                        _rightTableChoice.select(_sessionRightTable);
                    }
                }
                else
                {
                    // Without grid rows the right side is reloaded the same way, with no prompt.
                    _columnVSOs.setSize(_columnVSOs.size() - _rightTableColList.getItemCount());
                    _rightTableColList.removeAll();
                    List list = _rightTableColList;
                    String tableName = tempRightTable;
                    int colCount = 0;
                    try
                    {
                        TablesCtrVSO tables = ((DatabaseVSO) _joinParentVSO.getVSOforParent().getVSOforParent()).getTables();
                        String fullName = "\"" + _joinIndexOwner.trim() + "\"." + "\"" + tableName.trim() + "\"";
                        String longName = tables.getLongName();
                        longName = longName + "/" + fullName;
                        TableVSO table = (TableVSO) tables.getItem(fullName);
                        VSOBaseContainer tableCols = (VSOBaseContainer) table.getColumns();
                        Enumeration colEnum = tableCols.open(2);
                        if (colEnum != null)
                        {
                            while (colEnum.hasMoreElements())
                            {
                                ColumnVSO column = (ColumnVSO) colEnum.nextElement();
                                list.add(column.getDisplayName());
                                _columnVSOs.addElement(column);
                                colCount++;
                            }
                        }
                    }
                    catch (Exception ex) {
                        Frame pF = getFrame();
                        String info = MessageText.toString(ex);
                        LogFile.println(info, 2);
                        if (pF != null)
                        {
                            MessageBox.showError(pF, info);
                        }
                    }

                    int rightColCount = colCount;
                    _sessionRightTable = tempRightTable;
                    _rightDetailsBtn.setEnabled(false);
                }
            }
        }
    }

    /**
     * Return a string of ON column text.
     */
    public String getOnColumns()
    {
        // Joins the grid texts in row order with ", ", appending " ASC" to each row whose image is
        // the ascending image. For example, rows "T1.a=T2.b" and "T1.c=T2.d" give "T1.a=T2.b ASC,
        // T1.c=T2.d ASC". An empty grid gives "".
        int numberOfRows = _joinedIndexColumnList.getNumberOfRows();
        String onColText = new String("");

        for (int row = 0; row < numberOfRows; row++)
        {
            if (row != 0)
            {
                onColText = onColText + ", ";
            }
            onColText = onColText + _joinedIndexColumnList.getCellText(row, 0);
            Image img = _joinedIndexColumnList.getCellImage(row, 0);
            if (img.equals(_imageASC))
            {
                onColText = onColText + " ASC";
            }
        }
        return onColText;
    }

    /**
     * Routes button clicks: add, remove, the two details buttons, OK and cancel.
     */
    public void actionPerformed(ActionEvent e)
    {
        int[] selectedRows = null;

        int numberSelected = 0;

        if (e.getSource() == _addBtn)
        {
            addToJoinedIndexColumnList(1);
        }
        else if (e.getSource() == _removeBtn)
        {
            selectedRows = _joinedIndexColumnList.getSelectedRows();
            numberSelected = selectedRows.length;
            // Rows are removed starting from the end of the selected-row array. When that array is
            // ascending, the indices not yet removed still point at the same rows.
            for (int i = numberSelected - 1; i >= 0; i--)
            {
                _joinedIndexColumnList.removeRow(selectedRows[i]);
            }
            // After removal no row is selected, so remove is disabled until a new grid selection
            // arrives.
            _removeBtn.setEnabled(false);
        }
        else if (e.getSource() == _leftDetailsBtn)
        {
            boolean modal = true;
            // The left list index is used directly as the vector index. A modal column details
            // dialog is built for that column object and its window is disposed after init
            // returns.
            int selectedIndex = _leftTableColList.getSelectedIndex();
            ColumnVSO column = (ColumnVSO) _columnVSOs.elementAt(selectedIndex);
            ColumnDetails columnDetailsGO = new ColumnDetails(getFrame(), modal, column);
            columnDetailsGO.init(MessageText.getString("MSG_COL_DTL").toString());
            ((Window) columnDetailsGO.getGO()).dispose();
        }
        else if (e.getSource() == _rightDetailsBtn)
        {
            boolean modal = true;
            // right-table columns are stored after the left-table columns
            int selectedIndex = _rightTableColList.getSelectedIndex() + _leftTableColList.getItemCount();
            // For example, with 3 left columns, right selection 1 maps to vector element 4.
            ColumnVSO column = (ColumnVSO) _columnVSOs.elementAt(selectedIndex);
            ColumnDetails columnDetailsGO = new ColumnDetails(getFrame(), modal, column);
            columnDetailsGO.init(MessageText.getString("MSG_COL_DTL").toString());
            ((Window) columnDetailsGO.getGO()).dispose();
        }
        else if (e.getSource().equals(_okBtn))
        {
            // OK is delegated to the parent dialog, which drives the page's onOk.
            parentDialog.onOk();
        } else if (e.getSource().equals(_cancelBtn)) {
            // Cancel still writes the session table names into the shared vector before the parent
            // dialog cancels, so the caller sees the tables last loaded in the page.
            _vGridRowList.setElementAt(_sessionLeftTable, 0);
            _vGridRowList.setElementAt(_sessionRightTable, 1);
            parentDialog.onCancel();
        }
    }

    /**
     * Returns the row texts collected by the last onOk call, or null before any.
     */
    public Vector getName()
    {
        return sIndexColumns;
    }

    /**
     * Copies every grid row's text, in order, into a new vector that replaces any earlier result,
     * then writes the session table names into slots 0 and 1. The shared vector therefore needs at
     * least two elements. Always returns true.
     */
    public boolean onOk()
    {
        int numberOfRows = _joinedIndexColumnList.getNumberOfRows();
        sIndexColumns = new Vector();
        for (int i = 0; i < numberOfRows; i++)
            sIndexColumns.addElement(_joinedIndexColumnList.getCellText(i, 0));
        _vGridRowList.setElementAt(_sessionLeftTable, 0);
        _vGridRowList.setElementAt(_sessionRightTable, 1);

        return true;
    }

    /**
     * Adds one pair row built from the current selections of both column lists, unless a matching
     * row already exists, then resets the selections and buttons.
     */
    private void addToJoinedIndexColumnList(int editType)
    {
        Image image = _imageASC;
        String item = new String();
        // Both lists need a selection here. Without one, nothing is added.
        if (_leftTableColList.getSelectedItem() == null || _rightTableColList.getSelectedItem() == null)
        {
            return;
        }
        item = new String(_leftTableColList.getSelectedItem());
        String rightItem = new String(_rightTableColList.getSelectedItem());
        // The row text joins each side's table and column, e.g. table T1, column a and table T2,
        // column b give "T1.a=T2.b".
        String rowText = _leftTableChoice.getSelectedItem() + "." + item + "=" + _rightTableChoice.getSelectedItem() + "." + rightItem;
        int numberOfRows = _joinedIndexColumnList.getNumberOfRows();
        boolean isItemPresent = false;
        // The row is skipped when its join text, or the right column name, equals an existing
        // row's text exactly.
        for (int i = 0; i < numberOfRows; i++)
        {
            if (rowText.equals(_joinedIndexColumnList.getCellText(i, 0)))
            {
                isItemPresent = true;
                break;
            }

        }

        if (!isItemPresent)
        {
            // The second scan compares the right column name alone against whole row texts.
            numberOfRows = _joinedIndexColumnList.getNumberOfRows();
            isItemPresent = false;
            for (int i = 0; i < numberOfRows; i++)
            {
                if (rightItem.equals(_joinedIndexColumnList.getCellText(i, 0)))
                {
                    isItemPresent = true;
                    break;
                }

            }

            if (!isItemPresent)
            {
                // Rebuilds the same text as rowText; the new row is appended after the last grid
                // row with the ascending image.
                item = _leftTableChoice.getSelectedItem() + "." + item + "=" + _rightTableChoice.getSelectedItem() + "." + rightItem;

                _joinedIndexColumnList.addCell(_joinedIndexColumnList.getNumberOfRows(), 0, item, image);
            }
        }

        // Both selections are cleared and add and details disabled even when no row was added, so
        // the next add needs fresh selections on both sides.
        _leftTableColList.deselect(_leftTableColList.getSelectedIndex());
        _rightTableColList.deselect(_rightTableColList.getSelectedIndex());

        _addBtn.setEnabled(false);
        _leftDetailsBtn.setEnabled(false);
        _rightDetailsBtn.setEnabled(false);
    }
}

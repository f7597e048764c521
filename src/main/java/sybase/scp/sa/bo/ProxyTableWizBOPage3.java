/*
 * Third page of the proxy-table wizard. It loads the columns of the remote table picked on page 2
 * and shows them as a check list, with every column selected at first. onSetActive fetches a
 * Vector that alternates column name and column type, puts only the names in the list model, and
 * keeps the Vector for getColumnDefinitionString, which rebuilds "name type" pairs for the checked
 * columns. The Select All and Clear buttons and each item event recompute the 0x1000 and 0x100
 * bits of the button mask, and both bits are set only while at least one column is checked.
 * onWizardFinish stores the built definition on the shared TableVSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.util.JSelectionList;
import sybase.scp.sa.util.JSelectionListModel;

class ProxyTableWizBOPage3 extends ASBOPageBase implements ItemListener, ActionListener {


    private JScrollPane _columnPane;
    private JSelectionList _columnList;
    private JSelectionListModel _columnListModel = new JSelectionListModel();

    private JButton _selectAll;
    private JButton _clear;

    private TableVSO _tableVSO;
    /**
     * Decides whether the next activation fetches the columns again. It is cleared after each
     * attempt, whether it succeeded or failed, and set again only by Back, so a new table choice
     * on page 2 gets loaded.
     */
    private boolean _shouldRedisplay = true;
    private boolean _allowNext = true;
    /**
     * Holds the alternating name and type strings from getRemoteColumns. getColumnDefinitionString
     * walks it in step with the list rows, so both must keep the same order.
     */
    private Vector _remoteColumns;

    /** Remote column name */
    static final int COL_NAME = 0;

    /** Remote column type */
    static final int COL_TYPE = 1;
    /**
     * Creates a new ProxyTableWizBOPage3 and initializes its elements.
     */
    public ProxyTableWizBOPage3(BOTabDialogBase parentDialog, Image tabIcon) throws Exception {
        super(parentDialog,"wiz.ProxyTableWizGOPage3",tabIcon,MessageText.getString("MSG_PROXY_TABLE_WIZ_PAGE3"));
        _tableVSO = (TableVSO)parentDialog.getVSO();

        _columnPane = (JScrollPane)getField(_jlayout,"columnPanel");
        _selectAll = (JButton)getField(_jlayout, "cb_SelectAll");
        _clear = (JButton)getField(_jlayout, "cb_Clear");

        // build column list
        _columnList = new sybase.scp.sa.util.JSelectionList();
        _columnPane.getViewport().setView(_columnList);

        _selectAll.addActionListener(this);
        _clear.addActionListener(this);
        _columnList.addItemListener(this);

        // buttons that are always included
        _btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

        JTextArea helpLabel = (JTextArea)(getField(_jlayout, "mlabel_1"));
        helpLabel.setDisabledTextColor(SystemColor.windowText);
    }

    /**
     * When Back is pressed, mark the page to be refilled on its next activation.
     */
    public boolean onWizardBack() {
        _shouldRedisplay = true;
        return true;
    }

    public boolean onWizardFinish() {
        // The definition is built from the check state at the moment of finishing.
        _tableVSO.setRemoteTableColumnDefinition(getColumnDefinitionString());
        return true;
    }

    /**
     * When the page is activated, clear the column list and refill it.  Also check to see if any column
     * is selected and disable the Next and Finish buttons appropriately.
     */
    public boolean onSetActive() {

        if(_shouldRedisplay) {
            try {
                // Page 1 supplies the server and database, and page 2 supplies the owner and
                // table; an empty owner arrives here as the text NULL.
                ProxyTableWizBOPage1 p1 = (ProxyTableWizBOPage1)parentDialog.getPage(1);
                ProxyTableWizBOPage2 p2 = (ProxyTableWizBOPage2)parentDialog.getPage(2);
                String server = p1.getRemoteServer();
                String db = p1.getRemoteDatabase();
                String owner = p2.getRemoteOwner();
                String table = p2.getRemoteTable();

                _remoteColumns = _tableVSO.getRemoteColumns(
                    server, db, owner, table);

                    Enumeration remoteColumns = _remoteColumns.elements();
                    if (remoteColumns == null) {

                        // disable Next button
                        MessageText remoteTable = new MessageText(MessageText.getString("ERR_TABLE_HAS_NO_COLUMNS"), table);
                        MessageBox.showError(getFrame(),remoteTable.toString());
                        _allowNext = false;
                        return true;
                    }

                    _columnListModel.clear();

                    // the elements alternate between column name and column type
                    while(remoteColumns.hasMoreElements()) {
                        // Each name is added as a checked row, and the type after it is skipped so
                        // the enumeration stays on name positions. An odd element count makes that
                        // skip throw NoSuchElementException, which the catch below reports.
                        String value = (String)remoteColumns.nextElement();
                        _columnListModel.addRow(value,true);

                        // skip the column type
                        remoteColumns.nextElement();

                    }
                    // Because every row is added checked, the bits below are cleared only for an
                    // empty column list or when _allowNext is false.
                    _columnList.setModel(_columnListModel);
                    // now check to see how many rows are selected
                    if (_columnList.getSelectedIndices().length == 0 || !_allowNext) {
                        _btnLayoutBitMask &= ~0x1000;
                        _btnLayoutBitMask &= ~0x100;
                    } else {
                        _btnLayoutBitMask |= 0x1000;
                        _btnLayoutBitMask |= 0x100;
                    }
                    parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
            } catch (Exception ex) {
                Frame frame = getFrame();
                String msg = MessageText.toString(ex);
                LogFile.println(msg, 2);
                if (frame != null)
                    MessageBox.showError(frame, msg);
            }
            // Because this is also set after an exception, a failed load is not retried until Back
            // is pressed.
            _shouldRedisplay = false;
        }
        ((ProxyTableWizard)parentDialog).setWaitCursor(false);
        return true;

    }


    public String getColumnDefinitionString() {

        // length counts the checked rows, and the outer loop walks rows until that many checked
        // ones have been appended.
        int length = _columnList.getSelectedIndices().length;
        int i = 0;
        int row = 0;
        String columndefs = "";

        // One enumeration serves the whole pass, so each lookup continues after the previous
        // match; this depends on the list rows following the Vector's order.
        Enumeration remoteCols = _remoteColumns.elements();

        while(i < length){

            if(_columnList.isRowSelected(row)){
                String rcolName = _columnList.getTextValue(row);
                columndefs += rcolName;

                boolean searching = true;
                // Example: with id, int, name, varchar(20), age, int and rows 0 and 2 checked, the
                // first lookup gives "id int". For age, the pair name and varchar(20) is skipped
                // before age matches, so the result is "id int, age int".
                while (searching){
                    if (((String)remoteCols.nextElement()).equals(rcolName)){
                        columndefs +=  " " + ((String)remoteCols.nextElement());
                        searching = false;
                    } else {
                        // skip the type of a column that was not selected
                        remoteCols.nextElement();
                    }
                }

                i++;
                // The comma goes only between entries, so the last column has none after it.
                if(i!= length)
                    columndefs += ", ";
            }
            row++;
        }

        return columndefs;
    }

    /**
     * Handle select all/clear button events.
     */
    public void actionPerformed(ActionEvent evt) {

        Object obj = evt.getSource();
        // Each button sets every row to one state, and the button bits are then recomputed from
        // the new selection count.
        if (obj.equals(_selectAll)){

            for(int i = 0; i < _columnList.getNumRows(); i++)
                _columnList.setRowSelected(i,true);
        }
        else if (obj.equals(_clear)) {
            for(int i = 0; i < _columnList.getNumRows(); i++)
                _columnList.setRowSelected(i,false);
        }

        if (_columnList.getSelectedIndices().length == 0 || !_allowNext) {
            _btnLayoutBitMask &= ~0x100;
            _btnLayoutBitMask &= ~0x1000;
        }
        else {
            _btnLayoutBitMask |= 0x100;
            _btnLayoutBitMask |= 0x1000;
        }
        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);


    }

    /**
     * Listen for item select and deselect events.
     */
    public void itemStateChanged(ItemEvent evt) {
        // Runs on each check or uncheck, so the bits follow the selection as the user edits it.
        if (_columnList.getSelectedIndices().length == 0 || !_allowNext) {
            _btnLayoutBitMask &= ~0x100;
            _btnLayoutBitMask &= ~0x1000;
        }
        else {
            _btnLayoutBitMask |= 0x100;
            _btnLayoutBitMask |= 0x1000;
        }
        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }

}

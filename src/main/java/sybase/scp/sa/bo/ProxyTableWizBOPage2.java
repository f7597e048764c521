/*
 * Second page of the proxy-table wizard. It lists the tables of the remote server and database
 * chosen on page 1, lets the user pick one, and keeps a local table name that defaults to the
 * picked remote name. onSetActive refills the list through fillRemoteTableList, which splits each
 * "owner"."table" string into a name column and a creator column. Every edit to the name field and
 * every selection change recomputes the 0x1000 bit of the button mask. Page 3 reads the choice
 * back through getRemoteTable and getRemoteOwner, and onWizardFinish stores the local name, owner
 * and table on the shared TableVSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.util.JMultiList;

class ProxyTableWizBOPage2 extends ASBOPageBase implements DocumentListener, ListSelectionListener {
    private JMultiList _remoteTables;
    private JTextField _localTableName;
    private JPanel _listPanel;
    private TableVSO _tableVSO;
    /**
     * Set to false when the remote database returns no tables and reset to true at the start of
     * each refill; while it is false the 0x1000 bit stays cleared.
     */
    private boolean _allowNext = true;
    /**
     * Decides whether the next onSetActive refills the list. Next clears it, so coming back from
     * page 3 keeps the list and its selection; Back sets it, so returning from page 1 reloads for
     * a possibly changed server or database.
     */
    private boolean _shouldRedisplay = true;

    /**
     * Creates a new ProxyTableWizBOPage2 and initializes its elements.
     */
    public ProxyTableWizBOPage2(BOTabDialogBase parentDialog, Image tabIcon) throws Exception {
        super(parentDialog,"wiz.ProxyTableWizGOPage2",tabIcon,MessageText.getString("MSG_PROXY_TABLE_WIZ_PAGE2"));
        _tableVSO = (TableVSO)parentDialog.getVSO();

        _listPanel = (JPanel)getField(_jlayout, "lb_panel");
        _localTableName = (JTextField)getField(_jlayout, "textf_LocalName");
        _localTableName.getDocument().addDocumentListener(this);

        // Build the multilist
        _remoteTables = new sybase.scp.sa.util.JMultiList();
        // Single selection means getSelectedRow always names the one remote table that page 3 and
        // onWizardFinish read.
        _remoteTables.allowMultipleSelections(false);
        _remoteTables.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _remoteTables.setColumnHeadings(MessageText.getString("DISP_NAME_TEXT") + new String(", ") + MessageText.getString("DISP_CREATOR_TEXT"));
        _remoteTables.setColumnWidths("200, 150");
        _listPanel.add(_remoteTables);
        _remoteTables.addListSelectionListener(this);


        // buttons that are always included
        _btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
    }

    public boolean onWizardNext() {
        ProxyTableWizard w = (ProxyTableWizard)parentDialog;
        // The busy cursor turned on here stays on until an onSetActive turns it off, either on
        // this page or on page 3.
        w.setWaitCursor(true);
        _shouldRedisplay = false;
        return true;
    }

    /**
     * When Back is pressed, mark the page to be refilled on its next activation.
     */
    public boolean onWizardBack() {
        _shouldRedisplay = true;
        return true;
    }

    public boolean onWizardFinish() {
       String localTable = _localTableName.getText();
       int currentRow = _remoteTables.getSelectedRow();
       // Column 0 holds the table name and column 1 the creator, which is the order
       // fillRemoteTableList builds rows in.
       String remoteTable = _remoteTables.getStringAt(currentRow,0);
       String remoteOwner = _remoteTables.getStringAt(currentRow,1);

        // Any exception from these setters is reported as a duplicate-name error, and the method
        // returns false so this page refuses the finish.
        try {
            // Check if the table already exists.
            ((VSOBase)_tableVSO).setName(localTable);

            // if so, premature eject; return false.
            _tableVSO.setRemoteTableOwner(remoteOwner);
            _tableVSO.setRemoteTableName(remoteTable);
        } catch (Exception ex) {
            MessageText createError =  new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"),
                MessageText.getString("MSG_TABLE_OR_PROXY_TABLE_TYPE"), localTable);
            MessageBox.showError(getFrame(),createError.toString());
            return false;
        }

        return true;
    }

    /**
     * When the page is activated, clear the remote table list and refill it.  Also check to see if the local name
     * is empty or if a remote table has been selected and disable the Next button appropriately.
     */
    public boolean onSetActive() {

        if(_shouldRedisplay){
            fillRemoteTableList();
            // The 0x1000 bit is cleared if the name is empty, no row is selected after the refill,
            // or the refill found no tables; otherwise it is set, and the mask is then pushed to
            // the dialog.
            if (_localTableName.getText().equals("") || _remoteTables.getSelectedRow() == -1 || !_allowNext) {
                _btnLayoutBitMask &= ~0x1000;
            }
            else {
                _btnLayoutBitMask |= 0x1000;
            }
            parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
        }

        // Runs whether or not the list was refilled, so every activation ends with the busy cursor
        // off.
        ProxyTableWizard w = (ProxyTableWizard)parentDialog;
        w.setWaitCursor(false);
        return true;
    }

    public String getRemoteTable() {
        int currentRow = _remoteTables.getSelectedRow();
        return _remoteTables.getStringAt(currentRow,0);
    }

    public String getRemoteOwner() {
        int currentRow = _remoteTables.getSelectedRow();
        // An empty creator becomes the text NULL, and page 3 passes that value on to
        // getRemoteColumns.
        String owner = _remoteTables.getStringAt(currentRow,1);
        if (owner.equals(""))
            return new String("NULL");
        else return owner;
    }


    /**
     * Documentlistener event: check to see if the table name text string is empty.
     */
    public void changedUpdate(DocumentEvent e) {
        // All three document events share this check: the 0x1000 bit is set only with a non-empty
        // name, a selected row and a refill that found tables.
        String t = _localTableName.getText();
        int currentRow = _remoteTables.getSelectedRow();
        if (t.equals("") || currentRow == -1 || !_allowNext)
            _btnLayoutBitMask &= ~0x1000;
        else
            _btnLayoutBitMask |= 0x1000;

        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }
    /**
     * Documentlistener event: check to see if the table name is empty.
     */
    public void insertUpdate(DocumentEvent e) {
        changedUpdate(e);
    }
    /**
     * Documentlistener event: check to see if the table name is empty.
     */
    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    /**
     * ListSelectionListener event.
     */
    public void valueChanged(ListSelectionEvent e) {
        int currentRow = _remoteTables.getSelectedRow();
        // Copies the selected remote table name into the local name field so the default local
        // name matches it; setText itself fires document events that run changedUpdate.
        String s = _remoteTables.getStringAt(currentRow,0);

        _localTableName.setText(s);

        // The name and row are read again after setText, so the check below sees the field as just
        // updated.
        String t = _localTableName.getText();
        int cr = _remoteTables.getSelectedRow();
        if (t.equals("") || cr == -1 || !_allowNext)
            _btnLayoutBitMask &= ~0x1000;
        else
            _btnLayoutBitMask |= 0x1000;

        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }

    private void fillRemoteTableList() {
        try {
            // Clearing first means a failed or empty fetch leaves no stale rows from an earlier
            // server or database.
            _remoteTables.clear();
            _allowNext = true;

            ProxyTableWizBOPage1 p1 = (ProxyTableWizBOPage1)parentDialog.getPage(1);
            Enumeration remoteTables = _tableVSO.getRemoteTables(p1.getRemoteServer(), p1.getRemoteDatabase());

            // A null enumeration is treated as a database with no tables: the error is shown and
            // the list stays empty.
            if (remoteTables == null) {
                // disable Next button
                String rdb = p1.getRemoteDatabase();
                MessageText remoteDB = new MessageText(MessageText.getString("ERR_DB_HAS_NO_TABLES"),rdb);
                MessageBox.showError(getFrame(),remoteDB.toString());
                // _allowNext is set back to true on the next refill, so the 0x1000 bit stays
                // cleared until then.
                _allowNext = false;
                return;
            }

            // entries have the form "owner"."table"
            while(remoteTables.hasMoreElements()) {
                // Example: "dbo"."t1" has its separator at index 4, so the name runs from 7 to the
                // quote at 9, giving t1, and the owner runs from 1 to the quote at 4, giving dbo.
                String value = (String)remoteTables.nextElement();
                Object[] fields = new Object[2];
                int beginIndex = value.indexOf("\".\"",2);
                // A malformed entry throws SCInternalException, which the catch below reports;
                // filling stops there, and rows parsed before it stay in the list.
                if (beginIndex < 0)
                    throw new SCInternalException();
                beginIndex = beginIndex + 3;
                int endIndex = value.indexOf('\"',beginIndex + 1);
                if (endIndex < 0)
                    throw new SCInternalException();
                fields[0] = value.substring(beginIndex,endIndex);
                if (value.indexOf('\"') != 0)
                    throw new SCInternalException();
                endIndex = value.indexOf('\"',1);
                // The owner's closing quote must come after index 1, so an entry with an empty
                // owner is rejected.
                if (endIndex <= 1)
                    throw new SCInternalException();

                fields[1] = value.substring(1,endIndex);
                _remoteTables.addRow(fields);
            }
        } catch (Exception ex) {
            // The error is always logged, and it is shown in a message box only when a frame
            // exists.
            Frame frame = getFrame();
            String msg = MessageText.toString(ex);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
        }
    }
}

/*
 * Edits a TableVSO's table type, dbspace, commit action and comment on a Swing page built from
 * "dlg.AdvTablePropDialog". The constructor fills the dbspace list from the database two levels
 * above the table, or with a single fixed entry when the connection reports isConnectionIQ. It
 * then enables controls according to the edit type and the stored table type, and attaches the
 * item listeners last. itemStateChanged switches between the dbspace group and the commit group.
 * Pressing OK computes the modified flag from the controls versus the VSO and calls the parent
 * dialog's onOk, while this page's onOk writes the values back.
 */
package sybase.scp.sa.bo;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBSpaceVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.TableVSO;

class AdvTablePropBOPage extends ASBOPageBase implements 
                                                        ItemListener,
                                                        ActionListener
{

    /**
     * Only the value 1 enables the type, dbspace and commit controls. Any other value leaves them
     * disabled, so only the comment can be changed.
     */
    private int _tableEditType;
    private JRadioButton _baseTableCbox;
    private JLabel _dbSpaceLabel;
    private JComboBox _dbSpaceChoice;
    private JRadioButton _gblTempTableCbox;
    private JLabel _onCommitLabel;
    private JRadioButton _delRowsCbox;
    private JRadioButton _presRowsCbox;
    private JTextArea _commentTextA;
    private JButton _okBtn;
    private JButton _cancelBtn;

    /**
     * This is taken from the TableVSO. isConnectionIQ decides whether the dbspace list can ever be
     * enabled and whether onOk writes a dbspace.
     */
    private ASConnection _conn;

    public AdvTablePropBOPage(BOTabDialogBase parentDialog, int tableEditType) throws Exception {
        super(parentDialog, "dlg.AdvTablePropDialog", null);

        _tableEditType = tableEditType;
        
        VSOBase vso = parentDialog.getVSO();
        // The casts in the listeners and in onOk rely on this check, which throws
        // SCInternalException for any VSO other than a TableVSO.
        if (!( vso instanceof TableVSO ))
            throw new SCInternalException();

        TableVSO tableVSO = (TableVSO)vso;

        _conn = (ASConnection)((VSOBase)tableVSO).getConnection();

        _baseTableCbox = (JRadioButton)getField(_jlayout, "checkbox_baseTable");
        _dbSpaceLabel = (JLabel)getField(_jlayout, "label_dbSpace");
        _dbSpaceChoice = (JComboBox)getField(_jlayout, "choice_dbSpace");

        _gblTempTableCbox = (JRadioButton)getField(_jlayout, "checkbox_gblTempTable");
        _onCommitLabel = (JLabel)getField(_jlayout, "label_onCommit");
        _delRowsCbox = (JRadioButton)getField(_jlayout, "checkbox_delRows");
        _presRowsCbox = (JRadioButton)getField(_jlayout, "checkbox_presRows");

        // Both panels must already carry a TitledBorder from the layout, or the casts below throw
        // ClassCastException out of the constructor. Both borders share one EtchedBorder instance.
        JPanel jpnl_1 = (JPanel)getField(_jlayout, "jpanel_1");
        JPanel jpnl_2 = (JPanel)getField(_jlayout, "jpanel_2");
        EtchedBorder etchedBorder = new EtchedBorder();
        TitledBorder titledBorder;
        titledBorder = (TitledBorder)(jpnl_1.getBorder());
        titledBorder.setBorder(etchedBorder);
        titledBorder = (TitledBorder)(jpnl_2.getBorder());
        titledBorder.setBorder(etchedBorder);

        // The DatabaseVSO is the table's parent's parent. The cast fails if the VSO tree is
        // arranged differently.
        DatabaseVSO dbVSO = (DatabaseVSO)((VSOBase)tableVSO).getVSOforParent().getVSOforParent();
        VSOBaseContainer c = dbVSO.getDBSpaces();

        try{
            if (!_conn.isConnectionIQ()) {
                Enumeration list = null;
                // A null result from open(1) leaves the list empty. Otherwise each element is cast
                // to DBSpaceVSO and its name is added in enumeration order.
                if ((list = c.open(1)) != null)
                {
                    while (list.hasMoreElements()) {
                        DBSpaceVSO dbSpaceVSO = (DBSpaceVSO)list.nextElement();
                                                
                            _dbSpaceChoice.addItem(dbSpaceVSO.getName());
                    } 
                }
            }
            else  //connection is IQ, only display "IQ_SYSTEM_MAIN"
            {
                // This fixed entry is the only item offered for this connection type, and the list
                // is disabled below.
                _dbSpaceChoice.addItem("IQ_SYSTEM_MAIN");

            }
        }catch(Exception e) {
            // A failure while listing dbspaces does not abort construction. The list may be left
            // empty or only partly filled, and the error is logged at level 2 and shown when a
            // frame exists.
            java.awt.Frame frame = this.getFrame();
            String message = MessageText.toString(e);
            LogFile.println(message, 2);
            if(frame != null) {
                MessageBox.showError(frame, message);
            }
        }

        // Editing base table is not available in Edit mode
        
        _baseTableCbox.setEnabled((_tableEditType == 1)?true:false);
        
        //not modify dbspaces when connectiong IQ
        if(_conn.isConnectionIQ())
        {
            // For this connection type the dbspace list stays disabled whatever the edit type.
            _dbSpaceChoice.setEnabled(false);

        }else
        
            _dbSpaceChoice.setEnabled(((_tableEditType == 1)?true:false));
        
        // Updating global temp table is not allowed in Edit mode

        _gblTempTableCbox.setEnabled((_tableEditType == 1)?true:false);

        // Disable Group box Physical Dbspace Name, and its component

        _dbSpaceLabel.setEnabled((_tableEditType == 1)?true:false);

        // Disable Group box Action taken on Commit, and its component
        _onCommitLabel.setEnabled((_tableEditType == 1)?true:false);
        // Each commit radio is enabled only for edit type 1. The table-type branch below may
        // narrow this further.
        _delRowsCbox.setEnabled((_tableEditType == 1)?true:false);
        _presRowsCbox.setEnabled((_tableEditType == 1)?true:false);

        // Initial Table Type, dbspace and Action taken on Commit for either 
        // base, or global temp table
        if (tableVSO.getTableType() == TableVSO.ASA_BASE_TABLE) {
            _baseTableCbox.setSelected(true);
            // For a non-editable JComboBox, a stored dbspace name that is not in the list leaves
            // the current selection unchanged.
            _dbSpaceChoice.setSelectedItem(tableVSO.getDBSpace());

            // When a base table is edited with type 1, the commit radios are disabled but
            // delete-rows is preselected. A later switch to global temp table then starts with one
            // action already chosen.
            if (_tableEditType == 1) {
                    
                if(_conn.isConnectionIQ())
                    
                    _dbSpaceChoice.setEnabled(false);
                else
                 
                    _dbSpaceChoice.setEnabled(true);
                
                _delRowsCbox.setEnabled(false);
                _presRowsCbox.setEnabled(false);

                _delRowsCbox.setSelected(true);
            }

        } else {
            _gblTempTableCbox.setSelected(true);
            // The radios mirror the stored commit action. A value equal to neither constant leaves
            // both unselected.
            _delRowsCbox.setSelected(
                    (tableVSO.getCommitAction()==TableVSO.ASA_DELETE_ROWS)?
                    true : false);
            _presRowsCbox.setSelected(
                    (tableVSO.getCommitAction()==TableVSO.ASA_PRESERVE_ROWS)?
                    true : false);
            // The dbspace list is disabled for a global temp table in every edit mode.
            _dbSpaceChoice.setEnabled(false);

        }

        _okBtn = (JButton)getField(_jlayout, "cb_OK");
        _okBtn.addActionListener(this);

        _cancelBtn = (JButton)getField(_jlayout, "cb_Cancel");
        _cancelBtn.addActionListener(this);

        _commentTextA =  (JTextArea)getField(_jlayout, "texta_comment");

        _commentTextA.setText(((TableVSO)vso).getComment());

        // Add listener to the base table and global temp table boxes

        _baseTableCbox.addItemListener(this);
        // The listeners are attached only now, so the setSelected calls above do not fire
        // itemStateChanged and upset the enable states just set.
        _gblTempTableCbox.addItemListener(this);

    }

    // ItemListener interface implementation
    // Diable On Commit group box when Table Type is base Table
    // Vice verse

    public void itemStateChanged(java.awt.event.ItemEvent e) {
        // Neither branch checks e.getStateChange(), so the event source alone decides which group
        // is enabled, on selection and on deselection alike.
        Object o = e.getSource();

        if (o.equals(_baseTableCbox)) {

                    _onCommitLabel.setEnabled(false);
                    _delRowsCbox.setEnabled(false);
                    _presRowsCbox.setEnabled(false);

                    _dbSpaceLabel.setEnabled(true); // _dbSpaceLabel

                    // Even with a base table selected, the dbspace list stays disabled when
                    // isConnectionIQ is true.
                    if(_conn.isConnectionIQ())
                        _dbSpaceChoice.setEnabled(false);// check if connection IQ
                    else
                        _dbSpaceChoice.setEnabled(true);

        } else if (o.equals(_gblTempTableCbox)) {

                    // Choosing a global temp table disables the dbspace group and enables the
                    // commit group, the reverse of the branch above.
                    _dbSpaceLabel.setEnabled(false);
                    _dbSpaceChoice.setEnabled(false);

                    _onCommitLabel.setEnabled(true);
                    _delRowsCbox.setEnabled(true);
                    _presRowsCbox.setEnabled(true);
        }
    }

    // ActionListener interface implementation

    public void actionPerformed(java.awt.event.ActionEvent e) {

        Object o = e.getSource();

        if (o.equals(_okBtn)) {

            // check if property sheet is modified and set local flag

            AdvTablePropBOPage pg = this;
            TableVSO vso = (TableVSO)pg.parentDialog.getVSO();

            // The flag is cleared first so that each press of OK recomputes it from scratch.
            pg.setModified(false);

            try{

                if (!pg._commentTextA.getText().equals(vso.getComment()))
                    pg.setModified(true);

                // Because && binds tighter than ||, a dbspace difference counts only when a
                // selection exists. Example: stored type base with dbspace "main" and selection
                // "user1" gives modified; a null selection with a stored base type leaves the flag
                // unchanged.
                if (pg._baseTableCbox.isSelected()) {
                    // A base table counts as changed if the VSO's type is not 1 or if a dbspace
                    // is selected and its name differs.
                    if (vso.getTableType() != TableVSO.ASA_BASE_TABLE 
                            || pg._dbSpaceChoice.getSelectedItem() != null
                            && !vso.getDBSpace().equals(pg._dbSpaceChoice.getSelectedItem()))
                        pg.setModified(true);
                } else {
                    // This branch covers every case where the base-table radio is not selected.
                    // Example: stored DELETE_ROWS with delete-rows selected makes the first group
                    // false, so there is no change. Stored DELETE_ROWS with preserve-rows selected
                    // makes both groups true, so the flag is set.
                    if (vso.getTableType() != TableVSO.ASA_GLOBAL_TABLE 
                            || (vso.getCommitAction()!=TableVSO.ASA_DELETE_ROWS
                                    || !pg._delRowsCbox.isSelected())
                            && (vso.getCommitAction()!=TableVSO.ASA_PRESERVE_ROWS
                                    || !pg._presRowsCbox.isSelected()))
                        pg.setModified(true);
                }

            }catch(Exception ex) {
                // If a comparison throws, the flag keeps whatever was set before the failure, and
                // the parent's onOk still runs below.
                java.awt.Frame frame = pg.getFrame();
                String message = MessageText.toString(ex);
                LogFile.println(message, 2);
                if(frame != null)
                    MessageBox.showError(frame, message);
            }

            this.parentDialog.onOk();

        } else if (o.equals(_cancelBtn)) {
            this.parentDialog.onCancel();
        }
    }

    /**
      * Check if property sheet is modified and set the values of 
      * Table VSO
      *
      * @return true if no expcetion
      * @return false if exceptions are thrown
      *
      */

    public boolean onOk() {

        // The comment is written first, then only the values of the selected table type. Nothing
        // is written when the flag is false.
        if (this.isModified()) {
            TableVSO vso = (TableVSO)this.parentDialog.getVSO();
            try{
                vso.setComment(_commentTextA.getText());

                if (_baseTableCbox.isSelected()) {
                    vso.setTableType(TableVSO.ASA_BASE_TABLE);
                    // The dbspace is written only when the connection is not isConnectionIQ and a
                    // list item is selected. Otherwise the stored dbspace is left unchanged.
                    if(_conn.isConnectionIQ()) ;
                    //do nothing
                    else if (_dbSpaceChoice.getSelectedItem() != null)
                    vso.setDBSpace((String)_dbSpaceChoice.getSelectedItem());
                }
                // This is a separate check rather than an else. Since preserve-rows is tested
                // after delete-rows, it is the value that remains if both radios are selected.
                if (_gblTempTableCbox.isSelected()) {
                    vso.setTableType(TableVSO.ASA_GLOBAL_TABLE);
                    if (_delRowsCbox.isSelected())
                        vso.setCommitAction(TableVSO.ASA_DELETE_ROWS);
                    if (_presRowsCbox.isSelected())
                        vso.setCommitAction(TableVSO.ASA_PRESERVE_ROWS);
                }
            }catch(Exception e) {
                // Setters that ran before the exception stay applied to the VSO. Returning false
                // reports the failure to the caller.
                java.awt.Frame frame = this.getFrame();
                String message = MessageText.toString(e);
                LogFile.println(message, 2);
                if(frame != null)
                    MessageBox.showError(frame, message);
                return false;
            }
        }
        return true;
    }
}

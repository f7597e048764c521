package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * ColumnPermDlg
 * Set permissions on columns.
 */
public class ColumnPermDlg extends ASBOTabDialogBase {

////////////////////////////////////////////////////////////
// PUBLIC MEMBERS

    /**
    * The dialog exit states
    */
    public static final int DLG_CANCEL = 0;
    public static final int DLG_OK     = 1;

////////////////////////////////////////////////////////////
// PRIVATE MEMBERS
    /**
     * The dialog exit state (one of the constants above)
     */
    private int                 _closeState;
    private ColumnPermPanel     _dlgPage;
    /**
     * Signifies if All Columns was selected (true) or Some Columns was (false)
     */
    private boolean             _allColumns;

////////////////////////////////////////////////////////////
// CONSTRUCTORS

    /**
     * Construct a new Dialog at the dialog level.
     *     @param owner the Frame of the calling application
     */
    public ColumnPermDlg(Frame owner) {
        // The page supplies its own OK and Cancel buttons
        super(owner, true, 2);
    }

////////////////////////////////////////////////////////////
// INITIALIZATION

    /**
    * Add the page
    *
    */
    public void init(   PermissionObject dbo,
                        int priv,
                        Vector columnList) {

        try {
            // no dialog action buttons
            this.setActionButtons(false);
            // add the page
            _dlgPage = new ColumnPermPanel(this, dbo, priv, columnList);
            initialize(_dlgPage.name);
            addBOPage(_dlgPage);
            render();
        }
        catch (Exception e) {
            // Errors while building the page are logged and, when a frame exists, shown; they are
            // not thrown to the caller.
            Frame frame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if ( frame != null ) {
                MessageBox.showError(frame, msg);
            }
        }
    }

////////////////////////////////////////////////////////////
// ACTION LISTENERS

    /**
     * Override the default handler, notify dialog "ok" state.
     *     @return true if validated, else false
     */
    public boolean onOk() {
        // Only a validated OK records the exit state and the all-columns choice; on false nothing
        // changes and the dialog stays as it is.
        if ( super.onOk() ) {
            _closeState = DLG_OK;
            // Copied from the page here so that isAllColumns still answers after the dialog
            // closes; it stays false if OK never succeeded.
            _allColumns = _dlgPage.isAllColumns();
            super.closeDialog();
            return true;
        }
        return false;
    }

    /**
     * _closeState starts at 0, which is DLG_CANCEL, so closing the dialog any way other than a
     * successful OK reports false.
     */
    public boolean clickedOK() {
        if ( _closeState != DLG_OK )
            return false;
        return true;
    }

    /**
     * Override the default handler, notify dialog "cancel" state.
     *     @return true if validated, else false
     */
    public boolean onCancel() {
        if ( super.onCancel() ) {
            _closeState = DLG_CANCEL;
            super.closeDialog();
            return true;
        }
        return false;
    }

    public boolean isAllColumns() {
        return _allColumns;
    }
}

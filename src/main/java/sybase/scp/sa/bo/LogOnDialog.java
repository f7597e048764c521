/*
 * Runs the logon dialog for one connection. init builds a single LogOnDialogBOPage over the given
 * connection info, renders it, disposes the window and reports whether the user confirmed. onOk
 * and onCancel record the outcome in _closeState before closing, and the page writes the entered
 * values into that same ASConnectionInfo object.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;

import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnectionInfo;

public class LogOnDialog extends ASBOTabDialogBase
{
    private LogOnDialogBOPage _dlgPage;
    private sctBaseProvider _provider;
    public static final int DLG_CANCEL = 0;
    public static final int DLG_OK = 1;
    /**
     * Starts at 0, which equals DLG_CANCEL, so any close that does not pass through onOk makes
     * init return false.
     */
    private int _closeState;

    public LogOnDialog(Frame thisGO, boolean modalDialog,  sctBaseProvider provider)
    {
        super(thisGO, modalDialog, 2);
        _provider = provider;
    }

    public boolean init(ASConnectionInfo connInfo) throws Exception
    {
        // The page supplies its own OK and Cancel buttons, wired to onOk and onCancel.
        setActionButtons(false);

        // create the page and add to dialog
        MessageText dlgTtlMsg = new MessageText(MessageText.getString("MSG_ASA_LOGON_TITLE"), MessageText.getString("DNAME_ASA"));
        String dlgTitle = dlgTtlMsg.toString();
        _dlgPage = new LogOnDialogBOPage(this, dlgTitle, connInfo);
        initialize(_dlgPage.name);
        addBOPage(_dlgPage);

        // render the dialog
        render();
        ((Window)getGO()).dispose();
        // Reads the state that onOk or onCancel recorded; only DLG_OK yields true.
        if (_closeState != LogOnDialog.DLG_OK)
            return false;
        else
            return true;
    }

    public boolean onOk()
    {
        // If the base class rejects OK, the dialog stays open and the state is left unchanged.
        if (super.onOk())
        {
            _closeState = LogOnDialog.DLG_OK;
            closeDialog();
            return true;
        }
        return false;
    }

    public boolean onCancel()
    {
        if (super.onCancel())
        {
            _closeState = LogOnDialog.DLG_CANCEL;
            closeDialog();
            return true;
        }
        return false;
    }
}

package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JoinedTableVSO;

/**
 * Dialog holding one edit page, used for both new and existing join indexes.
 */
public class JoinedTableEditor extends ASBOTabDialogBase {
    //--------------------------------------------------------------
    // CONSTANTS
    //--------------------------------------------------------------
    // STATUS OF SQL DIALOG
    /**
     * The new join index
     */
    public final static int NEW_JOININDEX = 1;
    /**
     * The existing join index
     */
    public final static int EXISTING_JOININDEX = 2;
    // RETURN VALUE OF SAVE A JOIN INDEX
    /**
     * The join index saved
     */
    public final static int JOININDEX_SAVED = 3;
    /**
     * The save error
     */
    public final static int SAVE_ERROR = 4;

    //--------------------------------------------------------------
    // DATA MEMBERS
    //--------------------------------------------------------------

    private JoinedTableEditBOPage _dlgPage;
    private sctBaseContainer _parentCtr;
    private JoinedTableVSO _jtableVSO;

    // CONSTRUCTOR

    /**
     * Constructor for the JoinedTableEditor object
     */
    public JoinedTableEditor(Frame frame, boolean isModal,
                             sctBaseContainer parentCtr,
                             JoinedTableVSO jtableVSO) {

        super(frame, isModal, 2);
        _parentCtr = parentCtr;
        _jtableVSO = jtableVSO;
    }

    // BOTabDialogBase OVERRIDDEN METHODS

    /**
     * Initializes the dialog with the given title and dialog state.
     */
    public void init(String title, int dlgState) {
        try {
            // The action buttons are switched off before the page is created and rendered.
            this.setActionButtons(false);
            // The callers pass NEW_JOININDEX or EXISTING_JOININDEX as dlgState.
            _dlgPage = new JoinedTableEditBOPage(this, dlgState);
            initialize(title);
            addBOPage(_dlgPage);
            render();
        } catch (Exception e) {
            Frame frame = this.getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
        }
    }

    /**
     * Close the window
     */
    public void closeWindow() {
        closeDialog();
    }


    /**
     * Called if a WindowDestroy event is being sent to the Dialog object.
     *
     * @return boolean
     */
    public boolean onWindowDestroy(WindowEvent e) {
        // This relies on init having created _dlgPage. The window closes only if the page's
        // closeWindow() agrees.
        if (_dlgPage.closeWindow()) {
            return true;
        }
        return false;
    }

    // ACCESS AND MODIFICATION
    //-------------------------------------------------------------------------
    // Gets Parent Container.
    //-------------------------------------------------------------------------

    /**
     * Gets the parentCtr attribute of the JoinedTableEditor object
     *
     * @return The parentCtr value
     */
    public sctBaseContainer getParentCtr() {
        return _parentCtr;
    }

    //-------------------------------------------------------------------------
    // Gets JoinedTableVSO
    //-------------------------------------------------------------------------

    /**
     * Gets the joinedTableVSO attribute of the JoinedTableEditor object
     *
     * @return The joinedTableVSO value
     */
    public JoinedTableVSO getJoinedTableVSO() {
        return _jtableVSO;
    }
}

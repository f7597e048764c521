package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UniqueConstraintVSO;

/**
 * Property dialog for a join index, made of a single general page.
 */
public class JoinIndexProperties extends ASPropertiesBase {
    //--------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------

    // THE FLAG VALUES OF UNIQUE CONSTRAINT VSOS
    // THE FLAG VALUE INDICATES THAT A UNIQUECONSTRAINT IS NEW OR ALREADY EXISTS
    // OR HAS BEEN DELETED.
    public static final int EXISTING_CONSTRAINT = 1;
    /**
     * These flags are stored on the VSOListObject entries in _uniqueConstraintVSOs. onOk acts only
     * on NEW and DELETED entries; EXISTING entries are left untouched.
     */
    public static final int NEW_CONSTRAINT = 2;
    public static final int DELETED_CONSTRAINT = 3;

    //--------------------------------------------------------------
    // DATA MEMBERS
    //--------------------------------------------------------------

    private Vector _uniqueConstraintVSOs = new Vector();


    //--------------------------------------------------------------
    // CONSTRUCTOR
    //--------------------------------------------------------------

    public JoinIndexProperties(Frame frame, boolean isModal,
                               sctBaseItem item) {
        super(frame, isModal, item);

        setExtensionRegister(ExtensionInfo.TablePR);
    }


    //--------------------------------------------------------------
    // OVERRIDDEN BOTABDIALOG METHODS
    //--------------------------------------------------------------

    public void init(String title) {

        try {
            // The page is built before initialize because its constructor reads this dialog's VSO.
            // If it throws, initialize and render are skipped and no dialog is shown.
            JoinIndexPropBOPage1 page1 = new JoinIndexPropBOPage1(this);
            super.initialize(title);
            this.addBOPage(page1);
            this.render();
        } catch (Exception e) {
            Frame frame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
        }
    }

    //--------------------------------------------------------------
    // BOTABDIALOGBASE CONTROL METHODS
    //--------------------------------------------------------------

    /**
     * Is called when the "OK" button is hit.
     */
    public boolean onOk() {

        // CALL BASE METHOD (BO CONTROL)
        boolean ret = super.onOk();

        // CALL VSO METHOD
        if (ret != false && isModified()) {
            // deploy() runs before any constraint change. An exception stops the loop, any
            // removals or creations already done stay in place, and ret becomes false.
            try {
                // CALL THE VSO's DEPLOY METHOD TO WRITE PROPERTY
                // CHANGES TO THE DATABASE
                this.getVSO().deploy();

                // REMOVE THE DELETED UNIQUE CONSTRAINTS
                // AND CREATE THE NEW ONES
                for (int i = 0; i < _uniqueConstraintVSOs.size(); i++) {
                    VSOListObject VSOListObj = (VSOListObject)
                            _uniqueConstraintVSOs.elementAt(i);

                    UniqueConstraintVSO UCtVSO = (UniqueConstraintVSO)
                            VSOListObj.getListObject();
                    // Entries are processed in list order. Any flag other than DELETED or NEW is
                    // ignored.
                    if (VSOListObj.getFlags() == DELETED_CONSTRAINT) {
                        UCtVSO.remove();
                    } else if (VSOListObj.getFlags() == NEW_CONSTRAINT) {
                        // CALL VSO's CREATE METHOD TO CREATE
                        // NEW UNIQUE CONSTRAINTS IN THE DATABASE
                        UCtVSO.create();
                    }
                }
            } catch (Exception e) {
                Frame frame = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println(msg, 2);
                if (frame != null)
                    MessageBox.showError(frame, msg);
                // The failure result is passed on to releaseSOEventHook and is also returned.
                ret = false;
            }
        }

        // RELEASE HOOK TO SO EVENT NOTIFICATION
        releaseSOEventHook(ret);

        // RETURN RESULT
        return ret;
    }

    /**
     * Is called when the HELP button is hit.
     */
    public void onHelp() {
        super.onHelp();
    }

    //-------------------------------------------------------------------
    // GET THE UNIQUECONSTRAINT VSOS
    //-------------------------------------------------------------------

    public Vector getUniqueConstraintVSOs() {
        // Returns the live Vector, not a copy. Entries added by callers are the ones onOk later
        // processes.
        return _uniqueConstraintVSOs;
    }

} // end class JoinIndexProperties

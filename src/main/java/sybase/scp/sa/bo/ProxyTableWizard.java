package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.TableVSO;

/**
 * Four-page wizard that creates a proxy table through a TableVSO of table type 3.
 */
public class ProxyTableWizard extends ASBOTabDialogBase {

    /**
     * Number of proxy table wizards that have been created.  This is used to generate the default table name.
     */
    private static int _numObjectsCreated = 0;

    /**
     * The parent of this view object
     */
    private sctBaseContainer _parentCtr;

    /**
     * The VSO of the database that contains the parent container
     */
    private DatabaseVSO _dbVSO;

    /**
     * The name of the default remote server
     */
    private String _defaultServer;

    /**
     * Creates a new ProxyTableWizard.
     */
    public ProxyTableWizard(Frame frame, boolean isAdd, sctBaseItem parentCtr, String defaultServer) {
        super(frame, isAdd, 1);
        _parentCtr = (sctBaseContainer)parentCtr;
        // parentCtr must be a sctBaseContainer whose parent container holds a DatabaseVSO;
        // otherwise these casts throw.
        _dbVSO = (DatabaseVSO)(((sctBaseItem)((sctBaseItem)_parentCtr).getParentContainer()).getVSO());
        _defaultServer = defaultServer;
    }

    /**
     * Builds the table VSO and the wizard pages.
     */
    public void init() {

        try {
      		// construct vso
            String tableName = "\"" + "dba".trim() + "\".\"" + String.valueOf(_numObjectsCreated++).trim() + "\"";
            // The default name is quoted as "dba"."N", with N read from the shared static counter
            // before it is incremented: the first wizard gets "dba"."0", the third "dba"."2".
            TableVSO vso = new TableVSO(tableName,((sctBaseItem)_parentCtr).getVSO());

            // construct view objects and add
            setVSO(vso);

            // table type 3 marks a proxy table
            vso.setTableType(TableVSO.ASA_PROXY_EXISTING_TABLE);

            Frame f = getFrame();
            Image tabIcon = null;
            String imgPath = new String(MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_PROXY_TABLE_WIZ"));

            // A ClassNotFoundException is only logged; the pages then get a null icon.
            try {
                tabIcon = SCToolkit.loadImage(f,Class.forName("sybase.scp.sa.MessageText"), imgPath);
            } catch (ClassNotFoundException ex) {
                LogFile.println(MessageText.toString(ex), 2);
            }

            ProxyTableWizBOPage1 page1 = new ProxyTableWizBOPage1(this,tabIcon,_dbVSO,_defaultServer);
            ProxyTableWizBOPage2 page2 = new ProxyTableWizBOPage2(this,tabIcon);
            ProxyTableWizBOPage3 page3 = new ProxyTableWizBOPage3(this,tabIcon);
            ProxyTableWizBOPage4 page4 = new ProxyTableWizBOPage4(this,tabIcon);

            ProxyTableWizard.this.initialize(MessageText.getString("MSG_PROXY_TABLE_WIZ_TITLE"));

            // Pages are looked up by position from 1 (page 3 calls getPage(1) and getPage(2)), so
            // this order must match the page classes.
            addBOPage(page1);
            addBOPage(page2);
            addBOPage(page3);
            addBOPage(page4);

            render();

        } catch(Exception ex) {
            // Any failure while building is logged twice and shown only when a frame exists;
            // render is skipped when an earlier step throws.
            LogFile.println(ex.getLocalizedMessage());
            Frame frame = getFrame();
            String msg = MessageText.toString(ex);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
        }

    }

    /**
     * The data should be committed to the database
     */
    public boolean onWizardFinish() {

        // Determine whether data is OK to submit.
        if (!super.onWizardFinish()) {
            // create runs only when the base check passes; a failure from create is logged, shown
            // if a frame exists, and returns false.
            return false;
        }
        boolean okToCommit = true;
        try {
		    // commit vso to database (create a table)
		    getVSO().create();
        } catch (Exception ex) {
            Frame f = getFrame();
            String msg = MessageText.toString(ex);
            LogFile.println(msg, 2);
            if (f != null) {
                MessageBox.showError(f,msg);
            }
            okToCommit = false;
        }
        return okToCommit;
    }


    /**
     * Removes the VSO from the instance manager when the wizard is cancelled.
     */
    public boolean onCancel() {
        if (!super.onCancel())
            return false;
        // The VSO is dropped only when the base class allows the cancel.
        getVSO().removeFromInstanceMgr();
        return true;
    }

    /**
     * Get the parent container of this wizard.
     * @return - the parent container
     */
    public sctBaseContainer getParentCtr() {
        return _parentCtr;
    }

    /**
     * Set the cursor to an hour-glass when we are busy doing something.
     * @param bValue - whether we're busy or not
     */
    public void setWaitCursor(boolean bValue) {
        SCSettings.setCursorBusy(bValue,getGO());
    }
}

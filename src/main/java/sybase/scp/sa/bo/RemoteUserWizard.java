package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;

/**
 * Defines elements needed by the remote user creation wizard.
 * <P>
 * Summary: This class defines the Wizard used to create a remote user on a database.
**/
public class RemoteUserWizard extends ASBOTabDialogBase
{
    /**
     * Shared by every wizard of this class; each init() takes the next value as the new user's ID,
     * so two wizards never get the same ID.
     */
    private static int _numObjectsCreated = 0;
    private sctBaseContainer _parentCtr;


/**
 * Constructor
**/
    public RemoteUserWizard(Frame parentFrame, boolean isModal,
        sctBaseContainer parentContainer)
    {
        super(parentFrame, isModal, 1);
        _parentCtr = parentContainer;
    }


/**
 * Initialization method.
 * <P>
 * Summary: Initialize the property sheet.
**/
    public void init()
    {
    BOPageBase page1, page2, page3, page4, page5;
    String uniqueID;
    UsersCtrVSO parentVSO;
    UserVSO newUserVSO;
    Image wizImage;
    String dlgImageName;
        try
        {
            // Post-increment: the first wizard gets ID "0", the next "1", and so on.
            uniqueID = String.valueOf(_numObjectsCreated++);
            // The passed container's parent must be an sctBaseItem whose VSO's parent is a
            // DatabaseVSO; otherwise a cast throws, the outer catch reports it and no pages are
            // built.
            parentVSO = 
                ((DatabaseVSO) ((sctBaseItem)
                    ((sctBaseItem) _parentCtr).getParentContainer()).getVSO().
                        getVSOforParent()).getUsers();
            newUserVSO = new UserVSO(uniqueID, parentVSO);
            wizImage = null;
            dlgImageName = new String(
                MessageText.getString("IMG_PATH_LOADING") +
                MessageText.getString("IMG_REMOTE_USER_WIZ"));
            // If the MessageText class cannot be found, the error is only logged and every page is
            // built with a null image.
            try
            {
                wizImage = SCToolkit.loadImage(getFrame(),
                    Class.forName("sybase.scp.sa.MessageText"), dlgImageName);
            }
            catch (ClassNotFoundException e)
            {
                LogFile.println(MessageText.toString(e), 2);
            }

            // set the VSO object for this wizard
            setVSO(newUserVSO);
            // The flag is set before any page is built, and it stays set for the create() call on
            // finish.
            newUserVSO.setRemote(true);

            // create all of the pages
            page1 = new RemoteUserWizBOPage1(this, wizImage);
            page2 = new RemoteUserWizBOPage2(this, wizImage);
            page3 = new RemoteUserWizBOPage3(this, wizImage);
            page4 = new RemoteUserWizBOPage4(this, wizImage);
            page5 = new RemoteUserWizBOPage5(this, wizImage);

            // render the dialog
            initialize(MessageText.getString("MSG_REMOTE_USER_WIZ_TITLE"));
            // Pages are added in the order the user steps through them.
            addBOPage(page1);
            addBOPage(page2);
            addBOPage(page3);
            addBOPage(page4);
            addBOPage(page5);

            render();
        }
// if there's an error showing the wizard, show the error
        catch (Exception e)
        {
        String message;

            LogFile.println(e.getLocalizedMessage());

            // display the error to the user
            message = MessageText.toString(e);
            LogFile.println(message, 2);
            // Without a frame the failure is only logged.
            if (getFrame() != null)
            {
                // notify the user of the failure
                MessageBox.showError(getFrame(), message);
            }
        }
    }


/**
 * Notify the wizard that the user has completed the dialog.
 * <P>
 * Summary: If called, this method will get called after the user presses
 * FINISH. The VSO should populate the database with the values collected
 * from the wizard.
**/
    public boolean onWizardFinish()
    {
    boolean completedFlag;
        if (super.onWizardFinish() == false)
        {
            return false;
        }
        try
        {
            completedFlag = true;
            // Any exception from create() is logged, shown when a frame exists, and makes this
            // method return false.
            getVSO().create();
        }
        catch (Exception e)
        {
        String message;
            message = MessageText.toString(e);
            LogFile.println(message, 2);
            if (getFrame() != null)
            {
                MessageBox.showError(getFrame(), message);
            }
            completedFlag = false;
        }
        return completedFlag;
    }


/**
 * Notify the dialog that the user is cancelling.
 * <P>
 * Summary: If the property dialog gets notified that the user is cancelling, 
 * it removes the new user VSO.
**/
    public boolean onCancel()
    {
        // If the base class refuses the cancel, the new user VSO stays registered.
        if (super.onCancel() == false)
        {
            return false;
        }
        else
        {
            // remove the user VSO from the instance manager
            getVSO().removeFromInstanceMgr();
            return true;
        }
    }


/**
 * Access method for the parent container.
**/
    public sctBaseContainer getParentCtr()
    {
        return _parentCtr;
    }

}

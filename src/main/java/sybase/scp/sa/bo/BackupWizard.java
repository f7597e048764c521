/*
 * Builds an eight-page backup wizard for a parent container and runs the backup when it finishes.
 * init takes the BO item and VSO from that container, loads a shared icon, builds the pages and
 * adds them in order, so getPage(n) returns page n. onWizardFinish picks the image or the archive
 * branch from page 1, appends each page's clause getter output to "BACKUP DATABASE" and passes the
 * statement to DatabaseVSO.backupDatabase. Failures are logged and shown in a message box.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

//================================================

/** @memo A wizard to walk the user thru a back up operation.
*/
//------------------------------------------------
public class BackupWizard extends ASBOTabDialogBase 
{

//	Instance variables        
    private sctBaseContainer _parentCtr;
    
//----------------------------------------
    public BackupWizard(Frame frm, boolean fState, sctBaseContainer nPCtr)
    {
        super(frm, fState, 1);
        // init depends on this container, so it must be called after construction.
        _parentCtr = nPCtr;
    }

//----------------------------------------
    public void init(String title)
    {
        try
        {
            // The container serves as both BO item and VSO source; page 8 and onWizardFinish cast
            // these to DatabaseBO and DatabaseVSO.
            setBOItem(_parentCtr);
            setVSO(_parentCtr.getVSO());
            Frame frm = getFrame();
			Image largeIcon = null;
            String imageName = new String(MessageText.getString("IMG_PATH_LOADING")+ MessageText.getString("IMG_BACKUP_WIZ"));
			Class classL;

			try 
			{ 
				// MessageText serves as the class that anchors the image lookup; if that fails the
				// icon stays null and the pages are still built.
				classL = Class.forName("sybase.scp.sa.MessageText");
				largeIcon = SCToolkit.loadImage(frm,classL, imageName);
			}
			catch (ClassNotFoundException eCNF) 
			{
				LogFile.println( MessageText.toString(eCNF), 2);
			}

            // Page constructors can throw, in which case control jumps to the catch block and the
            // wizard is never rendered.
            BackupWizBOPage1 backupPageBO1 = new BackupWizBOPage1(this, largeIcon);
            BackupWizBOPage2 backupPageBO2 = new BackupWizBOPage2(this, largeIcon);
            BackupWizBOPage3 backupPageBO3 = new BackupWizBOPage3(this, largeIcon);
            BackupWizBOPage4 backupPageBO4 = new BackupWizBOPage4(this, largeIcon);
            BackupWizBOPage5 backupPageBO5 = new BackupWizBOPage5(this, largeIcon);
            BackupWizBOPage6 backupPageBO6 = new BackupWizBOPage6(this, largeIcon);
            BackupWizBOPage7 backupPageBO7 = new BackupWizBOPage7(this, largeIcon);
            BackupWizBOPage8 backupPageBO8 = new BackupWizBOPage8(this, largeIcon);

            initialize(title);

            // This order fixes the indices used by getPage throughout the wizard; reordering
            // breaks every cast.
            addBOPage(backupPageBO1);
            addBOPage(backupPageBO2);
            addBOPage(backupPageBO3);
            addBOPage(backupPageBO4);
            addBOPage(backupPageBO5);
            addBOPage(backupPageBO6);
            addBOPage(backupPageBO7);
            addBOPage(backupPageBO8);

            render();
        }
        catch(Exception e)
        {
            // The localized message is logged, then the full text at level 2; the dialog appears
            // only when a frame exists.
            LogFile.println( e.getLocalizedMessage());
            Frame frame = getFrame();
	
            String strMsg = MessageText.toString(e);
            LogFile.println(strMsg,2);
            if(frame != null)
                MessageBox.showError(frame, strMsg);
        }
    }

//----------------------------------------
    public boolean onWizardFinish()
    {
    	// If the inherited finish handling refuses, no statement is built or executed.
    	if( !super.onWizardFinish() )
    		return false;
    	
        BackupWizBOPage1 back1 = (BackupWizBOPage1) getPage(1);
        BackupWizBOPage2 back2 = (BackupWizBOPage2) getPage(2);
        BackupWizBOPage3 back3 = (BackupWizBOPage3) getPage(3);
        BackupWizBOPage4 back4 = (BackupWizBOPage4) getPage(4);
        BackupWizBOPage5 back5 = (BackupWizBOPage5) getPage(5);
        BackupWizBOPage6 back6 = (BackupWizBOPage6) getPage(6);
        BackupWizBOPage7 back7 = (BackupWizBOPage7) getPage(7);

        // Example: an image backup yields "BACKUP DATABASE" + page 2's directory and type clauses
        // + page 6's log clause such as " TRANSACTION LOG TRUNCATE".
        String retStr = new String("BACKUP DATABASE");
		if (back1.isImageBackup())
		{
			retStr += back2.getBackupDirectory();
			retStr += back2.getBackupType();
			retStr += back6.getLogOption();
		}
		else
		{
			// The archive branch uses page 3's root and attend clauses and page 7's comment
			// instead.
			retStr += back3.getToArchiveRoot();
			retStr += back3.getAttendOption();
			retStr += back7.getComment();
		}

		// The busy cursor is cleared on both the failure and success paths.
		SCSettings.setCursorBusy(true, getGO());
        // execute the command
        try
        {
            DatabaseVSO dbVSO = (DatabaseVSO) getVSO();
            dbVSO.backupDatabase(retStr);
        }
        catch( Exception e)
        {
            SCSettings.setCursorBusy(false, getGO());
            Frame frame = getFrame();

            // After the error is shown, returning false reports that the backup failed, so the
            // wizard does not finish and the user can try again.
            String strMsg = MessageText.toString(e);
            LogFile.println(strMsg,2);
            if(frame != null)
                MessageBox.showError(frame, strMsg);
            // failed to perform the backup, .i.e. try operation again
            return false;
        }

		SCSettings.setCursorBusy(false, getGO());
        return true;
    }

//----------------------------------------
    public sctBaseContainer getParentCtr()
    {
        return _parentCtr;
    }


} //end of class

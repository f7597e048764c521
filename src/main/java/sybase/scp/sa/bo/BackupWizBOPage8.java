/*
 * Summary page that fills two text fields each time it is activated. The database field shows the
 * display name of the dialog's BO item. The destination field shows page 2's backup directory for
 * an image backup or page 3's archive root otherwise, so it reflects choices made on earlier
 * pages.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class BackupWizBOPage8 extends ASBOPageBase 
{
    private JTextField     _dbNameField;
    private JTextField     _dirNameField;
    
//---------------------------------------------------------
    public BackupWizBOPage8(BOTabDialogBase parent,Image icon) throws Exception
    {
        super(parent, "wiz.BackupWizGOPage8", icon, MessageText.getString("MSG_BACKUP_WIZ_PAGE8") );

        _dbNameField = (JTextField) getField(_jlayout, "dbNameField");
        _dirNameField = (JTextField) getField(_jlayout, "dirNameField");
    }

//----------------------------------------
    public boolean onSetActive()
	{
		//getting the pages
		BackupWizBOPage1 page1 = (BackupWizBOPage1 ) parentDialog.getPage(1);
		BackupWizBOPage2 page2 = (BackupWizBOPage2 ) parentDialog.getPage(2);
		BackupWizBOPage3 page3 = (BackupWizBOPage3 ) parentDialog.getPage(3);
        BackupWizBOPage5 page5= (BackupWizBOPage5) parentDialog.getPage(5);

//setting name of database being backed-up
        DatabaseBO db = (DatabaseBO)(parentDialog.getBOItem());
        // The dialog's BO item must be a DatabaseBO; BackupWizard.init sets it to the parent
        // container, so that container must be one.
        _dbNameField.setText(db.getDisplayName());
        // Moving the caret to the end scrolls a long name so its tail is visible.
        _dbNameField.setCaretPosition(_dbNameField.getText().length());

//setting destination
        if( page1.isImageBackup() == true )
        {
            _dirNameField.setText(page2.getBackupDirName());
            _dirNameField.setCaretPosition(_dirNameField.getText().length());
        }
        else 
        {
            _dirNameField.setText(page3.getArchiveRoot());
        }

       // Always true, whatever the earlier choices.
       return true;
	}

} //end of class

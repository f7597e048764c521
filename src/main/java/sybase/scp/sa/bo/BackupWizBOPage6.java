/*
 * Wizard page that asks what to do with the transaction log during an image backup, offering
 * rename, truncate or none. onSetActive reads pages 1 and 2 from the parent dialog and returns
 * true only for an image backup that is not database-file-only. getLogOption turns the selected
 * button into a clause that BackupWizard.onWizardFinish appends in its image-backup branch.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JRadioButton;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class BackupWizBOPage6 extends ASBOPageBase 
{
    private JRadioButton   _rLogBtn;
    private JRadioButton   _tLogBtn;
    private JRadioButton   _oLogBtn;

//----------------------------------------
    public BackupWizBOPage6(BOTabDialogBase parent, Image icon) throws Exception
    {
        super(parent, "wiz.BackupWizGOPage6", icon, MessageText.getString("MSG_BACKUP_WIZ_PAGE6") );

		_rLogBtn     = (JRadioButton) getField(_jlayout, "jradiob_RenLog");
        _tLogBtn     = (JRadioButton) getField(_jlayout, "jradiob_TruncLog");
        _oLogBtn     = (JRadioButton) getField(_jlayout, "jradiob_None");
        // None is preselected, so until the user picks another button getLogOption yields an empty
        // string and no log clause is added.
        _oLogBtn.setSelected(true);

		//setLayoutBits
		super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10000 );
		super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x1000 );
		super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x100 );
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10 );
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 1 );
    }

//----------------------------------------
    public boolean onSetActive()
	{
		// The casts rely on the page order set in BackupWizard.init; any other order would throw
		// ClassCastException here.
		BackupWizBOPage1 page1 = (BackupWizBOPage1 ) parentDialog.getPage(1);
		BackupWizBOPage2 page2 = (BackupWizBOPage2 ) parentDialog.getPage(2);

		if( page1.isImageBackup() == false )
		{
			return false;
		}

		// Reaching this test already means an image backup, so only page 2's database-file-only
		// setting can still make the result false.
		if( page1.isImageBackup() == true && page2.isDBFileOnly( ) == true )
		{
			return false;
		}
		return true;
	}

//----------------------------------------
    public String getLogOption( )
    {
        String retStr = new String("");
		// Rename is tested before truncate and None falls through to the empty string; each clause
		// starts with a space because it is concatenated straight onto the statement.
		if( _rLogBtn.isSelected() == true )
			retStr = " TRANSACTION LOG RENAME";	
		else if( _tLogBtn.isSelected() == true )
			retStr = " TRANSACTION LOG TRUNCATE";	
        return( retStr );
    }

} //end of class

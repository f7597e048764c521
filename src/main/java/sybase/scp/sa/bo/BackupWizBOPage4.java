package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JRadioButton;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class BackupWizBOPage4 extends ASBOPageBase 
{
    private JRadioButton   _fullBtn;

//----------------------------------------
    public BackupWizBOPage4(BOTabDialogBase parent, Image icon) throws Exception
    {
        super(parent, "wiz.BackupWizGOPage4", icon, MessageText.getString("MSG_BACKUP_WIZ_PAGE4") );

		_fullBtn     = (JRadioButton) getField(_jlayout, "jradiob_Ful");
        // A full backup is the default.
        _fullBtn.setSelected(true);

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
		// The archive type is not part of the statement BackupWizard builds, so, like page 5,
		// this page is skipped.
		return false;
	}

} //end of class

/*
 * Wizard page that collects a free-text comment for an archive backup and hides its CRC option.
 * onSetActive returns false for image backups and true otherwise, the reverse of page 6's main
 * test. getComment produces the WITH COMMENT clause that BackupWizard.onWizardFinish appends in
 * its archive branch, after page 3's clauses.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class BackupWizBOPage7 extends ASBOPageBase 
{
    private JTextArea      _comment;
    private JCheckBox      _crcBtn;

//----------------------------------------
    public BackupWizBOPage7 (BOTabDialogBase parent, Image icon) throws Exception
    {
        super(parent, "wiz.BackupWizGOPage7", icon, MessageText.getString("MSG_BACKUP_WIZ_PAGE7") );

        _comment = (JTextArea) getField(_jlayout, "comment");

        _crcBtn  = (JCheckBox) getField(_jlayout, "checkboxCRC");

		// the CRC option is hidden
		((JTextArea) getField(_jlayout, "jtexta_1")).setVisible(false);
        // The checkbox is hidden together with its explanatory text area, so the user cannot
        // change it; getCRCOption still reports whatever state it holds.
        _crcBtn.setVisible(false);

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
		BackupWizBOPage1 page1 = (BackupWizBOPage1 ) parentDialog.getPage(1);

		if( page1.isImageBackup() == true )
		{
			return false;
		}
		return true;
	}

//----------------------------------------
    public String getComment( )
    {
		String comment = _comment.getText();
		// Single quotes are doubled to keep the SQL literal intact, e.g. week's tape becomes "
		// WITH COMMENT 'week''s tape'"; empty text gives an empty string, so no clause is added.
		if( comment.length() > 0)
			return( new String( " WITH COMMENT '" + comment.replace("'", "''") + "'" ) );
		else
			return( new String( "" ) );
    }

//----------------------------------------
    public String getCRCOption( )
    {
        String retStr = new String("");
		// Unlike getComment this never returns an empty string: it always yields either the ON or
		// the OFF clause.
		if ( _crcBtn.isSelected() == true )
			retStr = " CRC ON";	
		else
			retStr = " CRC OFF";	
        return( retStr );
    }

} //end of class

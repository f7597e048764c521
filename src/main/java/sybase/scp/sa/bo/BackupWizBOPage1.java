/*
 * First backup wizard page: it chooses between an image and an archive backup, with image
 * preselected. It also shows the name of the dialog's database and of its parent container. Pages
 * 2 and 3 call isImageBackup whenever they become active, to tell whether they apply.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JRadioButton;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class BackupWizBOPage1 extends ASBOPageBase 
{
    private JRadioButton   _imageBtn;
    private JRadioButton   _archiveBtn;

//----------------------------------------
    public BackupWizBOPage1(BOTabDialogBase parent, Image icon) throws Exception
    {
        super(parent, "wiz.BackupWizGOPage1", icon, MessageText.getString("MSG_BACKUP_WIZ_PAGE1") );

		// Components come from the layout named in the super call, and each cast requires the
		// component under that name to have this type.
		_imageBtn    = (JRadioButton) getField(_jlayout, "checkboxImg");
        _archiveBtn  = (JRadioButton) getField(_jlayout, "checkboxArc");
        // An image backup is the default.
        _imageBtn.setSelected(true);

        // the database and the server it runs on
        DatabaseBO db = (DatabaseBO)(parentDialog.getBOItem());
        ((JLabel) getField(_jlayout, "labelDBName")).setText(db.getDisplayName());
        ((JLabel) getField(_jlayout, "labelSrvName")).setText(db.getParentContainer().getDisplayName());

		//setLayoutBits
		super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x10000 );
		// Each OR keeps the bits already in the mask and adds one more.
		super._btnLayoutBitMask = (super._btnLayoutBitMask | 0x1000 );
        super._btnLayoutBitMask = (super._btnLayoutBitMask | 1 );
    }

//----------------------------------------
    public boolean isImageBackup( )
    {
        // Reads the button live, so a choice changed after going back is seen.
        return( _imageBtn.isSelected() );
    }

} //end of class

/*
 * Last page of the collation wizard: it shows the collation file and collation label chosen on
 * earlier pages, and offers a check box for opening the file in an editor. The constructor finds
 * its widgets in the page layout by name. onSetActive refreshes both labels each time the page is
 * shown, and CollationWizard reads isEditNow when the wizard finishes.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class CollationBOPage4 extends ASBOPageBase 
{		    
    JLabel		_collationFile;	
    JLabel		_collation;	
    JCheckBox	_editNow;

	/**
	 * Create the GUI.
	 */
	public CollationBOPage4(BOTabDialogBase parentDialog,
							Image titleImage) throws Exception {

		super(parentDialog, "wiz.CollateWizGOPage4", 
				titleImage, 
				MessageText.getString("MSG_COLLATION_WIZ_PAGE4"));
		
		_collationFile = (JLabel) getField(_jlayout, "label_CollationFile");
		_collation = (JLabel) getField(_jlayout, "label_Collation");
		_editNow = (JCheckBox) getField(_jlayout, "checkbox_EditNow");
		
		// open collation file now
		_editNow.setSelected(true);

		//set button layout	 
		_btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
		
		JTextArea notesLabel = (JTextArea) getField(_jlayout, "mlabel_1");
		notesLabel.setDisabledTextColor(SystemColor.windowText);

	}

	
	public boolean onSetActive()
	{
		CollationBOPage1  page1 = 
			(CollationBOPage1) parentDialog.getPage(1);
        // Index 3 holds the CollationBOPage2 instance, because index 2 is the connection page.
        CollationBOPage2 page2 = 
			(CollationBOPage2) parentDialog.getPage(3);
		_collationFile.setText(page1.getCollationFile());
		_collation.setText(page2.getCollationLabel());
		return true;
	}


	public boolean isEditNow()
	{
		return _editNow.isSelected();
	}
    
}

/*
 * Third wizard page holding two option checkboxes whose current state callers read through
 * isIncludingEmpty and isUsingHex; the page keeps no copy of its own.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 *	Collation Wizard Page 3.  User sets options for how the collation
 *  folder will be filled
 */
class CollationBOPage3 extends  ASBOPageBase {   
	//components of dialog
    JCheckBox _emptyMappings;
    JCheckBox _useHex;

	public CollationBOPage3(BOTabDialogBase tabDialog, Image cbImage) throws Exception {

		super(tabDialog, "wiz.CollateWizGOPage3", cbImage, 
			MessageText.getString("MSG_COLLATION_WIZ_PAGE3"));
					
		_emptyMappings = (JCheckBox) getField(_jlayout, "checkbox_EmptyMappings");
		_useHex = (JCheckBox) getField(_jlayout, "checkbox_UseHex");
		
		// The page has no input to validate, so its full button mask, including 0x1000 and 0x100,
		// is set once and never changed.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		// set disabled text to normal text color
		JTextArea mlabel = (JTextArea) getField(_jlayout, "mlabel_1");
		mlabel.setDisabledTextColor(java.awt.SystemColor.windowText);

		mlabel = (JTextArea) getField(_jlayout, "mlabel_2");
		mlabel.setDisabledTextColor(java.awt.SystemColor.windowText);

	} 

	/**
	 * Reads the checkbox at call time, so it reflects the user's last click.
	 */
	public boolean isIncludingEmpty() {
		return _emptyMappings.isSelected();
	}

	public boolean isUsingHex() {
		return _useHex.isSelected();
	}
}

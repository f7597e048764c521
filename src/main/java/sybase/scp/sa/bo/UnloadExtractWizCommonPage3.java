/*
 * Builds the wizard page from the layout resource wiz.UnloadExtractWizGOPageC3, preselects
 * structure and data, and turns the current radio selection into the integer code that
 * getStructData returns.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class UnloadExtractWizCommonPage3 extends ASBOPageBase
{
	private JRadioButton _structureAndData;
	private JRadioButton _structureOnly;
	private JRadioButton _dataOnly;

	//---------------------------------------------------------

	public UnloadExtractWizCommonPage3 (
		BOTabDialogBase parent,
		Image hintImage) throws Exception
	{
		// Initialize variables
		super(parent,
			  "wiz.UnloadExtractWizGOPageC3",
			  hintImage,
			  MessageText.getString ("MSG_UNL_EXT_WIZ_PAGEC3"));

		// Assign Data Members

        // Radio buttons
        _structureAndData = (JRadioButton)getField (_jlayout, "structureAndData");
        // getField finds each button by its layout name, so the layout must hold a JRadioButton
        // under each of these three names for the casts to succeed.
        _structureOnly = (JRadioButton)getField (_jlayout, "structureOnly");
        _dataOnly = (JRadioButton)getField (_jlayout, "dataOnly");

		// At default, structure and data is selected
		_structureAndData.setSelected (true);

		// Selected pushbutton layout
		_btnLayoutBitMask |= 0x10000;
		// Other pages of this wizard clear 0x1000 to stop moving forward; nothing in this class
		// clears it, so this page never blocks Next.
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

        // Make disabled JTextAreas use the window text color
        JTextArea mlabel_1;
        mlabel_1 = (JTextArea)getField (_jlayout,
                                                "mlabel_1");
        mlabel_1.setDisabledTextColor(SystemColor.windowText);
    }

	//---------------------------------------------------------

	public int getStructData ()
	{
		// The code is 2 whenever the first two buttons are both unselected, without asking
		// _dataOnly; for example, structure only selected gives 1.
		int structData;

		// 0 = structure and data, 1 = structure only, 2 = data only
		if (_structureAndData.isSelected ())
			structData = 0;
		else if (_structureOnly.isSelected ())
			structData = 1;
		else
			structData = 2;

		return (structData);
	}
}

/*
 * Wizard page with two radio buttons that choose internal or external unload, with internal
 * preselected. The page hides itself in wizard mode 1, the opposite of the extract pages, which
 * hide in mode 0.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class UnloadExtractWizUnloadPage1 extends ASBOPageBase
{
	private JRadioButton _internal;
	private JRadioButton _external;

	//---------------------------------------------------------

	public UnloadExtractWizUnloadPage1 (
		BOTabDialogBase parent,
		Image hintImage) throws Exception
	{
		// Initialize variables
		super(parent,
			  "wiz.UnloadExtractWizGOPageU1",
			  hintImage,
			  MessageText.getString ("MSG_UNL_EXT_WIZ_PAGEU1"));

		// Assign Data Members
        // Radio buttons
        _internal = (JRadioButton)getField (_jlayout, "internal");
        // _external is only looked up; isInternalUnload reads _internal alone, so a false result
        // means internal is not selected.
        _external = (JRadioButton)getField (_jlayout, "external");

		// At default, internal unload is selected
		_internal.setSelected (true);

		// Selected pushbutton layout
		_btnLayoutBitMask |= 0x10000;
		// As on the other pages that need no input check, 0x1000 is set here once and nothing in
		// this class clears it.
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
	// BOPageBase implementation
	//---------------------------------------------------------

	public boolean onSetActive ()
	{
		// Page not shown in wizard mode 1
		if (((UnloadExtractDBWizard)parentDialog).getWizardMode () == 1)
			return (false);
		else
			return (true);
	}

	//---------------------------------------------------------

	public boolean isInternalUnload ()
	{
		// True by default because the constructor selects the internal button.
		return (_internal.isSelected ());
	}
}

package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * Last extract page, a summary of the consolidated database and the remote user.
 */
class UnloadExtractWizExtractPageLast extends ASBOPageBase
{
	private JLabel  _consolidatedDB;
	private JLabel  _remoteUser;

	//---------------------------------------------------------

	public UnloadExtractWizExtractPageLast (
		BOTabDialogBase parent,
		Image hintImage) throws Exception
	{
		// Initialize variables
		super(parent,
			  "wiz.UnloadExtractWizGOPageXLast",
			  hintImage,
			  MessageText.getString ("MSG_UNL_EXT_WIZ_PAGEXLAST"));

		// Assign Data Members
		// Consolidated database
        _consolidatedDB = (JLabel)getField (_jlayout, "consolidatedDB");

		// Remote user
        _remoteUser = (JLabel)getField (_jlayout, "remoteUser");

		// Selected pushbutton layout
		_btnLayoutBitMask |= 0x10000;
		// This page sets 0x100 where the other pages set 0x1000.
		_btnLayoutBitMask |= 0x100;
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
		// Get the previous pages of the dialog
		WizConnBOPage prevPage1 = (WizConnBOPage)
			parentDialog.getPage (2);
		// Both pages are cast before the mode check, so pages 2 and 3 must have these types even
		// in mode 0.
		UnloadExtractWizExtractPage1 prevPage2 = (UnloadExtractWizExtractPage1)
			parentDialog.getPage (3);

		// Page not shown in wizard mode 0
		if (((UnloadExtractDBWizard)parentDialog).getWizardMode () == 0)
			return (false);

		// Set the values of the final page
		_consolidatedDB.setText (prevPage1.getConnection ().getDatabaseName ());
		// This can be null if no remote user was selected on page 3.
		_remoteUser.setText (prevPage2.getRemoteUser ());

		return (true);
	}
}

package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * RestoreWizBOPage1 binds wiz.RestoreWizGOPage1 with the restore wizard dialog
***/
class RestoreWizBOPage1 extends ASBOPageBase
{
/**
 * Constructor
***/
	public RestoreWizBOPage1(BOTabDialogBase	pParentDialog,
	Image									theWizImage)
		throws Exception
	{
		// Field names looked up below must exist in the "wiz.RestoreWizGOPage1" layout.
		super(pParentDialog, "wiz.RestoreWizGOPage1", theWizImage,
			MessageText.getString("MSG_RESTORE_WIZ_PAGE1"));

        // explicitly set the text field to the same color as a label
        JTextArea JTW = (JTextArea)getField(_jlayout,
			"jtexta_welcome");
		// A disabled text area would draw its text in the disabled color. windowText makes it read
		// like a label.
		JTW.setDisabledTextColor(SystemColor.windowText);
        JTW = (JTextArea)getField(_jlayout,
			"jtexta_1");
		JTW.setDisabledTextColor(SystemColor.windowText);
        JTW = (JTextArea)getField(_jlayout,
			"jtexta_2");
		JTW.setDisabledTextColor(SystemColor.windowText);
	}
}

package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * Page 1 of the Services Wizard
 */
class ServicesWizardBOPage1 extends ASBOPageBase 
{

/**
 * ServicesWizardBOPage1 constructor.
 * @param parent sybase.scf.bo.BOTabDialogBase::The parent dialog of the page.
 * @param pageImage java.awt.Image::The image to use on this page.
 */
public ServicesWizardBOPage1(BOTabDialogBase parent, Image pageImage) throws Exception 
{
	super(parent, "wiz.ServicesWizGOPage1", pageImage, MessageText.getString("MSG_SERVICE_WIZ_PAGE1"));

	// show that the disabled text areas aren't disabled
	JTextArea textarea = (JTextArea) getField(_jlayout, "jtexta_1");
	// A disabled text area would otherwise draw its text in the grayed disabled color. windowText
	// makes it look like normal text.
	textarea.setDisabledTextColor(SystemColor.windowText);
	textarea = (JTextArea) getField(_jlayout, "jtexta_2");
	textarea.setDisabledTextColor(SystemColor.windowText);
	textarea = (JTextArea) getField(_jlayout, "jtexta_3");
	textarea.setDisabledTextColor(SystemColor.windowText);
	textarea = (JTextArea) getField(_jlayout, "jtexta_4");
	textarea.setDisabledTextColor(SystemColor.windowText);


	// set the wizard button layout bits
	_btnLayoutBitMask |= 0x10;
	// Unlike pages 2 and 3, this page does not set 0x10000.
	_btnLayoutBitMask |= 1;
	_btnLayoutBitMask |= 0x1000;
}
}

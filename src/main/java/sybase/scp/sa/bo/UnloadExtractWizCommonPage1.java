/*
 * Builds the welcome page of the unload/extract wizard. It loads two text areas from the page
 * layout and fills them with the extract texts when the owning wizard's mode is 1, or the unload
 * texts otherwise. It then sets the page's wizard button flags.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/*
 * Welcome page for the Extract and Unload Wizard
 */
class UnloadExtractWizCommonPage1 extends ASBOPageBase
{

    /*
     * Components in the page
     */
    private JTextArea _welcomeLabel;
    private JTextArea _nextPageLabel;    

    /*
     * Constructor
     *
     * @see sybase.scf.bo.BOPageBase#BOPageBase
     */
    public UnloadExtractWizCommonPage1(final BOTabDialogBase containerDialog, 
				       final Image img, 
				       final String wizPageTitle)
	throws Exception
    {
	super(containerDialog, "wiz.UnloadExtractWizGOPageC1", img, wizPageTitle);
	
	_welcomeLabel = (JTextArea) getField(_jlayout, "welcomeLabel");
	_nextPageLabel = (JTextArea) getField(_jlayout, "nextPageLabel");

	// mode 1 is extract
	if(((UnloadExtractDBWizard)parentDialog).getWizardMode() == 1)
	{
	    // Reaching this test needs parentDialog to be an UnloadExtractDBWizard, since the mode
	    // check casts it.
	    _welcomeLabel.setText(MessageText.getString("MSG_UNL_EXT_WIZ_EXT_WELCOME"));
	    _nextPageLabel.setText(MessageText.getString("MSG_UNL_EXT_WIZ_EXT_NEXTPAGE"));
	}
	else
	{
	    _welcomeLabel.setText(MessageText.getString("MSG_UNL_EXT_WIZ_UNL_WELCOME"));
	    _nextPageLabel.setText(MessageText.getString("MSG_UNL_EXT_WIZ_UNL_NEXTPAGE"));
	}

	// Keeps the text in the normal window text colour even while the area is disabled.
	_welcomeLabel.setDisabledTextColor(SystemColor.windowText);
	_nextPageLabel.setDisabledTextColor(SystemColor.windowText);

	//set the wizard button of the page
	_btnLayoutBitMask |= 0x1000;
	// The flags are ORed in, so any bits already in the inherited mask are kept.
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 1;
    }
}

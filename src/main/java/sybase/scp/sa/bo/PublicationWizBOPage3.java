package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PublicationVSO;

/**
 * This wizard page contains the field(s) to enter a comment for the publication.
 *
 *
 */
class PublicationWizBOPage3
	extends ASBOPageBase
{

	// VSOs
	private PublicationVSO		_pubVSO;

	// Fields
	private JTextArea			_commentTxa;


	/**
	 * Constructor.
	 *
     * @param parentDlg	parent wizard dialog
     * @param icon	icon to be shown for this object
     *
	 * @exception Exception
	 */
	public PublicationWizBOPage3(BOTabDialogBase parentDlg, Image icon)
		throws Exception                
	{
		super(parentDlg, "wiz.PublicationWizGOPage3",
			icon, MessageText.getString("MSG_PUBLICATION_WIZ_PAGE3") );

		// get the VSO that contains info. entered thusfar and set up
		// other member vars.  Note how we are explicitly casting.
		_pubVSO = (PublicationVSO) parentDialog.getVSO();

		String id = null;

		id = new String("texta_Comment");
		// The id must name a JTextArea in this page's layout.
		_commentTxa = (JTextArea) super.getField(super._jlayout, id );

		// set the default wizard buttons
		_btnLayoutBitMask = _btnLayoutBitMask | 0x10000 | 0x100 |
			0x10 | 1;

	}

	/**
	 * User has clicked on the "finish" button. In here we store
	 * all the info entered on this page.
	 *
	 * @return boolean
	 *   TRUE  wizard can be finished
	 *   FALSE wizard cannot be finished without causing an
	 *         invalid state to occur.
	 */
	public boolean onWizardFinish()
	{

		// The comment reaches the VSO only here, so text typed on this page is kept only if Finish
		// is pressed.
		_pubVSO.setComment( _commentTxa.getText() );

		// Always true: any text, including an empty comment, is accepted.
		return true;

	}

}   /* end PublicationWizBOPage3 */

package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JTextField;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * Business object class for the database restore wizard last page.
 */
class RestoreWizBOPage5 extends ASBOPageBase
{
    /**
     * Field initializers run after the super constructor returns, so _jlayout is already loaded
     * when these look up their fields.
     */
    private JTextField _dbNameField  = (JTextField)getField(super._jlayout,
							    								 "dbNameField");
    private JTextField _arcNameField = (JTextField)getField(super._jlayout,
							    								 "arcNameField");

	/**
	 * Constructor.
	 */
    public RestoreWizBOPage5(BOTabDialogBase parentDialog, Image bitma)
						throws Exception
    {
		super(parentDialog, "wiz.RestoreWizGOPage5", bitma,
			  MessageText.getString("MSG_RESTORE_WIZ_PAGE5"));
    }

	/**
	 * This method is invoked when this page is activated.
	 *
	 * @return true	 the properties on this page is loaded successfully;
	 *		  	false    otherwise.
	 */
    public boolean onSetActive()
    {
		// parentDialog.getPage goes through RestoreWizard.getPage, so these are logical indices
		// that skip the connection page.
		RestoreWizBOPage2 page2 = (RestoreWizBOPage2)parentDialog.getPage(2);
		RestoreWizBOPage3 page3 = (RestoreWizBOPage3)parentDialog.getPage(3);

		_dbNameField.setText(page2.getDBFileName());
		// Putting the caret at the end keeps the tail of a long file path in view.
		_dbNameField.setCaretPosition(_dbNameField.getText().length());
		_arcNameField.setText(page2.getArchiveName());
		
		return true;
    }
}

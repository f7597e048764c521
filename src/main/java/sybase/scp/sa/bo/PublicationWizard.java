package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PublicationVSO;

/**
 * Publication wizard.
 *
 * First page: [BO-PublicationWizBOPage1]
 * Handles inputting of the name of the publication and a description.
 *
 * Second page: [BO-PublicationWizBOPage2]
 * Handles adding articles to the publication.
 *
 * Third page: [BO-PublicationWizBOPage3]
 * Handles entering a comment for the publication.
 *
 */

public class PublicationWizard
	extends ASBOTabDialogBase
{

	// for creating a publication  object
	private static int	_numObjectsCreated = 0; 
	/**
	 * The pages reach this container through getParentCtr.
	 */
	private sctBaseContainer _parentCtr;	


	/**
	 * Constructor
	 * You want to pass in the container this wizard will create a new
	 * publication in. The wizard pages get it through getParentCtr().
	 *
	 * @param owner: Frame owner
	 * @param modal: boolean flag to mark dialog as modal or not
	 * @param container: container where the new object will be created
	 */
	public PublicationWizard(Frame owner, boolean modal,
			sctBaseItem container)
	{
		super(owner, modal, 1 );

		_parentCtr = (sctBaseContainer)container;

	}   

	/**
	 * Initialize the page objects and other external objects used.
	 */
	public void init()
	{

		try {

			// Init VSO

			// Build a temporary quoted "creator"."name" for the new publication.
			String tempName = String.valueOf( _numObjectsCreated++ );
			// The static counter gives each wizard in the process a distinct name. For example,
			// the first wizard gets "temp creator"."0" and the second "temp creator"."1".
			String qualifiedTempName = "\"" + "temp creator".trim() + "\".\"" + tempName.trim() + "\"";

			// We need the object moniker of the publication container VSO
			// identified by the object moniker of the wizbo's parent
			// container BO. This is used as the parent VSO for the
			// PublicationVSO object

			VSOBase parentVSO = (VSOBase)((sctBaseItem)_parentCtr).getVSO();

			// Create the PublicationVSO object
			PublicationVSO pubVSO = new PublicationVSO(qualifiedTempName,
				parentVSO );

			// get icon to use for the client
			Frame f = super.getFrame();
			Image icon = null;

			String imgName = new String( MessageText.getString("IMG_PATH_LOADING") +
				MessageText.getString("IMG_PUBLICATION_WIZ") );

			try {
				// If the class lookup fails, the error is logged and the pages are built with a
				// null icon.
				icon = SCToolkit.loadImage(f, Class.forName("sybase.scp.sa.MessageText"), imgName);
			} catch (ClassNotFoundException cnfe) {
				LogFile.println ( MessageText.toString(cnfe), 2 );
			}

			// set the VSO on the wizard
			super.setVSO(pubVSO);

			// add each page of the wizard
			PublicationWizBOPage1 page1 = new PublicationWizBOPage1(this, icon);
			// The pages must be built after setVSO, because their constructors read the VSO, and
			// page 2 also reads getParentCtr.
			PublicationWizBOPage2 page2 = new PublicationWizBOPage2(this, icon);
			PublicationWizBOPage3 page3 = new PublicationWizBOPage3(this, icon);

			// initialize -- note that here we pass the name of the dialog,
			// which will be used as-is.
			String title = MessageText.getString("MSG_PUBLICATION_WIZ_TITLE");
			// The dialog is initialized before pages are added. The order of addBOPage calls sets
			// the page sequence.
			super.initialize(title);

			// now set the client info
			super.addBOPage(page1);
			super.addBOPage(page2);
			super.addBOPage(page3);

			super.render();

		} catch (Exception e) {
			LogFile.println(e.getLocalizedMessage() );
			Frame frame = super.getFrame();
			String strMsg = MessageText.toString(e);
			LogFile.println(strMsg, 2);
			if ( frame != null ) {
				sybase.scf.bo.MessageBox.showError(frame, strMsg);
			}
		}

	}

	/**
	 * Overriding the base class's method for wizards.
	 * When the wizard's finish button is selected, the wizard tells its
	 * VSO to create itself.
	 *
	 * @return boolean, false if creating the VSO failed.
	 */
	public boolean onWizardFinish()
	{
		// The base finish runs first, and its return value is ignored.
		super.onWizardFinish();

		boolean returnDlg = true;

		try {
			VSOBase pubVSO = super.getVSO();
			// If creation throws, the error is shown and false is returned.
			pubVSO.create();
		} catch (Exception e) {
			Frame frame = super.getFrame();
			String strMsg = MessageText.toString(e);
			LogFile.println(strMsg, 2);
			if ( frame != null ) {
				sybase.scf.bo.MessageBox.showError(frame, strMsg);
			}
			returnDlg = false;
		}

		return returnDlg;
	}


	/**
	 * Overrides the base class method for canceling.
	 *
	 * @return boolean, false if the base class refused to cancel.
	 */
	public boolean onCancel()
	{
		boolean ok = super.onCancel();
		if ( !ok ) {
			return false;
		}

		// remove it from the Instance Mgr.
		VSOBase vso = super.getVSO();
		// The VSO is removed only after the base class has agreed to cancel.
		vso.removeFromInstanceMgr();

		return true;
	}


	/**
	 * Returns the container the new publication is created in.
	 */
	public sctBaseContainer getParentCtr() {

		return _parentCtr;

	}

}   /* end PublicationWizard */

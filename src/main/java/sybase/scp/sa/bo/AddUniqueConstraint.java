package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Dialog that lets the user add a unique constraint to a table. Entries are appended to the vector
 * the caller passes in.
 */
public class AddUniqueConstraint extends ASBOTabDialogBase
                                   implements SOEventListener
{


         private Vector _uniqueConstraintVSOs;


	 public AddUniqueConstraint(Frame         _parent, 
		                        boolean       _modal,
								sctBaseItem   object,
							    Vector		  _uniqueConstraintVSOs) {

		super( _parent, _modal, 2);

		this.setBOItem(object);

		// object must be non-null and carry a VSO. The page later requires that VSO to be a
		// TableVSO.
		VSOBase   vso = object.getVSO();

		this.setVSO(vso);

		//Add myself as the soevent listener for the object

		vso.addSOEventListener(this);

		// Kept by reference, and the page appends to this same vector.
		this._uniqueConstraintVSOs  = _uniqueConstraintVSOs;

	}
	  

	  //
	  // Initialize the dialog.
	  //
	  public void init(String dlgTabTitle) {

		try {

			 setActionButtons(false);

		     // The page is built after the constructor has set the BOItem and VSO, because the
		     // page's constructor reads both.
		     AddUniqueCnstBOPage page0 = new AddUniqueCnstBOPage(this);

             initialize(dlgTabTitle);    //required on the tabbedbase 
 
			 addBOPage(page0);       //if multiple add another one..

			 render();      //displays the BOPages
		  }

	    catch (Exception ex) {

			Frame frame = getFrame();
			String text = MessageText.toString(ex);
			LogFile.println(text, 2);
			if ((frame != null)) MessageBox.showError(frame, text);
		}
	}

	 public Vector  getConstraintVSOs()
	  {
       return _uniqueConstraintVSOs;
	  }
      //
      // Handle SOEvent from the VSO we are inspecting.
      //
    public void onNotifySOEvent(SOEvent e) {

		// Only events 2 and 3 are logged. None of them closes or refreshes the dialog, and other
		// IDs are ignored.
		int eventID    = e.getEventID() ;
      
	    if (eventID == 2) {
				// The VSO is removed; only logged.

		  	LogFile.println("Properties sheet: SO removed!");

            return;
	    } else 
		    if (eventID == 3)   {

			        //
			        // The VSO is modified; only logged.
			        //
				LogFile.println("Properties sheet: SO Modified!");
		    
			}

	}
}

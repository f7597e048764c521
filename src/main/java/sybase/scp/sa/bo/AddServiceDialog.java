package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

//---------------------------------------------------------------------------
//
//         AddServiceDialog 
//
//     Requirements:
//
//        Displays dialog for user to choose service.
//
//---------------------------------------------------------------------------


public  class AddServiceDialog       extends ASBOTabDialogBase {  
   
    /**
     * Modal dialog holding one AddServiceDlgBOPage. Call init first, then read okClicked and
     * getSelectedServices.
     */
    private  AddServiceDlgBOPage _dlgPage                     ;
    boolean             _okClicked                     ;
    

    /**
        Constructor for AddServiceDialog, a modal tabbed dialog.

        @param parent Parent frame, can be null.
     */
    public AddServiceDialog(Frame parent) {
        super(parent, true, 2);
    }


    /**
        Initializes the dialog by creating all the pages for the tabbed
        property dialog.

        @param  selectedServices Services that are initially selected.
        @param  allServices      All services offered for selection.
     */
    public void  init (Vector   selectedServices, 
                       Vector   allServices) {

        try  {

            String           tabDlgTitle    = new String();

            tabDlgTitle = MessageText.getString("MSG_ADD_SERVICE_TO_DEPS");

            // The page is built before initialize because its name is passed as the tab title.
            _dlgPage = 
                new AddServiceDlgBOPage( this,
                                         selectedServices,
                                         allServices,
                                         tabDlgTitle   );

            initialize(_dlgPage.name);
            addBOPage(_dlgPage);
            render();

        } catch (Exception ex) {

			 // Failures are always logged, but an error box appears only with a frame. _dlgPage
			 // may then still be null.
			 Frame frame = getFrame();
		     String text = MessageText.toString(ex);
		     LogFile.println(text, 2);
		     if ((frame != null)) MessageBox.showError(frame, text);
        }
    }


	public Vector getSelectedServices() 
	{

        // Valid only after init succeeded, because _dlgPage is null before that.
        return _dlgPage.getSelectedServices();

    }
    

    /**
        Invokes the OK method for the currently active BOPage, and then disposes of the dialog.
     */
    public boolean onOk() {

        // OK counts only when the base onOk returns true. Otherwise the dialog stays open and the
        // flag keeps its value.
        if (super.onOk()) 
        {
            _okClicked = true;
            super.closeDialog();
            return true;
        }
        return false;
    }


    /**
        Invokes the CANCEL method for the currently active BOPage, and then disposes of the dialog.
     */
    public boolean onCancel() 
    {
        if (super.onCancel()) 
         {
           _okClicked = false;
           super.closeDialog();
           return true;
          }
        return false;
    }

    
    /**
     * True only after an accepted OK. An accepted cancel resets it to false.
     */
    public boolean  okClicked() 
    {
      return _okClicked;
    }


}

package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Modal dialog holding one AddGroupDlgBOPage. Call init first, then read okClicked and
 * getSelectedGroups after the dialog closes.
 */
public  class AddGroupDialog       extends ASBOTabDialogBase {  
   
    private  AddGroupDlgBOPage _dlgPage                     ;
    boolean             _okClicked                     ;
    

    /**
        Constructor for AddGroupDialog, a modal tabbed dialog.

        @param parent Parent frame, can be null.
     */
    public AddGroupDialog(Frame parent) {
        super(parent, true, 2);
    }


    /**
        Initializes the dialog by creating all the pages for the tabbed
        property dialog.

        @param  selectedGroups Groups that are initially selected.
        @param  allGroups      All groups offered for selection.
     */
    public void  init(Vector   selectedGroups, 
                      Vector   allGroups     ) {

        try  {

            String           tabDlgTitle    = new String();

            tabDlgTitle = MessageText.getString("MSG_ADD_GROUP_TO_DEPS");

            // The page is built before initialize because its name is passed as the tab title.
            _dlgPage = 
                new AddGroupDlgBOPage( this,
                                              selectedGroups,
                                              allGroups,
                                      tabDlgTitle   );

            initialize(_dlgPage.name);
            addBOPage(_dlgPage);
            render();

        } catch (Exception ex) {
            // Failures are always logged, but an error box appears only when a frame exists. The
            // dialog is then left without a page.
            Frame frame = getFrame();
            String text = MessageText.toString(ex);
            LogFile.println(text, 2);
            if ((frame != null)) {
                MessageBox.showError(frame, text); 
            }
        }
    
    }


	public Vector getSelectedGroups() {

        // Valid only after init succeeded, because _dlgPage stays null until then.
        return _dlgPage.getSelectedGroups();

    }
    

    /**
        Invokes the OK method for the currently active BOPage, and then disposes of the dialog.
     */
    public boolean onOk() {

        // The flag is set and the dialog closed only when the base onOk accepts. Otherwise the
        // dialog stays open.
        if (super.onOk()) {
            _okClicked = true;
            super.closeDialog();
            return true;
        }
        return false;
    }


    /**
        Invokes the CANCEL method for the currently active BOPage, and then disposes of the dialog.
     */
    public boolean onCancel() {
        if (super.onCancel()) {
            _okClicked = false;
            super.closeDialog();
            return true;
        }
        return false;
    }

    
    /**
     * False until an accepted OK, and false again after an accepted cancel.
     */
    public boolean  okClicked() {
        return _okClicked;
    }


}

package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import sybase.scf.bo.MessageBox;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * The ColumnDetails class provides a window to examine the 
 * details of a column.   
 * It is an extended TabDialogBase with a single page and
 * no action buttons.
 * 
*/
public class ColumnDetails 
	extends ASBOTabDialogBase 
	implements SOEventListener
{    
    /*  ===========================  */
    /*       PUBLIC METHODS          */
    /*  ===========================  */

    /**
     * Constructs an empty ColumnDetails  (no title)
     * which can be modal or modaless.
     */
	public ColumnDetails(Frame    parentFrame, 
                                                 boolean  isModal,
                                                 VSOBase  thisVSO) 
        {
		// must call base class' constructor so as to
                // initialize internal fields;
                super(parentFrame, isModal, 2);

                // Set vendorSpecificObject for this dialog to the baseVSO
                setVSO(thisVSO);
		
                // register for SOEvents
                thisVSO.addSOEventListener(this);  
    }


	/**
     * Initialize the ColumnDetails.
     */
    public void init(String title)
    {
		// The action buttons are switched off before the single page is added, so the window only
		// shows the column details.
		try
		{
                   // disable ALL the action buttons
                        setActionButtons(false);

                        // create the page	
			ColDetailsBOPage  page1= new ColDetailsBOPage(this);
			
			//Initialize 
			initialize(title);

                        // add pages
			addBOPage(page1);

                        // render the dialog
			render();
		}

		catch(Exception e)
		{
			Frame parent = getFrame();
			String text = MessageText.toString(e);
            		LogFile.println(text, 2);
			if (parent != null)
	            		MessageBox.showError(parent, text);
		}
    }
       

    /**
     * Called when the user clicks on the OK button
     * of a dialog 
     * 
     * @return  <b>true</b> it finished successfully
     *          <b>false</b> otherwise
     */
    public boolean onOk() 
	{
		// close dialog
   		super.closeDialog();
		// The listener is dropped both on OK and when the window is destroyed, so the VSO stops
		// sending events to a closed dialog.
		getVSO().removeSOEventListener(this);  
		return true;
	}

    public boolean onWindowDestroy(WindowEvent event)
    {
        getVSO().removeSOEventListener(this);
        return true;
    }

    /** 
     * onNotifySOEvent
     * 
     * Called when the VSO is removed or modified; logs the event.
     */
    public void onNotifySOEvent(SOEvent soEvent)
    {
        // Events are only logged. The page is neither refreshed nor closed when the column is
        // removed or modified.
        if (soEvent.getEventID() == 2)
        {

            LogFile.println("Properties sheet: SO removed!");
        }

        else if (soEvent.getEventID() == 3)
        {
            LogFile.println("Properties sheet: SO Modified!");
        }
    }
}

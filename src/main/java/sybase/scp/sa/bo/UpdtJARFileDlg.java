/*
 * Hosts the JAR file update page in a tab dialog. The constructor stores the VSO and registers the
 * dialog as its event listener. init then builds the page, initializes the dialog with its title,
 * adds the page and renders. The page reads the VSO set earlier, so the constructor must run
 * first. onOk always closes, while onCancel closes only when the base class allows it. Events 2
 * and 3 from the object are only logged.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
* JAR file configuration dialog.
*
*/
public class UpdtJARFileDlg extends ASBOTabDialogBase implements SOEventListener
{

	/** constructor.
	*
	*/
	public UpdtJARFileDlg(Frame frame, boolean isModal, VSOBase vso)
	{
        super(frame, isModal, 2);
        setVSO(vso);
        vso.addSOEventListener(this);
	}

	/** init.
	*
	*/
	public void init(String title)
    {        
        try
        {
        	setActionButtons(false);
        	// The page is built before initialize. If it rejects the VSO, the catch reports the
        	// error and nothing is rendered.
        	UpdtJARFileBOPage     page =  new UpdtJARFileBOPage(this);                  
        	super.initialize(title);
        	addBOPage(page);
        	render();
        } 
        catch(Exception exception) 
        {
        	Frame frame = getFrame();
        	String message = MessageText.toString(exception);
        	LogFile.println(message, 2);
        	if(frame != null)
        		MessageBox.showError(frame, message);
        }        
    }        
    
	public boolean onOk()
    {
   	 	super.closeDialog();
   	 	return true;
    }
    
    public boolean onCancel()
    {
    	// When the base class returns false, the dialog stays open and false goes back to the
    	// caller.
    	if(super.onCancel() == true)
    	{
    		super.closeDialog();
    		return true;
    	}
    	return false;
    }        

    
    public void onNotifySOEvent(SOEvent soe)
    {
        // Only IDs 2 and 3 are logged. Every other event ID is ignored.
        if(soe.getEventID() == 2)
        {
            LogFile.println("Properties sheet: SO removed!");
        }
        else
        if(soe.getEventID() == 3)
        {
            LogFile.println("Properties sheet: SO Modified!");
        }
    }
    	
}

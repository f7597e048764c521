package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/////////////////////////////////////////////////////////////////////

/**
 * @see		sybase.scf.bo.BOTabDialogBase
 */

public class IntLoginProperties extends ASPropertiesBase
{

// constructor: initializes the Properties dialog
public IntLoginProperties(Frame parent, boolean modal, sctBaseItem  bo) 
{  
	super(parent, modal, bo);
	
	/////////////////////////////////////////////////////////////////////////
	// set the runtime property extension register for this BO 				
	setExtensionRegister(ExtensionInfo.IntegratedLoginPR);
	//////////////////////////////////////////////////////////////////////////
	  
}
           
public void init(String name)  
{
	try {
		// The page constructor reads the dialog's VSO and throws if it is not an integrated login.
		// The catch then shows the error and render() is never reached.
		IntLoginPropBOPage1 page1 = new IntLoginPropBOPage1(this); 

		super.initialize(name);
		addBOPage(page1);
	
		render();

	} catch (Exception ex) {			
		Frame parent = getFrame();
		String msg = MessageText.toString(ex);
		LogFile.println(msg, 2);
		if (parent != null)
			MessageBox.showError(parent, msg);					
		return;		
	}
	
} // end of init

/** Called when OK is pressed; deploys the changes if any were made
 * @return	true if the changes were applied, false otherwise
 */

public boolean onOk() 
{ 

	// The pages' own OK handling comes first. Deploy runs only if that succeeded and something was
	// modified.
	boolean retval = super.onOk();  
	
	if ((retval) && (isModified())) {
		try {			 
			getVSO().deploy();
		} catch (Exception ex) {
			// A failed deploy turns the result to false.
			retval = false;
			Frame parent = getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg, 2);
			if (parent != null)
				MessageBox.showError(parent, msg);					
		}
	}
	
	// Released with the final result on both the success and failure paths.
	releaseSOEventHook(retval);
	return (retval);
}

public void onHelp() 
{  
	super.onHelp();
}
 

} // end of class IntLoginProperties

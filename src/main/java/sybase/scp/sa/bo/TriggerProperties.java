package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 *  Create and display the Trigger Properties dialog.
 */
public class TriggerProperties extends ASPropertiesBase {

    // CONSTRUCTOR

    /**
     *  Constructor.
     */
    public TriggerProperties(Frame frame, boolean isModeless, sctBaseItem item) {
	super(frame, isModeless, item);
	setExtensionRegister(ExtensionInfo.TriggerPR);
    }
    
    
    // PUBLIC
    
    /**
     *  Initialize the Visual part of the dialog.
     */
    public void init(String title) {
	// The full trigger info is loaded first, because both pages read the VSO in their
	// constructors.
	try { 
	    // load the full info
	    getVSO().load(true);
	    // Create the pages
	    TriggerPropBOPage1 tpbo1 = new TriggerPropBOPage1(this); // Page 1 
	    TriggerPropBOPage2 tpbo2 = new TriggerPropBOPage2(this); // Page 2
	    // The pages are built before initialize but added after it. Any failure is reported and
	    // the dialog is not rendered.
	    super.initialize(title);
	    // Add all our GUI pages
	    addBOPage(tpbo1); // Page 1
	    addBOPage(tpbo2); // Page 2
	    // Render the GUI part
	    render();
	} catch(Exception e) {
	    Frame frame = getFrame();
	    String errMsg = MessageText.toString(e);
	    LogFile.println(errMsg, 2);
	    if(frame != null)
		MessageBox.showError(frame, errMsg);
	}
    }
    

    // OVERRIDES
    
    /**
     *  Callback method.
     */
    public boolean onOk() {
	boolean isOkForExit = super.onOk();
        // Deploys only if every page accepted its values and something changed; a failed deploy
        // keeps the dialog from closing.
        if (isOkForExit && isModified()) {
            try {
                getVSO().deploy();
            } catch(Exception e) {
		Frame frame = getFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
		isOkForExit = false;
	    }
        }
	// Runs on every path, with the final result.
	releaseSOEventHook(isOkForExit);
	return isOkForExit;
    }
    
}

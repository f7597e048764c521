package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;

/**
 * RemoteServerWizard.java
 * 
 * The RemoteServerWizard presents a wizard which lets a user create a
 * RemoteServer.
 * 
 */
public class RemoteServerWizard extends ASBOTabDialogBase
{
    /**
     * Shared by all wizard instances, so each init() gets a distinct temporary name: the first is
     * "0", the next "1", and so on.
     */
    private static int _numRemoteServersCreated = 0;
    private sctBaseContainer _parentCtr;

    public RemoteServerWizard(Frame frame,boolean isPropSheet, sctBaseItem baseItem)
    {
	super(frame,isPropSheet,1);
	// baseItem must be an sctBaseContainer, or this cast throws ClassCastException during
	// construction.
	_parentCtr = (sctBaseContainer) baseItem;
    }

    /**
     * RemoteServerWizard.init() prepares all of the wizard pages and then
     * renders the wizard dialog
     */
    public void init()
    {
	// initialize, then render the tab dialog
	try
	{
	    Image immg = null;
	    
	    // temporary name made from a running counter
	    String name  = String.valueOf(_numRemoteServersCreated++);
	   
	    VSOBase vso = ((sctBaseItem) _parentCtr).getVSO();
	    RemoteServerVSO rsvso = new RemoteServerVSO(name, vso);
		    Frame frame = getFrame();
		
		String imSeparator = MessageText.getString("IMG_PATH_LOADING");
		String imName = MessageText.getString("IMG_REMOTE_SERVER_WIZ");
		StringBuffer sbl = new StringBuffer(String.valueOf(imSeparator));
		sbl.append(imName);
		String fullImName = new String(sbl);
		try
		{
		    // MessageText is the class the image is loaded relative to. If that lookup fails, immg
		    // stays null and the wizard is still built, with a null image.
		    immg = SCToolkit.loadImage(frame, Class.forName("sybase.scp.sa.MessageText"), fullImName);
		}
		catch (ClassNotFoundException exc)
		{
			LogFile.println(MessageText.toString(exc),2);
		}
	     
	    // need image for wizard
	    // The new RemoteServerVSO is in place before any page is built; onWizardFinish and
	    // onCancel later act on it through getVSO().
	    setVSO(rsvso);

	    RemoteServerWizBOPage1 page1ctr = new RemoteServerWizBOPage1(this,immg);
	    RemoteServerWizBOPage2 page2ctr = new RemoteServerWizBOPage2(this,immg);
	    RemoteServerWizBOPage3 page3ctr = new RemoteServerWizBOPage3(this,immg);
	    RemoteServerWizBOPage4 page4ctr = new RemoteServerWizBOPage4(this,immg);
	    RemoteServerWizBOPage5 page5ctr = new RemoteServerWizBOPage5(this,immg);
	    RemoteServerWizBOPage6 page6ctr = new RemoteServerWizBOPage6(this,immg);

	    String title = MessageText.getString("MSG_REMOTE_SERVER_TITLE");
	    initialize(title);

	  
	    // onWizardFinish casts getPage(5) to RemoteServerWizBOPage5, so this order must stay in
	    // step with that index.
	    addBOPage(page1ctr);
	    addBOPage(page2ctr);
	    addBOPage(page3ctr);
	    addBOPage(page4ctr);
	    addBOPage(page5ctr);
	    addBOPage(page6ctr);

	    render();
	}
	catch (Exception e)
	{
	    LogFile.println(e.getLocalizedMessage());

	    // log and display error
	    Frame frame = getFrame();
	    String s = MessageText.toString(e);
	    LogFile.println(s,2);
	    if (frame != null)
	    {
		MessageBox.showError(frame, s);
	    }
	}
    }

    /**
     * RemoteServerWizard.onWizardFinish() is called when the user clicks the
     * Finish button of the wizard. This method creates the RemoteServer
     * object, adds the external logins from page 5 and deploys them.
     * 
     * @return boolean indicating success
     */
    public boolean onWizardFinish()
    {
	super.onWizardFinish();
	boolean iReturn = true;

	// get data from pages
	RemoteServerWizBOPage5 page5ctr = (RemoteServerWizBOPage5) getPage(5);

	try
	{
	    VSOBase rsVso = getVSO();
	    
	    // The server is created before any login is added. If a later step throws, the created
	    // server remains and false is returned.
	    rsVso.create();
	    int numLogins = page5ctr.getNumLogins();
	    for(int i = 0; i < numLogins; i++){
	    	// Slots 0 to 2 hold the external login name, password and local login name.
	    	String losList[] = new String[4];
	    	losList[0] = page5ctr.getExternalLoginName(i);
	    	losList[1] = page5ctr.getPassword(i);
	    	losList[2] = page5ctr.getLocalLoginName(i);
	    	((RemoteServerVSO)getVSO()).addExternalLogin(losList);
	    }
	    // With no logins, create() alone is done and nothing is deployed.
	    if(numLogins > 0)
	    	rsVso.deploy();
	}
	catch (Exception e)
	{
	    iReturn = false;

	    // log and display the error
	    Frame frm = getFrame();
	    String msg = MessageText.toString(e);
	    LogFile.println(msg,2);
	    if (frm != null)
	    {
		MessageBox.showError(frm, msg);
	    }
	    return iReturn;
	}
	return iReturn;
    }

    /**
     * RemoteServerWizard.getParentCtr() gets the parent container
     * 
     */
    public sctBaseContainer getParentCtr()
    {
	return _parentCtr;
    }

    /**
     * RemoteServerWizard.onCancel() Overridden to delete the partially built RS
     * object
     * 
     * @return boolean indicating if the cancel went through or not
     */
    public boolean onCancel()
    {
        // The base class can veto the cancel; in that case the VSO is kept.
        boolean continueToCancel = super.onCancel();
        if (continueToCancel == false)
            return false;

        // Delete the partially built RemoteServer object
        VSOBase rsVSO = this.getVSO();
        // Drops the unsaved VSO so the cancelled wizard leaves no instance behind.
        rsVSO.removeFromInstanceMgr();
        
        return true;
    }
}

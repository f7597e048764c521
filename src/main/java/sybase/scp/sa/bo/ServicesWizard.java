package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.so.VSOBase;
import sybase.scf.util.JNIBridge;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceException;
import sybase.scp.sa.so.ServiceVSO;

/**
 * Wizard that creates a new service.<p>
 * Holds the wizard pages, creates the service when the wizard finishes and
 * optionally starts it.
 */
public class ServicesWizard extends ASBOTabDialogBase 
{
	/**
	 * Shared by all wizard instances. Each init takes the current value as the new VSO's ID before
	 * incrementing, so the first service gets "0" and the next "1".
	 */
	static int _numServicesCreated = 0;
	/**
	 * Profile keys under which setDefaultPath stores the default path for each service type.
	 */
	static public String serverDef = new String("ServerServiceDefault");
	static public String engineDef = new String("EngineServiceDefault");
	static public String remoteDef = new String("RemoteServiceDefault");
	static public String repDef =	new String("ReplicationServiceDefault");
	static public String sampleDef =	new String("SampleServiceDefault");
	static public String IQDef =	new String("IQServiceDefault");
	
	private sctBaseContainer _parentCtr;

	private boolean _shouldStartService;
/**
 * 
 * @param parent java.awt.Frame
 * @param modal boolean
 * @param parentCtr sctBaseContainer
 */
public ServicesWizard(java.awt.Frame parent, boolean modal, sctBaseContainer parentCtr) 
{
	super(parent, modal, 1);
	_parentCtr = parentCtr;
}
public void init(String title)
{
	try
	{
	    String serviceID = String.valueOf(_numServicesCreated++);
	    /*-------------------------------------------------------------------------------------*/
		VSOBase parentVSO = _parentCtr.getVSO();
		
	    // Create VSO for ServiceProperties.
	    ServiceVSO serviceVSO = new ServiceVSO(serviceID, parentVSO);
	    // The VSO must be set before the pages are built, because the page 2 and page 3
	    // constructors read it through getVSO.
	    setVSO(serviceVSO);
	    /*-------------------------------------------------------------------------------------*/
	    // define wizard properties

	   	Frame		frame = getFrame();
	   	Image		pageImage = null;
	   	
	   	String imageName = new String(MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_START_SRV_WIZ"));
	   	// If the class lookup fails, the error is only logged at level 2 and the pages are built
	   	// with a null image.
	   	try
	   	{
	   		Class c = Class.forName("sybase.scp.sa.MessageText");
	   		pageImage = SCToolkit.loadImage(frame, c, imageName);
	   	}
	    catch (java.lang.ClassNotFoundException cnfe)
	    {
	    	String msg = MessageText.toString(cnfe);
	    	LogFile.println(msg, 2);
	    }

	    // create wizard step pages
	    ServicesWizardBOPage1 page1 = new ServicesWizardBOPage1(this, pageImage);
	    ServicesWizardBOPage2 page2 = new ServicesWizardBOPage2(this, pageImage);
	    ServicesWizardBOPage3 page3 = new ServicesWizardBOPage3(this, pageImage);
	    ServicesWizardBOPage4 page4 = new ServicesWizardBOPage4(this, pageImage);
	    ServicesWizardBOPage5 page5 = new ServicesWizardBOPage5(this, pageImage);
	    ServicesWizardBOPage6 page6 = new ServicesWizardBOPage6(this, pageImage);
	    ServicesWizardBOPage7 page7 = new ServicesWizardBOPage7(this, pageImage);
	    ServicesWizardBOPage8 page8 = new ServicesWizardBOPage8(this, pageImage);
	    
	    // Pages are added in order 1 to 8. onWizardFinish casts getPage(2) through getPage(7) to
	    // the page class with that number, so this order and those indices must stay in step.
	    initialize(title);
	    
	    // add pages to dialog
	    addBOPage(page1);
	    addBOPage(page2);
	    addBOPage(page3);
	    addBOPage(page4);
	    addBOPage(page5);
	    addBOPage(page6);
	    addBOPage(page7);
	    addBOPage(page8);

		// show the wizard
		render();
	}
	catch (Exception e)
	{
		// Any failure while building or rendering is logged and shown in a message box if a frame
		// exists. The wizard is then not shown.
		String msg = e.getLocalizedMessage();
		LogFile.println(msg );
		Frame frame = getFrame();
		msg = MessageText.toString(e);
		LogFile.println(msg, 2);
		
		if (frame != null)
			MessageBox.showError(frame, msg);
	}

}
public boolean onWizardFinish()
{
	// If the base class refuses to finish, nothing is created.
	if(!super.onWizardFinish())
	{
		return false;
	}	
	try
	{
		//get all data from pages
		ServicesWizardBOPage2 page2 = (ServicesWizardBOPage2) getPage(2);
		ServicesWizardBOPage3 page3 = (ServicesWizardBOPage3) getPage(3);
		ServicesWizardBOPage4 page4 = (ServicesWizardBOPage4) getPage(4);
		ServicesWizardBOPage6 page6 = (ServicesWizardBOPage6) getPage(6);
		ServicesWizardBOPage7 page7 = (ServicesWizardBOPage7) getPage(7);
		
		/*-------------------------------------------------------------------------------------*/
	
		SCSettings.setCursorBusy(true, getFrame());
		ServiceVSO serviceVSO = (ServiceVSO) getVSO();
		serviceVSO.setStatus(ServiceVSO.SERVICE_STOPPED);

		try
		{
			// attempt to create the service on the system
			serviceVSO.create();
			
			// if Make Default was selected, do it now
			if(page4.shouldMakeDefault())
			{
				// The default path is saved only after create has succeeded.
				setDefaultPath(page2.getServiceType(), page4.getPath());
			}
	
			// grant logon as service privilege
			if(page6.getShouldGrant())
			{
				// The service name from page 3 is passed here. A failed grant is reported but does
				// not stop the start step.
				if(!JNIBridge.grantLogonPrivilege(page3.getName()))
				{
					MessageBox.showError(getFrame(), MessageText.getString("ERR_SERVICE_PROBLEM_GRANTING"));
				}
			}

			// start service if start on create is pressed
			String status = new String();
			// Kept so that getShouldStartService reports this choice after the wizard has
			// finished.
			_shouldStartService = page7.getStartOnCreate();
			if(_shouldStartService) 
			{
				//try to start the service
				int ret = serviceVSO.startService();
				// A non-zero code is shown as an error. The service stays created and the parent
				// is still notified.
				if(ret != 0)
				{
					status = ServiceBO.errorCodeToString(ret);  
					MessageBox.showError(getFrame(), status);
				}

				// notify the parent container
				try
				{
					// The parent is notified only when a start was requested. A failure here is
					// logged and shown but does not fail the finish.
					_parentCtr.OnNotify(0, _parentCtr);
				}
				catch (Exception e)
				{
					Frame frame = getFrame();
					String msg = MessageText.toString(e);
					LogFile.println(msg, 2);
					
					if (frame != null)
						MessageBox.showError(frame, msg);
				}
			}
		}
		catch (ServiceException e)
		{
			String errorMessage = ServiceBO.errorCodeToString(e.getErrorID());
			SCSettings.setCursorBusy(false, getFrame());
			MessageBox.showError(getFrame(), errorMessage);
			return false;
		}
			
		/*-------------------------------------------------------------------------------------*/
		
		SCSettings.setCursorBusy(false, getFrame());
	}
	catch (Exception e)
	{
		// The busy cursor must also be cleared here, because the exception skipped the reset
		// above.
		SCSettings.setCursorBusy(false, getFrame());
		Frame frame = getFrame();
		String msg = MessageText.toString(e);
		LogFile.println(msg, 2);
		
		if (frame != null)
			MessageBox.showError(frame, msg);
		return false;
	}

		System.out.println("onWizardFinish finished");
	return true;	
}
/**
 * Saves the given path as the default path for the service type; a path equal
 * to the system default is saved as an empty string.
 * @param type int::Type of service to make the default
 * @param path java.lang.String::path to make the default
 */
public void setDefaultPath(int type, String path)
{
	// For a type not handled by the switch, key stays empty and doReset stays true, so the path is
	// cleared.
	String key = new String();
	// Indices into defaults: 0 server, 1 engine, 2 remote, 3 replication, 4 sample, 5 IQ. path
	// must not be null, because equals is called on it.
	String[] defaults = JNIBridge.getDefaultPaths();
	boolean doReset = true;
	
	// based on type of service, obtain proper profile key
	switch(type)
	{
		case ServiceVSO.ENGINE_SERVICE:
			key = engineDef;
			doReset = path.equals(defaults[1]);
			break;
		case ServiceVSO.SAMPLE_SERVICE:
			key = sampleDef;
			doReset = path.equals(defaults[4]);
			break;
		case ServiceVSO.SERVER_SERVICE:
			key = serverDef;
			doReset = path.equals(defaults[0]);
			break;
		case ServiceVSO.IQ_SERVICE:
			key = IQDef;
			doReset = path.equals(defaults[5]);
			break;
		case ServiceVSO.REMOTE_SERVICE:
			key = remoteDef;
			doReset = path.equals(defaults[2]);
			break;
		case ServiceVSO.REP_SERVICE:
			key = repDef;
			doReset = path.equals(defaults[3]);
			break;
	}
	
	if(doReset) path = "";
	
	// Backslashes are stored as forward slashes, so C:\a\b is written as C:/a/b.
	String str = path.replace('\\', '/');

	// save the default in the provider profile
	_parentCtr.getProvider().getProfile().writeString(key, str);
}
public boolean onCancel()
{
	// The VSO is removed from the instance manager only after the base class has allowed the
	// cancel.
	if(!super.onCancel())
	{
		return false;
	}	
	
	// remove the VSO from the instance manager
	getVSO().removeFromInstanceMgr();
	
	return true;
}
/**
 * Returns the _parentCtr.
 * @return sctBaseContainer
 */
public sctBaseContainer getParentCtr()
{
	return _parentCtr;
}

/**
 * Returns whether the service should be started upon creation.
 * @return boolean
 */
public boolean getShouldStartService()
{
	return _shouldStartService;
}

}

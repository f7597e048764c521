package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Properties dialog for a remote server with four pages: global info, options, proxy tables and
 * remote procedures.
 */
public class RemoteServerProperties extends ASPropertiesBase
{

	private sctBaseContainer _parentCtr;

	public RemoteServerProperties(Frame parent, boolean modal, sctBaseItem boitem)
	{
		super(parent, modal, boitem);
		// The parent container is captured once here. getParentCtr hands it to the remote
		// procedure wizard on page 4.
		_parentCtr = boitem.getParentContainer();
		setExtensionRegister(ExtensionInfo.RemoteServerPR);
	}

	public void init(String defaulttabletxt) 
	{
		try
		{
			// initialize parent class
			super.initialize(defaulttabletxt);
			// Remote Server GO pages 
			// Page 1 : Global Info 
			RemoteServerPropBOPage1 page1 = new RemoteServerPropBOPage1(this);
			// Page 2 : Options
			RemoteServerPropBOPage2 page2 = new RemoteServerPropBOPage2(this);
			// Page 3 : Proxy Tables
			RemoteServerPropBOPage3 page3 = new RemoteServerPropBOPage3(this);
			// Page 4 : Remote Procedures
			RemoteServerPropBOPage4 page4 = new RemoteServerPropBOPage4(this);

			// add these pages to dialog
			addBOPage(page1);
			// All pages are built before any is added, so an exception from a page constructor
			// skips adding and rendering.
			addBOPage(page2);
		    addBOPage(page3);
			addBOPage(page4);

			render();// render the dialog 
		}
		catch (Exception ex)
		{
			Frame frame = getFrame();
			String msg = MessageText.toString(ex);
			LogFile.println(msg,2);
			if(frame != null) MessageBox.showError(frame, msg);
		}
	}

	// Override onOK function
	public boolean onOk()
	{
		boolean ret = super.onOk();
		// Deployment happens only when the base onOk accepts and isModified reports a change.
		if(ret)// only deploy when properties are changed and only when user click 'OK' 
		{
			if(this.isModified())
			{
				try
				{
					VSOBase vso = getVSO();
					vso.deploy();
				}
				catch (Exception ex)
				{
					Frame frame = getFrame();
					String msg = MessageText.toString(ex);
					LogFile.println(msg,2);
					if(frame != null) MessageBox.showError(frame, msg);
					// A failed deployment makes onOk return false.
					ret = false;
				}
			}
		}
		// The event hook is released with the final result on every path, including failure.
		releaseSOEventHook(ret);
		return ret;
	}

	public sctBaseContainer getParentCtr()
	{
		return _parentCtr;
	}
}

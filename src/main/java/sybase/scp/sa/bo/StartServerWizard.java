/*
 * Three-page wizard that starts a server through an agent on a chosen host. init loads the banner
 * image, builds the pages, initializes the dialog, adds the pages in order and renders.
 * onWizardFinish reads the server kind from page 1, host and port from page 2 and parameters from
 * page 3. It pings the agent and, if the ping succeeds, obtains the StartServerRO remote object,
 * configures it and calls startServer. Failures are logged and shown in an error box, and the
 * method then returns false.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.ri.IROBase;
import sybase.scf.ro.AgentID;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.ri.IStartServerRO;

public class StartServerWizard extends ASBOTabDialogBase
{
	//////////////////////////////////////////////////////////////////////
	//
	//	Class Members
	//
	//////////////////////////////////////////////////////////////////////

	private sctBaseContainer _parentCtr;

	//////////////////////////////////////////////////////////////////////
	//
	//	Constructors
	//
	//////////////////////////////////////////////////////////////////////

	public StartServerWizard(	Frame frame,
								boolean modal,
								sctBaseContainer parentCtr)
	{
		super(frame, modal, 1);
		_parentCtr = parentCtr;
	}

	public void init(String name)
	{
		try
		{
			// Load the image
			Image img = null;
			Frame frame = getFrame();
			// The image path is the concatenation of two message strings, a loading path and the
			// wizard image name.
			String imgName = new String(
				MessageText.getString("IMG_PATH_LOADING") +
				MessageText.getString("IMG_START_SRV_WIZ"));
			try
			{
				// If the class lookup fails, the error is only logged and img stays null; the
				// pages are still built with it.
				img = SCToolkit.loadImage(
					frame, Class.forName("sybase.scp.sa.MessageText"), imgName);
			}
			catch (ClassNotFoundException exc)
			{
				LogFile.println(MessageText.toString(exc), 2);
			}

			//////////////////////////////////////////////////////////////
			//
			//	Create the pages.
			//
			//////////////////////////////////////////////////////////////
	
			StartServerWizBOPage1	page1 = new StartServerWizBOPage1(this, img);
			StartServerWizBOPage2	page2 = new StartServerWizBOPage2(this, img);
			StartServerWizBOPage3	page3 = new StartServerWizBOPage3(this, img);

			//////////////////////////////////////////////////////////////
			//
			//	Initialize the object before making it renderable.
	
			initialize(name);
			// Pages are added in this order, and other code fetches them as getPage(1), getPage(2)
			// and getPage(3); page 3 itself reads getPage(2) for the host.
			addBOPage(page1);
			addBOPage(page2);
			addBOPage(page3);

			//////////////////////////////////////////////////////////////
			//
			//	Ready to render
			//
			//////////////////////////////////////////////////////////////

			render();
		}
		catch (Exception e)
		{
			LogFile.println(e.getLocalizedMessage());
			Frame frame = getFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);
			if (frame != null)
				MessageBox.showError(frame, errorMsg);
		} 
	}

	//////////////////////////////////////////////////////////////////////
	//
	//	Event Handlers
	//
	//////////////////////////////////////////////////////////////////////
	
	public boolean onWizardFinish()
	{
		// The base class may veto finishing, in which case nothing is started.
		if (!super.onWizardFinish())
			return false;
		boolean bRet = true;
		StartServerWizBOPage1 page1 = (StartServerWizBOPage1)getPage(1);
		StartServerWizBOPage2 page2 = (StartServerWizBOPage2)getPage(2);
		StartServerWizBOPage3 page3 = (StartServerWizBOPage3)getPage(3);
		String host = page2.getHostName();
		// A port of 0 means the field was blank, or unparseable, in which case page 2 has already
		// shown an error.
		int port = page2.getPortNumber();
        String ro = new String("sybase.scp.sa.ro.StartServerRO");
		try
		{
			AgentID agent = null;
			// With port 0 the agent is identified by host alone.
			if (port != 0)
			{
				agent = new AgentID(host, port);
			}
			else
			{
				agent = new AgentID(host);
			}

			IROBase baseRO = null;
			// A null result means the ping succeeded; otherwise the message is logged at level 3
			// and baseRO stays null, which leads to the ERR_NO_AGENT branch below.
			String errMsg = agent.pingAgent();
			if (errMsg == null)
			{
				baseRO = agent.getNewRO(ro);
			}
			else
			{
				LogFile.println(errMsg, 3);
			}
			IStartServerRO startRO = (IStartServerRO)baseRO;
			if (startRO != null)
			{
				// All settings are passed to the remote object before startServer is called.
				startRO.setHost(host, port);
				startRO.setNetworkServer(page1.isNetworkServer());
				startRO.setParams(page3.getParams());
				startRO.startServer();
				startRO = null;
				agent = null;
			}
			else
			{
				// No remote object was obtained, so the error names the remote object class and
				// the host, and the wizard reports failure.
				bRet = false;
				MessageText msg = new MessageText(MessageText.getString("ERR_NO_AGENT"), ro, host);
				MessageBox.showError(getFrame(), msg.toString());
			}
		}
		catch(Exception e)
		{
			Frame frame = getFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);
			if (frame != null)
				MessageBox.showError(frame, errorMsg);
			// Any exception during agent contact or start makes finish return false.
			bRet = false;
		}
		return bRet;
	}
	
	public void onHelp()
	{
		// defer to the base help handler
		super.onHelp();
	}

	//////////////////////////////////////////////////////////////////////
	//
	//	Accessors
	//
	//////////////////////////////////////////////////////////////////////

	public sctBaseContainer getParentCtr()
	{
		// Returns the container passed to the constructor.
		return _parentCtr;
	}	

}

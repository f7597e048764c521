/*
 * Properties dialog for a column: init builds four tab pages, adds them and renders the dialog,
 * and onOk commits the pages and then deploys the VSO when something changed. isConnectionIQ
 * reports a flag that is read from the VSO's connection in init, so it stays false until init has
 * run. Failures in init are logged and shown rather than thrown.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;

public class ColumnProperties extends ASPropertiesBase 
{
	///////////////////////////////////////////////////////////////////////////
	//
	// public methods
	//
	///////////////////////////////////////////////////////////////////////////


	public ColumnProperties(Frame aFrame, boolean showHelp, sctBaseItem item)
	{
		super(aFrame, showHelp, item);
		setExtensionRegister(ExtensionInfo.ColumnPR);
	}

	public void	init(String name)
	{
		try{
			ASConnection conn = (ASConnection)getVSO().getConnection();
			_connIQ = conn.isConnectionIQ();
			// bo pages creation
			ColumnPropBOPage1 pageBOPage1 = new ColumnPropBOPage1(this);
			ColumnPropBOPage2 pageBOPage2 = new ColumnPropBOPage2(this);
			ColumnPropBOPage3 pageBOPage3 = new ColumnPropBOPage3(this);
			ColumnPropBOPage4 pageBOPage4 = new ColumnPropBOPage4(this);
			super.initialize(name);
			addBOPage(pageBOPage1);
			addBOPage(pageBOPage2);
			addBOPage(pageBOPage3);
			addBOPage(pageBOPage4);
			render();
		}catch(Exception ae)
		{
			Frame f = getFrame();
			String err_msg = MessageText.toString(ae);
			LogFile.println(err_msg, 2);
			if (f != null)
			   MessageBox.showError(f, err_msg);
		}
	}

	public boolean	onOk()
	{
		boolean result;
		result = super.onOk();
		// Deploy runs only when the base onOk returned true and the dialog is marked modified; a
		// deploy failure turns the result false.
		if (result && isModified())
		{
			try{
				getVSO().deploy();
			}catch(Exception ae)
			{
				Frame f = getFrame();
				String err_msg = MessageText.toString(ae);
				LogFile.println(err_msg, 2);
				if (f != null)
				   MessageBox.showError(f, err_msg);
				result = false;
			}
		}
		// The event hook is released with the final result on every path, a failed deploy
		// included.
		releaseSOEventHook(result);
		return result;
	}

	public void	onHelp()
	{
		super.onHelp();
	}

	public boolean isConnectionIQ(){
		return _connIQ;
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// member data
	//
	///////////////////////////////////////////////////////////////////////////
	private boolean _connIQ;

}

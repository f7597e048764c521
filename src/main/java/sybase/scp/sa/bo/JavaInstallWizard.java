/*
 * init builds a one-page wizard, and onWizardFinish runs the install and then reloads the database
 * VSO. The flag passed to init is kept in _isjConnect and chooses between installjConnectSupport
 * and installJavaClasses at finish. init must therefore run before the wizard can finish.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

///////////////////////////////////////////////////////////
// Wizard that installs Java or jConnect support into a database
//
public class JavaInstallWizard
	extends ASBOTabDialogBase
{
	private DatabaseVSO _dbVSO;
	private boolean _isjConnect;

	public JavaInstallWizard(Frame frame, DatabaseVSO dbVSO)
	{
		super(frame, true, 1);
		_dbVSO = dbVSO;
	}

	public void init(boolean bjConnect)
	{
		try
		{
			_isjConnect = bjConnect;

			Frame frame = getFrame();

			// Load bitmap image
			Image bitmap = null;
			{
				String imgPath = new String(MessageText.getString("IMG_PATH_LOADING") + MessageText.getString("IMG_NEW_JAVA_OBJECT_WIZ"));
				// Only ClassNotFoundException is handled here; the bitmap then stays null and the
				// page is still built without it.
				try
				{
					bitmap = SCToolkit.loadImage(frame, Class.forName("sybase.scp.sa.MessageText"), imgPath);
				}
					catch(ClassNotFoundException e)
				{
					LogFile.println(MessageText.toString(e), 2);
				}
			}

			JavaInstallWizBOPage1 page1 = new JavaInstallWizBOPage1(this, bitmap, bjConnect);

			initialize(MessageText.getString("MSG_INST_JAVA"));
			addBOPage(page1);
			render();
		}
			catch(Exception e)
		{
			LogFile.println(e.getLocalizedMessage());
			Frame frame = getFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);
			if(frame != null)
				MessageBox.showError(frame, errorMsg);
		}
	}

	//
	// Installs the selected support into the database and reloads it.
	// Returns false if the installation fails.
	//
	public boolean onWizardFinish()
	{
		// The superclass check runs first; a false result stops before the cursor changes or
		// anything is installed.
		if(!super.onWizardFinish())
			return false;

		SCSettings.setCursorBusy(true, getGO());

		try
		{
			// Whichever install runs, the database VSO is reloaded afterwards with load(true).
			if(_isjConnect)
				_dbVSO.installjConnectSupport();
			else
				_dbVSO.installJavaClasses();
			((VSOBase)_dbVSO).load(true);
		}
			catch(Exception e)
		{
			// The busy cursor is reset on this failure path as well as the success path below; a
			// failure returns false.
			SCSettings.setCursorBusy(false, getGO());
			Frame frame = getFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);
			if(frame != null)
				MessageBox.showError(frame, errorMsg);
			return false;
		}

		SCSettings.setCursorBusy(false, getGO());
		return true;
	}

	public void onHelp()
	{
		super.onHelp();
	}
}

/*
 * Builds and commits the database property sheet. init always adds the General page, and adds the
 * Extended page only for a connected database. The SQL Remote page is added only for a connected
 * database whose connection does not report itself as IQ. render runs only after every page has
 * been added. onOk deploys the VSO only when the base onOk succeeded and the sheet is modified.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * The SCP Database Properties class.
 */
public class DatabaseProperties extends ASPropertiesBase
{
	public DatabaseProperties(Frame frame, boolean autoClose, sctBaseItem item)
	{
		super(frame, autoClose, item);

		setExtensionRegister(ExtensionInfo.DatabasePR);
	}

	public void init(String title, String typeText)
	{
		try
		{
			initialize(title);

			// Now layer our database-specific property sheets on top
			addBOPage(new DatabasePropBOPage1(this, typeText));

			// The General page is built before this check, so it is added whether or not the
			// database is connected.
			DatabaseVSO dbVSO = (DatabaseVSO) getVSO();
			if (dbVSO.isConnected())
			{
				addBOPage(new DatabasePropBOPage2(this));
				if (!((ASConnection) getVSO().getConnection()).isConnectionIQ())
				{
					addBOPage(new DatabasePropBOPage3(this));
				}
			}

			// Now we can start rendering things.
			render();	
		}
		catch (Exception e)
		{
			Frame frame = this.getFrame();
			String messageString = MessageText.toString(e);
			LogFile.println(messageString, 2);

			if (frame != null)
				MessageBox.showError(frame, messageString);
		}
	}

	public boolean onOk()
	{
		boolean result = super.onOk();
		if (result && isModified())
		{
			try
			{
				getVSO().deploy();
			}
			catch (Exception se)
			{
				Frame frame = this.getFrame();
				String messageString = MessageText.toString(se);
				LogFile.println(messageString, 2);

				if (frame != null)
					MessageBox.showError(frame, messageString);

				// A failed deploy turns the result false, so the caller does not treat OK as
				// completed, and the event hook release below is told so.
				result = false;
			}
		}

		// Release the VSO event hook
		releaseSOEventHook(result);


		return result;
	}

	public void onHelp()
	{
		super.onHelp();
	}
}

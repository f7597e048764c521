/*
 * Builds the JAR file properties dialog with a single general page and saves changes when OK is
 * pressed. init builds the page, then calls the base initialize with the title, adds the page and
 * renders the dialog. onOk runs the base OK handling, deploys the VSO only when that succeeded and
 * something changed, and then releases the event hook with the final result.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/*
 * JARFileProperties.java - JAR File Properties dialog.
 */
public class JARFileProperties extends ASPropertiesBase
{
	public JARFileProperties(Frame parent, boolean modal, sctBaseItem item)
	{
		super(parent, modal, item);
		setExtensionRegister(ExtensionInfo.JARFilePR);
	}

	public void init(String title)
	{

		try
		{
			// add the pages
			JARFilePropBOPage1 genPage = new JARFilePropBOPage1(this);
			// The page is built before initialize, so if its constructor throws, the dialog is
			// neither initialized nor rendered and only the error is reported.
			super.initialize(title);
			addBOPage(genPage);
	
			// render the dialog
			render();
		}
		catch (Exception e)
		{
			Frame frame = getFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}
		}
	}

	public boolean onOk()
	{
		boolean rc = super.onOk();

		// deploy if okay and modified
		if ((rc == true) && isModified() )
		{
			try
			{
				VSOBase  vso = getVSO();
				// A deploy failure turns the result to false even though the page changes were
				// already applied.
				vso.deploy();
			}

			catch (Exception e)
			{
				Frame frame = getFrame();
				String errMsg = MessageText.toString(e);
				LogFile.println(errMsg, 2);

				if(frame != null)
				{
					MessageBox.showError(frame, errMsg);
				}

				rc = false;
			}
		}

		// The hook is released on every path and receives the final result, including a false
		// result from a failed deploy.
		releaseSOEventHook(rc);
		return rc;
	}
}

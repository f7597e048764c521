/*
 * Properties dialog for a Java class item. init builds a General page and a description page, and
 * onOk deploys the VSO once the pages accept their changes.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

public class JavaClassProperties extends ASPropertiesBase
{
	public JavaClassProperties(Frame frame, boolean nModal, sctBaseItem parent)
	{
		super(frame, nModal, parent);
		setExtensionRegister(ExtensionInfo.JavaClassPR);
	}

	public void init(String title)
	{
		try
		{
			// Both pages are constructed before initialize. If one fails, for example because the
			// VSO is not a Java class, setup is skipped and control lands in the catch.
			JavaClassPropBOPage1 page1 = new JavaClassPropBOPage1(this);
			JavaClassPropBOPage2 page2 = new JavaClassPropBOPage2(this);

			super.initialize(title);

			addBOPage(page1);
			addBOPage(page2);
			render();
		}
			catch(Exception e)
		{
			Frame frame = getFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);
			if(frame != null)
				MessageBox.showError(frame, errorMsg);
		}

	}

	public boolean onOk()
	{
		boolean bRet = super.onOk();
		if (bRet && isModified())
		{
			try
			{
				getVSO().deploy();
			}
			catch (Exception e)
			{
				Frame frame = getFrame();
				String errorMsg = MessageText.toString(e);
				LogFile.println(errorMsg, 2);
				if(frame != null)
					MessageBox.showError(frame, errorMsg);
				bRet = false;
			}

		}
		// Called on every path with the final result, including when deploy fails.
		releaseSOEventHook(bRet);
		return bRet;
	}
}

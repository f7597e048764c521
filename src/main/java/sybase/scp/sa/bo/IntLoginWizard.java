/*
 * Two-page wizard that creates one integrated login for each system user chosen on page one, all
 * mapped to the same database user and given the comment from page two. init builds both pages
 * with a shared image, adds them in order and renders the dialog. onWizardFinish requires the base
 * finish step to succeed, then creates the logins under the container passed to the constructor,
 * which page two also reaches through getParentCtr.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IntegratedLoginVSO;

public class IntLoginWizard	extends ASBOTabDialogBase
{
	private sctBaseContainer	_parentCtr;

public IntLoginWizard (Frame parentFrame, boolean flag, sctBaseContainer parentCtr)
{
	super (parentFrame, flag, 1);
	_parentCtr = parentCtr;
}

public void
init (String caption)
{
	try
	{
		Frame  frame     = getFrame();
		Image  image     = null;
		String imagePath = MessageText.getString("IMG_PATH_LOADING");
		String imageFile = MessageText.getString("IMG_NEW_LOGIN_WIZ");
		imagePath = new String (imagePath + imageFile);
		try  {
			Class msgText = Class.forName ("sybase.scp.sa.MessageText");
			// If the class lookup fails it is only logged, and the pages are built with a null
			// image.
			image = SCToolkit.loadImage (frame, msgText, imagePath);
		} catch	(ClassNotFoundException e) {
			LogFile.println  (MessageText.toString(e), 2);
		}
		// The casts in onWizardFinish depend on page one being added first and page two second.
		IntLoginWizBOPage1 pageOne = new IntLoginWizBOPage1 (this, image);
		IntLoginWizBOPage2 pageTwo = new IntLoginWizBOPage2 (this, image);

		initialize (caption );
		addBOPage (pageOne);
		addBOPage (pageTwo);
		render    ();
	}
	catch (Exception e)
	{
    	LogFile.println (e.getLocalizedMessage());
		Frame frame = getFrame();
		// A failure here is logged and shown, and any later steps such as render are skipped.
		caption = MessageText.toString (e);
		LogFile.println (caption, 2);
		if   (frame != null)
		{	  MessageBox.showError (frame, caption);
		}
	}
}

// This method is called when [Finish] button is clicked.
public boolean onWizardFinish ()
{
	if (super.onWizardFinish() == false)
	{
        return false;
    }
	String name		= ((IntLoginWizBOPage1)	  getPage(1)).getDatabaseUser();
	String comment	= ((IntLoginWizBOPage2)	  getPage(2)).getComment	();
	String[] array	= ((IntLoginWizBOPage1)   getPage(1)).getSystemUsers();
	boolean  good   = true;
	// Each user is created on its own: with three users where the second is a duplicate, the first
	// and third are still created and false is returned.
	for (int i = 0; i < array.length; i++)
	{
		try
		{
			// The loop index becomes the new object's identifier, "0" for the first user.
			VSOBase vso = new IntegratedLoginVSO (String.valueOf(i), _parentCtr.getVSO());
			vso.setName (array[i]);
			((IntegratedLoginVSO)
			   vso).setDatabaseUser(name);

			((IntegratedLoginVSO)
			   vso).setComment(comment);

			vso.create ();
		}
		catch (Exception e)
		{
			// Duplicates are recognised by the exception message key and reported with the login
			// type and user name instead of the raw exception text.
			if  ("MSG_DUPLICATE_NAME".equals (e.getMessage ()))
			{
				 String message = (new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"),
													  			MessageText.getString("MSG_LOGIN_TYPE"),
																array[i]))
							  	 .  toString()
							  	 ;
				 Frame frame = getFrame();
				 LogFile.println (message, 2);
                 if (frame != null)
                 {
	                 MessageBox.showError (frame, message);
                 }
			}
			else
            {
				 Frame frame   = getFrame();
				 String message = MessageText.toString (e);
				 LogFile.println (message, 2);
                 if (frame != null)
                 {
	                 MessageBox.showError (frame, message);
                 }
			}
			good = false;
		}
	}

	// An empty user list creates nothing and returns true.
	return good;
}

public void onHelp ()
{
	super.onHelp ();
}

public sctBaseContainer
getParentCtr ()
{
	return _parentCtr;
}

}
/*	file IntLoginWizard.java	*/
/*	end of file					*/

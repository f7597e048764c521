/*
 * Hosts the single page for turning a user or group into a remote entry. init must be called after
 * construction to build and render that page. The OK and Cancel handlers close the dialog only
 * when the base handling succeeds.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

//
// UserMakeRemoteDlg Dialog
//
public class UserMakeRemoteDlg extends ASBOTabDialogBase
{
   private UserVSO _userVSO = null;
   private UserMakeRemoteDlgBOPage _dlgPage;

   public UserMakeRemoteDlg(Frame parentFrame)
   {
      super(parentFrame, true, 2);
   }

   public void init(UserVSO userVSO)
   {
      _userVSO = userVSO;
      try
      {
         setActionButtons(false);

         String title = new String("");

         // Create MessageText object
         String userType = null; 
         // The localized word for user or group fills both slots of the title template.
         if( !(_userVSO.isGroup() ))
         {
			userType = MessageText.getString("MSG_USER_TYPE");
		 }
		 else
		 {
			userType = MessageText.getString("MSG_GROUP_TYPE");
		 }
		 MessageText text = new MessageText(	MessageText.getString("MSG_MAKE_REMOTE_TITLE"),
		 										userType, 
		 										userType);

         // Create UserMakeRemoteDlgBOPage
         _dlgPage = new UserMakeRemoteDlgBOPage(this, _userVSO, text.toString());

         // Add BOPage to dialog
         initialize(_dlgPage.name);
         addBOPage(_dlgPage);
         render();
      }
      catch (Exception e)
      {
         // When page creation fails, the error is logged and shown, and the dialog is not
         // rendered.
         Frame f = getFrame();

         String msg = MessageText.toString(e);
         LogFile.println(msg, 2);
         if (f != null)
         				MessageBox.showError(f, msg);
      }
   }

   /**
    * Called when OK pressed. Closes the dialog
    * if the base handling succeeds.
    *
    */
   public boolean onOk()
   {
      boolean ok = super.onOk();

      // On failure the dialog stays open, so the user can correct the input and try again.
      if (ok)
         closeDialog();

      return ok;
   }

   /**
    * Called when Cancel pressed. Closes the dialog
    * if the base handling succeeds.
    *
    */
   public boolean onCancel()
   {
      boolean ok = super.onCancel();

      if (ok)
         closeDialog();

      return ok;
   }
}

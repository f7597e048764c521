/*
 * Hosts a single SubscribeBOPage in a tab dialog whose title depends on whether a publication or a
 * user was given. The dialog closes on OK or Cancel only when the base dialog accepts.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PublicationVSO;
import sybase.scp.sa.so.UserVSO;

/**
 * The <code>SubscribeDlg</code> is the dialog for "subscribe to or for" in
 * SQL Remote.
 *
 */

public class SubscribeDlg extends ASBOTabDialogBase {

  public SubscribeDlg(Frame frame) {
    super(frame, true, 2);
  }

  //****************************************************************************

  public void init(VSOBase vso, sctBaseItem bo, boolean invokedByProp) {
    try {
      // The tab title stays empty for any VSO that is neither a publication nor a user. The page
      // is built before initialize because its name is passed in, and render runs only after the
      // page is added.
      setActionButtons(false);
      String tabTitle = new String("");
      if (vso instanceof PublicationVSO)
        tabTitle = MessageText.getString("MSG_SUBSCRIBE_FOR_USER_TITLE");
      else if (vso instanceof UserVSO)
        tabTitle = MessageText.getString("MSG_SUBSCRIBE_TO_PUB_TITLE");

      SubscribeBOPage boPage = new SubscribeBOPage(this, vso, bo, invokedByProp, tabTitle);
      super.initialize(boPage.name);
      addBOPage(boPage);

      render();
    }

    catch(Exception e) {
      Frame frm = getFrame();

      String msg = MessageText.toString(e);
      LogFile.println(msg, 2);
      if (frm != null)
        MessageBox.showError(frm,msg);
    }
  }


  //****************************************************************************

  public boolean onOk()
  {
    // Closes the dialog only when the base onOk returns true, and passes that result on; onCancel
    // below follows the same rule.
    if (super.onOk())
    {
      super.closeDialog();
      return true;
    }
    return false;
  }

  //****************************************************************************

  public boolean onCancel()
  {
    if (super.onCancel())
    {
      super.closeDialog();
      return true;
    }
    return false;
  }

}

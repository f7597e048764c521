/*
 * General page of a connected user's property sheet. It requires the dialog's VSO to be a
 * ConnectedUserVSO, loads it, and copies its name, connection name, address, database ID, database
 * and log file names, link and connection count into the layout's fields. Load or display errors
 * are logged and shown, and the page is still built.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ConnectedUserVSO;

class ConnUserPropGOPage1
  extends ASBOPageBase
{
  private ConnectedUserVSO _connUserVSO;

  public ConnUserPropGOPage1(BOTabDialogBase parent, String imageName)
    throws Exception
  {
    super(parent, "prop.ConnectedPropGOPage1", imageName, MessageText.getString(
      "MSG_GENERAL"));
    VSOBase vso = this.parentDialog.getVSO();

    // Any other VSO type raises an internal error and stops construction.
    if (!(vso instanceof ConnectedUserVSO))
      throw new SCInternalException();
    this._connUserVSO = ((ConnectedUserVSO) vso);
    populateControls();
  }

  /**
   * Accepts OK without writing anything back to the VSO.
   */
  @Override
  public boolean onOk()
  {
    return true;
  }

  private void populateControls() {
    String name = new String();
    try
    {
      // Loads first so the getters below read fresh values. The numeric ID and count are shown
      // through Long.toString.
      this._connUserVSO.load(true);
      ((JTextField) getField(this._jlayout, "textName")).setText(this._connUserVSO.
        getName());
      ((JLabel) getField(this._jlayout,
                         "labelName")).setText(this._connUserVSO.
        getConnectionName());
      ((JLabel) getField(this._jlayout,
                         "labelAddr")).setText(this._connUserVSO.
        getNodeAddress());
      ((JLabel) getField(this._jlayout,
                         "labelNumber")).setText(Long.toString(this._connUserVSO.getDatabaseID()));
      ((JLabel) getField(this._jlayout, "labelFname")).setText(this._connUserVSO.getDatabaseFilename());
      ((JLabel) getField(this._jlayout, "labelLogname")).setText(this._connUserVSO.getLogFilename());
      ((JLabel) getField(this._jlayout, "labelLink")).setText(this._connUserVSO.getCommLink());
      ((JLabel) getField(this._jlayout,
                         "labelTotal")).setText(Long.toString(this._connUserVSO.getConnectionCount()));
      return;
    }
    catch (Exception ex) {
      Frame parentFrame = getFrame();
      String msg = MessageText.toString(ex);
      LogFile.println(msg, 2);

      if (parentFrame != null)
        MessageBox.showError(parentFrame, msg);
    }
  }
}

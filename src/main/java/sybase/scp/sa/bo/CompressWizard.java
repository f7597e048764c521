/*
 * Runs the compress-database wizard. init creates a DatabaseVSO under the parent container's VSO,
 * builds the selection, connection and file-name pages, adds them and renders the dialog. getPage
 * remaps indices through _connPageIndex before asking the base class. On finish, after the base
 * check, the wizard creates the output folder if the file-name page asks for it, points the VSO at
 * the connection and source file, compresses to the output path and removes the VSO. Cancelling
 * removes the VSO from the instance manager instead.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

public class CompressWizard
  extends ASBOTabDialogBase
{
        /**
         * Static counter shared by all wizards. Each init takes the next value as the VSO name:
         * "0", then "1", and so on.
         */
        private static int _numCompressDB = 0;
        /**
         * Static and starts at 100, so before any init, index 0 maps to 100 and other indices
         * below 100 pass through. init sets it to 2 for every instance.
         */
        private static int _connPageIndex = 100;
        private sctBaseContainer _parentCtr;

  public CompressWizard(Frame parent, boolean modal, sctBaseContainer parentCtr)
  {
    super(parent, modal,
          1);
    this._parentCtr = parentCtr;
  }

  public void init(String title)
  {
    try
    {
      String dbName = String.valueOf(_numCompressDB++);

      setVSO(new DatabaseVSO(dbName,((sctBaseItem) this._parentCtr).getVSO()));
      Frame parentFrame = getFrame();
      Image image = null;
      String imagePath = new String(MessageText.
                                    getString(
                                      "IMG_PATH_LOADING") +
                                    MessageText.getString(
                                      "IMG_COMPRESS_WIZ"));

      // A missing class is only logged; the pages are then built with a null image.
      try {
        image = SCToolkit.loadImage(parentFrame, Class.
                                    forName("sybase.scp.sa.MessageText"), imagePath);
          }
      catch (ClassNotFoundException ex) {
        LogFile.println(MessageText.toString(ex),2);
      }
      WizConnBOPage pageConn = new WizConnBOPage(this,image,false);
      CompressWizBOPage1 pageSel = new CompressWizBOPage1(this,image);
      CompressWizBOPage2 pageFname = new CompressWizBOPage2(this,image);

      initialize(title);
      this.addBOPage(pageSel);
      this.addBOPage(pageConn);
      this.addBOPage(pageFname);
      _connPageIndex = 2;
      render();
    }
    catch (Exception ex)
    {
      LogFile.println(ex.getLocalizedMessage());
      Frame frame = getFrame();
      String msg = MessageText.toString(ex);
      LogFile.println(msg, 2);
      if (frame != null) {
        MessageBox.showError(frame, msg);
      }
    }
  }

  @Override
  public boolean onWizardFinish()
  {
    CompressWizBOPage2 fPage;
    DatabaseVSO vso;

    if (!super.onWizardFinish())
      return false;

    WizConnBOPage cPage = (WizConnBOPage) getPage(0);
    fPage = (CompressWizBOPage2) getPage(2);
    vso = (DatabaseVSO) getVSO();
    try
    {
      // Parent folders are created only if the user agreed during the page's check. A bare file
      // name has no parent and yields an empty path.
      if (fPage.shouldCreateDir()) {
      	String fn = fPage.getCDBFname();
	String dirName = ((new File(fn)).getParent() == null) ? new String(""):
			(new File(fn)).getParent();
        File f = new File(dirName);
        f.mkdirs();
      }

      // The connection and source file must be set on the VSO before compressDatabase runs, and
      // the VSO is removed afterwards. Any exception is shown and finish returns false.
      vso.setConnection(cPage.getConnection());
      vso.setFileName(fPage.getDBName());
      vso.compressDatabase(fPage.getCDBFname());
      vso.remove();
      return true;
    }
    catch (Exception ex)
    {
      Frame frame = getFrame();
      String msg = MessageText.toString(ex);
      LogFile.println(msg, 2);
      if (frame != null) {
        MessageBox.showError(frame, msg);
      }
      return false;
    }
  }

  public boolean onCancel()
  {
    if (!super.onCancel())
      return false;
    VSOBase vso = getVSO();

    vso.removeFromInstanceMgr();
    return true;
  }

  /**
   * With _connPageIndex at 2, index 0 becomes 2, index 1 stays 1, and indices 2 and up shift by
   * one, so 2 becomes 3.
   */
  public BOPageBase getPage(int index)
  {
    int i = index;

    // index 0 means the connection page; pages from its position on shift by one
    if (i >= _connPageIndex)
      i++;
    else if (i == 0)
      i = _connPageIndex;
    return super.getPage(i);
  }

  public sctBaseContainer getParentCtr() {
    return this._parentCtr;
  }
}

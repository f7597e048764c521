/*
 * A dialog that builds the seven-page change-log wizard around one ChangeLogVSO, created as a
 * child of the parent container's value object. Each page writes its properties into that shared
 * object during finish. onWizardFinish then creates any directories that pages 3 and 4 agreed to
 * create, sets the database name from page 1, and runs the command. Cancel removes the value
 * object from the instance manager.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASAToolVSO;
import sybase.scp.sa.so.ChangeLogVSO;

public class ChangeLogWizard extends ASBOTabDialogBase {

    /**
     * Counter shared by all wizards; each init uses the current value as the value object's name
     * and then increments it, so the first wizard gets "0" and the next "1".
     */
    private static int _numVSOCreated = 0;

    private sctBaseContainer _parentCtr;

    public ChangeLogWizard(Frame owner, 
			   boolean modal,
			   sctBaseContainer parentCtr) {

      super(owner, modal, 1);
      _parentCtr = parentCtr;
    }

    public void init(String title) {

	try {

          String sname = String.valueOf(_numVSOCreated++);
          // The parent container must also be an sctBaseItem; a failed cast is caught below and
          // shown as an error.
          setVSO(new ChangeLogVSO(sname, 
				   ((sctBaseItem) _parentCtr).getVSO()));

          ChangeLogWizBOPage1 page1;
          ChangeLogWizBOPage2 page2;
          ChangeLogWizBOPage3 page3;
          ChangeLogWizBOPage4 page4;
          ChangeLogWizBOPage5 page5;
          ChangeLogWizBOPage6 page6;
          ChangeLogWizBOPage7 page7;

          Frame frame = getFrame();
          Image image0 = null;
          String imageName0 = new String(
              MessageText.getString("IMG_PATH_LOADING")
			       + MessageText.getString("IMG_CHANGE_LOG_WIZ"));
          try {
              // If the class lookup fails the error is logged and the pages are built with a null
              // image.
              image0 = SCToolkit.loadImage(frame,
  					   Class.forName("sybase.scp.sa.MessageText"), 
					   imageName0);
          } catch (java.lang.ClassNotFoundException e) {
              LogFile.println(MessageText.toString(e), 2);
          }

          page1 = new ChangeLogWizBOPage1(this, image0);
          page2 = new ChangeLogWizBOPage2(this, image0);
          page3 = new ChangeLogWizBOPage3(this, image0);
          page4 = new ChangeLogWizBOPage4(this, image0);
          page5 = new ChangeLogWizBOPage5(this, image0);
          page6 = new ChangeLogWizBOPage6(this, image0);
          page7 = new ChangeLogWizBOPage7(this, image0);

          // The pages are added in order 1 to 7, and the getPage casts in this class and in the
          // pages rely on that order.
          initialize(title);
          addBOPage(page1);
          addBOPage(page2);
          addBOPage(page3);
          addBOPage(page4);
          addBOPage(page5);
          addBOPage(page6);
          addBOPage(page7);
          render();



	} catch (Exception e) {

            // Logs the message once plainly and once at level 2, then shows it when a frame
            // exists.
            LogFile.println(e.getLocalizedMessage());
            Frame parentFrame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (parentFrame != null) {
                MessageBox.showError(parentFrame, msg);
            }
        }
  }
        
    public boolean onWizardFinish() {

	// If the base finish fails, no directory is created and no command runs.
	if (!super.onWizardFinish()) {
	    return false;
	}

	ChangeLogWizBOPage1 page1 = (ChangeLogWizBOPage1)getPage(1);
	ChangeLogWizBOPage3 page3 = (ChangeLogWizBOPage3)getPage(3);
	ChangeLogWizBOPage4 page4 = (ChangeLogWizBOPage4)getPage(4);

	ASAToolVSO so = (ChangeLogVSO)getVSO();

        try {

	    // ensure dir exists
	    if (page3.shouldCreateDir()) {
		// A bare name has no parent, giving "", and mkdirs on an empty path creates nothing.
		String name = page3.getLogName();
		String path = new File(name).getParent();
		if (path == null) {
		    path = new String("");
		}
		new File(path).mkdirs();

	    }
	    if (page4.shouldCreateDir()) {
		String name = page4.getMirrorName();
		String path = new File(name).getParent();
		if (path == null) {
		    path = new String("");
		}
		new File(path).mkdirs();

	    }

			
	    // The database name is set last, just before runCommand, which runs with all properties
	    // the pages have written.
	    so.setProperty("dbf", page1.getDBName());

	    so.runCommand();

	} catch (Exception e) {
            // Any failure while creating directories, setting properties or running the command is
            // logged, shown and reported as false.
            Frame parentFrame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (parentFrame != null) {
                MessageBox.showError(parentFrame, msg);
            }
	    return false;
        }

	return true;
    }

    public void onHelp() {
      super.onHelp();
    }

  /**
   * The value object is removed only when the base class allows the cancel, so a refused cancel
   * keeps it registered for further use.
   */
  public boolean onCancel() {
      if (!super.onCancel()) {
	  return false;
      }
      // remove SOs from instance manager
      getVSO().removeFromInstanceMgr();

      return true;
  }


    public sctBaseContainer getParentCtr() {
	return _parentCtr;
    }

}

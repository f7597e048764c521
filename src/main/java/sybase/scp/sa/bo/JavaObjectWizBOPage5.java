/*
 * Wizard page that takes a free-text comment, which Finish trims and stores on the wizard's
 * JARFileVSO through setComment.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

class JavaObjectWizBOPage5 extends ASBOPageBase {
	private JTextArea _texta_comment;
	
  public JavaObjectWizBOPage5(BOTabDialogBase parentDialog, Image banner) throws Exception {	
    super(parentDialog, "wiz.JavaObjectWizGOPage5", banner, 
        MessageText.getString("MSG_JAVA_OBJ_WIZ_PAGE5"));

    _texta_comment = (JTextArea) getField(_jlayout, "texta_comment");

    // wizard buttons shown on this page
    _btnLayoutBitMask |= 0x10000;
    _btnLayoutBitMask |= 0x100;
    _btnLayoutBitMask |= 0x10;
    _btnLayoutBitMask |= 1;
	
	// show the label text in the normal text color
	JTextArea text;
	text = (JTextArea) getField(_jlayout, "mlabel_1");
	text.setDisabledTextColor(SystemColor.windowText);
	
	text = (JTextArea) getField(_jlayout, "mlabel_2");
	text.setDisabledTextColor(SystemColor.windowText);
  }
	
  public boolean onWizardFinish() {
    try {
      // Writing the trimmed text back keeps the field and the stored comment equal, and an empty
      // comment is passed on as an empty string; any exception is logged at level 2, shown when a
      // frame exists, and makes the method return false.
      _texta_comment.setText(_texta_comment.getText().trim());
      ((JavaObjectWizard)parentDialog).getJARFileVSO().setComment(_texta_comment.getText());
      return true;
    } 
    catch (Exception e) {
      Frame f = getFrame();
      String msg = MessageText.toString(e);
      LogFile.println(msg, 2);
      
      if (f != null)
	    MessageBox.showError(f, msg);
      
      return false;
    }
  }
  
}

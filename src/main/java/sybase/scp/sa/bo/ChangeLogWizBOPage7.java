/*
 * The last wizard page, holding two delete check boxes and two labels for the old log and mirror
 * names. The constructor looks up the controls and sets three multi-line labels to keep window
 * text colour. Each time the page is shown, both name labels are set to empty text.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class ChangeLogWizBOPage7 extends ASBOPageBase {


  private JCheckBox _boxDelLog;
  private JCheckBox _boxDelMirror;
  private JLabel _labelOldLog;
  private JLabel _labelOldMir;


  public ChangeLogWizBOPage7(BOTabDialogBase parent,
   		             Image mark) throws Exception {

    super(parent, 
	  "wiz.ChangeLogWizGOPage7", 
	  mark,
	  MessageText.getString("MSG_CHANGE_LOG_WIZ_PAGE7"));


    _boxDelLog = (JCheckBox)
	getField(_jlayout, "boxDelLog");
    _boxDelMirror = (JCheckBox)
	getField(_jlayout,"boxDelMirror");
    _labelOldLog = (JLabel)
	getField(_jlayout,"labelLog");
    _labelOldMir = (JLabel)
	getField(_jlayout,"labelMirror");

  
    // Keeps these labels in the normal window text colour even when disabled.
    JTextArea label = (JTextArea) getField(_jlayout, "multiLineLabel1");
    label.setDisabledTextColor(SystemColor.windowText);
    label = (JTextArea) getField(_jlayout, "multiLineLabel2");
    label.setDisabledTextColor(SystemColor.windowText);
    label = (JTextArea) getField(_jlayout, "mlabelDel");
    label.setDisabledTextColor(SystemColor.windowText);
  }




  /**
   * Fetches page 2 from the dialog by index and blanks both name labels on every activation.
   */
  public boolean onSetActive() {
      ChangeLogWizBOPage2 page2 = 
	  (ChangeLogWizBOPage2)parentDialog.getPage(2);

      _labelOldLog.setText("");
      _labelOldMir.setText("");

      return true;
  }
	  

}

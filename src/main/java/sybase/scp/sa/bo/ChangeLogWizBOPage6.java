/*
 * A wizard page collecting a generation number and two yes/no options. Only the generation box has
 * a listener, which enables or disables its text field. The two other text fields are hidden, so
 * only their boxes matter. On finish GEN_NUM is cleared, then set when its box is checked and the
 * text is not empty, and LTM_OFFSET and REM_OFFSET always receive "true" or "false" from their
 * boxes.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASAToolVSO;
import sybase.scp.sa.so.ChangeLogVSO;

class ChangeLogWizBOPage6 extends ASBOPageBase implements ItemListener {

  
  private JCheckBox _boxGenNum;
  private JCheckBox _boxLTMOffset;
  private JCheckBox _boxRemOffset;
  private JTextField _textGenNum;
  private JTextField _textLTMOffset;
  private JTextField _textRemOffset;



  public ChangeLogWizBOPage6(BOTabDialogBase parent,
   		             Image mark) throws Exception {

    super(parent, 
	  "wiz.ChangeLogWizGOPage6", 
	  mark,
	  MessageText.getString("MSG_CHANGE_LOG_WIZ_PAGE6"));


    _boxGenNum = (JCheckBox)
	getField(_jlayout, "boxGenNum");
    _boxGenNum.setSelected(false);
    // Only this box has a listener; the other two boxes are read only at finish.
    _boxGenNum.addItemListener(this); 


    _boxLTMOffset = (JCheckBox)
	getField(_jlayout,"boxLTMOffset");
    _boxLTMOffset.setSelected(false);

    _boxRemOffset = (JCheckBox)
	getField(_jlayout,"boxRemOffset");
    _boxRemOffset.setSelected(false);
	

    _textGenNum = (JTextField)
	getField(_jlayout,"textGenNum");
    // The field starts disabled to match its unchecked box.
    enableControl(_textGenNum, false);
    _textLTMOffset = (JTextField) 
	getField(_jlayout,"textLTMOffset");
    _textRemOffset = (JTextField) 
	getField(_jlayout,"textRemOffset");

    _textLTMOffset.setVisible(false);
    _textRemOffset.setVisible(false);


    // set up buttons
    _btnLayoutBitMask |= 0x10000;
    _btnLayoutBitMask |= 0x1000;
    _btnLayoutBitMask |= 0x100;
    _btnLayoutBitMask |= 0x10;
    _btnLayoutBitMask |= 1;
  
    JTextArea label = (JTextArea) getField(_jlayout, "multiLineLabel1");
    label.setDisabledTextColor(SystemColor.windowText);
  }


  public boolean onWizardFinish() {

      ASAToolVSO so;

      try {

	  so = (ASAToolVSO)((ChangeLogVSO)parentDialog.getVSO());

          // Cleared first so an unchecked box or empty text leaves GEN_NUM null.
          so.setProperty("GEN_NUM", null);

          if(_boxGenNum.isSelected()){
              String genNum = _textGenNum.getText();
              if (genNum.length()>0){
                  so.setProperty("GEN_NUM", genNum);
              }
          }

	  // Always written, unlike GEN_NUM; an unchecked box stores the string "false".
	  so.setProperty("LTM_OFFSET", String.valueOf(_boxLTMOffset.isSelected()));
	  so.setProperty("REM_OFFSET", String.valueOf(_boxRemOffset.isSelected()));

      } catch (Exception e) {

	  // Failures are logged at level 2, shown when a frame exists, and reported as false.
	  Frame frame = getFrame();
	  String msg = MessageText.toString(e);
	  LogFile.println(msg, 2);

	  if (frame != null) {
	      MessageBox.showError(frame, msg);
	  }

	  return false;
      }


      return true;
  }

  /**
   * This page has no onSetActive override, so the generation field's enabled state comes only from
   * the constructor and this listener.
   */
  public void itemStateChanged(ItemEvent evt) {

      boolean on = (evt.getStateChange()==ItemEvent.SELECTED);

      if (evt.getSource() == _boxGenNum) {

	  if (on) {

	      enableControl(_textGenNum, true);
	      int len = _textGenNum.getText().length();
	      _textGenNum.setCaretPosition(len);
	      _textGenNum.selectAll();
	      _textGenNum.requestFocus();
	  }
	  else{
	      enableControl(_textGenNum, false);
	  }
      }
  }

}

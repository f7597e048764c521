/*
 * A wizard page with two check boxes, each enabling a text field for a starting offset or a
 * current offset. The item listener and onSetActive both keep each field enabled only while its
 * box is checked. On finish both properties are first cleared on the shared value object, then
 * each is set only when its box is checked and its text is not empty.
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

class ChangeLogWizBOPage5 extends ASBOPageBase implements ItemListener {

  
  private JCheckBox _boxStartingOffset;
  private JCheckBox _boxCurrentOffset;
  private JTextField _textStartingOffset;
  private JTextField _textCurrentOffset;



  public ChangeLogWizBOPage5(BOTabDialogBase parent,
   		             Image mark) throws Exception {

    super(parent, 
	  "wiz.ChangeLogWizGOPage5", 
	  mark,
	  MessageText.getString("MSG_CHANGE_LOG_WIZ_PAGE5"));


    _boxStartingOffset = (JCheckBox)
	getField(_jlayout, "boxStartingOffset");
    // Both boxes start unchecked, so both fields start disabled when onSetActive first runs.
    _boxStartingOffset.setSelected(false);
    _boxStartingOffset.addItemListener(this); 


    _boxCurrentOffset = (JCheckBox)
	getField(_jlayout,"boxCurrentOffset");
    _boxCurrentOffset.setSelected(false);
    _boxCurrentOffset.addItemListener(this);

    _textStartingOffset = (JTextField)
	getField(_jlayout,"textStartingOffset");
    _textCurrentOffset = (JTextField) 
	getField(_jlayout,"textCurrentOffset");


    // set up buttons
    _btnLayoutBitMask |= 0x10000;
    _btnLayoutBitMask |= 0x1000;
    _btnLayoutBitMask |= 0x100;
    _btnLayoutBitMask |= 0x10;
    _btnLayoutBitMask |= 1;
  
    JTextArea label = (JTextArea) getField(_jlayout, "mlabel_1");
    label.setDisabledTextColor(SystemColor.windowText);
  }


  /**
   * Derives each field's enabled state from its box every time the page is shown.
   */
  public boolean onSetActive() {

      enableControl(_textStartingOffset, _boxStartingOffset.isSelected());
      enableControl(_textCurrentOffset, _boxCurrentOffset.isSelected());
      
      return true;
  }


  public boolean onWizardFinish() {

      ASAToolVSO so;

      try {
	  so = (ASAToolVSO)((ChangeLogVSO)parentDialog.getVSO());

          // Clearing both first means an unchecked box or empty text leaves the property null
          // rather than holding an earlier value.
          so.setProperty("STA_OFFSET", null);
          so.setProperty("CRT_OFFSET", null);

          if(_boxStartingOffset.isSelected()){
              String offset = _textStartingOffset.getText();
              // The text is stored as typed, with no number check here; for example, a checked box
              // with "" leaves STA_OFFSET null.
              if (offset.length()>0){
                  so.setProperty("STA_OFFSET", offset);
              }
          }

          if(_boxCurrentOffset.isSelected()){
              String offset = _textCurrentOffset.getText();
              if (offset.length()>0){
                  so.setProperty("CRT_OFFSET", offset);
              }
          }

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
   * Checking a box enables its field and highlights and focuses its text. Unchecking needs no
   * branch, because the calls at the end sync both fields to their boxes.
   */
  public void itemStateChanged(ItemEvent evt) {

      boolean on = (evt.getStateChange()==ItemEvent.SELECTED);

      if (evt.getSource() == _boxStartingOffset) {

	  if (on) {

	      enableControl(_textStartingOffset, true);
	      int len = _textStartingOffset.getText().length();
	      _textStartingOffset.setCaretPosition(len);
	      _textStartingOffset.selectAll();
	      _textStartingOffset.requestFocus();
	  }


      } else if (evt.getSource() == _boxCurrentOffset) {

	  if (on){
	      
	      enableControl(_textCurrentOffset, true);
	      int len = _textCurrentOffset.getText().length();
	      _textCurrentOffset.setCaretPosition(len);
	      _textCurrentOffset.selectAll();
	      _textCurrentOffset.requestFocus();
	  }
      }


      // Runs for every event, so an unchecked box disables its field here.
      enableControl(_textStartingOffset, _boxStartingOffset.isSelected());
      enableControl(_textCurrentOffset, _boxCurrentOffset.isSelected());

  }

}

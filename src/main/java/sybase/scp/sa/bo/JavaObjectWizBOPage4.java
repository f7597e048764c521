/*
 * Wizard page that chooses which classes of the archive to install: all of them, or a list that is
 * typed or picked through SelJavaClassesDlg. Radio changes and list edits both set or clear the
 * same two button bits, clearing them only while the selective choice is on and the list is blank.
 * Finish stores the trimmed list text on the wizard's JARFileVSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JARFileVSO;

class JavaObjectWizBOPage4 extends ASBOPageBase implements
    DocumentListener, ActionListener, ItemListener {

  private JTextField _textf_classList;
  private JRadioButton _checkbox_allClasses;
  private JRadioButton _checkbox_selectiveClasses;
  private JButton _cb_select;
  
  public JavaObjectWizBOPage4(BOTabDialogBase parentDialog, Image banner)
	throws Exception {

	super(parentDialog, "wiz.JavaObjectWizGOPage4", banner, 
	      MessageText.getString("MSG_JAVA_OBJ_WIZ_PAGE4"));
	
	_checkbox_allClasses = (JRadioButton) getField(_jlayout, "checkbox_allClasses");
	_checkbox_selectiveClasses = (JRadioButton) getField(_jlayout, "checkbox_selectiveClasses");

	// The list and its select button start disabled and are enabled only by choosing the selective
	// radio button.
	_textf_classList = (JTextField) getField(_jlayout, "textf_classList");
	_textf_classList.setEnabled(false);
	
	_cb_select = (JButton) getField(_jlayout, "cb_select");
	_cb_select.setEnabled(false);
	
	_checkbox_allClasses.addItemListener(this);
	_checkbox_selectiveClasses.addItemListener(this);
	
	_textf_classList.getDocument().addDocumentListener(this);
	_cb_select.addActionListener(this);
	
	// wizard buttons shown on this page
	_btnLayoutBitMask |= 0x10000;
	_btnLayoutBitMask |= 0x1000;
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
      // The list text is stored whichever radio button is selected; any exception is logged at
      // level 2, shown when a frame exists, and makes the method return false.
      _textf_classList.setText(_textf_classList.getText().trim());
      ((JavaObjectWizard)parentDialog).getJARFileVSO().setJARFileClasses(_textf_classList.getText());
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
    

    public void itemStateChanged(ItemEvent e) {
    // The branch is chosen by which button raised the event, not by whether the event is a select
    // or a deselect.
    Object s = e.getSource();

    if (s.equals(_checkbox_allClasses)) {
      _cb_select.setEnabled(false);
      _textf_classList.setEnabled(false);
  	  _btnLayoutBitMask |= 0x1000;
  	  _btnLayoutBitMask |= 0x100;
    }
    else if (s.equals(_checkbox_selectiveClasses)) {
      _cb_select.setEnabled(true);
      _textf_classList.setEnabled(true);
  	  // Example: selective chosen with an empty list clears both bits; with "a.B" in the list both
  	  // are set.
  	  if (_textf_classList.getText().trim().length() == 0) {
  	    _btnLayoutBitMask &= ~0x1000;
  	    _btnLayoutBitMask &= ~0x100;
  	  } else {
        _btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x100;
      }
    }
    parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
  }
  
  public void actionPerformed(ActionEvent e) {
    Object s = e.getSource();

    if (s.equals(_cb_select)) {
      // Page 3 of the dialog is cast to JavaObjectWizBOPage3 to get the archive path the user
      // entered there.
      String jarName = ((JavaObjectWizBOPage3)(parentDialog.getPage(3))).getJARFileName();
      boolean selectMode = true;
      StringBuffer selectedClasses = new StringBuffer();
      JARFileVSO jarFileVSO = ((JavaObjectWizard)parentDialog).getJARFileVSO();
      // The buffer is passed to the dialog, and its text after init returns replaces the list
      // field once the dialog window is disposed, which fires changedUpdate.
      SelJavaClassesDlg selClassesDlg = new SelJavaClassesDlg(this.getFrame(),
                                                              selectMode,
                                                              jarFileVSO,
                                                              jarName,
                                                              selectedClasses);
      selClassesDlg.init(MessageText.getString("MSG_SELECT_JAR_CLASSES").toString());
      ((Window)selClassesDlg.getGO()).dispose();
      _textf_classList.setText(selectedClasses.toString());
    }
  }
  
  public void changedUpdate(DocumentEvent e) {
    Document d = e.getDocument();
    
    if (d == _textf_classList.getDocument()) {
	  // The bits are cleared only when the list is blank and selective is chosen; any edit while
	  // all classes is chosen sets them.
	  if (_textf_classList.getText().trim().length() == 0 && _checkbox_selectiveClasses.isSelected()) {
        _btnLayoutBitMask &= ~0x1000;
        _btnLayoutBitMask &= ~0x100;
	  } else {
        _btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x100;
	  }
	  	
	  parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }
  }
  
  /**
   * Insert and remove route to changedUpdate, so every edit re-evaluates the bits.
   */
  public void insertUpdate(DocumentEvent e) {
    changedUpdate(e);
  }
    
  public void removeUpdate(DocumentEvent e) {
    changedUpdate(e);
  }
}

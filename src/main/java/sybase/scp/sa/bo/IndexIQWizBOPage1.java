package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IndexVSO;

/**
 * IndexIQWizBOPage1 is the wizard page that lets a user choose the
 * IQ index type and the notify row count of a new index.
 */
class IndexIQWizBOPage1 extends ASBOPageBase implements ItemListener, DocumentListener {
  /**
   * Field initialisers run after the superclass constructor, so _jlayout must already be set by
   * then.
   */
  private JTextField _notifyField = (JTextField)getField( _jlayout, "notifyField" );
  private String                  _indexType;
    private JRadioButton _checkboxIQHG = (JRadioButton)getField( _jlayout, "checkboxIQHG" );
  private JRadioButton            _checkboxIQHNG;
  private JRadioButton            _checkboxIQLF;
  private JRadioButton            _checkboxIQLD;

  public IndexIQWizBOPage1(BOTabDialogBase dlg, Image wm)
    throws Exception {
    
    super(dlg, "wiz.IndexIQWizGOPage1", wm, MessageText.getString("MSG_INDEX_IQ_WIZ_PAGE1"));
    
       
    _checkboxIQHG.addItemListener(this);
            
    _checkboxIQHNG = (JRadioButton)getField( _jlayout, "checkboxIQHNG" );
    _checkboxIQHNG.addItemListener(this);
    _checkboxIQLF = (JRadioButton)getField( _jlayout, "checkboxIQLF" );
    _checkboxIQLF.addItemListener(this);
    _checkboxIQLD = (JRadioButton)getField( _jlayout, "checkboxIQLD" );
    _checkboxIQLD.addItemListener(this);

    // The item listener is already attached, so this selection also sets _indexType to "HG"
    // through itemStateChanged.
    _checkboxIQHG.setSelected(true);
    
    _indexType = new String("HG");
            
    // The default is set before the document listener is attached, so filling it in does not run
    // changedUpdate.
    _notifyField.setText( "100000" );
    _notifyField.getDocument().addDocumentListener( this );

    // These are the initial wizard button bits. 0x1000 is later cleared while the notify field is
    // empty and set again when it has text.
    _btnLayoutBitMask |= 0x10000;
    _btnLayoutBitMask |= 0x1000;
    _btnLayoutBitMask |= 0x10;
    _btnLayoutBitMask |= 1;

    // keep the label text in the normal window text colour while disabled
    ((JTextArea)getField( _jlayout, "Notify_label" )).setDisabledTextColor(SystemColor.windowText);
  }
  
  public boolean onSetActive()
  {
    // this page only applies to IQ connections
    if( !((IndexWizard)parentDialog).isConnectionIQ() ) {
      // Returning false keeps this page out of the wizard on connections that are not IQ.
      return false;
    }
    return true;
  }
  
  public boolean onWizardFinish()
  {
    try {
      IndexVSO index = (IndexVSO)parentDialog.getVSO();
      // new Long throws NumberFormatException for empty, non-numeric or out-of-range text. The
      // index type is set only after the row number parses.
      index.setNotifyRowNum(new Long(getNotifyField()));
      index.setIndexType(_indexType);
      System.gc();
      System.runFinalization();
      return true;
    }
    catch( NumberFormatException e ) {
      String info = new MessageText(MessageText.getString("ERR_BAD_NUMBER"),
        getNotifyField()).toString();
      Frame frame = getFrame();
      LogFile.println(info, 2);
      if( frame!=null )
        MessageBox.showError(frame,info);
      System.gc();
      System.runFinalization();
      // Returning false keeps the wizard open so the user can correct the number.
      return false;
    }
  }
  
  public void changedUpdate(DocumentEvent e0) {
    IndexVSO index = (IndexVSO)parentDialog.getVSO();
    // clear the 0x1000 button bit while the notify field is empty
    if (e0.getDocument() == _notifyField.getDocument() ) {
      if (_notifyField.getText().length() == 0) {
        // Only emptiness is checked here; non-numeric text still enables the button and fails at
        // finish.
        _btnLayoutBitMask &= ~0x1000;
      } else {
        _btnLayoutBitMask |= 0x1000;
      }
      // reset the wizard buttons
      parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }
  }
  
  public void insertUpdate(DocumentEvent e0) {
    changedUpdate(e0);
  }

  public void removeUpdate(DocumentEvent e0) {
    changedUpdate(e0);
  }
  
  /*
   * Keep track of which index type was selected.
   */
  public void itemStateChanged(ItemEvent e) {
    // Only SELECTED events update the type, so the deselect event from the previous button is
    // ignored.
    if( e.getSource() == _checkboxIQHG ) {
      if( e.getStateChange() == ItemEvent.SELECTED )
        _indexType = "HG";
    } else if( e.getSource() == _checkboxIQHNG ) {
      if( e.getStateChange() == ItemEvent.SELECTED )
        _indexType = "HNG";
    } else if( e.getSource() == _checkboxIQLF ) {
      if( e.getStateChange() == ItemEvent.SELECTED )
        _indexType = "LF";
    } else if( e.getSource() == _checkboxIQLD ) {
      if( e.getStateChange() == ItemEvent.SELECTED )
        _indexType = "LD";
    }
  }

  /*
   * Called on create to get new notify row number specified by the user.
   * @return The notify rows field.
   */
  public String getNotifyField()
  {
    return _notifyField.getText();
  }

  /*
   * Called on create to get new index type specified by the user.
   * @return The indexType selection.
   */
  public String getIndexType()
  {
    return _indexType;
  }
}

package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

// Wizard page defining the options to set for a new database.
class DatabaseWizBOPage8 extends ASBOPageBase implements ItemListener, ActionListener
{
  /**
   * The checkbox and button names must match the fields in the "wiz.DatabaseWizGOPage8" layout,
   * because each is fetched from it by name and cast.
   */
  public DatabaseWizBOPage8(BOTabDialogBase parentDialog, Image img) throws Exception
  {
    super(parentDialog, "wiz.DatabaseWizGOPage8", img, MessageText.getString("MSG_DB_WIZ_PAGE8"));
    _boxEncrypt = (JCheckBox)getField(_jlayout, "boxEncrypt");
    _boxEncrypt.addItemListener(this);
    _boxBlanks = (JCheckBox)getField(_jlayout, "boxBlankPadding");
    _boxBlanks.addItemListener(this);
    _boxCase = (JCheckBox)getField(_jlayout, "boxCase");
    _boxCase.addItemListener(this);
    _boxASE = (JCheckBox)getField(_jlayout, "boxASE");
    _boxASE.addItemListener(this);
    _btnASA = (JButton)getField(_jlayout, "ASABtn");
    _btnASA.addActionListener(this);
    _btnASE = (JButton)getField(_jlayout, "ASEBtn");
    _btnASE.addActionListener(this);
    _encrypted = false;
    _ignoreBlanks = false;
    _caseSensitive = false; 
    _ASECompatible = false;
    // The boxes start unchecked, so these calls change no state and fire no item event; fields and
    // boxes already agree.
    _boxEncrypt.setSelected(_encrypted);
    _boxBlanks.setSelected(_ignoreBlanks);
    _boxCase.setSelected(_caseSensitive);
    _boxASE.setSelected(_ASECompatible);

    // These calls OR in the same five bits as page 9 and only add to what the base class already
    // put in the mask.
    _btnLayoutBitMask |= 0x10000;
    _btnLayoutBitMask |= 0x1000;
    _btnLayoutBitMask |= 0x100;
    _btnLayoutBitMask |= 0x10;
    _btnLayoutBitMask |= 1;

    // Keeps the label text in the normal window text color rather than the greyed color used when
    // the area is disabled.
    JTextArea multiLine = (JTextArea)getField(_jlayout, "multiLineLabel1");
    multiLine.setDisabledTextColor(SystemColor.windowText);
    
  }


  // Receive notification that new database attributes should be set to
  // correspond to the Wizard settings.  The returned value indicates whether
  // to reject or accept the data.
  //
  public boolean onWizardFinish()
  {
    boolean status=true;
    try
    {
        // A VSO of another type throws ClassCastException here, which the catch turns into a
        // rejected finish.
        DatabaseVSO vso = (DatabaseVSO)parentDialog.getVSO();
        // Set whether database files are encrypted
        vso.setEncrypted(_encrypted); 
        // Set whether blanks are ignored at end of CHAR and BINARY columns (blank padding)
        vso.setIgnoreBlanks(_ignoreBlanks); 
        // Set Case sensitivity
        vso.setCaseSensitive(_caseSensitive);
        // Set ASE compatibility
        vso.setASECompatible(_ASECompatible);
    }
    catch (Exception e1)
    {
      // Any failure is logged at level 2, and the message box appears only when a frame exists.
      // Returning false tells the wizard to reject the data.
      Frame frame = getFrame();
      status=false;
      String msg = MessageText.toString(e1);

      LogFile.println(msg,2);
      if (frame != null) 
        MessageBox.showError(frame,msg);
    }
    return (status);
  }
  
  // User has clicked on one of the settings button clicks, ASA or ASE, and
  // we update the boolean values and then the display.
  //
  public void actionPerformed(ActionEvent e)
  {
      // If clicked on ASA specific button, we need to set values for
      // encrypted, ignore blanks, case sensitivity and ASEcompatibility all to false.
      //
      if (e.getSource() == _btnASA)
      {
        _encrypted = false;
        _ignoreBlanks = false;
        _caseSensitive = false;
        _ASECompatible = false;
      }
      else
      // If clicked on ASE specific button, we need to set values for
      // encrypted to false, and for ignore blanks, case sensitivity and
      // ASEcompatibility all to true.
      //
      if (e.getSource() == _btnASE)
      {
        _encrypted = false;
        _ignoreBlanks = true;
        _caseSensitive = true;
        _ASECompatible = true;
      }
      // Pushing the flags back to the boxes fires itemStateChanged only for boxes whose state
      // actually changes. That handler writes the same value back, so the flags and the boxes stay
      // equal. An event from any other source only re-syncs the boxes.
      _boxEncrypt.setSelected(_encrypted);
      _boxBlanks.setSelected(_ignoreBlanks);
      _boxCase.setSelected(_caseSensitive);
      _boxASE.setSelected(_ASECompatible);
  }
  
  // Receive notification that this is now the active tab.
  //
  public boolean onSetActive()
  {
      return true;
  }
  
  // Receive notification that a checkbox has been selected.
  //
  public void itemStateChanged(ItemEvent e)
  {
    // Each box owns exactly one flag, and DESELECTED clears it, so the getters always mirror the
    // box states.
    boolean checked = (e.getStateChange() == ItemEvent.SELECTED);
    
    if (e.getSource() == _boxEncrypt) {
      _encrypted = checked;
      return;
    }

    if (e.getSource() == _boxBlanks) {
      _ignoreBlanks = checked;
      return;
    }

    if (e.getSource() == _boxCase) {
      _caseSensitive = checked;
      return;
    }

    if (e.getSource() == _boxASE) {
      _ASECompatible = checked;
      return;
    }
  }

  // Return the flag for encrypted related to the selection of this page.
  //
  public boolean encrypted() 
  {
    return _encrypted;
  }


  // Return the flag for blanks related to the selection of this page.
  //
  public boolean ignoreBlanks() 
  {
    return _ignoreBlanks;
  }


  // Return the flag for case sensitivity related to the selection of this page.
  //
  public boolean caseSensitive() 
  {
    return _caseSensitive;
  }


  // Return the flag for ASE compatibility related to the selection of this
  // page.
  //
  public boolean ASECompatible() 
  {
    return _ASECompatible;
  }


  // Member variables
  private boolean  _encrypted;
  private JCheckBox _boxEncrypt;
  private boolean  _ignoreBlanks;
  private JCheckBox _boxBlanks;
  private boolean  _caseSensitive;
  private JCheckBox _boxCase;
  private boolean  _ASECompatible;
  private JCheckBox _boxASE;
  private JButton  _btnASE;
  private JButton  _btnASA;
}

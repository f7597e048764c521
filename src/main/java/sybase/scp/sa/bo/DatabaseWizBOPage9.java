package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

// Wizard page defining the page size to set for a new IQ database.
class DatabaseWizBOPage9 extends ASBOPageBase implements ItemListener
{
  public DatabaseWizBOPage9(BOTabDialogBase parentDialog, Image img) throws Exception
  {
    super(parentDialog, "wiz.DatabaseWizGOPage9", img, MessageText.getString("MSG_DB_IQ_WIZ_PAGE9"));
    _box1024 = (JRadioButton)getField(_jlayout, "btn1024");
    _box1024.addItemListener(this);
    _box2048 = (JRadioButton)getField(_jlayout, "btn2048");
    _box2048.addItemListener(this);
    _box4096 = (JRadioButton)getField(_jlayout, "btn4096");
    _box4096.addItemListener(this);

    // These are the same five layout bits that page 8 sets.
    _btnLayoutBitMask |= 0x10000;
    _btnLayoutBitMask |= 0x1000;
    _btnLayoutBitMask |= 0x100;
    _btnLayoutBitMask |= 0x10;
    _btnLayoutBitMask |= 1;
  }

  // Receive notification from Wizard that this is the active page.
  //
  public boolean onSetActive()
  {
      // Select 2048 as default if not yet selected.
      //
      if (_pageSize == 0)
      {
          // setSelected fires itemStateChanged, which already stores 2048; the assignment below
          // keeps the default even if no event arrives. This runs only while _pageSize is 0, so a
          // choice made earlier survives revisiting the page.
          _box2048.setSelected(true);
          _pageSize=2048;
      }
      return true;
  }

  // Receive notification that new database attributes should be set to
  // correspond to the Wizard settings.  The returned value indicates whether
  // to reject or accept the data.
  //
  public boolean onWizardFinish()
  {
    // If this page was never activated and no button was chosen, 0 is passed to setPageSize.
    boolean status=true;
    try
    {
        ((DatabaseVSO)parentDialog.getVSO()).setPageSize(_pageSize);
    }
    catch (Exception e1) {
      Frame frame = getFrame();
      status=false;
      String msg = MessageText.toString(e1);

      LogFile.println(msg,2);
      if (frame != null)
        MessageBox.showError(frame,msg);
    }
    return (status);
  }


  // Receive notification that a radio button has been selected.
  //
  public void itemStateChanged(ItemEvent e)
  {
    boolean checked = (e.getStateChange() == ItemEvent.SELECTED);
    // Switching radios sends DESELECTED for the old button and SELECTED for the new one. The
    // checked test ignores the first, so only the new choice lands in _pageSize.
    if (e.getSource() == _box1024 && checked) {
      _pageSize=1024;
      return;
    }
    if (e.getSource() == _box2048 && checked) {
      _pageSize=2048;
      return;
    }
    if (e.getSource() == _box4096 && checked) {
      _pageSize=4096;
      return;
    }
  }


  // Return the page size for database creation related to the selection of
  // this page.
  //
  public int pageSize()
  {
    return _pageSize;
  }

  // Member variables
  private int _pageSize;
  private JRadioButton _box1024;
  private JRadioButton _box2048;
  private JRadioButton _box4096;
}

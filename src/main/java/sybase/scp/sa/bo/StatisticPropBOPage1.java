/*
 * Shows the General properties page for one statistic and lets the user change whether it is
 * monitored. The constructor fills the name, description and checkbox from the dialog's
 * StatisticsVSO and keeps the loaded state in _isMonitored. itemStateChanged compares each
 * checkbox change with that saved state to set the modified flag and the Apply button. onOk writes
 * the checkbox to the VSO only when the page is modified. refresh swaps the page's large icon to
 * match the VSO's current monitored state.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.StatisticsVSO;

class StatisticPropBOPage1 extends ASBOPageBase implements ItemListener
{

  private JCheckBox _checkMonitored;
  /**
   * Last state read from or written to the VSO, used as the baseline that itemStateChanged
   * compares against.
   */
  private boolean _isMonitored;

  public StatisticPropBOPage1(BOTabDialogBase parentDialog, String guiTag)
      throws Exception
  {
    super(parentDialog, "prop.StatisticPropGOPage1", guiTag,
          MessageText.getString("MSG_GENERAL"));

    VSOBase vso = this.parentDialog.getVSO();
    // Fails construction for any other VSO type, so the unchecked StatisticsVSO casts in onOk and
    // refresh rely on this check.
    if (!(vso instanceof StatisticsVSO))
    {
      throw new SCInternalException();
    }

    JTextField textField = (JTextField) getField(_jlayout, "statNameField");
    textField.setText(((StatisticsVSO) vso).getDisplayName());

    JTextArea textArea = (JTextArea) getField(_jlayout, "statDescription");
    textArea.setText(((StatisticsVSO) vso).getDescription());
    textArea.setDisabledTextColor(SystemColor.controlText);

    _isMonitored = ((StatisticsVSO) vso).isMonitored();
    _checkMonitored = (JCheckBox) getField(_jlayout, "checkboxShow");
    _checkMonitored.setSelected(_isMonitored);
    _checkMonitored.addItemListener(this);
  }

  public boolean onOk()
  {
    if (isModified())
    {
      StatisticsVSO vso = (StatisticsVSO) parentDialog.getVSO();

      try
      {
        boolean isMon = _checkMonitored.isSelected();
        vso.setMonitored(isMon);
        // Moving the baseline to the saved value means that toggling back to it later counts as a
        // real change again.
        _isMonitored = isMon;

        setModified(false);
      }
      catch (Exception e)
      {
        // On failure the page stays modified and false is returned, so the caller can keep the
        // dialog open.
        Frame f = getFrame();
        String errStr = MessageText.toString(e);
        LogFile.println(errStr, 2);
        if (f != null)
        {
          MessageBox.showError(f, errStr);
        }
        return false;
      }
    }
    return true;
  }

  public void refresh() throws Exception
  {
    StatisticsVSO vso = (StatisticsVSO) parentDialog.getVSO();
    String guiTag = null;
    if (vso.isMonitored())
    {
      guiTag = "IMG_STAT_ON_LARGE";
    }
    else
    {
      guiTag = "IMG_STAT_OFF_LARGE";
    }

    Frame parentFrame = getFrame();
    Image img = null;
    // The image path is the IMG_PATH_LOADING prefix followed by the on or off icon name chosen
    // above.
    String imgName = new String(MessageText.getString("IMG_PATH_LOADING")
                                + MessageText.getString(guiTag));
    try
    {
      img = SCToolkit.loadImage(parentFrame,
                                Class.forName("sybase.scp.sa.MessageText"),
                                imgName);
    }
    catch (ClassNotFoundException e)
    {
      String errStr = MessageText.toString(e);
      LogFile.println(errStr, 2);
    }
    JLabel label = (JLabel) getField(_jlayout, "jlabel1");

    label.setIcon(new ImageIcon(img));

  }

  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == _checkMonitored)
    {
      // The page counts as modified only when the new state differs from the baseline. For
      // example, with a baseline of true, unchecking gives DESELECTED with _isMonitored true,
      // which takes the else branch and marks the page modified; checking the box again clears the
      // flag.
      if ((e.getStateChange() == ItemEvent.SELECTED && _isMonitored)
          || (e.getStateChange() == ItemEvent.DESELECTED && !_isMonitored))
      {
        enableApplyButton(false);
        setModified(false);
      }
      else
      {
        enableApplyButton(true);
        setModified(true);
      }
    }
  }
}

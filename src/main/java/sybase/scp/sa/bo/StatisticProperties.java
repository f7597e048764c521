/*
 * Builds and shows the properties dialog for one statistic. It picks an on or off icon tag from
 * the statistic's monitored state, adds a single StatisticPropBOPage1 and renders the dialog. On
 * OK it passes the base class's result on to releaseSOEventHook.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.StatisticsVSO;

public class StatisticProperties extends ASPropertiesBase
{

  public StatisticProperties(Frame frame, boolean isModal, sctBaseItem bo)
  {
    super(frame, isModal, bo);
    setExtensionRegister(ExtensionInfo.StatisticPR);
  }

  public void init(String dName)
  {
    try
    {

      // Create and initialize GO pages.
      StatisticsVSO vso = (StatisticsVSO) getVSO();
      String guiTag;
      guiTag = null;
      if (vso.isMonitored())
      {
        guiTag = "IMG_STAT_ON_LARGE";
      }
      else
      {
        guiTag = "IMG_STAT_OFF_LARGE";
      }

      // The page reads the VSO through this dialog in its constructor, so getVSO must already
      // return a StatisticsVSO here.
      StatisticPropBOPage1 page1 = new StatisticPropBOPage1(this, guiTag);
      super.initialize(dName);
      addBOPage(page1);
      render();
    }
    catch (Exception e)
    {
      // Any failure, including the page's SCInternalException, is logged and shown, and render is
      // skipped.
      Frame f = getFrame();
      String errStr = MessageText.toString(e);
      LogFile.println(errStr, 2);
      if (f != null)
      {
        MessageBox.showError(f, errStr);
      }
    }
  }

  public boolean onOk()
  {
    boolean rtnCode = super.onOk();
    releaseSOEventHook(rtnCode);
    return rtnCode;
  }

}

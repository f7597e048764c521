package sybase.scp.sa.bo;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static sybase.scp.sa.bo.ViewerConnectTest.find;

import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import powersoft.powerj.ui.grid.Grid;
import sybase.scf.so.VSOBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.lang.en.dlg.BackupAddArchiveDialog;
import sybase.scp.sa.so.ServiceVSO;
import sybase.scp.sa.so.ServicesCtrVSO;

// Values that pages and list controls of the plug-in's dialogs build from what the user entered.
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class DialogPagesTest
{
  @BeforeEach
  void start()
  {
    assumeFalse(GraphicsEnvironment.isHeadless());
    MessageText.initializeResourceBundle();
  }

  // The backup wizard's archive device page with two devices added: the TO clause names both.
  @Test
  void backupArchiveClauseNamesEveryDevice() throws Exception
  {
    BackupWizard wizard = new BackupWizard(null, false, null);
    BackupWizBOPage5[] page = new BackupWizBOPage5[1];
    SwingUtilities.invokeAndWait(() -> {
      try { page[0] = new BackupWizBOPage5(wizard, new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB)); }
      catch (Exception e) { throw new RuntimeException(e); }
    });
    AbstractButton add = (AbstractButton)page[0].getField(page[0]._jlayout, "buttonAdd");
    for (String device : new String[] { "/backup/a.arc", "/backup/b.arc" })
    {
      SwingUtilities.invokeLater(add::doClick);
      BackupAddArchiveDialog fields = null;
      for (int tries = 0; tries < 300 && fields == null; tries++)
      {
        Thread.sleep(100);
        for (Window w : Window.getWindows())
          if (w instanceof Dialog && w.isShowing() && !find((Dialog)w, BackupAddArchiveDialog.class).isEmpty())
            fields = find((Dialog)w, BackupAddArchiveDialog.class).get(0);
      }
      assertNotNull(fields);
      BackupAddArchiveDialog f = fields;
      SwingUtilities.invokeAndWait(() -> { f.textArchiveName.setText(device); f.cb_ok.doClick(); });
      SwingUtilities.invokeAndWait(() -> {});
    }
    SwingUtilities.invokeAndWait(() -> assertTrue(page[0].onWizardNext()));
    assertEquals(" TO '/backup/a.arc' TO '/backup/b.arc'", page[0].getToArchiveClause());
  }

  // The services' polling page, opened with polling on every 5 seconds and left untouched: after
  // its OK the delay the sheet's OK saves is still 5000 ms (the sheet's other pages need the
  // operating system's service manager, which is not here).
  @Test
  void untouchedPollingPageKeepsTheDelay() throws Exception
  {
    System.setProperty("scj.home", Files.createTempDirectory("scj").toString());
    ASAProvider provider = new ASAProvider();
    provider.getProfile().writeString(ServicesCtrBO.TIMER_LABEL, "5000");
    ServicesCtrVSO services = new ServicesCtrVSO("Services", (VSOBase)null);
    ServicesCtrBO folder = new ServicesCtrBO(provider, null, services);
    ServiceProperties sheet = new ServiceProperties(null, false, new ServiceBO(provider, folder, new ServiceVSO("svc", services)));
    try
    {
      SwingUtilities.invokeAndWait(() -> {
        try
        {
          ServicePropBOPage5 poll = new ServicePropBOPage5(sheet);
          poll.onInitDialog();
          assertTrue(poll.onOk());
          assertEquals(5000, poll.getDelayValue());
        }
        catch (Exception e) { throw new RuntimeException(e); }
      });
    }
    finally
    {
      folder.stopTimer();
    }
  }

  // A check list without icons, given one label per text column: each label heads its text
  // column, where the rows' texts are.
  @Test
  void checkListLabelsHeadTheirTextColumnsWithoutIcons() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      Grid grid = new Grid();
      CheckIconListBox list = new CheckIconListBox(null, grid, 2);
      list.useIcons(false);
      list.setHeader(new String[] { "Name", "Owner" });
      list.addRow(new String[] { "t1", "dba" }, true);
      JTable table = find(grid, JTable.class).get(0);
      assertEquals("Name", table.getColumnName(2));
      assertEquals("Owner", table.getColumnName(3));
      assertEquals("t1", list.getText(0, 0));
    });
  }
}

/*
 * Runs the viewer's property sheets and wizards against a local database server on a free port,
 * and checks each change through a second JDBC connection to the same database. start brings up
 * the server, the JDBC connection and a viewer with the provider loaded. stop undoes them in
 * reverse, first removing the viewer's own connection. The tests reach tree items through item,
 * which reopens each container, and click buttons through apply, applyThenOk and pickInDialog.
 * pickInDialog polls Window.getWindows for the modal dialog a click opens. Swing work runs on the
 * event thread, and rows reads results straight from the database.
 */
package sybase.scp.sa.bo;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static sybase.scp.sa.bo.ViewerConnectTest.button;
import static sybase.scp.sa.bo.ViewerConnectTest.find;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.editor.EditorViewer;
import sybase.scf.jviewer.ScjViewer;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ASConnectionInfo;
import sybase.scp.sa.so.TopVSO;
import sybase.scp.sa.so.UserVSO;

// Apply, then OK, in a table's and a user's property sheets (after File > Disconnect and a new
// connection, twice): a check and a unique constraint are added once, the tables listed once,
// and a group joined and applied is left again by Leave Group and OK; a group
// made as the wizard makes it is listed as a group; a subscription made and applied in a
// publication's sheet, and in a remote user's sheet, is dropped again by Unsubscribe and Apply.
class PropertySheetApplyTest
{
  /**
   * Shared by the server, the JDBC URL and the logon details that connect builds.
   */
  private int port;
  private standin.DatabaseServer server;
  /**
   * Opened beside the viewer: it seeds tables and users, and it reads back what each Apply or OK
   * wrote.
   */
  private Connection sql;
  private ScjViewer viewer;
  /**
   * Only the latest connection made by connect is kept, and it is the only one stop closes and
   * unregisters.
   */
  private ASConnection conn;

  @BeforeEach
  void start() throws Exception
  {
    // On a headless machine the test is skipped rather than failed, because the viewer builds real
    // windows.
    assumeFalse(GraphicsEnvironment.isHeadless());
    // Each test gets a new temporary directory here, so nothing one run writes under scj.home is
    // seen by the next.
    System.setProperty("scj.home", Files.createTempDirectory("scj").toString());
    // Port 0 lets the system pick a free port. The socket is closed at once so that the server can
    // bind that port.
    try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
    server = standin.DatabaseServer.start(port, Files.createTempDirectory("db").toString());
    // Same database, user and password that connect gives the viewer, so both sides see the same
    // rows.
    sql = DriverManager.getConnection("jdbc:h2:tcp://localhost:" + port + "/demo", "dba", "sql");
    // The viewer is built on the event thread and invokeAndWait waits for it, so it is fully set
    // up before the test runs. Checked exceptions are wrapped because a Runnable can't throw them.
    SwingUtilities.invokeAndWait(() -> {
      try { viewer = new ScjViewer(); viewer.loadProvider("sybase.scp.sa.bo.ASAProvider"); }
      catch (Exception e) { throw new RuntimeException(e); }
    });
  }

  @AfterEach
  void stop() throws Exception
  {
    // Each field is null-checked because start can stop early, for example when the headless
    // assumption skips the test before the viewer exists.
    if (viewer != null)
      SwingUtilities.invokeAndWait(() -> {
        // disconnected as File > Disconnect does, so that no other test sees this server
        if (conn != null)
        {
          // The connection is closed, unregistered from the provider and removed from the top VSO,
          // in that order, all on the event thread.
          try { conn.close(); } catch (Exception e) { throw new RuntimeException(e); }
          ((ASAProvider)viewer.getProvider()).unregisterConnection(conn);
          ((TopVSO)((sctBaseItem)viewer.getProvider().getTopLevelContainerList().elementAt(0)).getVSO()).removeConnection(conn);
        }
        viewer.dispose();
      });
    // The JDBC client is closed before the server it talks to is stopped.
    if (sql != null)
      sql.close();
    if (server != null)
      server.stop();
  }

  // Connects as the logon dialog does (on the event thread) and answers the database's folder.
  private sctBaseContainer connect() throws Exception
  {
    ASAProvider provider = (ASAProvider)viewer.getProvider();
    ASConnectionInfo info = new ASConnectionInfo();
    info.userId = "dba";
    info.password = "sql";
    info.machine = "localhost";
    info.portNumber = String.valueOf(port);
    info.databaseName = "demo";
    // The connection that doConnect returns is kept in conn so that stop can undo it.
    conn = provider.doConnect(info);
    // Walks from the top container to the server node to the database, each by display-name prefix
    // through item.
    return (sctBaseContainer)item(item((sctBaseContainer)provider.getTopLevelContainerList().elementAt(0), "standin"), "demo");
  }

  @Test
  @Timeout(value = 90, unit = TimeUnit.SECONDS)
  void applyThenOkSendsEachChangeOnce() throws Exception
  {
    // Role g is the group that Join Group picks later; user u is used by both user sheets.
    sql.createStatement().execute("CREATE TABLE t (c_id INT NOT NULL); CREATE USER u PASSWORD 'x'; CREATE ROLE g");
    // These are one-element arrays because the lambdas can capture only effectively final locals,
    // yet must hand their results back.
    sctBaseContainer[] database = new sctBaseContainer[1];
    sctBaseItem[] t = new sctBaseItem[1];
    // connected, Tables listed, File > Disconnect, twice: the folders of the old connections hear no Apply
    for (int round = 0; round < 3; round++)
    {
      // Rounds 1 and 2 first disconnect the previous connection through the first menu's
      // Disconnect..., picking the first row. So three connections are made and only the last
      // stays open.
      if (round > 0)
        pickInDialog(button(viewer.getJMenuBar().getMenu(0).getPopupMenu(), "Disconnect..."), "Disconnect");
      SwingUtilities.invokeAndWait(() -> {
        try
        {
          database[0] = connect();
          t[0] = item(item(database[0], "Tables"), "T");
        }
        catch (Exception e) { throw new RuntimeException(e); }
      });
    }

    // The sheet is built for table T as listed under the last connection.
    TableProperties table = new TableProperties(viewer, false, t[0]);
    SwingUtilities.invokeAndWait(() -> table.init("T"));
    // The check text area is found by its prefilled text starting with CHECK.
    JTextArea check = find(table.getGO(), JTextArea.class).stream().filter(a -> a.getText().startsWith("CHECK")).findFirst().get();
    SwingUtilities.invokeAndWait(() -> check.setText("CHECK ( c_id > 0 )"));
    apply(table);
    // page finds the container holding both the check area and New..., and pickInDialog confirms
    // the first row with OK. The assertion below expects this to add the UNIQUE constraint.
    pickInDialog(button(page(check, "New..."), "New..."), "OK");
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    // All debug output during the second Apply and OK is captured into sent, so the statements
    // sent can be counted.
    com.sybase.utils.Debug.debug(true, "ALL", new PrintStream(sent, true));
    applyThenOk(table);
    com.sybase.utils.Debug.debug(false, "ALL", null);
    // the second Apply lists the tables once afresh too: the items of the first listing are dropped
    assertEquals(1, sent.toString().lines().filter(l -> l.contains("FROM SYS.SYSTABLE JOIN") && l.endsWith("ORDER BY 1")).count());
    // The constraint types must be exactly CHECK and UNIQUE in order, so a constraint sent twice
    // would show up as an extra row.
    assertEquals(List.of("CHECK", "UNIQUE"), rows(sql, "SELECT constraint_type FROM information_schema.table_constraints WHERE table_name = 'T' ORDER BY 1"));

    UserGroupProperties user = new UserGroupProperties(viewer, false, item(item(database[0], "Users & Groups"), "U"));
    SwingUtilities.invokeAndWait(() -> user.init("U", "U", "User", false));
    // Leave Group is found first because its parent also holds Join Group... and the group table
    // used below.
    AbstractButton leave = button(user.getGO(), "Leave Group");
    pickInDialog(button(leave.getParent(), "Join Group..."), "Join Group");
    apply(user);
    // After Apply the user is in exactly one group, the role g picked in the dialog.
    assertEquals(1, rows(sql, "SELECT group_id FROM SYS.SYSGROUP").size());
    SwingUtilities.invokeAndWait(() -> {
      // The first row of the group table is selected so that Leave Group has a group to remove.
      find(leave.getParent(), JTable.class).get(0).setRowSelectionInterval(0, 0);
      leave.doClick();
    });
    applyThenOk(user);
    assertEquals(List.of(), rows(sql, "SELECT group_id FROM SYS.SYSGROUP"));

    // a group made as the wizard makes it: the viewer, told of the new item, lists it as a group
    sctBaseContainer users = (sctBaseContainer)item(database[0], "Users & Groups");
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        // The group is created directly on the users folder's VSO, with no dialog involved.
        UserVSO group = new UserVSO("0", users.getVSO());
        group.setName("g2");
        group.setGroup(true);
        group.create();
      }
      catch (Exception e) { throw new RuntimeException(e); }
    });
    // Each entry pairs a display name with its class name, so the check proves G2 became a GroupBO
    // item and not only that it is listed.
    List<String> listed = new ArrayList<>();
    for (int i = 0; i < users.getNumItems(); i++)
      listed.add(users.GetItem(i).getDisplayName() + " " + users.GetItem(i).getClass().getSimpleName());
    assertTrue(listed.contains("G2 GroupBO"), listed.toString());

    // a publication's Subscriptions page: Subscribe For a remote user and Apply, then
    // Unsubscribe and Apply drop the subscription again
    for (String s : new String[] { "CREATE REMOTE TYPE FILE ADDRESS 'out'", "GRANT REMOTE TO u TYPE FILE ADDRESS 'u'",
        "CREATE PUBLICATION DBA.pub1 (TABLE JDBA.CONTACT)" })
      conn.executeCommand(s);
    PublicationProperties pub = new PublicationProperties(viewer, false,
      item(item(item(database[0], "SQL Remote"), "Publications"), "pub1"));
    SwingUtilities.invokeAndWait(() -> pub.init("pub1", false));
    // The third tab is selected before Subscribe For... and Unsubscribe are searched for.
    SwingUtilities.invokeAndWait(() -> find(pub.getGO(), JTabbedPane.class).get(0).setSelectedIndex(2));
    // Unsubscribe is looked up before subscribing, while the page is known to be showing.
    AbstractButton unsubscribe = button(pub.getGO(), "Unsubscribe");
    pickInDialog(button(pub.getGO(), "Subscribe For..."), "Subscribe");
    apply(pub);
    assertEquals(1, rows(sql, "SELECT user_id FROM SYS.SYSSUBSCRIPTION").size());
    // invokeLater is used because Unsubscribe may open a modal Error dialog, which would block
    // invokeAndWait.
    SwingUtilities.invokeLater(() -> {
      find(unsubscribe.getParent(), JTable.class).get(0).setRowSelectionInterval(0, 0);
      unsubscribe.doClick();
    });
    // This empty task runs only after the queued click, so the Error check below sees whatever the
    // click opened.
    SwingUtilities.invokeAndWait(() -> {});
    for (Window w : Window.getWindows())
      if (w instanceof Dialog && w.isShowing() && "Error".equals(((Dialog)w).getTitle()))
      {
        // The dialog is disposed before failing so that it does not outlive the test.
        w.dispose();
        fail("Unsubscribe failed");
      }
    applyThenOk(pub);
    assertEquals(List.of(), rows(sql, "SELECT user_id FROM SYS.SYSSUBSCRIPTION"));

    // the remote user's SQL Remote page likewise: Subscribe To, Apply, Unsubscribe, Apply and OK
    UserGroupProperties remote = new UserGroupProperties(viewer, false, item(item(database[0], "Users & Groups"), "U"));
    SwingUtilities.invokeAndWait(() -> remote.init("U", "U", "User", false));
    // The fifth tab of the user sheet holds Subscribe To... and Unsubscribe.
    SwingUtilities.invokeAndWait(() -> find(remote.getGO(), JTabbedPane.class).get(0).setSelectedIndex(4));
    AbstractButton unsubscribeTo = button(remote.getGO(), "Unsubscribe");
    pickInDialog(button(remote.getGO(), "Subscribe To..."), "Subscribe");
    apply(remote);
    // This follows the same pattern as the publication, but without the Error dialog check.
    SwingUtilities.invokeLater(() -> {
      find(unsubscribeTo.getParent(), JTable.class).get(0).setRowSelectionInterval(0, 0);
      unsubscribeTo.doClick();
    });
    SwingUtilities.invokeAndWait(() -> {});
    applyThenOk(remote);
    assertEquals(List.of(), rows(sql, "SELECT user_id FROM SYS.SYSSUBSCRIPTION"));
  }

  // An article's WHERE restriction applied, then its text deleted whole and OK: the restriction is gone.
  @Test
  @Timeout(value = 90, unit = TimeUnit.SECONDS)
  void articleRestrictionDeletedOnOk() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        sctBaseContainer database = connect();
        conn.executeCommand("CREATE PUBLICATION DBA.pub1 (TABLE JDBA.CONTACT)");
        sctBaseItem article = item(item(item(item(database, "SQL Remote"), "Publications"), "pub1"), "CONTACT");
        // The command is queued rather than run inline because the sheet it opens may block the
        // current invokeAndWait.
        SwingUtilities.invokeLater(() -> article.OnCommand(1101, null));
      }
      catch (Exception e) { throw new RuntimeException(e); }
    });
    Dialog sheet = null;
    // Polls every 100 ms, up to 300 times, which is about 30 s, for a showing dialog that has an
    // Apply button.
    for (int tries = 0; tries < 300 && sheet == null; tries++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && button(w, "Apply") != null)
          sheet = (Dialog)w;
    }
    assertNotNull(sheet);
    JTextArea where = find(sheet, JTextArea.class).stream().filter(a -> a.getText().startsWith("WHERE")).findFirst().get();
    AbstractButton apply = button(sheet, "Apply"), ok = button(sheet, "OK");
    SwingUtilities.invokeAndWait(() -> { where.setText("WHERE id > 1"); apply.doClick(); });
    // The restriction is stored without its WHERE keyword.
    assertEquals(List.of("id > 1"), rows(sql, "SELECT where_expr FROM SYS.SYSARTICLE"));
    SwingUtilities.invokeAndWait(() -> { where.setText(""); ok.doClick(); });
    // Arrays.asList is used because List.of rejects null. The article row stays, with a null
    // expression.
    assertEquals(Arrays.asList((String)null), rows(sql, "SELECT where_expr FROM SYS.SYSARTICLE"));
  }

  // A table's two unique constraints, each removed in turn from the top row, then OK: both are dropped.
  @Test
  @Timeout(value = 60, unit = TimeUnit.SECONDS)
  void removingTwoUniqueConstraintsDropsBoth() throws Exception
  {
    sql.createStatement().execute("CREATE TABLE t2 (a INT NOT NULL, b INT NOT NULL, CONSTRAINT ua UNIQUE (a), CONSTRAINT ub UNIQUE (b))");
    sctBaseItem[] t = new sctBaseItem[1];
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        t[0] = item(item(connect(), "Tables"), "T2");
      }
      catch (Exception e) { throw new RuntimeException(e); }
    });
    TableProperties table = new TableProperties(viewer, false, t[0]);
    SwingUtilities.invokeAndWait(() -> table.init("T2"));
    JTextArea check = find(table.getGO(), JTextArea.class).stream().filter(a -> a.getText().startsWith("CHECK")).findFirst().get();
    // page climbs from the check area to the container that also holds Remove, and the constraint
    // table is the first JTable beside it.
    AbstractButton remove = button(page(check, "Remove"), "Remove");
    JTable list = find(remove.getParent(), JTable.class).get(0);
    // Row 0 is removed twice because, after the first removal, the other constraint moves up into
    // row 0.
    for (int i = 0; i < 2; i++)
      SwingUtilities.invokeAndWait(() -> {
        list.setRowSelectionInterval(0, 0);
        remove.doClick();
      });
    // OK is clicked with no Apply, so both removals must be sent by OK alone.
    SwingUtilities.invokeAndWait(() -> button(table.getGO(), "OK").doClick());
    assertEquals(List.of(), rows(sql, "SELECT constraint_name FROM information_schema.table_constraints WHERE table_name = 'T2' AND constraint_type = 'UNIQUE'"));
  }

  // A remote procedure made by its wizard: the comment typed on the last page, Finish, then
  // Execute in the editor, and the procedure has that comment.
  @Test
  @Timeout(value = 60, unit = TimeUnit.SECONDS)
  void remoteProcedureWizardKeepsComment() throws Exception
  {
    RemoteProcedureWizard[] wizard = new RemoteProcedureWizard[1];
    SwingUtilities.invokeAndWait(() -> {
      try
      {
        sctBaseContainer database = connect();
        // The remote server points back at this same database.
        conn.executeCommand("CREATE SERVER rs1 CLASS 'ASAJDBC' USING 'localhost:" + port + "/demo'");
        wizard[0] = new RemoteProcedureWizard(viewer, false, (sctBaseContainer)item(database, "Remote Servers"), "rs1");
        wizard[0].init("Add Remote Procedure");
      }
      catch (Exception e) { throw new RuntimeException(e); }
    });
    Window go = (Window)wizard[0].getGO();
    // the stand-in lists no remote procedures: the error is shown and the list page passed over
    SwingUtilities.invokeLater(button(go, "Next >")::doClick);
    Dialog error = null;
    for (int tries = 0; tries < 300 && error == null; tries++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && "Error".equals(((Dialog)w).getTitle()))
          error = (Dialog)w;
    }
    assertNotNull(error);
    Dialog e = error;
    // Dismissing the error lets the wizard go on past the list page.
    SwingUtilities.invokeAndWait(() -> button(e, "OK").doClick());
    SwingUtilities.invokeAndWait(() -> {
      // Page 3 takes the procedure name in its first text field, and page 4 takes the comment in
      // its only editable text area that the filter finds.
      find((Container)wizard[0].getPage(3).getGOComponent(), JTextField.class).get(0).setText("rp1");
      button(go, "Next >").doClick();
      find((Container)wizard[0].getPage(4).getGOComponent(), JTextArea.class).stream()
        .filter(JTextArea::isEditable).findFirst().get().setText("calls rs1");
      button(go, "Finish").doClick();
      for (Window w : Window.getWindows())
        if (w instanceof EditorViewer && w.isShowing())
        {
          // Finish opens an editor window, and executeScript runs its script with that window as
          // the event source.
          try { wizard[0].executeScript(new EventObject(w)); }
          catch (Exception x) { throw new RuntimeException(x); }
          w.dispose();
        }
    });
    assertEquals(List.of("calls rs1"), rows(sql, "SELECT remarks FROM SYS.SYSPROCEDURE WHERE proc_name = 'rp1'"));
  }

  private static void apply(BOTabDialogBase sheet) throws Exception
  {
    AbstractButton apply = button(sheet.getGO(), "Apply");
    // Apply must be enabled, which shows that the sheet registered a pending change.
    assertTrue(apply.isEnabled());
    SwingUtilities.invokeAndWait(apply::doClick);
  }

  private static void applyThenOk(BOTabDialogBase sheet) throws Exception
  {
    apply(sheet);
    SwingUtilities.invokeAndWait(() -> button(sheet.getGO(), "OK").doClick());
    // After OK the sheet must no longer be showing.
    assertFalse(sheet.getGO().isShowing());
  }

  // Clicks the button, which opens a modal dialog; there picks the first row and clicks pick.
  private static void pickInDialog(AbstractButton open, String pick) throws Exception
  {
    // The click is queued because the dialog it opens is modal and would block invokeAndWait until
    // closed.
    SwingUtilities.invokeLater(open::doClick);
    Dialog dialog = null;
    for (int tries = 0; tries < 300 && dialog == null; tries++)
    {
      Thread.sleep(100);
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing() && button(w, pick) != null && button(w, open.getText()) == null)
          dialog = (Dialog)w;
    }
    assertNotNull(dialog, pick);
    Dialog d = dialog;
    SwingUtilities.invokeAndWait(() -> {
      find(d, JTable.class).get(0).setRowSelectionInterval(0, 0);
      button(d, pick).doClick();
    });
    // Waits up to about 30 s for the dialog to close, then flushes the event queue so the sheet
    // has applied the pick.
    for (int tries = 0; tries < 300 && d.isShowing(); tries++)
      Thread.sleep(100);
    SwingUtilities.invokeAndWait(() -> {});
  }

  // The nearest container of c that holds a button with the text.
  private static Container page(Component c, String text)
  {
    // The search starts at c's parent and climbs one level at a time.
    Container p = c.getParent();
    while (button(p, text) == null)
      p = p.getParent();
    return p;
  }

  private static sctBaseItem item(sctBaseItem container, String name)
  {
    sctBaseContainer c = (sctBaseContainer)container;
    // Closing and reopening forces the container to list its children again, so items made since
    // the last listing are seen.
    c.Close();
    c.Open(0);
    // Matching is by prefix and the first match wins. For example, "T" returns the first item
    // whose name starts with T.
    for (int i = 0; i < c.getNumItems(); i++)
      if (c.GetItem(i).getDisplayName().startsWith(name))
        return c.GetItem(i);
    throw new AssertionError("no " + name + " in " + c.getDisplayName());
  }

  private static List<String> rows(Connection sql, String query) throws Exception
  {
    // Each value is the first column read as a string, in result order, and an SQL null is kept as
    // a null entry.
    List<String> rows = new ArrayList<>();
    try (ResultSet rs = sql.createStatement().executeQuery(query))
    {
      while (rs.next())
        rows.add(rs.getString(1));
    }
    return rows;
  }
}

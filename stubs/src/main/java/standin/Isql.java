// Stand-in for the server's interactive SQL tool (dbisql): H2's own interactive tool (its Shell),
// connected to the stand-in server's database demo as dba (a name without owner is dba's, or PUBLIC's).
// In a terminal it runs there; started without one (as the plug-in starts it) it runs in a window: a
// line to type into and its output.
// Started by the script stubs/bin/dbisql. Settings (system properties): standin.port, default 2638.
package standin;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.PrintStream;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.h2.tools.Shell;

public class Isql
{
  public static void main(String[] args) throws Exception
  {
    String[] shell = { "-url", "jdbc:h2:tcp://localhost:" + Integer.getInteger("standin.port", 2638) + "/"
      + DatabaseServer.DEFAULT_DATABASE + ";SCHEMA_SEARCH_PATH=PUBLIC;SCHEMA=" + DatabaseFiles.USER, "-user", DatabaseFiles.USER, "-password", DatabaseFiles.PASSWORD };
    if (System.console() != null || GraphicsEnvironment.isHeadless()) {
      new Shell().runTool(shell);
      return;
    }
    JTextArea output = new JTextArea(30, 100);
    output.setEditable(false);
    output.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
    JTextField input = new JTextField();
    input.setFont(output.getFont());
    PipedWriter typed = new PipedWriter();
    PipedReader reader = new PipedReader(typed);
    PrintStream out = new PrintStream(new OutputStream() {
      public void write(int b)
      {
        write(new byte[] { (byte)b }, 0, 1);
      }

      public void write(byte[] b, int off, int len)
      {
        String s = new String(b, off, len);
        SwingUtilities.invokeLater(() -> {
          output.append(s);
          output.setCaretPosition(output.getDocument().getLength());
        });
      }
    }, true);
    input.addActionListener(e -> {
      String line = input.getText();
      input.setText("");
      out.println(line);
      try {
        typed.write(line + "\n");
        typed.flush();
      } catch (IOException ex) {
        out.println(ex);
      }
    });
    JFrame frame = new JFrame("Interactive SQL");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(new JScrollPane(output), BorderLayout.CENTER);
    frame.getContentPane().add(input, BorderLayout.SOUTH);
    frame.pack();
    frame.setVisible(true);
    input.requestFocusInWindow();
    Shell tool = new Shell();
    tool.setOut(out);
    tool.setErr(out);
    tool.setInReader(new BufferedReader(reader));
    try {
      tool.runTool(shell);
    } catch (Exception e) {
      out.println(e.getMessage());
      return;
    }
    System.exit(0);
  }
}

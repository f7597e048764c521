// Stand-in for the TDS JDBC driver's debug switch: when on, the stand-in driver prints each SQL
// statement it sends to the given stream.
package com.sybase.utils;

import java.io.PrintStream;

public class Debug
{
  private static PrintStream _out;

  public static void debug(boolean on, String classes, PrintStream out)
  {
    _out = on ? out : null;
  }

  public static void println(String text)
  {
    PrintStream out = _out;
    if (out != null) {
      out.println(text);
      out.flush();
    }
  }
}

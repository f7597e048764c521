// Stand-in for the TDS JDBC driver's connection interface: a connection that takes a message handler.
package com.sybase.jdbc;

import java.sql.Connection;

public interface SybConnection extends Connection
{
  void setMessageHandler(SybMessageHandler handler);
}

// Stand-in for the TDS JDBC driver's message handler interface: it is handed each server message
// and returns null when it has dealt with it.
package com.sybase.jdbc;

import java.sql.SQLException;

public interface SybMessageHandler
{
  SQLException messageHandler(SQLException e);
}

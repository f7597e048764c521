// Stand-in for the TDS JDBC driver's extended error data, which a server message may carry.
package com.sybase.jdbc;

import java.sql.ResultSet;

public interface EedInfo
{
  String getServerName();

  String getProcedureName();

  int getLineNumber();

  int getState();

  int getSeverity();

  int getStatus();

  ResultSet getEedParams();
}

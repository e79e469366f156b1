package com.drasavo.crm.db.core;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * JDBC statement helpers.
 */
public final class SqlStatement {

  private SqlStatement() {
  }

  /**
   * Closes the result set and then the statement that produced it; null is ignored.
   */
  public static void closeResultSetAndStatement(ResultSet rs) throws SQLException {
    if (rs == null) {
      return;
    }
    // Fetched before closing, because getStatement on a closed result set may throw.
    Statement stm = rs.getStatement();
    try {
      rs.close();
    }
    finally {
      // In finally, so the statement is closed even if closing the result set fails.
      if (stm != null) {
        stm.close();
      }
    }
  }
}

package com.drasavo.crm.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.api.Trigger;

/**
 * The H2 row trigger of the item tables that have search tokens (seed.sql: CREATE TRIGGER ... AFTER
 * INSERT, UPDATE, DELETE ... CALL): it runs {@link TriggerStoredProcedure#updateToken} for the key
 * of the changed row, and for the former key if an update changed it.
 */
public class TokenTrigger implements Trigger {
  private String m_itemTable;
  private int m_keyIndex = -1;

  @Override
  public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type) throws SQLException {
    m_itemTable = tableName;
    // An item table without a token source fails when the trigger is created, not on its first row
    // change.
    String keyColumn = TriggerStoredProcedure.keyColumn(tableName);
    if (keyColumn == null) {
      throw new SQLException("no search tokens for table " + tableName);
    }
    ResultSet rs = conn.getMetaData().getColumns(null, schemaName, tableName, keyColumn);
    try {
      if (rs.next()) {
        // ORDINAL_POSITION is 1-based, while the row arrays are 0-based.
        m_keyIndex = rs.getInt("ORDINAL_POSITION") - 1;
      }
    }
    finally {
      rs.close();
    }
    // The index stays -1 when the key column was not found.
    if (m_keyIndex < 0) {
      throw new SQLException("no column " + keyColumn + " in table " + tableName);
    }
  }

  @Override
  public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
    // oldRow is null on insert and newRow is null on delete.
    Long oldKey = oldRow != null ? JdbcHelper.toLong(oldRow[m_keyIndex]) : null;
    Long newKey = newRow != null ? JdbcHelper.toLong(newRow[m_keyIndex]) : null;
    // When an update changed the key, the former key's tokens are rebuilt too, which removes them
    // when no row has that key any more.
    if (oldKey != null && !oldKey.equals(newKey)) {
      TriggerStoredProcedure.updateToken(conn, m_itemTable, oldKey);
    }
    if (newKey != null) {
      TriggerStoredProcedure.updateToken(conn, m_itemTable, newKey);
    }
  }

  @Override
  public void close() {
  }

  @Override
  public void remove() {
  }
}

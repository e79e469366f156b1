/*
 * Mutable bean for one exported column: its name, a JDBC type code, and whether it is a key and
 * may be updated. Until the setters are called, the fields are null, 0 or false.
 */
package com.drasavo.crm.server.core.configuration.code.export;

/**
 * One column of a code export table, with its JDBC type ({@link java.sql.Types}).
 */
public class CodeExportColumn {
  private String m_name;
  /**
   * The default 0 equals java.sql.Types.NULL until setSqlType is called.
   */
  private int m_sqlType;
  private boolean m_primaryKey;
  private boolean m_updatable;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public int getSqlType() {
    return m_sqlType;
  }

  public void setSqlType(int sqlType) {
    m_sqlType = sqlType;
  }

  public boolean isPrimaryKey() {
    return m_primaryKey;
  }

  public void setPrimaryKey(boolean primaryKey) {
    m_primaryKey = primaryKey;
  }

  public boolean isUpdatable() {
    return m_updatable;
  }

  public void setUpdatable(boolean updatable) {
    m_updatable = updatable;
  }
}

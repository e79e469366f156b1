// Stand-in for the framework class org.eclipse.scout.rt.server.services.common.jdbc.SqlBind (no registry serves it); only the members callers use.
package org.eclipse.scout.rt.server.services.common.jdbc;

/**
 * A value with its jdbc type ({@link java.sql.Types}), as bound to or read from a statement.
 */
public class SqlBind {
  private final int m_sqlType;
  private final Object m_value;

  public SqlBind(int sqlType, Object value) {
    m_sqlType = sqlType;
    m_value = value;
  }

  public int getSqlType() {
    return m_sqlType;
  }

  public Object getValue() {
    return m_value;
  }

  @Override
  public String toString() {
    return "SqlBind[" + m_sqlType + "=" + m_value + "]";
  }
}

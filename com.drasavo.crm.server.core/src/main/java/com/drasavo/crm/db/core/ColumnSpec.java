package com.drasavo.crm.db.core;

/**
 * Type of a physical column: JDBC type ({@link java.sql.Types}), precision (length of character
 * types), scale, nullability and default value (SQL literal, null for none).
 */
public class ColumnSpec {
  private final int m_jdbcType;
  /**
   * The length of character types. For decimals it is the total digits, e.g. 28 with scale 10
   * leaves 18 before the point.
   */
  private final int m_precision;
  private final int m_scale;
  private final boolean m_nullable;
  private final String m_defaultValue;

  /**
   * Creates a nullable column with scale 0 and no default, e.g. VARCHAR of length 250.
   */
  public ColumnSpec(int jdbcType, int precision) {
    this(jdbcType, precision, 0, true, null);
  }

  public ColumnSpec(int jdbcType, int precision, int scale, boolean nullable, String defaultValue) {
    m_jdbcType = jdbcType;
    m_precision = precision;
    m_scale = scale;
    m_nullable = nullable;
    m_defaultValue = defaultValue;
  }

  public int getJdbcType() {
    return m_jdbcType;
  }

  public int getPrecision() {
    return m_precision;
  }

  public int getScale() {
    return m_scale;
  }

  public boolean isNullable() {
    return m_nullable;
  }

  public String getDefaultValue() {
    return m_defaultValue;
  }
}

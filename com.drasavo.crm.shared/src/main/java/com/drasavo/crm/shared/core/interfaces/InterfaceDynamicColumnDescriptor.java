package com.drasavo.crm.shared.core.interfaces;

import java.io.Serializable;

/**
 * A column of the bad-data table of an interfaces processor: the entity property (logical name), the database column (physical name) and the value type.
 */
public class InterfaceDynamicColumnDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  private final String m_logicalName;
  private final String m_physicalName;
  private final Class<?> m_type;
  /**
   * Mutable, unlike the three fields above.
   */
  private String m_columnId;
  private boolean m_key;

  public String getLogicalName() {
    return m_logicalName;
  }

  public String getPhysicalName() {
    return m_physicalName;
  }

  public Class<?> getType() {
    return m_type;
  }

  public String getColumnId() {
    return m_columnId;
  }

  public void setColumnId(String columnId) {
    m_columnId = columnId;
  }

  public boolean isKey() {
    return m_key;
  }

  public void setKey(boolean key) {
    m_key = key;
  }

  /**
   * Names and type are fixed here. The column id stays null and the key flag stays false until
   * their setters are called.
   */
  public InterfaceDynamicColumnDescriptor(String logicalName, String physicalName, Class<?> type) {
    m_logicalName = logicalName;
    m_physicalName = physicalName;
    m_type = type;
  }
}

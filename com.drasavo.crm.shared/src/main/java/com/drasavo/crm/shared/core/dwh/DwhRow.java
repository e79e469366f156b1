package com.drasavo.crm.shared.core.dwh;

import java.io.Serializable;

/**
 * A row of a dwh matrix: the entity (null for a total) and one value per column.
 */
public class DwhRow implements Serializable {
  private static final long serialVersionUID = 1L;
  private final Long m_entityKey;
  private final String m_displayText;
  private final DwhValue[] m_values;

  /**
   * columnCount fixes the number of value slots for good; the array cannot grow later.
   */
  public DwhRow(Long entityKey, String displayText, int columnCount) {
    m_entityKey = entityKey;
    m_displayText = displayText;
    // Every slot starts null; createValueMatrixByEntity fills them in place.
    m_values = new DwhValue[columnCount];
  }

  public Long getEntityKey() {
    return m_entityKey;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  /**
   * @return the live array of the values, null where a column has no value
   */
  public DwhValue[] getValues() {
    return m_values;
  }
}

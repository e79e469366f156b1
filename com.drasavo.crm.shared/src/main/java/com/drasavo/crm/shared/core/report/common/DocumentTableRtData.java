package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import java.util.Map;
import java.util.List;
import com.drasavo.crm.shared.core.report.PlaceholderValue;

/**
 * Data of one document table at run time. The content row indexes are fixed at construction. The
 * rows stay null until setRows, and each row maps a name to its value.
 */
public class DocumentTableRtData implements Serializable {
  private static final long serialVersionUID = 1L;
  private final int m_contentFirstRowIndex;
  private final int m_contentLastRowIndex;
  private List<Map<String,PlaceholderValue>> m_rows;

  /**
   * @param contentFirstRowIndex
   *          the first row of the template's table that is repeated per data row
   * @param contentLastRowIndex
   *          the last such row
   */
  public DocumentTableRtData(int contentFirstRowIndex, int contentLastRowIndex) {
    m_contentFirstRowIndex = contentFirstRowIndex;
    m_contentLastRowIndex = contentLastRowIndex;
  }

  public int getContentFirstRowIndex() {
    return m_contentFirstRowIndex;
  }

  public int getContentLastRowIndex() {
    return m_contentLastRowIndex;
  }

  /**
   * Stores the given list, not a copy.
   */
  public void setRows(List<Map<String,PlaceholderValue>> rows) {
    m_rows = rows;
  }

  public List<Map<String,PlaceholderValue>> getRows() {
    return m_rows;
  }
}

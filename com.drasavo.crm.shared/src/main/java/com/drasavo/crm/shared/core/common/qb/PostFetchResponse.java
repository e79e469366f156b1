package com.drasavo.crm.shared.core.common.qb;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Post fetch response: the loaded cell values of one row of a query, matching a {@link PostFetchRequest} by query id
 * and row id. The cell map starts empty and is filled by the loaders.
 */
public class PostFetchResponse implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Query id and row id are fixed; they pair the response with its request.
   */
  private final String m_queryId;
  private final int m_rowId;
  private Map<String, Object> m_cellData;

  public PostFetchResponse(String queryId, int rowId) {
    m_queryId = queryId;
    m_rowId = rowId;
    // Starts with an empty map so loaders can put cells without a null check; setCellData replaces
    // it.
    m_cellData = new HashMap<String, Object>();
  }

  public String getQueryId() {
    return m_queryId;
  }

  public int getRowId() {
    return m_rowId;
  }

  public Map<String, Object> getCellData() {
    return m_cellData;
  }

  public void setCellData(Map<String, Object> cellData) {
    m_cellData = cellData;
  }
}

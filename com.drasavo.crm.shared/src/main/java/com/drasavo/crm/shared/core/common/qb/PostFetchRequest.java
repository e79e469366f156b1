/*
 * Carries one query row to the post fetch handler: the query id and row id identify the row, and
 * the cell map holds its values. The constructor and setter store the given map as is without
 * copying, so later changes to that map show through here.
 */
package com.drasavo.crm.shared.core.common.qb;

import java.io.Serializable;
import java.util.Map;

/**
 * Post fetch request.
 */
public class PostFetchRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  public PostFetchRequest(String queryId, int rowId, Map<String, Object> cellData) {
    m_queryId = queryId;
    m_rowId = rowId;
    m_cellData = cellData;
  }

  private Map<String, Object> m_cellData;
  private String m_queryId;
  private int m_rowId;

  public Map<String, Object> getCellData() {
    return m_cellData;
  }

  public void setCellData(Map<String, Object> cellData) {
    m_cellData = cellData;
  }

  public String getQueryId() {
    return m_queryId;
  }

  public void setQueryId(String queryId) {
    m_queryId = queryId;
  }

  public int getRowId() {
    return m_rowId;
  }

  public void setRowId(int rowId) {
    m_rowId = rowId;
  }
}

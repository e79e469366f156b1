package com.drasavo.crm.shared.core.common.qb;

import java.io.Serializable;
import java.util.Map;

/**
 * Post fetch request.
 */
public class PostFetchRequest implements Serializable {
  private static final long serialVersionUID = 1L;
  private Map<String, Object> m_cellData;
  private String m_queryId;
  private Object m_rowId;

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

  public Object getRowId() {
    return m_rowId;
  }

  public void setRowId(Object rowId) {
    m_rowId = rowId;
  }
}

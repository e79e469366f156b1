package com.drasavo.crm.shared.core.common.qb;

import java.io.Serializable;
import java.util.Map;

/**
 * Post fetch response.
 */
public class PostFetchResponse implements Serializable {
  private static final long serialVersionUID = 1L;
  private Map<String, Object> m_cellData;

  public Map<String, Object> getCellData() {
    return m_cellData;
  }

  public void setCellData(Map<String, Object> cellData) {
    m_cellData = cellData;
  }
}

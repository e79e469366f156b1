package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import java.util.Map;
import java.util.List;
import com.drasavo.crm.shared.core.report.PlaceholderValue;

public class DocumentTableRtData implements Serializable {
  private static final long serialVersionUID = 1L;
  private List<Map<String,PlaceholderValue>> m_rows;

  public void setRows(List<Map<String,PlaceholderValue>> rows) {
    m_rows = rows;
  }
}

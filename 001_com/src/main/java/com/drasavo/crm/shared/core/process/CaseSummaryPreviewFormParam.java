package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

public class CaseSummaryPreviewFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_rootKey;

  public Object getRootKey() {
    return m_rootKey;
  }
  private Object m_filterType;

  public Object getFilterType() {
    return m_filterType;
  }
}

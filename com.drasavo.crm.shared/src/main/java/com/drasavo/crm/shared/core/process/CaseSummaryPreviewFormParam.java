/*
 * Serializable argument holder for the case summary preview: the domain root key to show cases for
 * and a filter type.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;

public class CaseSummaryPreviewFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDomainKey m_rootKey;

  public IDomainKey getRootKey() {
    return m_rootKey;
  }

  public void setRootKey(IDomainKey rootKey) {
    m_rootKey = rootKey;
  }

  /**
   * Boxed Long, so null means no filter type was given.
   */
  private Long m_filterType;

  public Long getFilterType() {
    return m_filterType;
  }

  public void setFilterType(Long filterType) {
    m_filterType = filterType;
  }
}

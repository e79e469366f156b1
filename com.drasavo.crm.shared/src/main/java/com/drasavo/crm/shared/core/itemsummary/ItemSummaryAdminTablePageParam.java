/*
 * Parameter passed to IItemSummaryService.getItemSummaryAdminTableData, carrying one entity key
 * descriptor, null until set.
 */
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.io.Serializable;

public class ItemSummaryAdminTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private IDomainKeyDescriptor m_domainKeyDescriptor;

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }
}

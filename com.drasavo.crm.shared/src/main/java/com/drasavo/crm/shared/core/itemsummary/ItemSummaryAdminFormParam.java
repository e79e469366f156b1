/*
 * Parameter of the admin form service calls prepareCreate and load. It carries the key of an item
 * summary and the key descriptor of a kind of entity, both null until set.
 */
package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.io.Serializable;

public class ItemSummaryAdminFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ItemSummaryKey m_itemSummaryKey;
  private IDomainKeyDescriptor m_domainKeyDescriptor;

  public ItemSummaryKey getItemSummaryKey() {
    return m_itemSummaryKey;
  }

  public void setItemSummaryKey(ItemSummaryKey itemSummaryKey) {
    m_itemSummaryKey = itemSummaryKey;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }
}

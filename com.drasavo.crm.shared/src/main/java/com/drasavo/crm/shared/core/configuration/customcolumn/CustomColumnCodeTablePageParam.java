/*
 * Serializable parameters passed to ICustomColumnCodePageService.getCustomColumnCodeTableData: a
 * domain key descriptor, a custom table uid and a partition uid, each stored as given and null
 * until set.
 */
package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.io.Serializable;

/**
 * Custom column code table page param.
 */
public class CustomColumnCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Stored by reference like the other fields, with no copying.
   */
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private Uid m_customTableUid;
  private Uid m_partitionUid;

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public Uid getCustomTableUid() {
    return m_customTableUid;
  }

  public void setCustomTableUid(Uid customTableUid) {
    m_customTableUid = customTableUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}

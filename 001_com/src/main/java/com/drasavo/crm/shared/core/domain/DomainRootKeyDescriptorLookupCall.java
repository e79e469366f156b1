package com.drasavo.crm.shared.core.domain;

import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class DomainRootKeyDescriptorLookupCall {

  private IDomainKeyDescriptor m_key;

  public IDomainKeyDescriptor getKey() {
    return m_key;
  }

  public void setKey(IDomainKeyDescriptor key) {
    m_key = key;
  }

  private LookupRow[] m_dataByKey;

  public LookupRow[] getDataByKey() {
    return m_dataByKey;
  }

  public void setDataByKey(LookupRow[] dataByKey) {
    m_dataByKey = dataByKey;
  }
}

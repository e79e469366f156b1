package com.drasavo.crm.shared.core.domain;

import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public abstract class AbstractDomainKeyLookupCall {

  private IDomainKey m_key;

  public IDomainKey getKey() {
    return m_key;
  }

  public void setKey(IDomainKey key) {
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

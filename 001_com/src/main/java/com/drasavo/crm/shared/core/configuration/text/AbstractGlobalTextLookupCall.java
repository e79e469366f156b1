package com.drasavo.crm.shared.core.configuration.text;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public abstract class AbstractGlobalTextLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  private Object[] m_languageUids;

  public Object[] getLanguageUids() {
    return m_languageUids;
  }

  public void setLanguageUids(Object[] languageUids) {
    m_languageUids = languageUids;
  }

  private Object m_typeUid;

  public Object getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Object typeUid) {
    m_typeUid = typeUid;
  }
}

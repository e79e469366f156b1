/*
 * Lookup call for global texts that adds two filters to the base LookupCall: an array of language
 * uids and a text type uid.
 */
package com.drasavo.crm.shared.core.configuration.text;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public abstract class AbstractGlobalTextLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Typed as Object[] rather than Uid[], so any values can be set and nothing here checks them.
   */
  private Object[] m_languageUids;

  public Object[] getLanguageUids() {
    return m_languageUids;
  }

  public void setLanguageUids(Object[] languageUids) {
    m_languageUids = languageUids;
  }

  private Uid m_typeUid;

  public Uid getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Uid typeUid) {
    m_typeUid = typeUid;
  }
}

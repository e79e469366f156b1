/*
 * Scout lookup call routed to IPoBoxLookupService. It carries extra values for that service: a
 * country Uid, an array of language Uids, a type Uid and a list-all flag. All of these are plain
 * serializable state that must be set before the call is run.
 */
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PoBoxLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPoBoxLookupService.class;
  }

  private Uid m_countryUid;

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }

  private Uid[] m_languageUids;

  public Uid[] getLanguageUids() {
    return m_languageUids;
  }

  /**
   * Stores the given array itself, so later changes to that array are seen through
   * getLanguageUids.
   */
  public void setLanguageUids(Uid[] languageUids) {
    m_languageUids = languageUids;
  }

  private Uid m_typeUid;

  public Uid getTypeUid() {
    return m_typeUid;
  }

  public void setTypeUid(Uid typeUid) {
    m_typeUid = typeUid;
  }

  /**
   * Starts as false until setListAllAllowed is called.
   */
  private boolean m_listAllAllowed;

  public boolean isListAllAllowed() {
    return m_listAllAllowed;
  }

  public void setListAllAllowed(boolean listAllAllowed) {
    m_listAllAllowed = listAllAllowed;
  }
}

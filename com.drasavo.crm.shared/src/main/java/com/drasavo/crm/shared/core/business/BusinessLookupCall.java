/*
 * Lookup call whose requests are answered by IBusinessLookupService. It carries three optional
 * filter fields, ignore status uids, ignore business keys and a business type uid, all set before
 * the call runs.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractDomainKeyLookupCall;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class BusinessLookupCall extends AbstractDomainKeyLookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IBusinessLookupService.class;
  }
  private Uid[] m_ignoreStatusUids;

  public Uid[] getIgnoreStatusUids() {
    return m_ignoreStatusUids;
  }

  /**
   * The array is stored as passed, not copied, so later changes by the caller show through.
   */
  public void setIgnoreStatusUids(Uid[] ignoreStatusUids) {
    m_ignoreStatusUids = ignoreStatusUids;
  }
  private BusinessKey[] m_ignoreBusinessKeys;

  public BusinessKey[] getIgnoreBusinessKeys() {
    return m_ignoreBusinessKeys;
  }

  public void setIgnoreBusinessKeys(BusinessKey[] ignoreBusinessKeys) {
    m_ignoreBusinessKeys = ignoreBusinessKeys;
  }
  private Uid m_businessTypeUid;

  public Uid getBusinessTypeUid() {
    return m_businessTypeUid;
  }

  public void setBusinessTypeUid(Uid businessTypeUid) {
    m_businessTypeUid = businessTypeUid;
  }
}

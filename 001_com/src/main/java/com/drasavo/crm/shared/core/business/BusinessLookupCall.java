package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class BusinessLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IBusinessLookupService.class;
  }
  private Uid[] m_ignoreStatusUids;

  public Uid[] getIgnoreStatusUids() {
    return m_ignoreStatusUids;
  }
  private BusinessKey[] m_ignoreBusinessKeys;

  public BusinessKey[] getIgnoreBusinessKeys() {
    return m_ignoreBusinessKeys;
  }
  private Uid m_businessTypeUid;

  public Uid getBusinessTypeUid() {
    return m_businessTypeUid;
  }
}

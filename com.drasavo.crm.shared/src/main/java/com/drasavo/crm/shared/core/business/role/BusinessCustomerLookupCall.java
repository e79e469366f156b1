/*
 * Lookup call whose configured service is IBusinessCustomerLookupService; it carries a customer
 * uid and a role uid as extra parameters for that service, and both stay null until set.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class BusinessCustomerLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // The framework locates the lookup service through this interface class when the call runs.
    return IBusinessCustomerLookupService.class;
  }
  private Uid m_customerUid;

  public Uid getCustomerUid() {
    return m_customerUid;
  }

  public void setCustomerUid(Uid customerUid) {
    m_customerUid = customerUid;
  }
  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }
}

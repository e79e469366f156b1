package com.drasavo.crm.shared.core.emailaccount;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class EmailAccountLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  /**
   * Boolean, so null can be set. It starts at FALSE, which lists every account.
   */
  private Boolean m_onlyOutbound = Boolean.FALSE;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // This call is answered by whichever service implements IEmailAccountLookupService.
    return IEmailAccountLookupService.class;
  }

  /**
   * @return true to list only the accounts that send (outbound), false (the default) for all
   */
  public Boolean getOnlyOutbound() {
    return m_onlyOutbound;
  }

  public void setOnlyOutbound(Boolean onlyOutbound) {
    m_onlyOutbound = onlyOutbound;
  }
}

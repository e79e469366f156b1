/*
 * Configures a lookup against IAccountLookupService with two Long parameters, an account number
 * and a value named smartPriv; both are null until set.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class AccountLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(AccountLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long m_smartPriv;
  private Long m_accountNr;

  /**
   * Names the service interface that answers this call; the call object, with its parameters, is
   * what reaches that service.
   */
  public Class<? extends ILookupService> getConfiguredService() {
    return IAccountLookupService.class;
  }

  // ---------------------------------------------------
  // Lookup Call Typed Getter
  // ----------------------------------------------------
  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }
}

/*
 * Lookup call whose rows come from ICompanyAddressTypeNotUsedLookupService. It carries a list of
 * address type uids that are already in use and a role number.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyAddressTypeNotUsedLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyAddressTypeNotUsedLookupCall.class);

  private static final long serialVersionUID = 1L;
  /**
   * Starts as a one-element array holding -1, so the list is neither null nor empty before any set
   * call.
   */
  private Long[] m_usedAddressTypes = new Long[]{-1L};
  private Long m_roleNr;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyAddressTypeNotUsedLookupService.class;
  }

  public Long[] getUsedAddressTypes() {
    return m_usedAddressTypes;
  }

  /**
   * A null argument restores the one-element default. A non-null array is stored as passed, so
   * calling this with no arguments stores an empty array rather than the default.
   */
  public void setUsedAddressTypes(Long... usedAddressTypes) {
    if (usedAddressTypes == null) {
      m_usedAddressTypes = new Long[]{-1L};
    }
    else {
      m_usedAddressTypes = usedAddressTypes;
    }
  }

  public void setRoleNr(Long roleNr) {
    m_roleNr = roleNr;
  }

  public Long getRoleNr() {
    return m_roleNr;
  }
}

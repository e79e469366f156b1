/*
 * Lookup call for address types not yet in use, carrying an array of used address type numbers and
 * a role number to IPersonAddressTypeNotUsedLookupService. The used-types field is never null: the
 * constructor and the setter both fall back to the one-element array {-1}. The role number has no
 * default and stays null until set.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonAddressTypeNotUsedLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonAddressTypeNotUsedLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long[] m_usedAddressTypes;
  private Long m_roleNr;

  public PersonAddressTypeNotUsedLookupCall() {
    m_usedAddressTypes = new Long[]{-1L};
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonAddressTypeNotUsedLookupService.class;
  }

  public Long[] getUsedAddressTypes() {
    return m_usedAddressTypes;
  }

  /**
   * Varargs: setUsedAddressTypes(3L, 7L) stores {3, 7}, a null array stores {-1}, and a call with
   * no arguments stores an empty array, which is kept as is. The caller's array is stored without
   * copying, so later changes to it are visible in this call.
   */
  public void setUsedAddressTypes(Long ... usedAddressTypes) {
    if (usedAddressTypes == null) {
      m_usedAddressTypes = new Long[]{-1L};
    }
    else {
      m_usedAddressTypes = usedAddressTypes;
    }
  }

  public void setRoleNr(Long roleNr) {
    this.m_roleNr = roleNr;
  }

  public Long getRoleNr() {
    return m_roleNr;
  }

}

/*
 * Lookup call for persons not yet in use, carrying a smartPriv filter and an array of used person
 * numbers to IPersonNotUsedLookupService. The used-persons field is never null: the constructor
 * and the setter both fall back to the one-element array {-1}. smartPriv has no default and stays
 * null until set.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonNotUsedLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonNotUsedLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;
  private Long[] m_usedPersons;

  public PersonNotUsedLookupCall() {
    m_usedPersons = new Long[]{-1L};
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonNotUsedLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

  public Long[] getUsedPersons() {
    return m_usedPersons;
  }

  /**
   * Varargs: setUsedPersons(5L, 9L) stores {5, 9}, a null array stores {-1}, and a call with no
   * arguments stores an empty array unchanged. The caller's array is stored without copying, so
   * later changes to it show through.
   */
  public void setUsedPersons(Long ... usedPersons) {
    if (usedPersons == null) {
      m_usedPersons = new Long[]{-1L};
    }
    else {
      m_usedPersons = usedPersons;
    }
  }

}

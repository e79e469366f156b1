/*
 * Builds a lookup request for the service registered under IUserNotUsedLookupService. It carries
 * m_smartPriv and an array of used user ids.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class UserNotUsedLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(UserNotUsedLookupCall.class);
  private Long m_smartPriv;
  /**
   * The array is never null: it starts as a one-element array holding -1, and the setter puts that
   * back when given null.
   */
  private Long[] m_usedUsers = new Long[] { -1L };

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IUserNotUsedLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    this.m_smartPriv = smartPriv;
  }

  public Long[] getUsedUsers() {
    return m_usedUsers;
  }

  /**
   * The setter treats null and empty input differently. A null array restores the one-element
   * default, but calling it with no arguments stores an empty array. Any other array is kept by
   * reference, and the getter hands that same array back.
   */
  public void setUsedUsers(Long... usedUsers) {
    if (usedUsers == null) {
      this.m_usedUsers = new Long[] { -1L };
    }
    else {
      this.m_usedUsers = usedUsers;
    }

  }

}

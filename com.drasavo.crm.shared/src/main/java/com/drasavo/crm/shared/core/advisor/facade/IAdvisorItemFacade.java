/*
 * Gives read and write access to the advisor user key of one advisor item.
 */
package com.drasavo.crm.shared.core.advisor.facade;

import com.drasavo.crm.shared.core.user.UserKey;

public interface IAdvisorItemFacade {
  UserKey getAdvisorUserKey();

  void setAdvisorUserKey(UserKey advisorUserKey);
}

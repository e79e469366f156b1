/*
 * Server-side user domain that combines IUserDomain and IServerDomain and adds checks for whether
 * a UserKey is an internal or an external user.
 */
package com.drasavo.crm.server.core.user;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.user.IUserDomain;
import com.drasavo.crm.shared.core.user.UserKey;

public interface IUserServerDomain extends IUserDomain, IServerDomain {
  public boolean isInternalUser(UserKey userKey);

  public boolean isExternalUser(UserKey userKey);
}

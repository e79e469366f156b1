/*
 * Password policy that skips all checks for external users and applies the default policy to
 * everyone else.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.user.IUserServerDomain;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.services.common.pwd.DefaultPasswordPolicy;

public class CorePasswordPolicy extends DefaultPasswordPolicy {

  @Override
  public void check(String userId, String newPassword, String userName, int historyIndex) throws ProcessingException {
    // The user id must be a numeric user key in text form; Long.parseLong throws
    // NumberFormatException for anything else, before any check runs.
    final UserKey userKey = UserKey.create(Long.parseLong(userId));

    if (DomainRegistry.getDomain(IUserServerDomain.class).isExternalUser(userKey)){
      return;
    }
    super.check(userId, newPassword, userName, historyIndex);
  }
}

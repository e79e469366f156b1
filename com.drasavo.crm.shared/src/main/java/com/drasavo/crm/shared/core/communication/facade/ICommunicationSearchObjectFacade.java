/*
 * Lets callers set the search user key; no getter is declared.
 */
package com.drasavo.crm.shared.core.communication.facade;

import com.drasavo.crm.shared.core.user.UserKey;

public interface ICommunicationSearchObjectFacade {
  void setSearchUserKey(UserKey searchUserKey);
}

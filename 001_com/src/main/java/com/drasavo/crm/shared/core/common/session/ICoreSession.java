package com.drasavo.crm.shared.core.common.session;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Session of a logged in user.
 */
public interface ICoreSession {

  UserKey getUserKey();

  PersonKey getUserPersonKey();

  String getInternalPhoneNo();
}

/*
 * Contract of an object for one language version of an action, with its language, subject and
 * default flag.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public interface IActionLanguageObjectFacade {
  void setActionKey(ActionKey actionKey);

  boolean isDefaultLanguage();

  Uid getLanguageUid();

  String getSubject();

  void setDefaultLanguage(boolean arg);
}

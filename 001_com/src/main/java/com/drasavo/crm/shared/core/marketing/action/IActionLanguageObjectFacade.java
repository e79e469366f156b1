package com.drasavo.crm.shared.core.marketing.action;

public interface IActionLanguageObjectFacade {
  void setActionKey(ActionKey actionKey);

  void isDefaultLanguage();

  void getLanguageUid();

  void getSubject();
}

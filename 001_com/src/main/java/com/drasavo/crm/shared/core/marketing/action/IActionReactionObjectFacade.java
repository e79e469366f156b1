package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IActionReactionObjectFacade {
  Uid getReactionUid();

  void getCostsInBaseCurrency();

  void setActionKey(ActionKey actionKey);
}

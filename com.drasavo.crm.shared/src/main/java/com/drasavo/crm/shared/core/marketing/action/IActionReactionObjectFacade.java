/*
 * Gives read and write access to a reaction: callers can read its Uid and its BigDecimal cost in
 * base currency, and can set the cost and the ActionKey.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IActionReactionObjectFacade {
  Uid getReactionUid();

  BigDecimal getCostsInBaseCurrency();

  void setActionKey(ActionKey actionKey);

  void setCostsInBaseCurrency(BigDecimal bigDecimal);
}

/*
 * Four card types, held in RrsGetHitlistInput's cardType field.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

public enum RrsCardType {
  MAIN_CARD,
  ADDITIONAL_CARD,
  PARTNER_CARD,
  DOUBLE_CARD;
}

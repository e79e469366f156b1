package com.drasavo.crm.shared.services.lookup;

/**
 * A fee lookup call that carries the card type the price is looked up for.
 */
public interface IFeesLookupCall {

  /**
   * A primitive int, so implementations cannot report an unset card type as null.
   */
  int getCardTypeForPrice();

  void setCardTypeForPrice(int cardTypeForPrice);
}

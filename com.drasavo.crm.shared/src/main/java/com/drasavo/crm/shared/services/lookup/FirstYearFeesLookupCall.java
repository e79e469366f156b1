/*
 * Issuing lookup call answered by IFirstYearFeesLookupService that also carries an integer card
 * type for pricing.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class FirstYearFeesLookupCall extends AbstractIssuingLookupCall implements IFeesLookupCall {

  private static final long serialVersionUID = 1L;
  /**
   * Holds 0 until setCardTypeForPrice is called.
   */
  private int cardTypeForPrice;

  @Override
  public int getCardTypeForPrice() {
    return cardTypeForPrice;
  }

  @Override
  public void setCardTypeForPrice(int cardTypeForPrice) {
    this.cardTypeForPrice = cardTypeForPrice;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IFirstYearFeesLookupService.class;
  }
}

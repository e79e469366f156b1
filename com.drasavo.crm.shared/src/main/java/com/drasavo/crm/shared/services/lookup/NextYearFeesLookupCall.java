/*
 * Fees lookup call built on AbstractIssuingLookupCall that routes its queries to
 * INextYearFeesLookupService. It fulfils IFeesLookupCall by storing the card type used for price
 * lookup.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class NextYearFeesLookupCall extends AbstractIssuingLookupCall implements IFeesLookupCall {

  private static final long serialVersionUID = 1L;

  /**
   * Primitive int, so it reads 0 until setCardTypeForPrice is called, never null.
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
    return INextYearFeesLookupService.class;
  }

}

/*
 * Issuing lookup call that routes to IDeliveryOptionLookupService and adds a city value and a card
 * delivery flag as parameters.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class DeliveryOptionLookupCall extends AbstractIssuingLookupCall {

  private static final long serialVersionUID = 1L;

  private Long city;

  /**
   * Primitive boolean, so it defaults to false and, unlike city, can never be null.
   */
  private boolean cardDeliveryOption;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IDeliveryOptionLookupService.class;
  }

  public Long getCity() {
    return city;
  }

  public void setCity(Long city) {
    this.city = city;
  }

  public boolean isCardDeliveryOption() {
    return cardDeliveryOption;
  }

  public void setCardDeliveryOption(boolean cardDeliveryOption) {
    this.cardDeliveryOption = cardDeliveryOption;
  }
}

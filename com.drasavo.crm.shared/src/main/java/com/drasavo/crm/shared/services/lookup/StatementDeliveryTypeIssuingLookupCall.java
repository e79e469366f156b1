/*
 * Issues a lookup to the service registered under IStatementDeliveryTypeIssuingLookupService. It
 * inherits the behaviour of AbstractIssuingLookupCall and adds a payment type string.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public class StatementDeliveryTypeIssuingLookupCall extends AbstractIssuingLookupCall {

  private static final long serialVersionUID = 1L;
  /**
   * The field has package-private access, so classes in this package can read it directly as well
   * as through the getter.
   */
  String m_paymentType;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IStatementDeliveryTypeIssuingLookupService.class;
  }

  public String getPaymentType() {
    return m_paymentType;
  }

  public void setPaymentType(String paymentType) {
    m_paymentType = paymentType;
  }

}

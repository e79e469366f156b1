/*
 * Payment-mutation hit-list input that adds the previous payment type. It declares no constructor,
 * so only the default no-argument one exists.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

public class RrsGetPaymentMutationHitlistInput extends RrsGetHitlistInput {

  private static final long serialVersionUID = 1L;

  private String m_previousPaymentType;

  public String getPreviousPaymentType() {
    return m_previousPaymentType;
  }

  public void setPreviousPaymentType(String previousPaymentType) {
    this.m_previousPaymentType = previousPaymentType;
  }

}

/*
 * Connects the generic attribute handling to payments by naming the payment entity as owner,
 * BsiPaymentList as the store for multi-valued attributes, and PaymentAttributeCodeType as the
 * source of attribute definitions. It also builds the list key from a payment, an attribute and a
 * value.
 */
package com.drasavo.crm.server.core.business.payment;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.shared.core.business.payment.PaymentAttributeCodeType;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class PaymentAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<PaymentKey, PaymentListKey> {

  /**
   * Multi-valued attributes of a payment are stored as rows of BsiPaymentList.
   */
  @Override
  public Class<BsiPaymentList> getMultiValueEntity() {
    return BsiPaymentList.class;
  }

  @Override
  public Class<? extends IPersistenceEntity<PaymentKey>> getOwnerEntity() {
    return BsiPayment.class;
  }

  @Override
  public PaymentAttributeCodeType getAttributeCodeType() {
    // Obtained from the shared CODES registry on each call instead of being cached here.
    return CODES.getCodeType(PaymentAttributeCodeType.class);
  }

  /**
   * Builds the composite key in the order payment, attribute, value, which is also the column
   * order of BSI_PAYMENT_LIST's primary key.
   */
  @Override
  protected PaymentListKey createMultiValueKey(PaymentKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return PaymentListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }
}

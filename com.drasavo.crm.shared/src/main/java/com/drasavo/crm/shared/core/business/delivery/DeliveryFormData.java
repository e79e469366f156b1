/*
 * Carries a delivery form and travels through IDeliveryProcessService typed as AbstractFormData.
 * The delivery and business keys are plain properties. Each input value is a nested
 * AbstractValueFieldData subclass, fetched by its class through getFieldByClass, so a value is
 * read or written as getNetPrice().getValue().
 */
package com.drasavo.crm.shared.core.business.delivery;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class DeliveryFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * The business this delivery belongs to; its setter sits further down, at setBusinessKey.
   */
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }
  /**
   * DeliveryKey.create maps null or 0 to null, so a missing key arrives here as null rather than
   * as a key of 0.
   */
  private DeliveryKey m_deliveryKey;

  public DeliveryKey getDeliveryKey() {
    return m_deliveryKey;
  }

  public void setDeliveryKey(DeliveryKey deliveryKey) {
    m_deliveryKey = deliveryKey;
  }

  /**
   * The currency is held as a Uid code reference, not as text.
   */
  public static class Currency extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Date value kept beside the currency; nothing here links the two.
   */
  public static class ExchangeDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Tax, net price and gross price are separate BigDecimal fields; the form data derives none of
   * them from the others.
   */
  public static class Tax extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public Tax getTax() {
    return getFieldByClass(Tax.class);
  }

  public static class NetPrice extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public NetPrice getNetPrice() {
    return getFieldByClass(NetPrice.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  /**
   * Planned and actual delivery dates are independent Date fields, and either may hold no value.
   */
  public static class DeliveryPlanned extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DeliveryPlanned getDeliveryPlanned() {
    return getFieldByClass(DeliveryPlanned.class);
  }

  public static class DeliveryActual extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DeliveryActual getDeliveryActual() {
    return getFieldByClass(DeliveryActual.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public static class GrossPrice extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public GrossPrice getGrossPrice() {
    return getFieldByClass(GrossPrice.class);
  }
}

/*
 * Holds the criteria of the payment search form, one nested value class per criterion, reached
 * through getFieldByClass. Most criteria come in From/To pairs for invoice amount, invoice date,
 * payment amount and payment date, next to single values for business, customer name, invoice
 * number, payment number and payment type. Nothing here checks the order of a pair or fills in a
 * missing bound.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PaymentSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Unlike PaymentFormData, where Business holds a BusinessKey, here it holds free text.
   */
  public static class Business extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class CustomerName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CustomerName getCustomerName() {
    return getFieldByClass(CustomerName.class);
  }

  /**
   * Amount bounds are Long, not BigDecimal like the form amounts, so only whole numbers fit; a
   * bound such as 10.5 cannot be expressed.
   */
  public static class InvoiceAmountFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public InvoiceAmountFrom getInvoiceAmountFrom() {
    return getFieldByClass(InvoiceAmountFrom.class);
  }

  public static class InvoiceAmountTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public InvoiceAmountTo getInvoiceAmountTo() {
    return getFieldByClass(InvoiceAmountTo.class);
  }

  /**
   * Date bounds carry a full java.util.Date, time of day included.
   */
  public static class InvoiceDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public InvoiceDateFrom getInvoiceDateFrom() {
    return getFieldByClass(InvoiceDateFrom.class);
  }

  public static class InvoiceDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public InvoiceDateTo getInvoiceDateTo() {
    return getFieldByClass(InvoiceDateTo.class);
  }

  /**
   * A single invoice number as a Long, not a range.
   */
  public static class InvoiceNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public InvoiceNo getInvoiceNo() {
    return getFieldByClass(InvoiceNo.class);
  }

  public static class PaymentAmountFrom extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentAmountFrom getPaymentAmountFrom() {
    return getFieldByClass(PaymentAmountFrom.class);
  }

  public static class PaymentAmountTo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentAmountTo getPaymentAmountTo() {
    return getFieldByClass(PaymentAmountTo.class);
  }

  public static class PaymentDateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentDateFrom getPaymentDateFrom() {
    return getFieldByClass(PaymentDateFrom.class);
  }

  public static class PaymentDateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentDateTo getPaymentDateTo() {
    return getFieldByClass(PaymentDateTo.class);
  }

  public static class PaymentNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentNo getPaymentNo() {
    return getFieldByClass(PaymentNo.class);
  }

  /**
   * Payment type as a Uid, the same form in which PaymentTypeCodeType exposes its code constants.
   */
  public static class PaymentType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public PaymentType getPaymentType() {
    return getFieldByClass(PaymentType.class);
  }
}

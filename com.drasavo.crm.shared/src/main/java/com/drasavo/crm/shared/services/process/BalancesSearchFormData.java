/*
 * Holds range criteria for a balance search as form data: a date range, plus From and To pairs for
 * the outstanding, Fakturiert, payment, revolved, late and delinquent amounts. Every criterion is
 * a pair of separate holders fetched by class through getFieldByClass, so one bound can be set
 * without the other. Amounts are Double and dates are java.util.Date, and no code here orders or
 * validates the bounds.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class BalancesSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A From bound later than its To bound, such as DateFrom after DateTo, is held as given; any
   * consistency check falls to the code that reads these holders.
   */
  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  /**
   * All six amount pairs use Double, so each bound can be any double value, negatives included,
   * and nothing here rejects them.
   */
  public OutstandingFrom getOutstandingFrom() {
    return getFieldByClass(OutstandingFrom.class);
  }

  public OutstandingTo getOutstandingTo() {
    return getFieldByClass(OutstandingTo.class);
  }

  public FakturiertFrom getFakturiertFrom() {
    return getFieldByClass(FakturiertFrom.class);
  }

  public FakturiertTo getFakturiertTo() {
    return getFieldByClass(FakturiertTo.class);
  }

  public PaymentFrom getPaymentFrom() {
    return getFieldByClass(PaymentFrom.class);
  }

  public PaymentTo getPaymentTo() {
    return getFieldByClass(PaymentTo.class);
  }

  /**
   * RevolvedFrom and RevolvedTo are Double bounds, while BalanceFormData keeps Revolved as a
   * String.
   */
  public RevolvedFrom getRevolvedFrom() {
    return getFieldByClass(RevolvedFrom.class);
  }

  public RevolvedTo getRevolvedTo() {
    return getFieldByClass(RevolvedTo.class);
  }

  public LateFrom getLateFrom() {
    return getFieldByClass(LateFrom.class);
  }

  public LateTo getLateTo() {
    return getFieldByClass(LateTo.class);
  }

  public DelinquentFrom getDelinquentFrom() {
    return getFieldByClass(DelinquentFrom.class);
  }

  public DelinquentTo getDelinquentTo() {
    return getFieldByClass(DelinquentTo.class);
  }

  /**
   * Holders are non-static inner classes, so each instance is bound to the enclosing form data
   * object that holds it.
   */
  public class DateFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class DateTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class OutstandingFrom extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class OutstandingTo extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class FakturiertFrom extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class FakturiertTo extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class PaymentFrom extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class PaymentTo extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class RevolvedFrom extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public class RevolvedTo extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class LateFrom extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class LateTo extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class DelinquentFrom extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class DelinquentTo extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }
}

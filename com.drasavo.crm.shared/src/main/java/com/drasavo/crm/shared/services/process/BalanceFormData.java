/*
 * Holds one set of balance figures as Scout form data. These are the Payment, MinDue, Charge,
 * Fakturiert and Zinsanteil amounts as Double, a card number, a Revolved value and a Date holder.
 * Each getter returns its inner-class holder through getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class BalanceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Payment getPayment() {
    return getFieldByClass(Payment.class);
  }

  public MinDue getMinDue() {
    return getFieldByClass(MinDue.class);
  }

  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  public Revolved getRevolved() {
    return getFieldByClass(Revolved.class);
  }

  public Charge getCharge() {
    return getFieldByClass(Charge.class);
  }

  public Fakturiert getFakturiert() {
    return getFieldByClass(Fakturiert.class);
  }

  /**
   * Inside this class Date names the inner holder, not java.util.Date, which is why the holder's
   * type parameter below is written fully qualified.
   */
  public Date getDate() {
    return getFieldByClass(Date.class);
  }

  public Zinsanteil getZinsanteil() {
    return getFieldByClass(Zinsanteil.class);
  }

  public class Payment extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class MinDue extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  public class CardNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Revolved stores a String here, whereas the Revolved range in the balances search form uses
   * Double.
   */
  public class Revolved extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class Charge extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class Fakturiert extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }

  public class Date extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;

  }

  public class Zinsanteil extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

  }
}

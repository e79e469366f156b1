/*
 * Field data for a booking adjustment group box. It extends AbstractFormFieldData rather than
 * AbstractFormData, so it models one composite field whose fifteen nested value fields are looked
 * up by class with getFieldByClass, the same way a form data does. The values are typed holders
 * only; no totals, balance checks or sign rules are computed here.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.math.BigDecimal;
import java.util.Date;

public class AbstractBookingAdjustmentOverviewGroupBoxData extends AbstractFormFieldData {

  private static final long serialVersionUID = 1L;

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public Amount getAmount() {
    return getFieldByClass(Amount.class);
  }

  public Account getAccount() {
    return getFieldByClass(Account.class);
  }

  public Balance getBalance() {
    return getFieldByClass(Balance.class);
  }

  public Card getCard() {
    return getFieldByClass(Card.class);
  }

  public Trx getTrx() {
    return getFieldByClass(Trx.class);
  }

  public CreditDebit getCreditDebit() {
    return getFieldByClass(CreditDebit.class);
  }

  public TrxCode getTrxCode() {
    return getFieldByClass(TrxCode.class);
  }

  public SAPCode getSAPCode() {
    return getFieldByClass(SAPCode.class);
  }

  public CLCH getCLCH() {
    return getFieldByClass(CLCH.class);
  }

  public Cash getCash() {
    return getFieldByClass(Cash.class);
  }

  public TransferCreditCardAccount getTransferCreditCardAccount() {
    return getFieldByClass(TransferCreditCardAccount.class);
  }

  public CashoutInfo getCashoutInfo() {
    return getFieldByClass(CashoutInfo.class);
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public class Currency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * BigDecimal keeps amounts exact, so 0.10 stays 0.10 instead of becoming the nearest binary
   * double. Scale and rounding are left to callers.
   */
  public class Amount extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * java.lang.Long is the same type as the Long used further down. Account, Card, CreditDebit,
   * CLCH and Cash all hold nullable Long values.
   */
  public class Account extends AbstractValueFieldData<java.lang.Long> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Balance and Trx both hold java.util.Date, even though Trx spells the package out. A Date
   * carries a time as well as a day, so callers comparing whole days must truncate it themselves.
   */
  public class Balance extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class Card extends AbstractValueFieldData<java.lang.Long> {
    private static final long serialVersionUID = 1L;

  }

  public class Trx extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * CreditDebit is a Long, not a Boolean; any number is stored as given, and nothing limits it to
   * two values.
   */
  public class CreditDebit extends AbstractValueFieldData<java.lang.Long> {
    private static final long serialVersionUID = 1L;

  }

  public class TrxCode extends AbstractValueFieldData<java.lang.String> {
    private static final long serialVersionUID = 1L;

  }

  public class SAPCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class CLCH extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class Cash extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class TransferCreditCardAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class CashoutInfo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

}

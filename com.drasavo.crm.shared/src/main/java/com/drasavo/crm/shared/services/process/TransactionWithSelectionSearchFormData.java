/*
 * Holds the criteria of a transaction search that also carries a selection flag, as typed value
 * fields. Each field is an inner class reached by a getter that looks it up by class. The dates
 * come as From/To pairs for booking date, valuta and statement date, and the original and billing
 * amounts are single doubles. Card number, description, place, currency, MCC code, ARN, POS entry
 * and transaction key are strings, the card-or-account number is a long, and the selection is a
 * boolean. Values are stored and returned as set, with no checks here.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class TransactionWithSelectionSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * The card number is a String here while CardNrOrAccount is a Long, so a caller moving a number
   * between the two has to parse or format it itself.
   */
  public CardNo getCardNo() {
    return getFieldByClass(CardNo.class);
  }

  /**
   * DateFrom and the other inner classes belong to this class alone; a DateFrom of another form
   * data is a different type, so looking that one up here does not find this field.
   */
  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public ValutaFrom getValutaFrom() {
    return getFieldByClass(ValutaFrom.class);
  }

  public ValutaTo getValutaTo() {
    return getFieldByClass(ValutaTo.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public OriginalCurrency getOriginalCurrency() {
    return getFieldByClass(OriginalCurrency.class);
  }

  /**
   * OriginalAmount and BillingAmount are single values, not From/To pairs like the date fields, so
   * this form data carries one exact amount for each rather than a range.
   */
  public OriginalAmount getOriginalAmount() {
    return getFieldByClass(OriginalAmount.class);
  }

  public BillingAmount getBillingAmount() {
    return getFieldByClass(BillingAmount.class);
  }

  public StatementDateFrom getStatementDateFrom() {
    return getFieldByClass(StatementDateFrom.class);
  }

  public StatementDateTo getStatementDateTo() {
    return getFieldByClass(StatementDateTo.class);
  }

  public SelectedTransaction getSelectedTransaction() {
    return getFieldByClass(SelectedTransaction.class);
  }

  public MCCCode getMCCCode() {
    return getFieldByClass(MCCCode.class);
  }

  public ARNNummer getARNNummer() {
    return getFieldByClass(ARNNummer.class);
  }

  public POSEntry getPOSEntry() {
    return getFieldByClass(POSEntry.class);
  }
  
  public TransactionKey getTransactionKey() {
    return getFieldByClass(TransactionKey.class);
  }

  public CardNrOrAccount getCardNrOrAccount() {
    return getFieldByClass(CardNrOrAccount.class);
  }

  public class CardNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class DateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValutaFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class ValutaTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class Description extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Country extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class OriginalCurrency extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class OriginalAmount extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class BillingAmount extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class StatementDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class StatementDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * SelectedTransaction is a Boolean object and stays null until set, so a reader that unboxes it
   * directly would fail on an unset field.
   */
  public class SelectedTransaction extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class MCCCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ARNNummer extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class POSEntry extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
  public class TransactionKey extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CardNrOrAccount extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
}

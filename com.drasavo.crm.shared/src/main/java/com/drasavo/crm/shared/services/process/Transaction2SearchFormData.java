/*
 * Holds the input of a transaction search as typed value fields, one inner class per input, each
 * reached through a getter that looks the field up by its class. Card number, search text and
 * credit indicator are strings, start index and number of transactions are integers, the amount
 * bounds are doubles, the date bounds are dates and the cycle group is a long. Four flags are
 * booleans. No value is checked or combined here; whatever reads this object gets each field's
 * value exactly as it was set.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class Transaction2SearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * getFieldByClass returns the field object this form data holds for the given inner class, so
   * repeated calls give the same object, and a value set through one getter is seen by every other
   * reader of the form data.
   */
  public CardNr getCardNr() {
    return getFieldByClass(CardNr.class);
  }

  public StartIndex getStartIndex() {
    return getFieldByClass(StartIndex.class);
  }

  public NumberTransactions getNumberTransactions() {
    return getFieldByClass(NumberTransactions.class);
  }

  public AmountMin getAmountMin() {
    return getFieldByClass(AmountMin.class);
  }

  public AmountMax getAmountMax() {
    return getFieldByClass(AmountMax.class);
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  public CycleGroup getCycleGroup() {
    return getFieldByClass(CycleGroup.class);
  }

  public Search getSearch() {
    return getFieldByClass(Search.class);
  }

  public CreditIndicator getCreditIndicator() {
    return getFieldByClass(CreditIndicator.class);
  }

  public OnlySpent getOnlySpent() {
    return getFieldByClass(OnlySpent.class);
  }

  public OnlyReservation getOnlyReservation() {
    return getFieldByClass(OnlyReservation.class);
  }

  public ShowTransactionsFromAllCard getShowTransactionsFromAllCard() {
    return getFieldByClass(ShowTransactionsFromAllCard.class);
  }

  public IgnoreHeader getIgnoreHeader() {
    return getFieldByClass(IgnoreHeader.class);
  }

  /**
   * The inner field classes are non-static, so each field instance belongs to one enclosing form
   * data and cannot exist without it.
   */
  public class CardNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
    
  }

  public class StartIndex extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }

  public class NumberTransactions extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * AmountMin and AmountMax are independent fields, as are DateFrom and DateTo; nothing here
   * requires the lower bound to be below the upper one, or either of them to be set.
   */
  public class AmountMin extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class AmountMax extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class DateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class CycleGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Search extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CreditIndicator extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class OnlySpent extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class OnlyReservation extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class ShowTransactionsFromAllCard extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class IgnoreHeader extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}

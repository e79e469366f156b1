/*
 * Carries transaction search state in two ways. Four plain bean properties with annotated getters
 * and setters hold a format flag, an account number, a card number and the search result table.
 * Typed value fields, reached through getters that look them up by inner class, hold date and
 * amount bounds, location, transaction type, an MCC code, a card-or-account number and three
 * test-number fields. Values are only stored and returned; no filtering or checking happens in
 * this class.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class TransactionSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * These four members are ordinary Java fields, not value fields: they start as null, so callers
   * must handle null until the matching setter runs. The format flag is a Boolean object, so it
   * can be null as well as true or false.
   */
  private Boolean m_format;
  private Long m_accountNr;
  /**
   * The search result is a two-dimensional object array held by reference, so a reader sees any
   * later changes made by whoever passed it in.
   */
  private Object[][] m_seachResult;
  private Long m_cardNr;

  @BsiCaseBeanProperty
  public Boolean getFormat() {
    return m_format;
  }

  @BsiCaseBeanProperty
  public void setFormat(Boolean format) {
    m_format = format;
  }

  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public Object[][] getSeachResult() {
    return m_seachResult;
  }

  @BsiCaseBeanProperty
  public void setSeachResult(Object[][] seachResult) {
    this.m_seachResult = seachResult;
  }

  /**
   * The card number here is a Long bean property, separate from the CardNrOrAccount value field,
   * so the two can hold different values at the same time.
   */
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  public DateFrom getDateFrom() {
    return getFieldByClass(DateFrom.class);
  }

  public DateTo getDateTo() {
    return getFieldByClass(DateTo.class);
  }

  /**
   * The original and billing amounts each come as a From/To pair of doubles; the pairs are
   * independent, and nothing here enforces From ≤ To.
   */
  public OriginalAmountFrom getOriginalAmountFrom() {
    return getFieldByClass(OriginalAmountFrom.class);
  }

  public OriginalAmountTo getOriginalAmountTo() {
    return getFieldByClass(OriginalAmountTo.class);
  }

  public BillingAmountFrom getBillingAmountFrom() {
    return getFieldByClass(BillingAmountFrom.class);
  }

  public BillingAmountTo getBillingAmountTo() {
    return getFieldByClass(BillingAmountTo.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public Country getCountry() {
    return getFieldByClass(Country.class);
  }

  public TransactionType getTransactionType() {
    return getFieldByClass(TransactionType.class);
  }

  public CardNrOrAccount getCardNrOrAccount() {
    return getFieldByClass(CardNrOrAccount.class);
  }

  public MCCCode getMCCCode() {
    return getFieldByClass(MCCCode.class);
  }

  public TestCardNo getTestCardNo() {
    return getFieldByClass(TestCardNo.class);
  }
  
  public TestAccountNo getTestAccountNo() {
    return getFieldByClass(TestAccountNo.class);
  }
  public TestCardNrOrAccount getTestCardNrOrAccount() {
    return getFieldByClass(TestCardNrOrAccount.class);
  }

  public class DateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class DateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class OriginalAmountFrom extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class OriginalAmountTo extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class BillingAmountFrom extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class BillingAmountTo extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;
  }

  public class City extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Country extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class TransactionType extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }

  public class CardNrOrAccount extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class MCCCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The three test fields hold Long values beside the regular CardNrOrAccount field; each is a
   * separate field object, so setting one leaves the others unchanged.
   */
  public class TestCardNo extends AbstractValueFieldData<Long> {
    
    private static final long serialVersionUID = 1L;
  }

  public class TestAccountNo extends AbstractValueFieldData<Long> {
    
    private static final long serialVersionUID = 1L;
  }

  public class TestCardNrOrAccount extends AbstractValueFieldData<Long> {
    
    private static final long serialVersionUID = 1L;
  }
}

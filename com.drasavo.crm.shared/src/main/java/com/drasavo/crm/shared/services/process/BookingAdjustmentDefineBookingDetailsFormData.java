/*
 * Carries the data of a booking adjustment's define-details step. It holds four plain bean
 * properties and fifteen Scout value fields. Each bean property has a getter and setter marked
 * @BsiCaseBeanProperty, and each is a field that is set and read directly. Each value-field getter
 * asks the inherited getFieldByClass for the instance of its inner class. Nothing here validates,
 * converts or links the two kinds of storage.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.bookingadjustments.BookingAdjustmentType;
import com.drasavo.crm.shared.services.workflow.bookingadjustments.OriginalTrxOrBalance;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.math.BigDecimal;
import java.util.Date;

public class BookingAdjustmentDefineBookingDetailsFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;
  
  /**
   * Starts as null and holds whatever setOriginalTrxOrBalance last stored; the same property also
   * appears on BookingAdjustmentExecuteBookingFormData.
   */
  private OriginalTrxOrBalance m_originalTrxOrBalance;
  private BookingAdjustmentType m_bookingAdjustmentType;
  /**
   * The account and card numbers are kept here as Long bean properties and again as the Account
   * and Card value fields; no code in this class copies one to the other, so the two can hold
   * different values.
   */
  private Long m_accountNr;
  private Long m_cardNr;
  
  @BsiCaseBeanProperty
  public OriginalTrxOrBalance getOriginalTrxOrBalance() {
    return m_originalTrxOrBalance;
  }
  
  @BsiCaseBeanProperty
  public void setOriginalTrxOrBalance(OriginalTrxOrBalance originalTrxOrBalance) {
    m_originalTrxOrBalance = originalTrxOrBalance;
  }
  
  @BsiCaseBeanProperty
  public BookingAdjustmentType getBookingAdjustmentType() {
    return m_bookingAdjustmentType;
  }
  
  @BsiCaseBeanProperty
  public void setBookingAdjustmentType(BookingAdjustmentType bookingAdjustmentType) {
    m_bookingAdjustmentType = bookingAdjustmentType;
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
  public Long getCardNr() {
    return m_cardNr;
  }
  
  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }
  
  /**
   * Each field getter returns the instance of the named inner class that the form data keeps for
   * it; callers read or write the value through that object, for example getAmount().setValue(x).
   */
  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }
  
  public Amount getAmount() {
    return getFieldByClass(Amount.class);
  }
  
  public TransactionDate getTransactionDate() {
    return getFieldByClass(TransactionDate.class);
  }
  
  public CreditDebit getCreditDebit() {
    return getFieldByClass(CreditDebit.class);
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
  
  public CreditCardAccount getCreditCardAccount() {
    return getFieldByClass(CreditCardAccount.class);
  }
  
  public IBANNumber getIBANNumber() {
    return getFieldByClass(IBANNumber.class);
  }
  
  public PostAccount getPostAccount() {
    return getFieldByClass(PostAccount.class);
  }
  
  public BankAccountNumber getBankAccountNumber() {
    return getFieldByClass(BankAccountNumber.class);
  }
  
  public BCNumber getBCNumber() {
    return getFieldByClass(BCNumber.class);
  }
  
  public AccountOwner getAccountOwner() {
    return getFieldByClass(AccountOwner.class);
  }
  
  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }
  
  public Description getDescription() {
    return getFieldByClass(Description.class);
  }
  
  /**
   * The inner classes are not static, so each instance belongs to one form data object; the type
   * argument fixes the value the field carries, here a String.
   */
  public class Currency extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  /**
   * Amount uses BigDecimal, so a decimal amount keeps its exact digits and scale, for example
   * 10.50 stays 10.50 with scale 2 rather than a binary approximation.
   */
  public class Amount extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }
  
  public class TransactionDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
  
  /**
   * CreditDebit carries a Long rather than a Boolean; the class itself places no limit on which
   * numbers are allowed.
   */
  public class CreditDebit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Account extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Balance extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Card extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }
  
  /**
   * The identifiers from here down to AccountOwner are Strings, so whatever text is stored,
   * including leading zeros or letters, is kept exactly as given.
   */
  public class CreditCardAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class IBANNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class PostAccount extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class BankAccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class BCNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class AccountOwner extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  /**
   * Comment and Description are separate String fields; the execute step declares its own Comment
   * class, which is a different type despite the same simple name.
   */
  public class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
}

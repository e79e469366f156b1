/*
 * Carries a booking type form's data: two boxed Long bean properties, a sub-category number and a
 * type number, plus one value holder per form field, each fetched by its class through
 * getFieldByClass. The holders differ only in their value type: Long for the pattern, variant,
 * CL_CH, cash, execution and agent limit fields, String for the two code fields, the description
 * and four language texts, and Boolean for the flags. Unlike the approval and choose-case form
 * data, it extends AbstractFormData directly.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class BookingAdjustmentBookingTypeFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Both bean properties are boxed Longs and read null until their setters run.
   */
  private Long m_bookingSubCategoryNr;
  private Long m_bookingTypeNr;

  @BsiCaseBeanProperty
  public Long getBookingSubCategoryNr() {
    return this.m_bookingSubCategoryNr;
  }

  @BsiCaseBeanProperty
  public void setBookingSubCategoryNr(Long bookingSubCategoryNr) {
    this.m_bookingSubCategoryNr = bookingSubCategoryNr;
  }

  @BsiCaseBeanProperty
  public Long getBookingTypeNr() {
    return this.m_bookingTypeNr;
  }

  @BsiCaseBeanProperty
  public void setBookingTypeNr(Long bookingTypeNr) {
    this.m_bookingTypeNr = bookingTypeNr;
  }

  /**
   * Each getter in this class looks its holder up by class through getFieldByClass, so a getter
   * and the inner class after it must name the same type.
   */
  public BookingPattern getBookingPattern() {
    return this.getFieldByClass(BookingPattern.class);
  }

  public class BookingPattern extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public BookingVariant getBookingVariant() {
    return this.getFieldByClass(BookingVariant.class);
  }

  public class BookingVariant extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public TransactionCode getTransactionCode() {
    return this.getFieldByClass(TransactionCode.class);
  }

  /**
   * Stored as a String, unlike the Long-valued holders above, so this data class does no numeric
   * parsing or range check on it.
   */
  public class TransactionCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public SAPCode getSAPCode() {
    return this.getFieldByClass(SAPCode.class);
  }

  public class SAPCode extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public CL_CH getCL_CH() {
    return this.getFieldByClass(CL_CH.class);
  }

  public class CL_CH extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public Cash getCash() {
    return this.getFieldByClass(Cash.class);
  }

  public class Cash extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public Execution getExecution() {
    return this.getFieldByClass(Execution.class);
  }

  public class Execution extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public CreateDtaFile getCreateDtaFile() {
    return this.getFieldByClass(CreateDtaFile.class);
  }

  /**
   * Boolean holders are boxed, so a value can be null as well as true or false, and unboxing a
   * null into a boolean throws NullPointerException.
   */
  public class CreateDtaFile extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public AgentLimit getAgentLimit() {
    return this.getFieldByClass(AgentLimit.class);
  }

  /**
   * A Long holder, so only whole numbers fit here, unlike the Double amounts in the choose-case
   * tables.
   */
  public class AgentLimit extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public ComplianceApproval getComplianceApproval() {
    return this.getFieldByClass(ComplianceApproval.class);
  }

  public class ComplianceApproval extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public Description getDescription() {
    return this.getFieldByClass(Description.class);
  }

  public class Description extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public CardMandatory getCardMandatory() {
    return this.getFieldByClass(CardMandatory.class);
  }

  /**
   * The card, account, no-rebooking and bank account flags are independent holders; nothing in
   * this class enforces any combination of them.
   */
  public class CardMandatory extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public AccountMandatory getAccountMandatory() {
    return this.getFieldByClass(AccountMandatory.class);
  }

  public class AccountMandatory extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public AccountNoRebooking getAccountNoRebooking() {
    return this.getFieldByClass(AccountNoRebooking.class);
  }

  public class AccountNoRebooking extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public BankAccountMandatory getBankAccountMandatory() {
    return this.getFieldByClass(BankAccountMandatory.class);
  }

  public class BankAccountMandatory extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public German getGerman() {
    return this.getFieldByClass(German.class);
  }

  /**
   * German, French, Italian and English are four separate String holders; this class keeps no link
   * between them or to Description.
   */
  public class German extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public French getFrench() {
    return this.getFieldByClass(French.class);
  }

  public class French extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public Italian getItalian() {
    return this.getFieldByClass(Italian.class);
  }

  public class Italian extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public English getEnglish() {
    return this.getFieldByClass(English.class);
  }

  /**
   * Last holder; a new field needs both a holder class like this one and a getter calling
   * getFieldByClass with it.
   */
  public class English extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

}

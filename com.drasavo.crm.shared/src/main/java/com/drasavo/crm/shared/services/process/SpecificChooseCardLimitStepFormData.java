/*
 * Carries one step's data for card limits: string identifiers for customer and card, a GlobalLimit
 * amount, and four parallel limit groups (Card, Cash, ATMCredit, ATMDebit), each with an old and a
 * new Long value, a Temporary flag and ValidFrom and ValidTo dates, plus a SendToFDI flag. Field
 * values live in field data objects fetched by class through getFieldByClass. In contrast,
 * globalLimitType and cardNr are plain bean properties kept in member fields and marked with
 * BsiCaseBeanProperty. Whatever AbstractZalvovioFormData declares is inherited as well, and the
 * class holds values without checking any of them against another.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class SpecificChooseCardLimitStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Bean property with its own storage, separate from the GlobalLimit field data, which holds a
   * Long.
   */
  private String m_globalLimitType;
  /**
   * Long card number kept apart from the CardNumber field data, which holds a String; nothing here
   * keeps the two in step.
   */
  private Long m_cardNr;

  /**
   * Plain accessor on the member field; returns null until setGlobalLimitType is called.
   */
  @BsiCaseBeanProperty
  public String getGlobalLimitType() {
    return m_globalLimitType;
  }

  /**
   * Stores the value as given, null included, with no conversion or check.
   */
  @BsiCaseBeanProperty
  public void setGlobalLimitType(String globalLimitType) {
    m_globalLimitType = globalLimitType;
  }

  /**
   * Reads m_cardNr, not getCardNumber().getValue(); code that fills only one of them leaves the
   * other null.
   */
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    m_cardNr = cardNr;
  }

  /**
   * ADVCustomerNumber and CardNumber are String field data, unlike the Long cardNr property above.
   */
  public ADVCustomerNumber getADVCustomerNumber() {
    return getFieldByClass(ADVCustomerNumber.class);
  }

  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  /**
   * GlobalLimit holds a single Long and has no old/new pair, Temporary flag or validity dates,
   * unlike the four groups that follow.
   */
  public GlobalLimit getGlobalLimit() {
    return getFieldByClass(GlobalLimit.class);
  }

  /**
   * Card limit group: old and new values as Long, a Temporary flag and a ValidFrom/ValidTo date
   * range; the Cash, ATMCredit and ATMDebit groups below repeat this shape.
   */
  public CardLimitValueOld getCardLimitValueOld() {
    return getFieldByClass(CardLimitValueOld.class);
  }

  public CardLimitValueNew getCardLimitValueNew() {
    return getFieldByClass(CardLimitValueNew.class);
  }

  public CardLimitTemporary getCardLimitTemporary() {
    return getFieldByClass(CardLimitTemporary.class);
  }

  public CardLimitValidFrom getCardLimitValidFrom() {
    return getFieldByClass(CardLimitValidFrom.class);
  }

  public CardLimitValidTo getCardLimitValidTo() {
    return getFieldByClass(CardLimitValidTo.class);
  }

  public CashLimitValueOld getCashLimitValueOld() {
    return getFieldByClass(CashLimitValueOld.class);
  }

  public CashLimitValueNew getCashLimitValueNew() {
    return getFieldByClass(CashLimitValueNew.class);
  }

  public CashLimitTemporary getCashLimitTemporary() {
    return getFieldByClass(CashLimitTemporary.class);
  }

  public CashLimitValidFrom getCashLimitValidFrom() {
    return getFieldByClass(CashLimitValidFrom.class);
  }

  public CashLimitValidTo getCashLimitValidTo() {
    return getFieldByClass(CashLimitValidTo.class);
  }

  public ATMCreditLimitValueOld getATMCreditLimitValueOld() {
    return getFieldByClass(ATMCreditLimitValueOld.class);
  }

  public ATMCreditLimitValueNew getATMCreditLimitValueNew() {
    return getFieldByClass(ATMCreditLimitValueNew.class);
  }

  public ATMCreditLimitTemporary getATMCreditLimitTemporary() {
    return getFieldByClass(ATMCreditLimitTemporary.class);
  }

  public ATMCreditLimitValidFrom getATMCreditLimitValidFrom() {
    return getFieldByClass(ATMCreditLimitValidFrom.class);
  }

  public ATMCreditLimitValidTo getATMCreditLimitValidTo() {
    return getFieldByClass(ATMCreditLimitValidTo.class);
  }

  public ATMDebitLimitValueOld getATMDebitLimitValueOld() {
    return getFieldByClass(ATMDebitLimitValueOld.class);
  }

  public ATMDebitLimitValueNew getATMDebitLimitValueNew() {
    return getFieldByClass(ATMDebitLimitValueNew.class);
  }

  public ATMDebitLimitTemporary getATMDebitLimitTemporary() {
    return getFieldByClass(ATMDebitLimitTemporary.class);
  }

  public ATMDebitLimitValidFrom getATMDebitLimitValidFrom() {
    return getFieldByClass(ATMDebitLimitValidFrom.class);
  }

  public ATMDebitLimitValidTo getATMDebitLimitValidTo() {
    return getFieldByClass(ATMDebitLimitValidTo.class);
  }

  /**
   * SendToFDI is a Boolean field whose value stays null until set.
   */
  public SendToFDI getSendToFDI() {
    return getFieldByClass(SendToFDI.class);
  }

  public class ADVCustomerNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class CardNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class GlobalLimit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Old and new values are separate fields, so the previous limit stays available after the new
   * one is entered; nothing here compares them.
   */
  public class CardLimitValueOld extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class CardLimitValueNew extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Temporary flags are Boolean objects, so null, true and false are three distinct states.
   */
  public class CardLimitTemporary extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * ValidFrom and ValidTo are java.util.Date values with a time part, and this class does not
   * check that ValidFrom precedes ValidTo.
   */
  public class CardLimitValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class CardLimitValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class CashLimitValueOld extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class CashLimitValueNew extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class CashLimitTemporary extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class CashLimitValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class CashLimitValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMCreditLimitValueOld extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMCreditLimitValueNew extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMCreditLimitTemporary extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMCreditLimitValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMCreditLimitValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMDebitLimitValueOld extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMDebitLimitValueNew extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMDebitLimitTemporary extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMDebitLimitValidFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  public class ATMDebitLimitValidTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Boolean field data, so reading its value into a primitive boolean throws NullPointerException
   * while it is unset.
   */
  public class SendToFDI extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }
}

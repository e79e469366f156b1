/*
 * Holds the criteria of a search form as Scout form data: twenty-four value fields, each an inner
 * field-data class that a getter fetches by class from the AbstractFormData base. Eight are String
 * text filters, four are Date bounds that make an export range and a creation range, and twelve
 * are Boolean filters. There is no plain bean property, so every criterion lives in a field entry
 * with its own value.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ABBEInformationSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * The first five getters return String filters that are separate from the CaseNr, CardNr and
   * AccountNr fields further down, even though the names pair up.
   */
  public RecipientAddress getRecipientAddress() {
    return getFieldByClass(RecipientAddress.class);
  }

  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }

  public Cardholder getCardholder() {
    return getFieldByClass(Cardholder.class);
  }

  /**
   * Export bounds; nothing here keeps ExportDateFrom before ExportDateTo, and a null bound leaves
   * that side of the range unset.
   */
  public ExportDateFrom getExportDateFrom() {
    return getFieldByClass(ExportDateFrom.class);
  }

  public ExportDateTo getExportDateTo() {
    return getFieldByClass(ExportDateTo.class);
  }

  /**
   * Creation bounds are independent of the export range, so either pair can be filled without the
   * other.
   */
  public CreationDateFrom getCreationDateFrom() {
    return getFieldByClass(CreationDateFrom.class);
  }

  public CreationDateTo getCreationDateTo() {
    return getFieldByClass(CreationDateTo.class);
  }

  /**
   * Boolean filters; each wrapper value can be true, false or null, so every filter has three
   * possible states.
   */
  public AB getAB() {
    return getFieldByClass(AB.class);
  }

  public BE getBE() {
    return getFieldByClass(BE.class);
  }

  public NoBCNumber getNoBCNumber() {
    return getFieldByClass(NoBCNumber.class);
  }

  public RecipientErrors getRecipientErrors() {
    return getFieldByClass(RecipientErrors.class);
  }

  public ToDo getToDo() {
    return getFieldByClass(ToDo.class);
  }

  public Done getDone() {
    return getFieldByClass(Done.class);
  }

  /**
   * CaseNr has the same value type as CaseNo but is a separate class, so getFieldByClass returns a
   * different instance and a value stored in one is not visible through the other.
   */
  public CaseNr getCaseNr() {
    return getFieldByClass(CaseNr.class);
  }

  public CardNr getCardNr() {
    return getFieldByClass(CardNr.class);
  }

  public AccountNr getAccountNr() {
    return getFieldByClass(AccountNr.class);
  }

  /**
   * The six ABBE-prefixed Boolean fields are separate entries, and nothing in this class makes
   * them mutually exclusive, so any combination can be set at once.
   */
  public ABBEReadyForComputation getABBEReadyForComputation() {
    return getFieldByClass(ABBEReadyForComputation.class);
  }

  public ABBENotComputable getABBENotComputable() {
    return getFieldByClass(ABBENotComputable.class);
  }

  public ABBEComputationError getABBEComputationError() {
    return getFieldByClass(ABBEComputationError.class);
  }

  public ABBEInactiveState getABBEInactiveState() {
    return getFieldByClass(ABBEInactiveState.class);
  }

  public ABBEEmptyGlobalLimit getABBEEmptyGlobalLimit() {
    return getFieldByClass(ABBEEmptyGlobalLimit.class);
  }

  public ABBEEmptyCardLimit getABBEEmptyCardLimit() {
    return getFieldByClass(ABBEEmptyCardLimit.class);
  }

  /**
   * Each inner class only fixes its value type through the generic argument; the stored value and
   * its set state come from AbstractValueFieldData.
   */
  public class RecipientAddress extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class CaseNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class CardNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class AccountNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Cardholder extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class ExportDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class ExportDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class CreationDateFrom extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class CreationDateTo extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class AB extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class BE extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class NoBCNumber extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class RecipientErrors extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ToDo extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class Done extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Declared as String here, while the CaseNr inner class of ABBEEditFormData holds a Long; the
   * two are unrelated types because each is nested in its own form data.
   */
  public class CaseNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class CardNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class AccountNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class ABBEReadyForComputation extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ABBENotComputable extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ABBEComputationError extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ABBEInactiveState extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ABBEEmptyGlobalLimit extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ABBEEmptyCardLimit extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }
}

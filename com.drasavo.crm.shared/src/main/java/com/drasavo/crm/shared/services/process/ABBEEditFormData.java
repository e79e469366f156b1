/*
 * Holds the data of an edit form as Scout form data for transfer between client and server. There
 * are twelve typed value fields, each an inner field-data class, and each getter asks the
 * AbstractFormData base for the instance registered under that class. A separate initTypeUid bean
 * property travels beside the fields but is not one of them. Callers read and write values through
 * each field's getValue and setValue.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class ABBEEditFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Boxed Long, so it is null until set; it is a plain property kept apart from the TypeUID field
   * data, and setting one does not change the other.
   */
  private Long m_initTypeUid;

  @BsiCaseBeanProperty
  public Long getInitTypeUid() {
    return m_initTypeUid;
  }

  @BsiCaseBeanProperty
  public void setInitTypeUid(Long initTypeUid) {
    m_initTypeUid = initTypeUid;
  }

  /**
   * Returns the instance the base holds for AbbeNr, so a value set through it is seen by every
   * later caller of this getter.
   */
  public AbbeNr getAbbeNr() {
    return getFieldByClass(AbbeNr.class);
  }

  public CaseNr getCaseNr() {
    return getFieldByClass(CaseNr.class);
  }

  public CardNr getCardNr() {
    return getFieldByClass(CardNr.class);
  }

  public TypeUID getTypeUID() {
    return getFieldByClass(TypeUID.class);
  }

  public Locked getLocked() {
    return getFieldByClass(Locked.class);
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public BCNumber getBCNumber() {
    return getFieldByClass(BCNumber.class);
  }

  public BranchNumber getBranchNumber() {
    return getFieldByClass(BranchNumber.class);
  }

  public PayerIid getPayerIid() {
    return getFieldByClass(PayerIid.class);
  }

  public PayerIidBranch getPayerIidBranch() {
    return getFieldByClass(PayerIidBranch.class);
  }

  public PaymentType getPaymentType() {
    return getFieldByClass(PaymentType.class);
  }

  public Approved getApproved() {
    return getFieldByClass(Approved.class);
  }

  /**
   * Inner, non-static classes, so each field-data instance belongs to one enclosing form data; the
   * fixed serialVersionUID keeps the serialized form stable while the class shape is unchanged.
   */
  public class AbbeNr extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class CaseNr extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class CardNr extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class TypeUID extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Boolean wrapper: besides true and false, the value can be null when it was never set.
   */
  public class Locked extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class ClientID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class BCNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class BranchNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class PayerIid extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class PayerIidBranch extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class PaymentType extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class Approved extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }
}

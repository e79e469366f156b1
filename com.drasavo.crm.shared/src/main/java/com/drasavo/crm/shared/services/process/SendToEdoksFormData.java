/*
 * Carries two kinds of data side by side. The first is plain bean properties for person, company,
 * account, card, document and send-record keys, plus a sent flag. The second is eight value
 * holders, reached through getFieldByClass, for card and account numbers, archiver option and
 * index, two client fields, and customer and relationship identifiers. The annotated getters and
 * setters only read and write their private fields, with no validation or cross-updates. Several
 * values appear in more than one form, such as the account as a Long property, a String property
 * and a Long holder, and callers must keep these copies consistent themselves.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class SendToEdoksFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Reference-typed properties stay null until a setter runs. Callers reading them must handle
   * null, and unboxing one into a long would throw NullPointerException.
   */
  private java.lang.Long m_personNr;
  private java.lang.Long m_sendToEdoksNr;
  /**
   * A primitive flag, so it defaults to false and can never be null, unlike the Long properties
   * beside it.
   */
  private boolean m_sent;
  private java.lang.Long m_documentJoinNr;
  private java.lang.Long m_documentNr;
  private java.lang.String m_accountNoString;
  /**
   * A raw ArrayList with no element type, so whatever is added comes back as Object and must be
   * cast by the reader.
   */
  private java.util.ArrayList m_cardNrs;
  private java.lang.Long m_accountNr;
  private java.lang.Long m_documentType;
  private java.lang.String m_cardNoString;
  private java.lang.Long m_companyNr;
  private java.lang.Long m_cardNr;

  @BsiCaseBeanProperty
  public java.lang.Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(java.lang.Long personNr) {
    m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public java.lang.Long getSendToEdoksNr() {
    return m_sendToEdoksNr;
  }

  @BsiCaseBeanProperty
  public void setSendToEdoksNr(java.lang.Long sendToEdoksNr) {
    m_sendToEdoksNr = sendToEdoksNr;
  }

  @BsiCaseBeanProperty
  public boolean isSent() {
    return this.m_sent;
  }

  @BsiCaseBeanProperty
  public void setSent(boolean sent) {
    this.m_sent = sent;
  }

  @BsiCaseBeanProperty
  public java.lang.Long getDocumentJoinNr() {
    return m_documentJoinNr;
  }

  @BsiCaseBeanProperty
  public void setDocumentJoinNr(java.lang.Long documentJoinNr) {
    m_documentJoinNr = documentJoinNr;
  }

  @BsiCaseBeanProperty
  public java.lang.Long getDocumentNr() {
    return m_documentNr;
  }

  @BsiCaseBeanProperty
  public void setDocumentNr(java.lang.Long documentNr) {
    m_documentNr = documentNr;
  }

  @BsiCaseBeanProperty
  public java.lang.String getAccountNoString() {
    return m_accountNoString;
  }

  @BsiCaseBeanProperty
  public void setAccountNoString(java.lang.String accountNoString) {
    m_accountNoString = accountNoString;
  }

  /**
   * Returns the stored list itself, and setCardNrs keeps the caller's list. Changes made through
   * either reference therefore show up in this form data.
   */
  @BsiCaseBeanProperty
  public java.util.ArrayList getCardNrs() {
    return m_cardNrs;
  }

  @BsiCaseBeanProperty
  public void setCardNrs(java.util.ArrayList cardNrs) {
    m_cardNrs = cardNrs;
  }

  @BsiCaseBeanProperty
  public java.lang.Long getAccountNr() {
    return m_accountNr;
  }

  @BsiCaseBeanProperty
  public void setAccountNr(java.lang.Long accountNr) {
    m_accountNr = accountNr;
  }

  @BsiCaseBeanProperty
  public java.lang.Long getDocumentType() {
    return m_documentType;
  }

  @BsiCaseBeanProperty
  public void setDocumentType(java.lang.Long documentType) {
    m_documentType = documentType;
  }

  /**
   * Card and account numbers exist as Long properties, String properties and Long holders (CardNo,
   * AccountNo). Setting one leaves the others unchanged.
   */
  @BsiCaseBeanProperty
  public java.lang.String getCardNoString() {
    return m_cardNoString;
  }

  @BsiCaseBeanProperty
  public void setCardNoString(java.lang.String cardNoString) {
    m_cardNoString = cardNoString;
  }

  @BsiCaseBeanProperty
  public java.lang.Long getCompanyNr() {
    return m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(java.lang.Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public java.lang.Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(java.lang.Long cardNr) {
    m_cardNr = cardNr;
  }

  public CardNo getCardNo() {
    return getFieldByClass(CardNo.class);
  }

  public ArchiverOption getArchiverOption() {
    return getFieldByClass(ArchiverOption.class);
  }

  public ArchiverIndex getArchiverIndex() {
    return getFieldByClass(ArchiverIndex.class);
  }

  public VisecaClient getVisecaClient() {
    return getFieldByClass(VisecaClient.class);
  }

  public CustomerId getCustomerId() {
    return getFieldByClass(CustomerId.class);
  }

  public RelationshipId getRelationshipId() {
    return getFieldByClass(RelationshipId.class);
  }

  public AccountNo getAccountNo() {
    return getFieldByClass(AccountNo.class);
  }

  public VisecaClientString getVisecaClientString() {
    return getFieldByClass(VisecaClientString.class);
  }

  /**
   * This CardNo holds a Long, while SentOnEDoksFormData.CardNo holds a String, so moving a card
   * number between the two needs an explicit conversion.
   */
  public class CardNo extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class ArchiverOption extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ArchiverIndex extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class VisecaClient extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class CustomerId extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class RelationshipId extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountNo extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class VisecaClientString extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}

/*
 * Collects the account connector input. An external link, a card number and a form state XML
 * string are bean properties, each with a getter and setter marked BsiCaseBeanProperty. The
 * entered details (name, role, card number, expiry month and year, birth date, account number,
 * e-mail in two forms and person number) are value field data objects retrieved by class. Every
 * one of these field values is a String except Role, which is a Long, so the expiry parts, birth
 * date and person number arrive as text.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class MyAccountConnectorFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private String m_externalLink;

  /**
   * A Long, kept apart from the CardNo field, whose value is a String.
   */
  private Long m_cardNr;

  /**
   * Holds form state as an XML string; nothing in this class parses or checks it.
   */
  private String m_formStateXml;

  @BsiCaseBeanProperty
  public String getExternalLink() {
    return this.m_externalLink;
  }

  @BsiCaseBeanProperty
  public void setExternalLink(String externalLink) {
    this.m_externalLink = externalLink;
  }

  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }

  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return this.m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(String formStateXml) {
    this.m_formStateXml = formStateXml;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  public CardNo getCardNo() {
    return getFieldByClass(CardNo.class);
  }

  public ExpiryMonth getExpiryMonth() {
    return getFieldByClass(ExpiryMonth.class);
  }

  public ExpiryYear getExpiryYear() {
    return getFieldByClass(ExpiryYear.class);
  }

  public BirthDate getBirthDate() {
    return getFieldByClass(BirthDate.class);
  }

  public AccountNo getAccountNo() {
    return getFieldByClass(AccountNo.class);
  }

  public EMail getEMail() {
    return getFieldByClass(EMail.class);
  }

  /**
   * EMail and EMailDeserialized are separate fields, each with its own String value; this class
   * never copies or converts between them.
   */
  public EMailDeserialized getEMailDeserialized() {
    return getFieldByClass(EMailDeserialized.class);
  }

  public PersonNr getPersonNr() {
    return getFieldByClass(PersonNr.class);
  }

  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Role extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class CardNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ExpiryMonth extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ExpiryYear extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class BirthDate extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class AccountNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class EMail extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class EMailDeserialized extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Its value is a String, unlike the Long person number in MutationsSummaryStepFormData.
   */
  public class PersonNr extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}

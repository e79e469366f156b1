/*
 * Holds the values of an invoice-creation form so they can travel between client and server as one
 * serializable object. Two kinds of data sit side by side. Plain bean properties (payment and
 * document numbers, a language code, three template names, the company name, the invoice number
 * and three Object[][] tables) are read and written only through their own getters and setters.
 * Typed field holders are nested classes, and each getter fetches its holder with getFieldByClass
 * from the AbstractFormData base. The Order values 10 to 80 give the holders a fixed order: four
 * carry Long ids and four carry Boolean flags.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CreateInvoiceFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateInvoiceFormData.class);
  private static final long serialVersionUID = 1L;

  private Long m_paymentNr;

  /**
   * Kept as a String code, separate from the Long value held by the Language field holder below;
   * setting one does not change the other.
   */
  private String m_languageIso;

  private String m_templateName;

  private String m_templateNameWork;

  private String m_templateNameExpense;
  private Long m_documentNr;
  private String m_companyName;

  private String m_invoiceNo;

  /**
   * Each table is a row-by-column grid of untyped cells. The setter stores the given array
   * reference itself, so later edits to that array by the caller are visible through the getter.
   */
  private Object[][] m_workTable;

  private Object[][] m_expenseTable;

  private Object[][] m_documentVariables;

  public Long getPaymentNr() {
    return m_paymentNr;
  }

  public void setPaymentNr(Long value) {
    this.m_paymentNr = value;
  }

  public String getLanguageIso() {
    return m_languageIso;
  }

  public void setLanguageIso(String languageIso) {
    this.m_languageIso = languageIso;
  }

  public String getTemplateName() {
    return m_templateName;
  }

  public void setTemplateName(String templateName) {
    this.m_templateName = templateName;
  }

  public String getTemplateNameWork() {
    return m_templateNameWork;
  }

  public void setTemplateNameWork(String templateNameWork) {
    this.m_templateNameWork = templateNameWork;
  }

  public String getTemplateNameExpense() {
    return m_templateNameExpense;
  }

  public void setTemplateNameExpense(String templateNameExpense) {
    this.m_templateNameExpense = templateNameExpense;
  }

  public Long getDocumentNr() {
    return m_documentNr;
  }

  public void setDocumentNr(Long documentNr) {
    this.m_documentNr = documentNr;
  }

  public String getCompanyName() {
    return m_companyName;
  }

  public void setCompanyName(String companyName) {
    this.m_companyName = companyName;
  }

  public String getInvoiceNo() {
    return m_invoiceNo;
  }

  public void setInvoiceNo(String invoiceNo) {
    this.m_invoiceNo = invoiceNo;
  }

  public Object[][] getWorkTable() {
    return m_workTable;
  }

  public void setWorkTable(Object[][] workTable) {
    this.m_workTable = workTable;
  }

  public Object[][] getExpenseTable() {
    return m_expenseTable;
  }

  public void setExpenseTable(Object[][] expenseTable) {
    this.m_expenseTable = expenseTable;
  }

  public Object[][] getDocumentVariables() {
    return m_documentVariables;
  }

  public void setDocumentVariables(Object[][] documentVariables) {
    this.m_documentVariables = documentVariables;
  }

  /**
   * Returns the Company holder owned by this form data rather than creating a new one, so values
   * set on it stay on this object. The other holder getters below use the same lookup.
   */
  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * The Order values space the holders in steps of ten, from 10 here to 80 on RegisterDocument,
   * which leaves room to insert a new holder between two existing ones without renumbering.
   */
  @Order(10)
  public class Company extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public AddressType getAddressType() {
    return getFieldByClass(AddressType.class);
  }

  @Order(20)
  public class AddressType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Template getTemplate() {
    return getFieldByClass(Template.class);
  }

  @Order(30)
  public class Template extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  @Order(40)
  public class Language extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public BeilagenMitTicketReferenz getBeilagenMitTicketReferenz() {
    return getFieldByClass(BeilagenMitTicketReferenz.class);
  }

  /**
   * Three Boolean holders in a row (orders 50 to 70) carry independent flags. Nothing in this
   * class makes them exclusive, so any combination can be set.
   */
  @Order(50)
  public class BeilagenMitTicketReferenz extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public BeilagenGruppiertNachPersonen getBeilagenGruppiertNachPersonen() {
    return getFieldByClass(BeilagenGruppiertNachPersonen.class);
  }

  @Order(60)
  public class BeilagenGruppiertNachPersonen extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public BeilagenGruppiertNachAktivitaeten getBeilagenGruppiertNachAktivitaeten() {
    return getFieldByClass(BeilagenGruppiertNachAktivitaeten.class);
  }

  @Order(70)
  public class BeilagenGruppiertNachAktivitaeten extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public RegisterDocument getRegisterDocument() {
    return getFieldByClass(RegisterDocument.class);
  }

  @Order(80)
  public class RegisterDocument extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}

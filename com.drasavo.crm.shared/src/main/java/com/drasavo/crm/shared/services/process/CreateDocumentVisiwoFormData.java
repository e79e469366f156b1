/*
 * Holds the input for creating a document from a template for a customer: the template and
 * language, flags marking which parties must be chosen as recipient, numbers for cards, accounts,
 * partners and main customers, variable tables, and TBS name, text and query entries. Scalar state
 * lives in private fields, and each is reached through a getter and setter pair marked with
 * BsiCaseBeanProperty. The form's input values live in nested value-field holders, which the base
 * form-data class creates once each and getFieldByClass returns. The two kinds are independent:
 * setting a property never touches a holder, and the reverse also holds.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CreateDocumentVisiwoFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Reference-typed fields start as null and primitive ones as false or 0. A freshly created
   * object therefore reports no mandatory party, recipient 0 and null numbers until setters run.
   */
  private String          m_templateName;
  private String          m_languageIso;
  private Long            m_languageUid;

  //customer
  private boolean         m_flCompanyMand;         //company mandatory for recipient
  /**
   * The three Object[][] tables (docVariables, docVarDef, tbsVariable) are stored and handed back
   * as the same array. Edits made through a getter's result alter this object, and a null set here
   * is returned as null.
   */
  private Object[][]       m_docVariables;
  private boolean         m_flAccountMand;         //Account mandatory object (recipient)
  private Long          m_nrCards;
  private Long         m_visitNr;
  private Long         m_nrAccounts;
  private boolean         m_flMainCustomerMand;
  /**
   * A plain int defaulting to 0; setRecipient accepts any int without a range check.
   */
  private int             m_recipient;
  private Long          m_nrPartners;
  private Long          m_nrMainCustomers;
  private boolean         m_flPersonMand;         //person mandatory for recipient
  private Object[][]       m_docVarDef;
  private Long        m_templateUid;
  private boolean         m_flPartnerMand;
  /**
   * These two flags are Boolean wrappers rather than primitives, so they have three states, true,
   * false and null, and they hold null until set.
   */
  private Boolean            m_flWizard;
  private Boolean             m_cardTerminationRecipientOvverride;

  //TBS
  private Object[][]       m_tbsVariable;
  private boolean         m_flCardMand;
  private Long          m_caseNr;
  private boolean         m_startWithPerson;
  private boolean         m_startWithCompany;
  private Long         m_workflowUid;
  private Long          m_cardNo;

  /**
   * Both bundle strings are kept exactly as given; nothing here parses or checks their content.
   */
  private String bundleCards;
  private String bundleAccounts;
  
  @BsiCaseBeanProperty
  public String getBundleCards(){
  	return bundleCards;
  }
  
  @BsiCaseBeanProperty
  public void setBundleCards(String bundleCards){
  	this.bundleCards = bundleCards;
  }

  @BsiCaseBeanProperty
  public String getBundleAccounts(){
  	return bundleAccounts;
  }
  
  @BsiCaseBeanProperty
  public void setBundleAccounts(String bundleAccounts){
  	this.bundleAccounts = bundleAccounts;
  }

  
  @BsiCaseBeanProperty
  public String getTemplateName() {
    return m_templateName;
  }

  @BsiCaseBeanProperty
  public void setTemplateName(String templateName) {
    this.m_templateName = templateName;
  }
  
  @BsiCaseBeanProperty
  public String getLanguageIso() {
    return m_languageIso;
  }

  @BsiCaseBeanProperty
  public void setLanguageIso(String languageIso) {
    this.m_languageIso = languageIso;
  }
  
  @BsiCaseBeanProperty
  public Long getLanguageUid() {
    return m_languageUid;
  }

  @BsiCaseBeanProperty
  public void setLanguageUid(Long languageUid) {
    this.m_languageUid = languageUid;
  }

  
  /**
   * The primitive boolean flags use a get prefix rather than is, so their readers are named
   * getFlCompanyMand and so on.
   */
  @BsiCaseBeanProperty
  public boolean getFlCompanyMand() {
    return m_flCompanyMand;
  }

  @BsiCaseBeanProperty
  public void setFlCompanyMand(boolean flCompanyMand) {
    this.m_flCompanyMand = flCompanyMand;
  }
  
  @BsiCaseBeanProperty
  public Object[][] getDocVariables() {
    return m_docVariables;
  }

  @BsiCaseBeanProperty
  public void setDocVariables(Object[][] docVariables) {
    this.m_docVariables = docVariables;
  }
  
  @BsiCaseBeanProperty
  public boolean getFlAccountMand() {
    return m_flAccountMand;
  }

  @BsiCaseBeanProperty
  public void setFlAccountMand(boolean flAccountMand) {
    this.m_flAccountMand = flAccountMand;
  }
   
  @BsiCaseBeanProperty
  public Long getNrCards() {
    return m_nrCards;
  }

  @BsiCaseBeanProperty
  public void setNrCards(Long nrCards) {
    this.m_nrCards = nrCards;
  }
  
  @BsiCaseBeanProperty
  public Long getVisitNr() {
    return m_visitNr;
  }

  @BsiCaseBeanProperty
  public void setVisitNr(Long visitNr) {
    this.m_visitNr = visitNr;
  }
  
   @BsiCaseBeanProperty
  public Long getNrAccounts() {
    return m_nrAccounts;
  }

  @BsiCaseBeanProperty
  public void setNrAccounts(Long nrAccounts) {
    this.m_nrAccounts = nrAccounts;
  }
  
  @BsiCaseBeanProperty
  public boolean getFlMainCustomerMand() {
    return m_flMainCustomerMand;
  }

  @BsiCaseBeanProperty
  public void setFlMainCustomerMand(boolean flMainCustomerMand) {
    this.m_flMainCustomerMand = flMainCustomerMand;
  }
  
  /**
   * Returns whatever int was last set, or 0 if setRecipient was never called.
   */
  @BsiCaseBeanProperty
  public int getRecipient() {
    return m_recipient;
  }

  @BsiCaseBeanProperty
  public void setRecipient(int recipient) {
    this.m_recipient = recipient;
  }
  
  @BsiCaseBeanProperty
  public Long getNrPartners() {
    return m_nrPartners;
  }

  @BsiCaseBeanProperty
  public void setNrPartners(Long nrPartners) {
    this.m_nrPartners = nrPartners;
  }
  
   @BsiCaseBeanProperty
  public Long getNrMainCustomers() {
    return m_nrMainCustomers;
  }

  @BsiCaseBeanProperty
  public void setNrMainCustomers(Long nrMainCustomers) {
    this.m_nrMainCustomers = nrMainCustomers;
  }
  
  @BsiCaseBeanProperty
  public boolean getFlPersonMand() {
    return m_flPersonMand;
  }

  @BsiCaseBeanProperty
  public void setFlPersonMand(boolean flPersonMand) {
    this.m_flPersonMand = flPersonMand;
  }
  
  @BsiCaseBeanProperty
  public Object[][] getDocVarDef() {
    return m_docVarDef;
  }

  @BsiCaseBeanProperty
  public void setDocVarDef(Object[][] docVarDef) {
    this.m_docVarDef = docVarDef;
  }
  
  @BsiCaseBeanProperty
  public Long getTemplateUid() {
    return m_templateUid;
  }

  @BsiCaseBeanProperty
  public void setTemplateUid(Long templateUid) {
    this.m_templateUid = templateUid;
  }
  
  @BsiCaseBeanProperty
  public boolean getFlPartnerMand() {
    return m_flPartnerMand;
  }

  @BsiCaseBeanProperty
  public void setFlPartnerMand(boolean flPartnerMand) {
    this.m_flPartnerMand = flPartnerMand;
  }

  
  /**
   * Returns the wrapper unchanged. Assigning the result to a primitive boolean throws
   * NullPointerException when setFlWizard was never called or was given null.
   */
  @BsiCaseBeanProperty
  public Boolean isFlWizard() {
    return m_flWizard;
  }

  @BsiCaseBeanProperty
  public void setFlWizard(Boolean flWizard) {
    this.m_flWizard = flWizard;
  }
  
  /**
   * Like isFlWizard, this can return null, so callers that unbox it must check for null first.
   */
  @BsiCaseBeanProperty
  public Boolean getCardTerminationRecipientOvverride() {
    return m_cardTerminationRecipientOvverride;
  }

  @BsiCaseBeanProperty
  public void setCardTerminationRecipientOvverride(Boolean cardTerminationRecipientOvverride) {
    this.m_cardTerminationRecipientOvverride = cardTerminationRecipientOvverride;
  }
  

 //TBS
  @BsiCaseBeanProperty
  public Object[][] getTbsVariable() {
  	return m_tbsVariable;
  }

  /**
   * Replaces the stored TBS table reference wholesale; there is no merge with the previous rows.
   */
  @BsiCaseBeanProperty
  public void setTbsVariable(Object[][] tbsVariable) {
  	this.m_tbsVariable = tbsVariable;
  }

	@BsiCaseBeanProperty
  public boolean getFlCardMand() {
    return m_flCardMand;
  }

  @BsiCaseBeanProperty
  public void setFlCardMand(boolean flCardMand) {
    this.m_flCardMand = flCardMand;
  }
  
	@BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    this.m_caseNr = caseNr;
  }
  
  /**
   * startWithPerson and startWithCompany are separate booleans, so nothing here stops both from
   * being true, or both false, at the same time.
   */
  @BsiCaseBeanProperty
  public boolean getStartWithPerson() {
    return m_startWithPerson;
  }

  @BsiCaseBeanProperty
  public void setStartWithPerson(boolean startWithPerson) {
    this.m_startWithPerson = startWithPerson;
  }
  
	@BsiCaseBeanProperty
  public boolean getStartWithCompany() {
    return m_startWithCompany;
  }

  @BsiCaseBeanProperty
  public void setStartWithCompany(boolean startWithCompany) {
    this.m_startWithCompany = startWithCompany;
  }
  
	@BsiCaseBeanProperty
  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  @BsiCaseBeanProperty
  public void setWorkflowUid(Long workflowUid) {
    this.m_workflowUid = workflowUid;
  }
  /**
   * cardNo is independent of the CardNoPerson and CardNoCompany holders below: setting one does
   * not update the others, and callers choose which one to read.
   */
  @BsiCaseBeanProperty
  public Long getCardNo() {
    return m_cardNo;
  }

  @BsiCaseBeanProperty
  public void setCardNo(Long cardNo) {
    this.m_cardNo = cardNo;
  }
  
  
  /**
   * Returns the single Company holder that the base class keeps. Its Long value is null until set
   * through setValue.
   */
  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * The nested holders are non-static inner classes, so each instance belongs to one enclosing
   * form-data object. Unlike the project form data, none carries an Order annotation.
   */
  public class Company extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public CompanyAddressType getCompanyAddressType() {
    return getFieldByClass(CompanyAddressType.class);
  }

  public class CompanyAddressType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public class Person extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public PersonAddressType getPersonAddressType() {
    return getFieldByClass(PersonAddressType.class);
  }

  public class PersonAddressType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public Template getTemplate() {
    return getFieldByClass(Template.class);
  }

  public class Template extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public class Language extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public AccountNo getAccountNo() {
    return getFieldByClass(AccountNo.class);
  }

  public class AccountNo extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public CardNoPerson getCardNoPerson() {
    return getFieldByClass(CardNoPerson.class);
  }

  public class CardNoPerson extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public CardNoCompany getCardNoCompany() {
    return getFieldByClass(CardNoCompany.class);
  }

  public class CardNoCompany extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public MainCustomerPersonNo getMainCustomerPersonNo() {
    return getFieldByClass(MainCustomerPersonNo.class);
  }

  public class MainCustomerPersonNo extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public MainCustomerCompanyNo getMainCustomerCompanyNo() {
    return getFieldByClass(MainCustomerCompanyNo.class);
  }

  public class MainCustomerCompanyNo extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public Partner getPartner() {
    return getFieldByClass(Partner.class);
  }

  public class Partner extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
/**
 * TiffScanChooser holds a String value, unlike the Long-valued party and number holders around it.
 */
public TiffScanChooser getTiffScanChooser() {
  return getFieldByClass(TiffScanChooser.class);
}

public class TiffScanChooser extends AbstractValueFieldData<String> {

  private static final long serialVersionUID = 1L;
}
  
  public CreateContact getCreateContact() {
    return getFieldByClass(CreateContact.class);
  }

  /**
   * CreateContact and RegisterDocument hold Boolean values that are null until set, so readers
   * must treat null separately from false.
   */
  public class CreateContact extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
  
  public RegisterDocument getRegisterDocument() {
    return getFieldByClass(RegisterDocument.class);
  }

  public class RegisterDocument extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
  
  /**
   * The TBS holders form four groups numbered 1 to 4, each with a Long TbsName, a String TbsText
   * and four String QryText holders. The first digit of each QryText suffix matches the group
   * number and the second runs from 1 to 4.
   */
  public TbsName1 getTbsName1() {
    return getFieldByClass(TbsName1.class);
  }

  public class TbsName1 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public TbsText1 getTbsText1() {
    return getFieldByClass(TbsText1.class);
  }

  public class TbsText1 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
  /**
   * The query texts of group 1 start here: QryText11 through QryText14 pair with TbsName1 and
   * TbsText1.
   */
  public QryText11 getQryText11() {
    return getFieldByClass(QryText11.class);
  }

  public class QryText11 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText12 getQryText12() {
    return getFieldByClass(QryText12.class);
  }

  public class QryText12 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText13 getQryText13() {
    return getFieldByClass(QryText13.class);
  }

  public class QryText13 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText14 getQryText14() {
    return getFieldByClass(QryText14.class);
  }

  public class QryText14 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    /**
     * Group 2 repeats the same shape. A further group would need TbsName5, TbsText5 and QryText51
     * to QryText54 holders, each with a getter calling getFieldByClass.
     */
    public TbsName2 getTbsName2() {
    return getFieldByClass(TbsName2.class);
  }

  public class TbsName2 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public TbsText2 getTbsText2() {
    return getFieldByClass(TbsText2.class);
  }

  public class TbsText2 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
  public QryText21 getQryText21() {
    return getFieldByClass(QryText21.class);
  }

  public class QryText21 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText22 getQryText22() {
    return getFieldByClass(QryText22.class);
  }

  public class QryText22 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText23 getQryText23() {
    return getFieldByClass(QryText23.class);
  }

  public class QryText23 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText24 getQryText24() {
    return getFieldByClass(QryText24.class);
  }

  public class QryText24 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
  /**
   * Group 3 has the same shape, with QryText31 to QryText34 belonging to TbsName3 and TbsText3.
   */
  public TbsName3 getTbsName3() {
    return getFieldByClass(TbsName3.class);
  }

  public class TbsName3 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public TbsText3 getTbsText3() {
    return getFieldByClass(TbsText3.class);
  }

  public class TbsText3 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
  public QryText31 getQryText31() {
    return getFieldByClass(QryText31.class);
  }

  public class QryText31 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText32 getQryText32() {
    return getFieldByClass(QryText32.class);
  }

  public class QryText32 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText33 getQryText33() {
    return getFieldByClass(QryText33.class);
  }

  public class QryText33 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText34 getQryText34() {
    return getFieldByClass(QryText34.class);
  }

  public class QryText34 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    /**
     * Group 4 is the last group, with QryText41 to QryText44 belonging to TbsName4 and TbsText4.
     */
    public TbsName4 getTbsName4() {
    return getFieldByClass(TbsName4.class);
  }

  public class TbsName4 extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  public TbsText4 getTbsText4() {
    return getFieldByClass(TbsText4.class);
  }

  public class TbsText4 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
  public QryText41 getQryText41() {
    return getFieldByClass(QryText41.class);
  }

  public class QryText41 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText42 getQryText42() {
    return getFieldByClass(QryText42.class);
  }

  public class QryText42 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText43 getQryText43() {
    return getFieldByClass(QryText43.class);
  }

  public class QryText43 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
    public QryText44 getQryText44() {
    return getFieldByClass(QryText44.class);
  }

  /**
   * The last holder; like every QryText holder it carries a String value that stays null until
   * set.
   */
  public class QryText44 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
  
}

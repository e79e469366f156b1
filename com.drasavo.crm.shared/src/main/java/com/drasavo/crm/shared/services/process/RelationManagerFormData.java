/*
 * Holds the state of a form that combines person, company and account searches with choosing a
 * relation. Plain properties carry the search criteria objects, the hit arrays those searches
 * produced, the index of a chosen person or company hit, the chosen numbers and a saved form state
 * string. Nested field data hold the name, client id, roles, search type and relation type, plus
 * two page search groups. Each setter only assigns its own field, so setting a number, an index or
 * a hit array updates none of the others and no field data.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.AccountTablePageHit;
import com.drasavo.crm.shared.services.workflow.CompanySearchHit;
import com.drasavo.crm.shared.services.workflow.PersonSearchHit;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class RelationManagerFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * This flag is primitive, so it reads false until set, while every other property in the class
   * is an object that starts as null.
   */
  private boolean m_presentContractElement;
  /**
   * The hit arrays are kept by reference: each getter returns the very array passed to its setter,
   * so changing its elements changes this form data.
   */
  private PersonSearchHit[] m_personSearchHits;
  private Long m_personNr;
  private Long m_advisorNr;
  private PersonSearchFormData m_personSearchFormData;
  /**
   * This is an Integer rather than an int, so it can be null. The class does not check it against
   * m_companySearchHits, so an index of 5 is kept even when that array has only three entries.
   */
  private Integer m_companySearchResultIndex;
  private Long m_advisorCompanyNr;
  private CompanySearchFormData m_companySearchFormData;
  private String m_formStateXml;
  private CompanySearchHit[] m_companySearchHits;
  private Integer m_personSearchResultIndex;
  private Long m_companyNr;
  /**
   * These are two arrays of the same hit type with independent setters, so the selected array is
   * not required to be a subset of the page hits.
   */
  private AccountTablePageHit[] m_accountTablePageHits;
  private AccountTablePageHit[] m_accountTablePageSelectedHits;
  /**
   * The nested search form data objects are stored as the same instances that were passed in, not
   * copies.
   */
  private SimplePagerSearchFormData m_searchFormData;

  @BsiCaseBeanProperty
  public PersonSearchHit[] getPersonSearchHits() {
    return this.m_personSearchHits;
  }

  @BsiCaseBeanProperty
  public void setPersonSearchHits(final PersonSearchHit[] personSearchHits) {
    this.m_personSearchHits = personSearchHits;
  }

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return this.m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(final Long personNr) {
    this.m_personNr = personNr;
  }

  @BsiCaseBeanProperty
  public AccountTablePageHit[] getAccountTablePageSelectedHits() {
    return this.m_accountTablePageSelectedHits;
  }

  @BsiCaseBeanProperty
  public void setAccountTablePageSelectedHits(final AccountTablePageHit[] accountTablePageSelectedHits) {
    this.m_accountTablePageSelectedHits = accountTablePageSelectedHits;
  }

  @BsiCaseBeanProperty
  public AccountTablePageHit[] getAccountTablePageHits() {
    return this.m_accountTablePageHits;
  }

  @BsiCaseBeanProperty
  public void setAccountTablePageHits(final AccountTablePageHit[] accountTablePageHits) {
    this.m_accountTablePageHits = accountTablePageHits;
  }

  @BsiCaseBeanProperty
  public SimplePagerSearchFormData getSearchFormData() {
    return this.m_searchFormData;
  }

  @BsiCaseBeanProperty
  public void setSearchFormData(final SimplePagerSearchFormData searchFormData) {
    this.m_searchFormData = searchFormData;
  }

  @BsiCaseBeanProperty
  public Long getAdvisorNr() {
    return this.m_advisorNr;
  }

  @BsiCaseBeanProperty
  public void setAdvisorNr(final Long advisorNr) {
    this.m_advisorNr = advisorNr;
  }

  @BsiCaseBeanProperty
  public boolean isPresentContractElement() {
    return this.m_presentContractElement;
  }

  @BsiCaseBeanProperty
  public void setPresentContractElement(final boolean presentContractElement) {
    this.m_presentContractElement = presentContractElement;
  }

  @BsiCaseBeanProperty
  public PersonSearchFormData getPersonSearchFormData() {
    return this.m_personSearchFormData;
  }

  @BsiCaseBeanProperty
  public void setPersonSearchFormData(final PersonSearchFormData personSearchFormData) {
    this.m_personSearchFormData = personSearchFormData;
  }

  @BsiCaseBeanProperty
  public Integer getCompanySearchResultIndex() {
    return this.m_companySearchResultIndex;
  }

  @BsiCaseBeanProperty
  public void setCompanySearchResultIndex(final Integer companySearchResultIndex) {
    this.m_companySearchResultIndex = companySearchResultIndex;
  }

  @BsiCaseBeanProperty
  public Long getAdvisorCompanyNr() {
    return this.m_advisorCompanyNr;
  }

  @BsiCaseBeanProperty
  public void setAdvisorCompanyNr(final Long advisorCompanyNr) {
    this.m_advisorCompanyNr = advisorCompanyNr;
  }

  @BsiCaseBeanProperty
  public CompanySearchFormData getCompanySearchFormData() {
    return this.m_companySearchFormData;
  }

  @BsiCaseBeanProperty
  public void setCompanySearchFormData(final CompanySearchFormData companySearchFormData) {
    this.m_companySearchFormData = companySearchFormData;
  }

  @BsiCaseBeanProperty
  public String getFormStateXml() {
    return this.m_formStateXml;
  }

  @BsiCaseBeanProperty
  public void setFormStateXml(final String formStateXml) {
    this.m_formStateXml = formStateXml;
  }

  @BsiCaseBeanProperty
  public CompanySearchHit[] getCompanySearchHits() {
    return this.m_companySearchHits;
  }

  @BsiCaseBeanProperty
  public void setCompanySearchHits(final CompanySearchHit[] companySearchHits) {
    this.m_companySearchHits = companySearchHits;
  }

  @BsiCaseBeanProperty
  public Integer getPersonSearchResultIndex() {
    return this.m_personSearchResultIndex;
  }

  @BsiCaseBeanProperty
  public void setPersonSearchResultIndex(final Integer personSearchResultIndex) {
    this.m_personSearchResultIndex = personSearchResultIndex;
  }

  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return this.m_companyNr;
  }

  @BsiCaseBeanProperty
  public void setCompanyNr(final Long companyNr) {
    this.m_companyNr = companyNr;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public PersonRole getPersonRole() {
    return getFieldByClass(PersonRole.class);
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public CompanyRole getCompanyRole() {
    return getFieldByClass(CompanyRole.class);
  }

  public SearchTypeOptionGroup getSearchTypeOptionGroup() {
    return getFieldByClass(SearchTypeOptionGroup.class);
  }

  public RelationType getRelationType() {
    return getFieldByClass(RelationType.class);
  }

  public PersonPageSearchGroup getPersonPageSearchGroup() {
    return getFieldByClass(PersonPageSearchGroup.class);
  }

  public CompanyPageSearchGroup getCompanyPageSearchGroup() {
    return getFieldByClass(CompanyPageSearchGroup.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PersonRole extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ClientID extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyRole extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The search type is a Long code, and nothing in this class ties it to which search criteria or
   * hit arrays are filled.
   */
  public class SearchTypeOptionGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class RelationType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The two page search groups extend AbstractPageFieldData rather than AbstractValueFieldData.
   * They are still reached by class like the other fields, but no typed value is declared for them
   * here.
   */
  public class PersonPageSearchGroup extends AbstractPageFieldData {
    private static final long serialVersionUID = 1L;
  }

  public class CompanyPageSearchGroup extends AbstractPageFieldData {
    private static final long serialVersionUID = 1L;
  }
}

/*
 * Holds the inputs for one rating request in a single mutable bean: case, customer and
 * person-search data, company data, bank-guarantee figures, account, employment and
 * bank-relationship details, plus check flags. Callers fill it through setters and read it back
 * through the same interface. No accessor validates or derives a value. The exceptions are
 * getLimits and getScores, which create empty containers on first access so callers can fill them
 * in place. The single-limit accessors and the selected-entity lists have no backing fields: their
 * getters return null or an empty immutable list, and their setters discard the argument.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.wsconsumer.Limit;
import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsBusinessRelationShipType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsCardType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RrsParameterBean implements IRrsParameterBean {

  private static final long serialVersionUID = 1L;
  private Long m_caseNr;
  private Long m_customerNr;
  private String m_clientId;
  private String m_superproductId;
  private String m_paymentType;

  private String m_dip;
  private String m_emissionCaseType;
  /**
   * Primitive, so it reads false until set and cannot be absent, unlike the boxed Boolean fields.
   */
  private boolean m_searchPerson;
  private String m_name;
  private String m_firstName;
  private Date m_birthdate;
  private String m_street;
  private String m_zipCode;
  private String m_city;
  private Long m_countryUid;
  /**
   * Primitive int, so a bean whose query id was never set reports 0 rather than null.
   */
  private int m_queryId;

  private String m_legalForm;
  /**
   * Boxed Boolean with three states: null means not set, which differs from an explicit false.
   */
  private Boolean m_hrFlag;

  /**
   * The availability flag and the amount below are stored independently, so a bean can hold
   * available=false with an amount of 5000.0; nothing here reconciles them.
   */
  private Boolean m_bankGuaranteeAvailable;
  private Double m_bankGuaranteeAmount;
  private String m_customerCategory;
  private RrsBusinessRelationShipType m_businessRelationshipType;
  private Long m_globalLimit;
  private String m_advCustomerId;
  private RrsCardType m_cardType;

  /**
   * Has no setter and stays null until getLimits creates it, so the only way to add limits is
   * through the collection that getLimits returns.
   */
  private Collection<Limit> m_limits;

  private String m_iban;
  private String m_payerIid;
  private Long m_payerIidBranch;
  private String m_accountNo;

  private String m_profession;
  private String m_employer;
  private Date m_employedSince;
  /**
   * Boxed, so null marks an unknown income. Callers that unbox into a long get a
   * NullPointerException when it is unset.
   */
  private Long m_yearlyIncome;
  private Date m_residentSince;
  private Long m_domicileStatus;
  private Long m_monthlyHousingCosts;
  private Long m_wealth;

  private String m_aclRiskScore;

  /**
   * These overall-guarantee fields are set separately from m_bankGuaranteeAmount. No sum or count
   * is computed from the per-case values here.
   */
  private Double m_overallBankGuaranteeAmount;
  private Long m_overallBankGuaranteeCount;
  private Date m_overallBankGuaranteeNextExpiry;
  private Date m_customerRelationshipSince;

  private String m_currency;
  private String m_creditType;
  /**
   * Lazily created by getScores, like m_limits, and with no setter, so entries are added through
   * the returned map.
   */
  private Map<String, String> m_scores;

  private boolean m_tzo;

  private boolean m_corporateCustomer;

  /**
   * Primitive long, so an unset value and a real 0 look the same to callers.
   */
  private long m_mcTlNr;

  private Long m_specialCustomerUid;

  private Long m_employmentLevel;

  private String m_bankRelation;
  private Integer m_bankWealth;
  private String m_bankEntries;
  private String m_bankEntryFrequency;
  private Integer m_bankEntryAmount;
  private String m_bankOverdraws;
  private String m_bankOverdrawTimes;
  private String m_bankComments;

  /**
   * Protected, so subclasses and classes in this package can read and write these check flags
   * directly, bypassing the accessors below.
   */
  protected boolean m_checkCumulative;

  protected boolean m_checkAuthenticatedProofCopy;
  protected boolean m_checkAuthenticatedProofCopyAvaiable;

  /**
   * Leaves every field at its Java default: references null, booleans false, and the int and long
   * fields 0.
   */
  public RrsParameterBean() {
  }

  @Override
  public Long getCaseNr() {
    return m_caseNr;
  }

  @Override
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @Override
  public Long getCustomerNr() {
    return m_customerNr;
  }

  @Override
  public void setCustomerNr(Long customerNr) {
    m_customerNr = customerNr;
  }

  @Override
  public String getClientId() {
    return m_clientId;
  }

  @Override
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  @Override
  public String getSuperproductId() {
    return m_superproductId;
  }

  @Override
  public void setSuperproductId(String superproductId) {
    m_superproductId = superproductId;
  }

  @Override
  public String getPaymentType() {
    return m_paymentType;
  }

  @Override
  public void setPaymentType(String paymentType) {
    m_paymentType = paymentType;
  }

  @Override
  public String getDip() {
    return m_dip;
  }

  @Override
  public void setDip(String dip) {
    m_dip = dip;
  }

  @Override
  public String getEmissionCaseType() {
    return m_emissionCaseType;
  }

  @Override
  public void setEmissionCaseType(String emissionCaseType) {
    m_emissionCaseType = emissionCaseType;
  }

  @Override
  public boolean isSearchPerson() {
    return m_searchPerson;
  }

  @Override
  public void setSearchPerson(boolean searchPerson) {
    m_searchPerson = searchPerson;
  }

  @Override
  public String getName() {
    return m_name;
  }

  @Override
  public void setName(String name) {
    m_name = name;
  }

  @Override
  public String getFirstName() {
    return m_firstName;
  }

  @Override
  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  /**
   * The Date is stored and returned by reference, so mutating the returned object changes this
   * bean's birthdate too. The other Date accessors behave the same way.
   */
  @Override
  public Date getBirthdate() {
    return m_birthdate;
  }

  @Override
  public void setBirthdate(Date birthdate) {
    m_birthdate = birthdate;
  }

  @Override
  public String getStreet() {
    return m_street;
  }

  @Override
  public void setStreet(String street) {
    m_street = street;
  }

  @Override
  public String getZipCode() {
    return m_zipCode;
  }

  @Override
  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
  }

  @Override
  public String getCity() {
    return m_city;
  }

  @Override
  public void setCity(String city) {
    m_city = city;
  }

  @Override
  public Long getCountryUid() {
    return m_countryUid;
  }

  @Override
  public void setCountryUid(Long countryUid) {
    m_countryUid = countryUid;
  }

  @Override
  public int getQueryId() {
    return m_queryId;
  }

  @Override
  public void setQueryId(int queryId) {
    m_queryId = queryId;
  }

  @Override
  public String getLegalForm() {
    return m_legalForm;
  }

  @Override
  public void setLegalForm(String legalForm) {
    m_legalForm = legalForm;
  }

  @Override
  public Boolean getHrFlag() {
    return m_hrFlag;
  }

  @Override
  public void setHrFlag(Boolean hrFlag) {
    m_hrFlag = hrFlag;
  }

  @Override
  public Boolean getBankGuaranteeAvailable() {
    return m_bankGuaranteeAvailable;
  }

  @Override
  public void setBankGuaranteeAvailable(Boolean bankGuaranteeAvailable) {
    m_bankGuaranteeAvailable = bankGuaranteeAvailable;
  }

  @Override
  public RrsBusinessRelationShipType getBusinessRelationshipType() {
    return m_businessRelationshipType;
  }

  @Override
  public void setBusinessRelationshipType(RrsBusinessRelationShipType businessRelationshipType) {
    m_businessRelationshipType = businessRelationshipType;
  }

  @Override
  public RrsCardType getCardType() {
    return m_cardType;
  }

  @Override
  public void setCardType(RrsCardType cardType) {
    m_cardType = cardType;
  }

  @Override
  public void setCustomerCategory(String customerCategory) {
    m_customerCategory = customerCategory;
  }

  @Override
  public String getCustomerCategory() {
    return m_customerCategory;
  }

  @Override
  public void setBankGuaranteeAmount(Double bankGuaranteeAmount) {
    m_bankGuaranteeAmount = bankGuaranteeAmount;
  }

  @Override
  public Double getBankGuaranteeAmount() {
    return m_bankGuaranteeAmount;
  }

  @Override
  public void setAdvCustomerId(String advCustomerId) {
    m_advCustomerId = advCustomerId;
  }

  @Override
  public String getAdvCustomerId() {
    return m_advCustomerId;
  }

  @Override
  public void setGlobalLimit(Long globalLimit) {
    m_globalLimit = globalLimit;
  }

  @Override
  public Long getGlobalLimit() {
    return m_globalLimit;
  }

  /**
   * Returns this instance, not a copy, so changes made through the returned reference are changes
   * to this bean.
   */
  @Override
  public IRrsParameterBean getHiddenBean() {
    return this;
  }

  /**
   * Creates the ArrayList on the first call and returns the same instance afterwards, so what a
   * caller adds stays in the bean. It keeps insertion order and accepts duplicates, and the result
   * is never null.
   */
  @Override
  public Collection<Limit> getLimits() {
    if (m_limits == null) {
      m_limits = new ArrayList<Limit>();
    }
    return m_limits;
  }

  /**
   * Same lazy pattern as getLimits, but backed by a HashMap. Putting an existing key replaces its
   * value, and iteration order is not defined, so callers must not rely on the order of scores.
   */
  @Override
  public Map<String, String> getScores() {
    if (m_scores == null) {
      m_scores = new HashMap<String, String>();
    }
    return m_scores;
  }

  @Override
  public String getIban() {
    return m_iban;
  }

  @Override
  public void setIban(String iban) {
    m_iban = iban;
  }

  @Override
  public String getPayerIid() {
    return m_payerIid;
  }

  @Override
  public void setPayerIid(String payerIid) {
    m_payerIid = payerIid;
  }

  @Override
  public Long getPayerIidBranch() {
    return m_payerIidBranch;
  }

  @Override
  public void setPayerIidBranch(Long payerIidBranch) {
    m_payerIidBranch = payerIidBranch;
  }

  @Override
  public String getAccountNo() {
    return m_accountNo;
  }

  @Override
  public void setAccountNo(String accountNo) {
    m_accountNo = accountNo;
  }

  @Override
  public String getProfession() {
    return m_profession;
  }

  @Override
  public void setProfession(String profession) {
    this.m_profession = profession;
  }

  @Override
  public String getEmployer() {
    return m_employer;
  }

  @Override
  public void setEmployer(String employer) {
    this.m_employer = employer;
  }

  @Override
  public Date getEmployedSince() {
    return m_employedSince;
  }

  @Override
  public void setEmployedSince(Date employedSince) {
    this.m_employedSince = employedSince;
  }

  @Override
  public Long getYearlyIncome() {
    return m_yearlyIncome;
  }

  @Override
  public void setYearlyIncome(Long yearlyIncome) {
    this.m_yearlyIncome = yearlyIncome;
  }

  @Override
  public Date getResidentSince() {
    return m_residentSince;
  }

  @Override
  public void setResidentSince(Date residentSince) {
    this.m_residentSince = residentSince;
  }

  @Override
  public Long getDomicileStatus() {
    return m_domicileStatus;
  }

  @Override
  public void setDomicileStatus(Long domicileStatus) {
    this.m_domicileStatus = domicileStatus;
  }

  @Override
  public Long getMonthlyHousingCosts() {
    return m_monthlyHousingCosts;
  }

  @Override
  public void setMonthlyHousingCosts(Long monthlyHousingCosts) {
    this.m_monthlyHousingCosts = monthlyHousingCosts;
  }

  @Override
  public Long getWealth() {
    return m_wealth;
  }

  @Override
  public void setWealth(Long wealth) {
    this.m_wealth = wealth;
  }

  /**
   * Collections.emptyList() is immutable, so calling add on the result throws
   * UnsupportedOperationException. This bean cannot carry selected entities.
   */
  @Override
  public List<ExternalId> getSelectedDeltavistaEntities() {
    return Collections.emptyList();
  }

  @Override
  public List<ExternalId> getSelectedGwgEntities() {
    return Collections.emptyList();
  }

  @Override
  public List<ExternalId> getSelectedZekEntities() {
    return Collections.emptyList();
  }

  /**
   * Discards the argument, so a later getSelectedDeltavistaEntities() still returns the empty
   * list.
   */
  @Override
  public void setSelectedDeltavistaEntities(List<ExternalId> selectedDeltavistaEntities) {
  }

  /**
   * Also a no-op: the given list is neither stored nor read.
   */
  @Override
  public void setSelectedGwgEntities(List<ExternalId> selectedGwgEntities) {
  }

  /**
   * Also a no-op, matching getSelectedZekEntities returning an empty list.
   */
  @Override
  public void setSelectedZekEntities(List<ExternalId> selectedZekEntities) {
  }

  @Override
  public String getAclRiskScore() {
    return m_aclRiskScore;
  }

  @Override
  public void setAclRiskScore(String aclRiskScore) {
    m_aclRiskScore = aclRiskScore;
  }

  // single limit values are not held by this bean
  @Override
  public Long getLimitAmount() {
    // Callers must handle null here. Assigning the result to a long unboxes it and throws a
    // NullPointerException.
    return null;
  }

  @Override
  public Boolean getLimitTemporary() {
    // Returns a null Boolean, so writing if (bean.getLimitTemporary()) throws a
    // NullPointerException during unboxing.
    return null;
  }

  @Override
  public String getLimitType() {
    return null;
  }

  @Override
  public Date getLimitValidFrom() {
    return null;
  }

  @Override
  public Date getLimitValidTo() {
    return null;
  }

  @Override
  public String getLimitReason() {
    return null;
  }

  /**
   * Discards the value, so setLimitAmount(100L) followed by getLimitAmount() still yields null.
   * The only limit data this bean keeps is the getLimits collection.
   */
  @Override
  public void setLimitAmount(Long limitAmount) {
  }

  @Override
  public void setLimitTemporary(Boolean limitTemporary) {
  }

  /**
   * A no-op like the other single-limit setters; getLimitType keeps returning null.
   */
  @Override
  public void setLimitType(String limitType) {
  }

  /**
   * Ignored too: neither validity date is stored, so getLimitValidFrom and getLimitValidTo stay
   * null.
   */
  @Override
  public void setLimitValidFrom(Date limitValidFrom) {
  }

  @Override
  public void setLimitReason(String limitReason) {
  }

  @Override
  public void setLimitValidTo(Date limitValidTo) {
  }

  /**
   * Stores the value as given, including null, with no check against the per-case
   * bankGuaranteeAmount.
   */
  @Override
  public void setOverallBankGuaranteeAmount(Double overallBankGuaranteeAmount) {
    m_overallBankGuaranteeAmount = overallBankGuaranteeAmount;

  }

  @Override
  public Double getOverallBankGuaranteeAmount() {
    return m_overallBankGuaranteeAmount;
  }

  /**
   * Boxed, so null means no count was supplied, which differs from a count of zero.
   */
  @Override
  public void setOverallBankGuaranteeCount(Long overallBankGuaranteeCount) {
    m_overallBankGuaranteeCount = overallBankGuaranteeCount;

  }

  @Override
  public Long getOverallBankGuaranteeCount() {
    return m_overallBankGuaranteeCount;
  }

  @Override
  public void setOverallBankGuaranteeNextExpiry(Date overallBankGuaranteeNextExpiry) {
    m_overallBankGuaranteeNextExpiry = overallBankGuaranteeNextExpiry;
  }

  @Override
  public Date getOverallBankGuaranteeNextExpiry() {
    return m_overallBankGuaranteeNextExpiry;
  }

  /**
   * The parameter name differs from the property, but the value goes straight into
   * m_customerRelationshipSince.
   */
  @Override
  public void setCustomerRelationshipSince(Date customerRelationshipDateSince) {
    m_customerRelationshipSince = customerRelationshipDateSince;
  }

  @Override
  public Date getCustomerRelationshipSince() {
    return m_customerRelationshipSince;
  }

  @Override
  public void setCreditType(String creditType) {
    this.m_creditType = creditType;
  }

  @Override
  public String getCreditType() {
    return m_creditType;
  }

  @Override
  public void setCurrency(String currency) {
    this.m_currency = currency;
  }

  @Override
  public String getCurrency() {
    return m_currency;
  }

  /**
   * Primitive flag, false unless setTzo(true) was called.
   */
  @Override
  public boolean isTzo() {
    return m_tzo;
  }

  @Override
  public void setTzo(boolean tzo) {
    m_tzo = tzo;
  }

  @Override
  public boolean isCorporateCustomer() {
    return m_corporateCustomer;
  }

  /**
   * Stores the flag as given. Nothing here derives it from the legal form or the HR flag.
   */
  @Override
  public void setCorporateCustomer(boolean corporate) {
    m_corporateCustomer = corporate;
  }

  /**
   * Returns the primitive, so 0 is reported both for an unset number and for a real 0.
   */
  @Override
  public long getMcTlNr() {
    return m_mcTlNr;
  }

  @Override
  public void setMcTlNr(long mcTlNr) {
    m_mcTlNr = mcTlNr;
  }

  @Override
  public Long getSpecialCustomerUid() {
    return m_specialCustomerUid;
  }

  @Override
  public void setSpecialCustomerUid(Long specialCustomerUid) {
    m_specialCustomerUid = specialCustomerUid;
  }

  @Override
  public Long getEmploymentLevel() {
    return m_employmentLevel;
  }

  @Override
  public void setEmploymentLevel(Long employmentLevel) {
    m_employmentLevel = employmentLevel;
  }

  @Override
  public String getBankRelation() {
    return m_bankRelation;
  }

  @Override
  public void setBankRelation(String bankRelation) {
    m_bankRelation = bankRelation;
  }

  /**
   * Boxed Integer, unlike the Long used for m_wealth, so the two wealth figures have different
   * ranges and types.
   */
  @Override
  public Integer getBankWealth() {
    return m_bankWealth;
  }

  @Override
  public void setBankWealth(Integer bankWealth) {
    m_bankWealth = bankWealth;
  }

  @Override
  public String getBankEntries() {
    return m_bankEntries;
  }

  @Override
  public void setBankEntries(String bankEntries) {
    m_bankEntries = bankEntries;
  }

  @Override
  public String getBankEntryFrequency() {
    return m_bankEntryFrequency;
  }

  @Override
  public void setBankEntryFrequency(String bankEntryFrequency) {
    m_bankEntryFrequency = bankEntryFrequency;
  }

  @Override
  public Integer getBankEntryAmount() {
    return m_bankEntryAmount;
  }

  @Override
  public void setBankEntryAmount(Integer bankEntryAmount) {
    m_bankEntryAmount = bankEntryAmount;
  }

  @Override
  public String getBankOverdraws() {
    return m_bankOverdraws;
  }

  @Override
  public void setBankOverdraws(String bankOverdraws) {
    m_bankOverdraws = bankOverdraws;
  }

  @Override
  public String getBankOverdrawTimes() {
    return m_bankOverdrawTimes;
  }

  @Override
  public void setBankOverdrawTimes(String bankOverdrawTimes) {
    m_bankOverdrawTimes = bankOverdrawTimes;
  }

  @Override
  public String getBankComments() {
    return m_bankComments;
  }

  @Override
  public void setBankComments(String bankComments) {
    m_bankComments = bankComments;
  }

  /**
   * Reads the protected field directly, so a subclass that writes m_checkCumulative changes what
   * this returns.
   */
  @Override
  public boolean isCheckCumulative() {
    return m_checkCumulative;
  }

  @Override
  public void setCheckCumulative(boolean cumulative) {
    m_checkCumulative = cumulative;
  }

  /**
   * Backed by m_checkAuthenticatedProofCopy, a field whose name differs from the accessor's. It is
   * independent of the availability flag below: setting one never changes the other.
   */
  @Override
  public boolean isCheckAuthenticatedProofCopyNecessary() {
    return m_checkAuthenticatedProofCopy;
  }

  @Override
  public void setCheckAuthenticatedProofCopyNecessary(boolean authenticatedProofCopy) {
    m_checkAuthenticatedProofCopy = authenticatedProofCopy;
  }

  @Override
  public boolean isCheckAuthenticatedProofCopyAvaiable() {
    return m_checkAuthenticatedProofCopyAvaiable;
  }

  /**
   * Sets only the availability flag. Both check flags start false, so each must be set on its own.
   */
  @Override
  public void setCheckAuthenticatedProofCopyAvaiable(boolean authenticatedProofCopyAvaiable) {
    m_checkAuthenticatedProofCopyAvaiable = authenticatedProofCopyAvaiable;
  }
}

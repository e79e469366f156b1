/*
 * Carries the inputs of one inquiry as a serializable, JAXB-mapped bean: case and customer
 * identifiers, personal and address data, employment and income figures, bank-guarantee totals,
 * requested limit details, bank-relation answers, free-form scores and the external entities
 * picked for the lookup. Fields are read and written only through plain getter/setter pairs with
 * no validation or cross-field checks, and setters keep the reference they are given. The
 * collection properties (limits, scores and the three selected-entity lists) are created empty on
 * first read, so callers can add to them without a null check. Primitive fields read false or 0
 * when never set, while wrapper fields read null, so "not provided" can only be told apart for
 * wrapper-typed properties.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RRSInquiryParameters implements Serializable {
  /**
   * Java serialization compares only this number, so it must be raised by hand when a change
   * breaks the serialized form; otherwise old streams still load, with any new fields left at
   * their defaults.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Wrapper Longs, so null means the number was not supplied, unlike queryId and mcTlNr, which
   * fall back to 0.
   */
  private Long caseNr;
  private Long customerNr;
  private String clientId;
  private String superproductId;
  private String paymentType;
  private String dip;
  private String emissionCaseType;

  /**
   * Primitive, so an instance that never had setSearchPerson called reads false, and that cannot
   * be told apart from an explicit false.
   */
  private boolean searchPerson;

  // Customer data
  private String name;
  private String firstName;
  private Date birthdate;
  private String street;
  private String zipCode;
  private String city;
  private Long countryUid;

  /**
   * Primitive int: an unset query id reads 0, so 0 cannot serve as a real id without being
   * mistaken for "not set".
   */
  private int queryId;

  private String legalForm;
  /**
   * Boolean wrappers give three states (true, false, null); unboxing a null into a boolean, as in
   * if (getHrFlag()), throws NullPointerException.
   */
  private Boolean hrFlag;
  private Boolean bankGuaranteeAvailable;
  /**
   * Kept separately from overallBankGuaranteeAmount; this class does not derive either value from
   * the other.
   */
  private Double bankGuaranteeAmount;

  private String customerCategory;
  private RRSBusinessRelationShipType businessRelationshipType;
  private Long globalLimit;
  private String advCustomerId;
  private RRSCardType cardType;
  /**
   * Stays null until getLimits or setLimits is called; see getLimits for the lazy creation.
   */
  private Collection<RRSLimit> limits;

  // entity attributes
  private String iban;
  private String payerIid;
  private Long payerIidBranch;
  private String accountNo;
  private String profession;
  private String employer;
  private Date employedSince;
  private Long yearlyIncome;
  private Date residentSince;
  private Long domicileStatus;
  private Long monthlyHousingCosts;
  private Long wealth;

  // ACL
  private String aclRiskScore;

  // Bank guarantees
  private Double overallBankGuaranteeAmount;
  private Long overallBankGuaranteeCount;
  private Date overallBankGuaranteeNextExpiry;

  private Date customerRelationshipSince;
  private String currency;
  private String creditType;

  // Scores
  private Map<String, String> scores;

  /**
   * Primitive flags, so both read false on a fresh instance.
   */
  private boolean tzo;
  private boolean corporateCustomer;
  /**
   * Primitive long, unlike the other numeric identifiers, so an unset value reads 0 rather than
   * null.
   */
  private long mcTlNr;
  private Long specialCustomerUid;
  private Long employmentLevel;

  /**
   * Three independent lists of the same element type; an entity added to one does not show up in
   * the others.
   */
  private List<RRSExternalId> selectedZekEntities;
  private List<RRSExternalId> selectedGwgEntities;
  private List<RRSExternalId> selectedDeltavistaEntities;

  /**
   * Nothing here checks that limitValidFrom precedes limitValidTo, that limitAmount is positive,
   * or that the dates are present when limitTemporary is true.
   */
  private String limitType;
  private Long limitAmount;
  private Boolean limitTemporary;
  private Date limitValidFrom;
  private Date limitValidTo;
  private String limitReason;

  private String bankRelation;
  /**
   * bankWealth and bankEntryAmount are nullable Integers; the remaining bank fields are free text
   * with no fixed values enforced here.
   */
  private Integer bankWealth;
  private String bankEntries;
  private String bankEntryFrequency;
  private Integer bankEntryAmount;
  private String bankOverdraws;
  private String bankOverdrawTimes;
  private String bankComments;

  public Long getCaseNr() {
    return caseNr;
  }

  public void setCaseNr(Long caseNr) {
    this.caseNr = caseNr;
  }

  public Long getCustomerNr() {
    return customerNr;
  }

  public void setCustomerNr(Long customerNr) {
    this.customerNr = customerNr;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public String getSuperproductId() {
    return superproductId;
  }

  public void setSuperproductId(String superproductId) {
    this.superproductId = superproductId;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public String getDip() {
    return dip;
  }

  public void setDip(String dip) {
    this.dip = dip;
  }

  public String getEmissionCaseType() {
    return emissionCaseType;
  }

  public void setEmissionCaseType(String emissionCaseType) {
    this.emissionCaseType = emissionCaseType;
  }

  public boolean isSearchPerson() {
    return searchPerson;
  }

  public void setSearchPerson(boolean searchPerson) {
    this.searchPerson = searchPerson;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  /**
   * Returns the stored Date object itself, and setBirthdate keeps the caller's object; since Date
   * is mutable, changing either reference later also changes this instance's birthdate.
   */
  public Date getBirthdate() {
    return birthdate;
  }

  public void setBirthdate(Date birthdate) {
    this.birthdate = birthdate;
  }

  public String getStreet() {
    return street;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public Long getCountryUid() {
    return countryUid;
  }

  public void setCountryUid(Long countryUid) {
    this.countryUid = countryUid;
  }

  /**
   * Reads 0 on an instance where setQueryId was never called.
   */
  public int getQueryId() {
    return queryId;
  }

  public void setQueryId(int queryId) {
    this.queryId = queryId;
  }

  public String getLegalForm() {
    return legalForm;
  }

  public void setLegalForm(String legalForm) {
    this.legalForm = legalForm;
  }

  /**
   * Returns null when the flag is unknown, so callers must check for null before treating it as a
   * boolean.
   */
  public Boolean getHrFlag() {
    return hrFlag;
  }

  public void setHrFlag(Boolean hrFlag) {
    this.hrFlag = hrFlag;
  }

  public Boolean getBankGuaranteeAvailable() {
    return bankGuaranteeAvailable;
  }

  public void setBankGuaranteeAvailable(Boolean bankGuaranteeAvailable) {
    this.bankGuaranteeAvailable = bankGuaranteeAvailable;
  }

  public Double getBankGuaranteeAmount() {
    return bankGuaranteeAmount;
  }

  public void setBankGuaranteeAmount(Double bankGuaranteeAmount) {
    this.bankGuaranteeAmount = bankGuaranteeAmount;
  }

  public String getCustomerCategory() {
    return customerCategory;
  }

  public void setCustomerCategory(String customerCategory) {
    this.customerCategory = customerCategory;
  }

  public RRSBusinessRelationShipType getBusinessRelationshipType() {
    return businessRelationshipType;
  }

  public void setBusinessRelationshipType(RRSBusinessRelationShipType businessRelationshipType) {
    this.businessRelationshipType = businessRelationshipType;
  }

  public Long getGlobalLimit() {
    return globalLimit;
  }

  public void setGlobalLimit(Long globalLimit) {
    this.globalLimit = globalLimit;
  }

  public String getAdvCustomerId() {
    return advCustomerId;
  }

  public void setAdvCustomerId(String advCustomerId) {
    this.advCustomerId = advCustomerId;
  }

  public RRSCardType getCardType() {
    return cardType;
  }

  public void setCardType(RRSCardType cardType) {
    this.cardType = cardType;
  }

  /**
   * On first call stores a new empty ArrayList and returns it, and later calls return that same
   * collection. For example, on a fresh instance getLimits().add(x) followed by getLimits().size()
   * gives 1.
   */
  public Collection<RRSLimit> getLimits() {
    if (limits == null) {
      limits = new ArrayList<RRSLimit>();
    }
    return limits;
  }

  /**
   * Stores the given collection as is; passing null resets it, and the next getLimits then creates
   * a fresh empty list.
   */
  public void setLimits(Collection<RRSLimit> limits) {
    this.limits = limits;
  }

  public String getIban() {
    return iban;
  }

  public void setIban(String iban) {
    this.iban = iban;
  }

  public String getPayerIid() {
    return payerIid;
  }

  public void setPayerIid(String payerIid) {
    this.payerIid = payerIid;
  }

  public Long getPayerIidBranch() {
    return payerIidBranch;
  }

  public void setPayerIidBranch(Long payerIidBranch) {
    this.payerIidBranch = payerIidBranch;
  }

  public String getAccountNo() {
    return accountNo;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }

  public String getProfession() {
    return profession;
  }

  public void setProfession(String profession) {
    this.profession = profession;
  }

  public String getEmployer() {
    return employer;
  }

  public void setEmployer(String employer) {
    this.employer = employer;
  }

  public Date getEmployedSince() {
    return employedSince;
  }

  public void setEmployedSince(Date employedSince) {
    this.employedSince = employedSince;
  }

  public Long getYearlyIncome() {
    return yearlyIncome;
  }

  public void setYearlyIncome(Long yearlyIncome) {
    this.yearlyIncome = yearlyIncome;
  }

  public Date getResidentSince() {
    return residentSince;
  }

  public void setResidentSince(Date residentSince) {
    this.residentSince = residentSince;
  }

  public Long getDomicileStatus() {
    return domicileStatus;
  }

  public void setDomicileStatus(Long domicileStatus) {
    this.domicileStatus = domicileStatus;
  }

  public Long getMonthlyHousingCosts() {
    return monthlyHousingCosts;
  }

  public void setMonthlyHousingCosts(Long monthlyHousingCosts) {
    this.monthlyHousingCosts = monthlyHousingCosts;
  }

  public Long getWealth() {
    return wealth;
  }

  public void setWealth(Long wealth) {
    this.wealth = wealth;
  }

  public String getAclRiskScore() {
    return aclRiskScore;
  }

  public void setAclRiskScore(String aclRiskScore) {
    this.aclRiskScore = aclRiskScore;
  }

  public Double getOverallBankGuaranteeAmount() {
    return overallBankGuaranteeAmount;
  }

  public void setOverallBankGuaranteeAmount(Double overallBankGuaranteeAmount) {
    this.overallBankGuaranteeAmount = overallBankGuaranteeAmount;
  }

  public Long getOverallBankGuaranteeCount() {
    return overallBankGuaranteeCount;
  }

  public void setOverallBankGuaranteeCount(Long overallBankGuaranteeCount) {
    this.overallBankGuaranteeCount = overallBankGuaranteeCount;
  }

  public Date getOverallBankGuaranteeNextExpiry() {
    return overallBankGuaranteeNextExpiry;
  }

  public void setOverallBankGuaranteeNextExpiry(Date overallBankGuaranteeNextExpiry) {
    this.overallBankGuaranteeNextExpiry = overallBankGuaranteeNextExpiry;
  }

  public Date getCustomerRelationshipSince() {
    return customerRelationshipSince;
  }

  public void setCustomerRelationshipSince(Date customerRelationshipSince) {
    this.customerRelationshipSince = customerRelationshipSince;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public String getCreditType() {
    return creditType;
  }

  public void setCreditType(String creditType) {
    this.creditType = creditType;
  }

  /**
   * Creates and keeps an empty HashMap on first call, so entries put through the returned map stay
   * in this instance. Calling put("k", "a") then put("k", "b") leaves a single entry whose value
   * is "b".
   */
  public Map<String, String> getScores() {
    if (scores == null) {
      scores = new HashMap<String, String>();
    }
    return scores;
  }

  /**
   * Replaces the whole map with the caller's map. After setScores(null), the next getScores
   * returns a new empty map.
   */
  public void setScores(Map<String, String> scores) {
    this.scores = scores;
  }

  public boolean isTzo() {
    return tzo;
  }

  public void setTzo(boolean tzo) {
    this.tzo = tzo;
  }

  public boolean isCorporateCustomer() {
    return corporateCustomer;
  }

  public void setCorporateCustomer(boolean corporateCustomer) {
    this.corporateCustomer = corporateCustomer;
  }

  /**
   * Reads 0 when never set.
   */
  public long getMcTlNr() {
    return mcTlNr;
  }

  public void setMcTlNr(long mcTlNr) {
    this.mcTlNr = mcTlNr;
  }

  public Long getSpecialCustomerUid() {
    return specialCustomerUid;
  }

  public void setSpecialCustomerUid(Long specialCustomerUid) {
    this.specialCustomerUid = specialCustomerUid;
  }

  public Long getEmploymentLevel() {
    return employmentLevel;
  }

  public void setEmploymentLevel(Long employmentLevel) {
    this.employmentLevel = employmentLevel;
  }

  /**
   * Same lazy pattern as getLimits: the first call creates and stores an empty ArrayList, and
   * later calls return it.
   */
  public List<RRSExternalId> getSelectedZekEntities() {
    if (selectedZekEntities == null) {
      selectedZekEntities = new ArrayList<RRSExternalId>();
    }
    return selectedZekEntities;
  }

  public void setSelectedZekEntities(List<RRSExternalId> selectedZekEntities) {
    this.selectedZekEntities = selectedZekEntities;
  }

  /**
   * Lazily created like the ZEK list, and kept separate from it.
   */
  public List<RRSExternalId> getSelectedGwgEntities() {
    if (selectedGwgEntities == null) {
      selectedGwgEntities = new ArrayList<RRSExternalId>();
    }
    return selectedGwgEntities;
  }

  public void setSelectedGwgEntities(List<RRSExternalId> selectedGwgEntities) {
    this.selectedGwgEntities = selectedGwgEntities;
  }

  /**
   * Lazily created like the other two selection lists; setting null makes the next call start an
   * empty list.
   */
  public List<RRSExternalId> getSelectedDeltavistaEntities() {
    if (selectedDeltavistaEntities == null) {
      selectedDeltavistaEntities = new ArrayList<RRSExternalId>();
    }
    return selectedDeltavistaEntities;
  }

  public void setSelectedDeltavistaEntities(List<RRSExternalId> selectedDeltavistaEntities) {
    this.selectedDeltavistaEntities = selectedDeltavistaEntities;
  }

  public String getLimitType() {
    return limitType;
  }

  public void setLimitType(String limitType) {
    this.limitType = limitType;
  }

  public Long getLimitAmount() {
    return limitAmount;
  }

  public void setLimitAmount(Long limitAmount) {
    this.limitAmount = limitAmount;
  }

  /**
   * Null means the temporary/permanent choice was not given.
   */
  public Boolean getLimitTemporary() {
    return limitTemporary;
  }

  public void setLimitTemporary(Boolean limitTemporary) {
    this.limitTemporary = limitTemporary;
  }

  /**
   * Returns the stored mutable Date itself, as with the other Date getters.
   */
  public Date getLimitValidFrom() {
    return limitValidFrom;
  }

  public void setLimitValidFrom(Date limitValidFrom) {
    this.limitValidFrom = limitValidFrom;
  }

  public Date getLimitValidTo() {
    return limitValidTo;
  }

  public void setLimitValidTo(Date limitValidTo) {
    this.limitValidTo = limitValidTo;
  }

  public String getLimitReason() {
    return limitReason;
  }

  public void setLimitReason(String limitReason) {
    this.limitReason = limitReason;
  }

  public String getBankRelation() {
    return bankRelation;
  }

  public void setBankRelation(String bankRelation) {
    this.bankRelation = bankRelation;
  }

  /**
   * May be null, so unboxing it into an int must be guarded.
   */
  public Integer getBankWealth() {
    return bankWealth;
  }

  public void setBankWealth(Integer bankWealth) {
    this.bankWealth = bankWealth;
  }

  public String getBankEntries() {
    return bankEntries;
  }

  public void setBankEntries(String bankEntries) {
    this.bankEntries = bankEntries;
  }

  public String getBankEntryFrequency() {
    return bankEntryFrequency;
  }

  public void setBankEntryFrequency(String bankEntryFrequency) {
    this.bankEntryFrequency = bankEntryFrequency;
  }

  public Integer getBankEntryAmount() {
    return bankEntryAmount;
  }

  public void setBankEntryAmount(Integer bankEntryAmount) {
    this.bankEntryAmount = bankEntryAmount;
  }

  public String getBankOverdraws() {
    return bankOverdraws;
  }

  public void setBankOverdraws(String bankOverdraws) {
    this.bankOverdraws = bankOverdraws;
  }

  public String getBankOverdrawTimes() {
    return bankOverdrawTimes;
  }

  public void setBankOverdrawTimes(String bankOverdrawTimes) {
    this.bankOverdrawTimes = bankOverdrawTimes;
  }

  /**
   * Free text returned exactly as set; no length limit or trimming is applied here.
   */
  public String getBankComments() {
    return bankComments;
  }

  public void setBankComments(String bankComments) {
    this.bankComments = bankComments;
  }
}

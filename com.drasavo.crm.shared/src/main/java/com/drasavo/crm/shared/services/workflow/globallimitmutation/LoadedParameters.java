package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This is the base type for person and company parameters; element order follows propOrder, so a
 * new field must be added there too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "loadedParameters", namespace = "http://crm.example/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "advCustomerId",
    "clientId",
    "distributionPartner",
    "superproductId",
    "customerCategory",
    "paymentType",
    "bankGuaranteeAvailable",
    "bankGuaranteeAmount",
    "street",
    "zipCode",
    "city",
    "countryUid",
    "globalLimit",
    "iban",
    "payerIid",
    "payerIidBranch",
    "accountNo",
    "profession",
    "employer",
    "employedSince",
    "yearlyIncome",
    "residentSince",
    "domicileStatus",
    "monthlyHousingCosts",
    "wealth",
    "businessRelationshipType",
    "cardType",
    "aclRiskScore",
    "customerNr",
    "totalBankGuaranteeAmount",
    "totalBankGuaranteeCount",
    "totalBankGuaranteeNextExpiryDate",
    "customerOpenDate",
    "creditType",
    "currency",
    "loadedScores",
    "loadedLimits",
    "tzo",
    "corporateCustomer",
    "mcTlNr",
    "specialCustomerUid",
    "employmentLevel",
    "bankRelation",
    "bankWealth",
    "bankEntries",
    "bankEntryFrequency",
    "bankEntryAmount",
    "bankOverdraws",
    "bankOverdrawTimes",
    "bankComments"
})
@XmlSeeAlso({
    // Registers the subclasses with the JAXB context, so a subtype instance can be marshalled and
    // read back through this base type with its xsi:type.
    LoadedPersonParameters.class,
    LoadedCompanyParameters.class
})
public class LoadedParameters
    implements Serializable
{

  // Changing this value makes previously serialized instances of this class and its subclasses
  // unreadable.
  private final static long serialVersionUID = 1L;
  @XmlElement(required = true)
  protected String advCustomerId;
  @XmlElement(required = true)
  protected String clientId;
  protected String distributionPartner;
  @XmlElement(required = true)
  protected String superproductId;
  @XmlElement(required = true)
  protected String customerCategory;
  @XmlElement(required = true)
  protected String paymentType;
  // A primitive here, while SearchInput uses Boolean for the same name, so this one is always
  // written and false by default.
  protected boolean bankGuaranteeAvailable;
  // Null omits the element; as a Double, the amount is held as a binary fraction.
  protected Double bankGuaranteeAmount;
  @XmlElement(required = true)
  protected String street;
  @XmlElement(required = true)
  protected String zipCode;
  @XmlElement(required = true)
  protected String city;
  // A primitive long here, but Long in SearchInput; copying a null from there throws a
  // NullPointerException on unboxing.
  protected long countryUid;
  protected Long globalLimit;
  protected String iban;
  protected String payerIid;
  protected Long payerIidBranch;
  protected String accountNo;
  protected String profession;
  protected String employer;
  // Dates below are carried as xs:date strings through Adapter1; null omits the element.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar employedSince;
  protected Long yearlyIncome;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar residentSince;
  protected Long domicileStatus;
  protected Long monthlyHousingCosts;
  protected Long wealth;
  protected BusinessRelationshipType businessRelationshipType;
  protected CardType cardType;
  protected String aclRiskScore;
  // A primitive, so a missing value reads as 0, unlike the nullable Long customerNr in
  // SearchInput.
  protected long customerNr;
  protected Double totalBankGuaranteeAmount;
  protected Long totalBankGuaranteeCount;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar totalBankGuaranteeNextExpiryDate;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar customerOpenDate;
  protected String creditType;
  protected String currency;
  // Both lists stay null until their getter is first used; there are no setters.
  protected List<Score> loadedScores;
  protected List<Limit> loadedLimits;
  // The primitive flags and numbers below are always written and default to false or 0 when
  // absent.
  protected boolean tzo;
  protected boolean corporateCustomer;
  protected long mcTlNr;
  protected Long specialCustomerUid;
  protected Long employmentLevel;
  protected String bankRelation;
  protected Integer bankWealth;
  protected String bankEntries;
  protected String bankEntryFrequency;
  protected Integer bankEntryAmount;
  protected String bankOverdraws;
  protected String bankOverdrawTimes;
  protected String bankComments;

  /**
   * Gets the value of the advCustomerId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getAdvCustomerId() {
    return advCustomerId;
  }

  /**
   * Sets the value of the advCustomerId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setAdvCustomerId(String value) {
    this.advCustomerId = value;
  }

  /**
   * Gets the value of the clientId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getClientId() {
    return clientId;
  }

  /**
   * Sets the value of the clientId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setClientId(String value) {
    this.clientId = value;
  }

  /**
   * Gets the value of the distributionPartner property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getDistributionPartner() {
    return distributionPartner;
  }

  /**
   * Sets the value of the distributionPartner property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setDistributionPartner(String value) {
    this.distributionPartner = value;
  }

  /**
   * Gets the value of the superproductId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getSuperproductId() {
    return superproductId;
  }

  /**
   * Sets the value of the superproductId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setSuperproductId(String value) {
    this.superproductId = value;
  }

  /**
   * Gets the value of the customerCategory property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCustomerCategory() {
    return customerCategory;
  }

  /**
   * Sets the value of the customerCategory property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCustomerCategory(String value) {
    this.customerCategory = value;
  }

  /**
   * Gets the value of the paymentType property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPaymentType() {
    return paymentType;
  }

  /**
   * Sets the value of the paymentType property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPaymentType(String value) {
    this.paymentType = value;
  }

  /**
   * Gets the value of the bankGuaranteeAvailable property.
   * 
   */
  public boolean isBankGuaranteeAvailable() {
    return bankGuaranteeAvailable;
  }

  /**
   * Sets the value of the bankGuaranteeAvailable property.
   * 
   */
  public void setBankGuaranteeAvailable(boolean value) {
    this.bankGuaranteeAvailable = value;
  }

  /**
   * Gets the value of the bankGuaranteeAmount property.
   * 
   * @return
   *     possible object is
   *     {@link Double }
   *     
   */
  public Double getBankGuaranteeAmount() {
    return bankGuaranteeAmount;
  }

  /**
   * Sets the value of the bankGuaranteeAmount property.
   * 
   * @param value
   *     allowed object is
   *     {@link Double }
   *     
   */
  public void setBankGuaranteeAmount(Double value) {
    this.bankGuaranteeAmount = value;
  }

  /**
   * Gets the value of the street property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getStreet() {
    return street;
  }

  /**
   * Sets the value of the street property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setStreet(String value) {
    this.street = value;
  }

  /**
   * Gets the value of the zipCode property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getZipCode() {
    return zipCode;
  }

  /**
   * Sets the value of the zipCode property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setZipCode(String value) {
    this.zipCode = value;
  }

  /**
   * Gets the value of the city property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCity() {
    return city;
  }

  /**
   * Sets the value of the city property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCity(String value) {
    this.city = value;
  }

  /**
   * Gets the value of the countryUid property.
   * 
   */
  public long getCountryUid() {
    return countryUid;
  }

  /**
   * Sets the value of the countryUid property.
   * 
   */
  public void setCountryUid(long value) {
    this.countryUid = value;
  }

  /**
   * Gets the value of the globalLimit property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getGlobalLimit() {
    return globalLimit;
  }

  /**
   * Sets the value of the globalLimit property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setGlobalLimit(Long value) {
    this.globalLimit = value;
  }

  /**
   * Gets the value of the iban property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getIban() {
    return iban;
  }

  /**
   * Sets the value of the iban property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setIban(String value) {
    this.iban = value;
  }

  /**
   * Gets the value of the payerIid property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPayerIid() {
    return payerIid;
  }

  /**
   * Sets the value of the payerIid property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPayerIid(String value) {
    this.payerIid = value;
  }

  /**
   * Gets the value of the payerIidBranch property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getPayerIidBranch() {
    return payerIidBranch;
  }

  /**
   * Sets the value of the payerIidBranch property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setPayerIidBranch(Long value) {
    this.payerIidBranch = value;
  }

  /**
   * Gets the value of the accountNo property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getAccountNo() {
    return accountNo;
  }

  /**
   * Sets the value of the accountNo property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setAccountNo(String value) {
    this.accountNo = value;
  }

  /**
   * Gets the value of the profession property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getProfession() {
    return profession;
  }

  /**
   * Sets the value of the profession property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setProfession(String value) {
    this.profession = value;
  }

  /**
   * Gets the value of the employer property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getEmployer() {
    return employer;
  }

  /**
   * Sets the value of the employer property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setEmployer(String value) {
    this.employer = value;
  }

  /**
   * Gets the value of the employedSince property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getEmployedSince() {
    return employedSince;
  }

  /**
   * Sets the value of the employedSince property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setEmployedSince(Calendar value) {
    this.employedSince = value;
  }

  /**
   * Gets the value of the yearlyIncome property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getYearlyIncome() {
    return yearlyIncome;
  }

  /**
   * Sets the value of the yearlyIncome property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setYearlyIncome(Long value) {
    this.yearlyIncome = value;
  }

  /**
   * Gets the value of the residentSince property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getResidentSince() {
    return residentSince;
  }

  /**
   * Sets the value of the residentSince property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setResidentSince(Calendar value) {
    this.residentSince = value;
  }

  /**
   * Gets the value of the domicileStatus property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getDomicileStatus() {
    return domicileStatus;
  }

  /**
   * Sets the value of the domicileStatus property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setDomicileStatus(Long value) {
    this.domicileStatus = value;
  }

  /**
   * Gets the value of the monthlyHousingCosts property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getMonthlyHousingCosts() {
    return monthlyHousingCosts;
  }

  /**
   * Sets the value of the monthlyHousingCosts property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setMonthlyHousingCosts(Long value) {
    this.monthlyHousingCosts = value;
  }

  /**
   * Gets the value of the wealth property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getWealth() {
    return wealth;
  }

  /**
   * Sets the value of the wealth property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setWealth(Long value) {
    this.wealth = value;
  }

  /**
   * Gets the value of the businessRelationshipType property.
   * 
   * @return
   *     possible object is
   *     {@link BusinessRelationshipType }
   *     
   */
  public BusinessRelationshipType getBusinessRelationshipType() {
    return businessRelationshipType;
  }

  /**
   * Sets the value of the businessRelationshipType property.
   * 
   * @param value
   *     allowed object is
   *     {@link BusinessRelationshipType }
   *     
   */
  public void setBusinessRelationshipType(BusinessRelationshipType value) {
    this.businessRelationshipType = value;
  }

  /**
   * Gets the value of the cardType property.
   * 
   * @return
   *     possible object is
   *     {@link CardType }
   *     
   */
  public CardType getCardType() {
    return cardType;
  }

  /**
   * Sets the value of the cardType property.
   * 
   * @param value
   *     allowed object is
   *     {@link CardType }
   *     
   */
  public void setCardType(CardType value) {
    this.cardType = value;
  }

  /**
   * Gets the value of the aclRiskScore property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getAclRiskScore() {
    return aclRiskScore;
  }

  /**
   * Sets the value of the aclRiskScore property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setAclRiskScore(String value) {
    this.aclRiskScore = value;
  }

  /**
   * Gets the value of the customerNr property.
   * 
   */
  public long getCustomerNr() {
    return customerNr;
  }

  /**
   * Sets the value of the customerNr property.
   * 
   */
  public void setCustomerNr(long value) {
    this.customerNr = value;
  }

  /**
   * Gets the value of the totalBankGuaranteeAmount property.
   * 
   * @return
   *     possible object is
   *     {@link Double }
   *     
   */
  public Double getTotalBankGuaranteeAmount() {
    return totalBankGuaranteeAmount;
  }

  /**
   * Sets the value of the totalBankGuaranteeAmount property.
   * 
   * @param value
   *     allowed object is
   *     {@link Double }
   *     
   */
  public void setTotalBankGuaranteeAmount(Double value) {
    this.totalBankGuaranteeAmount = value;
  }

  /**
   * Gets the value of the totalBankGuaranteeCount property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getTotalBankGuaranteeCount() {
    return totalBankGuaranteeCount;
  }

  /**
   * Sets the value of the totalBankGuaranteeCount property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setTotalBankGuaranteeCount(Long value) {
    this.totalBankGuaranteeCount = value;
  }

  /**
   * Gets the value of the totalBankGuaranteeNextExpiryDate property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getTotalBankGuaranteeNextExpiryDate() {
    return totalBankGuaranteeNextExpiryDate;
  }

  /**
   * Sets the value of the totalBankGuaranteeNextExpiryDate property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setTotalBankGuaranteeNextExpiryDate(Calendar value) {
    this.totalBankGuaranteeNextExpiryDate = value;
  }

  /**
   * Gets the value of the customerOpenDate property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getCustomerOpenDate() {
    return customerOpenDate;
  }

  /**
   * Sets the value of the customerOpenDate property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setCustomerOpenDate(Calendar value) {
    this.customerOpenDate = value;
  }

  /**
   * Gets the value of the creditType property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCreditType() {
    return creditType;
  }

  /**
   * Sets the value of the creditType property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCreditType(String value) {
    this.creditType = value;
  }

  /**
   * Gets the value of the currency property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * Sets the value of the currency property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCurrency(String value) {
    this.currency = value;
  }

  /**
   * Gets the value of the loadedScores property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the loadedScores property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getLoadedScores().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Score }
   * 
   * 
   */
  public List<Score> getLoadedScores() {
    // Lazy creation means getLoadedScores never returns null, and unmarshalled items are added to
    // this same list.
    if (loadedScores == null) {
      loadedScores = new ArrayList<Score>();
    }
    // The live list is returned, so changes made by callers show up in the marshalled output.
    return this.loadedScores;
  }

  /**
   * Gets the value of the loadedLimits property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the loadedLimits property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getLoadedLimits().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Limit }
   * 
   * 
   */
  public List<Limit> getLoadedLimits() {
    // Same lazy creation as for loadedScores: never null, and filled in place during
    // unmarshalling.
    if (loadedLimits == null) {
      loadedLimits = new ArrayList<Limit>();
    }
    // The live list is returned, not a snapshot.
    return this.loadedLimits;
  }

  /**
   * Gets the value of the tzo property.
   * 
   */
  public boolean isTzo() {
    return tzo;
  }

  /**
   * Sets the value of the tzo property.
   * 
   */
  public void setTzo(boolean value) {
    this.tzo = value;
  }

  /**
   * Gets the value of the corporateCustomer property.
   * 
   */
  public boolean isCorporateCustomer() {
    return corporateCustomer;
  }

  /**
   * Sets the value of the corporateCustomer property.
   * 
   */
  public void setCorporateCustomer(boolean value) {
    this.corporateCustomer = value;
  }

  /**
   * Gets the value of the mcTlNr property.
   * 
   */
  public long getMcTlNr() {
    // Returns 0 when the element was missing, because the field is primitive.
    return mcTlNr;
  }

  /**
   * Sets the value of the mcTlNr property.
   * 
   */
  public void setMcTlNr(long value) {
    this.mcTlNr = value;
  }

  /**
   * Gets the value of the specialCustomerUid property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getSpecialCustomerUid() {
    return specialCustomerUid;
  }

  /**
   * Sets the value of the specialCustomerUid property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setSpecialCustomerUid(Long value) {
    this.specialCustomerUid = value;
  }

  /**
   * Gets the value of the employmentLevel property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getEmploymentLevel() {
    return employmentLevel;
  }

  /**
   * Sets the value of the employmentLevel property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setEmploymentLevel(Long value) {
    this.employmentLevel = value;
  }

  /**
   * Gets the value of the bankRelation property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getBankRelation() {
    return bankRelation;
  }

  /**
   * Sets the value of the bankRelation property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setBankRelation(String value) {
    this.bankRelation = value;
  }

  /**
   * Gets the value of the bankWealth property.
   * 
   * @return
   *     possible object is
   *     {@link Integer }
   *     
   */
  public Integer getBankWealth() {
    return bankWealth;
  }

  /**
   * Sets the value of the bankWealth property.
   * 
   * @param value
   *     allowed object is
   *     {@link Integer }
   *     
   */
  public void setBankWealth(Integer value) {
    this.bankWealth = value;
  }

  /**
   * Gets the value of the bankEntries property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getBankEntries() {
    return bankEntries;
  }

  /**
   * Sets the value of the bankEntries property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setBankEntries(String value) {
    this.bankEntries = value;
  }

  /**
   * Gets the value of the bankEntryFrequency property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getBankEntryFrequency() {
    return bankEntryFrequency;
  }

  /**
   * Sets the value of the bankEntryFrequency property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setBankEntryFrequency(String value) {
    this.bankEntryFrequency = value;
  }

  /**
   * Gets the value of the bankEntryAmount property.
   * 
   * @return
   *     possible object is
   *     {@link Integer }
   *     
   */
  public Integer getBankEntryAmount() {
    return bankEntryAmount;
  }

  /**
   * Sets the value of the bankEntryAmount property.
   * 
   * @param value
   *     allowed object is
   *     {@link Integer }
   *     
   */
  public void setBankEntryAmount(Integer value) {
    this.bankEntryAmount = value;
  }

  /**
   * Gets the value of the bankOverdraws property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getBankOverdraws() {
    return bankOverdraws;
  }

  /**
   * Sets the value of the bankOverdraws property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setBankOverdraws(String value) {
    this.bankOverdraws = value;
  }

  /**
   * Gets the value of the bankOverdrawTimes property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getBankOverdrawTimes() {
    return bankOverdrawTimes;
  }

  /**
   * Sets the value of the bankOverdrawTimes property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setBankOverdrawTimes(String value) {
    this.bankOverdrawTimes = value;
  }

  /**
   * Gets the value of the bankComments property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getBankComments() {
    return bankComments;
  }

  /**
   * Sets the value of the bankComments property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setBankComments(String value) {
    this.bankComments = value;
  }

}

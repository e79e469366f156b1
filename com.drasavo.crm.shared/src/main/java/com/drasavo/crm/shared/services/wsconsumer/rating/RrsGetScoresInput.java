/*
 * Holds a flat set of personal, residence, employment, income, bank, limit, card and product
 * fields on top of RrsGetHitlistInput, each reached through a plain getter and setter with no
 * validation, defaulting or conversion. A caller either starts empty or starts from an existing
 * RrsGetHitlistInput through the second constructor, then fills in the fields declared here one
 * setter at a time. No setter reads another field, so the order of calls does not matter.
 * Reference values such as Date and Businessproduct are stored as given, so later changes to those
 * objects show through this input.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import com.drasavo.crm.shared.services.wsconsumer.Businessproduct;

import java.util.Date;

public class RrsGetScoresInput extends RrsGetHitlistInput {
  private static final long serialVersionUID = 1L;

  /**
   * Kept as text; nothing here parses or range-checks it.
   */
  private String aclRiskScore;
  /**
   * The Uid fields are boxed Longs, so null means not supplied and stays distinct from 0; unboxing
   * a null one into long throws NullPointerException.
   */
  private Long salutationUid;
  private Long nationalityUid;
  private Long languageUid;
  private Long maritalStatusUid;
  private String title;
  /**
   * Primitive flag: it can never be null and starts false, so an unset value cannot be told apart
   * from an explicit false.
   */
  private boolean bankDidGWG;
  private Long residencePermitUid;
  /**
   * Date is mutable and is stored by reference, so changing the Date object after calling the
   * setter also changes what this input holds.
   */
  private Date residencePermitSince;
  /**
   * Phone numbers and the e-mail address are free text; no setter checks their format or length.
   */
  private String phonePrivate1;
  private String phonePrivate2;
  private String phoneCompany;
  private String eMail1;
  private Date residentSince;
  /**
   * Only an address number is kept here, not the address itself; null means none was given.
   */
  private Long residence1AddressNr;
  /**
   * Boolean wrapper with three states: null when never set, otherwise true or false; code that
   * unboxes it must handle null first.
   */
  private Boolean residence1Main;
  private Long residence2AddressNr;
  private Boolean residence2Main;
  private Long bankAddressNr;
  private Boolean bankAddressMain;
  private Long statementAddressNr;
  private String profession;
  private String employer;
  private Date employedSince;
  /**
   * Amounts are Double, so null means not given, and arithmetic on them is binary floating point:
   * 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
   */
  private Double yearlyIncome;
  private Double monthlyHousingCost;
  private String applIID;
  private String gsIID;
  private boolean isSensitive;
  private Double globalLimitCustomer;
  private Double globalLimitIssuer;
  private Double bankGuaranteeAmount;
  /**
   * Like the other Date fields this carries no time-zone handling here; java.util.Date holds an
   * instant as milliseconds since the epoch.
   */
  private Date bankGuaranteeValidUntil;
  private Long productReferenceNr;
  private String dis;
  private Long dic;
  private String bankIBAN;
  /**
   * BCNR or clearing number
   */
  private String bankBCNR;
  private String bankAccountNr;
  private String bankAccountOwner;
  /**
   * The two loyalty options are separate Strings; nothing here requires the second to be set only
   * after the first.
   */
  private String loyaltyProgOption1;
  private String loyaltyProgOption2;
  private boolean hasATMDebit;
  /**
   * Stored independently of hasATMDebit; no setter keeps the limit and the flag consistent.
   */
  private Double atmDebitLimit;
  private String plasticType;
  /**
   * Fees are held as Strings rather than numbers, so whatever amount format the caller uses is
   * passed through unchanged.
   */
  private String firstAnnualFee;
  private String nextYearFees;
  private Long cardDeliveryAddressNr;
  private Long pinDeliveryAddressNr;
  private Long boniCode;
  /**
   * null keeps "no result recorded" apart from a false result.
   */
  private Boolean historyCheckResult;
  private Boolean addrCheckResult;
  /**
   * Stored by reference like the Date fields.
   */
  private Businessproduct businessProduct;

  /**
   * Leaves every field declared here at its Java default: null for objects and boxed numbers,
   * false for the primitive flags.
   */
  public RrsGetScoresInput() {
  }

  /**
   * Hands the given input to the parent constructor only; the fields declared in this class are
   * not taken from it and keep their defaults until their setters are called.
   */
  public RrsGetScoresInput(RrsGetHitlistInput rrsGetHitlistInput) {
    super(rrsGetHitlistInput);
  }

  public String getAclRiskScore() {
    return aclRiskScore;
  }

  public void setAclRiskScore(String aclRiskScore) {
    this.aclRiskScore = aclRiskScore;
  }

  public Long getSalutationUid() {
    return salutationUid;
  }

  public void setSalutationUid(Long salutationUid) {
    this.salutationUid = salutationUid;
  }

  public Long getNationalityUid() {
    return nationalityUid;
  }

  public void setNationalityUid(Long nationalityUid) {
    this.nationalityUid = nationalityUid;
  }

  public Long getLanguageUid() {
    return languageUid;
  }

  public void setLanguageUid(Long languageUid) {
    this.languageUid = languageUid;
  }

  public Long getMaritalStatusUid() {
    return maritalStatusUid;
  }

  public void setMaritalStatusUid(Long maritalStatusUid) {
    this.maritalStatusUid = maritalStatusUid;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Primitive boolean getter with the is prefix, so JavaBeans introspection exposes it as the
   * property bankDidGWG.
   */
  public boolean isBankDidGWG() {
    return bankDidGWG;
  }

  public void setBankDidGWG(boolean bankDidGWG) {
    this.bankDidGWG = bankDidGWG;
  }

  public Long getResidencePermitUid() {
    return residencePermitUid;
  }

  public void setResidencePermitUid(Long residencePermitUid) {
    this.residencePermitUid = residencePermitUid;
  }

  public Date getResidencePermitSince() {
    return residencePermitSince;
  }

  public void setResidencePermitSince(Date residencePermitSince) {
    this.residencePermitSince = residencePermitSince;
  }

  public String getPhonePrivate1() {
    return phonePrivate1;
  }

  public void setPhonePrivate1(String phonePrivate1) {
    this.phonePrivate1 = phonePrivate1;
  }

  public String getPhonePrivate2() {
    return phonePrivate2;
  }

  public void setPhonePrivate2(String phonePrivate2) {
    this.phonePrivate2 = phonePrivate2;
  }

  public String getPhoneCompany() {
    return phoneCompany;
  }

  public void setPhoneCompany(String phoneCompany) {
    this.phoneCompany = phoneCompany;
  }

  public String getEMail1() {
    return eMail1;
  }

  /**
   * The parameter is named mail1, so it does not shadow the field and the assignment needs no
   * this; the bean property name is EMail1, following the getter.
   */
  public void setEMail1(String mail1) {
    eMail1 = mail1;
  }

  public Date getResidentSince() {
    return residentSince;
  }

  public void setResidentSince(Date residentSince) {
    this.residentSince = residentSince;
  }

  public Long getResidence1AddressNr() {
    return residence1AddressNr;
  }

  public void setResidence1AddressNr(Long residence1AddressNr) {
    this.residence1AddressNr = residence1AddressNr;
  }

  /**
   * Uses get rather than is because the type is the Boolean wrapper; standard JavaBeans
   * introspection accepts the is prefix only for primitive boolean.
   */
  public Boolean getResidence1Main() {
    return residence1Main;
  }

  public void setResidence1Main(Boolean residence1Main) {
    this.residence1Main = residence1Main;
  }

  public Long getResidence2AddressNr() {
    return residence2AddressNr;
  }

  public void setResidence2AddressNr(Long residence2AddressNr) {
    this.residence2AddressNr = residence2AddressNr;
  }

  public Boolean getResidence2Main() {
    return residence2Main;
  }

  public void setResidence2Main(Boolean residence2Main) {
    this.residence2Main = residence2Main;
  }

  public Long getBankAddressNr() {
    return bankAddressNr;
  }

  public void setBankAddressNr(Long bankAddressNr) {
    this.bankAddressNr = bankAddressNr;
  }

  public Boolean getBankAddressMain() {
    return bankAddressMain;
  }

  public void setBankAddressMain(Boolean bankAddressMain) {
    this.bankAddressMain = bankAddressMain;
  }

  public Long getStatementAddressNr() {
    return statementAddressNr;
  }

  public void setStatementAddressNr(Long statementAddressNr) {
    this.statementAddressNr = statementAddressNr;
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

  public Double getYearlyIncome() {
    return yearlyIncome;
  }

  public void setYearlyIncome(Double yearlyIncome) {
    this.yearlyIncome = yearlyIncome;
  }

  public Double getMonthlyHousingCost() {
    return monthlyHousingCost;
  }

  public void setMonthlyHousingCost(Double monthlyHousingCost) {
    this.monthlyHousingCost = monthlyHousingCost;
  }

  public String getApplIID() {
    return applIID;
  }

  public void setApplIID(String applIID) {
    this.applIID = applIID;
  }

  public String getGsIID() {
    return gsIID;
  }

  public void setGsIID(String gsIID) {
    this.gsIID = gsIID;
  }

  /**
   * The field is named isSensitive but the accessors are isSensitive() and setSensitive(), so the
   * JavaBeans property is sensitive, not isSensitive.
   */
  public boolean isSensitive() {
    return isSensitive;
  }

  public void setSensitive(boolean isSensitive) {
    this.isSensitive = isSensitive;
  }

  public Double getGlobalLimitCustomer() {
    return globalLimitCustomer;
  }

  public void setGlobalLimitCustomer(Double globalLimitCustomer) {
    this.globalLimitCustomer = globalLimitCustomer;
  }

  public Double getGlobalLimitIssuer() {
    return globalLimitIssuer;
  }

  public void setGlobalLimitIssuer(Double globalLimitIssuer) {
    this.globalLimitIssuer = globalLimitIssuer;
  }

  public Double getBankGuaranteeAmount() {
    return bankGuaranteeAmount;
  }

  public void setBankGuaranteeAmount(Double bankGuaranteeAmount) {
    this.bankGuaranteeAmount = bankGuaranteeAmount;
  }

  public Date getBankGuaranteeValidUntil() {
    return bankGuaranteeValidUntil;
  }

  public void setBankGuaranteeValidUntil(Date bankGuaranteeValidUntil) {
    this.bankGuaranteeValidUntil = bankGuaranteeValidUntil;
  }

  public Long getProductReferenceNr() {
    return productReferenceNr;
  }

  public void setProductReferenceNr(Long productReferenceNr) {
    this.productReferenceNr = productReferenceNr;
  }

  public String getDis() {
    return dis;
  }

  public void setDis(String dis) {
    this.dis = dis;
  }

  public Long getDic() {
    return dic;
  }

  public void setDic(Long dic) {
    this.dic = dic;
  }

  public String getBankIBAN() {
    return bankIBAN;
  }

  public void setBankIBAN(String bankIBAN) {
    this.bankIBAN = bankIBAN;
  }

  public String getBankBCNR() {
    return bankBCNR;
  }

  public void setBankBCNR(String bankBCNR) {
    this.bankBCNR = bankBCNR;
  }

  public String getBankAccountNr() {
    return bankAccountNr;
  }

  public void setBankAccountNr(String bankAccountNr) {
    this.bankAccountNr = bankAccountNr;
  }

  public String getBankAccountOwner() {
    return bankAccountOwner;
  }

  public void setBankAccountOwner(String bankAccountOwner) {
    this.bankAccountOwner = bankAccountOwner;
  }

  public String getLoyaltyProgOption1() {
    return loyaltyProgOption1;
  }

  public void setLoyaltyProgOption1(String loyaltyProgOption1) {
    this.loyaltyProgOption1 = loyaltyProgOption1;
  }

  public String getLoyaltyProgOption2() {
    return loyaltyProgOption2;
  }

  public void setLoyaltyProgOption2(String loyaltyProgOption2) {
    this.loyaltyProgOption2 = loyaltyProgOption2;
  }

  /**
   * The getter is isHasATMDebit, so introspection derives the property name hasATMDebit from it.
   */
  public boolean isHasATMDebit() {
    return hasATMDebit;
  }

  public void setHasATMDebit(boolean hasATMDebit) {
    this.hasATMDebit = hasATMDebit;
  }

  public Double getAtmDebitLimit() {
    return atmDebitLimit;
  }

  public void setAtmDebitLimit(Double atmDebitLimit) {
    this.atmDebitLimit = atmDebitLimit;
  }

  public String getPlasticType() {
    return plasticType;
  }

  public void setPlasticType(String plasticType) {
    this.plasticType = plasticType;
  }

  public String getFirstAnnualFee() {
    return firstAnnualFee;
  }

  public void setFirstAnnualFee(String firstAnnualFee) {
    this.firstAnnualFee = firstAnnualFee;
  }

  public String getNextYearFees() {
    return nextYearFees;
  }

  public void setNextYearFees(String nextYearFees) {
    this.nextYearFees = nextYearFees;
  }

  public Long getCardDeliveryAddressNr() {
    return cardDeliveryAddressNr;
  }

  public void setCardDeliveryAddressNr(Long cardDeliveryAddressNr) {
    this.cardDeliveryAddressNr = cardDeliveryAddressNr;
  }

  public Long getPinDeliveryAddressNr() {
    return pinDeliveryAddressNr;
  }

  public void setPinDeliveryAddressNr(Long pinDeliveryAddressNr) {
    this.pinDeliveryAddressNr = pinDeliveryAddressNr;
  }

  public Long getBoniCode() {
    return boniCode;
  }

  public void setBoniCode(Long boniCode) {
    this.boniCode = boniCode;
  }

  public Boolean getHistoryCheckResult() {
    return historyCheckResult;
  }

  public void setHistoryCheckResult(Boolean historyCheckResult) {
    this.historyCheckResult = historyCheckResult;
  }

  public Boolean getAddrCheckResult() {
    return addrCheckResult;
  }

  public void setAddrCheckResult(Boolean addrCheckResult) {
    this.addrCheckResult = addrCheckResult;
  }

  /**
   * Returns the same Businessproduct instance that was set, or null if none was.
   */
  public Businessproduct getBusinessProduct() {
    return businessProduct;
  }

  public void setBusinessProduct(Businessproduct businessProduct) {
    this.businessProduct = businessProduct;
  }
}

/*
 * Defines a serializable bean of getter and setter pairs holding the inputs of a rating request:
 * case and customer keys, person and address data, income and employment details, limit and
 * bank-guarantee values, bank relation answers, and selected external ids. It can hand out a
 * second bean of its own type through getHiddenBean. Scores and limits are reachable only through
 * getters, with no matching setters.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.wsconsumer.Limit;
import com.drasavo.crm.shared.services.wsconsumer.rating.ExternalId;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsBusinessRelationShipType;
import com.drasavo.crm.shared.services.wsconsumer.rating.RrsCardType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IRrsParameterBean extends Serializable {

  /**
   * Returns another bean of this same interface type, so a bean can carry a nested companion of
   * its own kind.
   */
  IRrsParameterBean getHiddenBean();

  Long getCaseNr();

  void setCaseNr(Long caseNr);

  Long getCustomerNr();

  void setCustomerNr(Long customerNr);

  String getClientId();

  void setClientId(String clientId);

  String getSuperproductId();

  void setSuperproductId(String superproductId);

  String getPaymentType();

  void setPaymentType(String paymentType);

  String getDip();

  void setDip(String dip);

  String getEmissionCaseType();

  void setEmissionCaseType(String emissionCaseType);

  /**
   * A primitive boolean, unlike getHrFlag or getLimitTemporary, so it cannot return null and has
   * no unset state at this interface.
   */
  boolean isSearchPerson();

  void setSearchPerson(boolean searchPerson);

  String getName();

  void setName(String name);

  String getFirstName();

  void setFirstName(String firstName);

  Date getBirthdate();

  void setBirthdate(Date birthdate);

  String getStreet();

  void setStreet(String street);

  String getZipCode();

  void setZipCode(String zipCode);

  String getCity();

  void setCity(String city);

  Long getCountryUid();

  void setCountryUid(Long countryUid);

  /**
   * queryId is a primitive int and cannot be null, so an unset query has to be expressed by some
   * number.
   */
  int getQueryId();

  void setQueryId(int queryId);

  String getLegalForm();

  void setLegalForm(String legalForm);

  /**
   * A Boolean wrapper that may be null, and unboxing a null into a boolean throws a
   * NullPointerException. Callers must check it before using it in a condition.
   */
  Boolean getHrFlag();

  void setHrFlag(Boolean hrFlag);

  Boolean getBankGuaranteeAvailable();

  void setBankGuaranteeAvailable(Boolean bankGuaranteeAvailable);

  RrsBusinessRelationShipType getBusinessRelationshipType();

  void setBusinessRelationshipType(RrsBusinessRelationShipType businessRelation);

  RrsCardType getCardType();

  void setCardType(RrsCardType cardType);

  void setCustomerCategory(String customerCategoryId);

  String getCustomerCategory();

  /**
   * Takes a Double named bankGuaranteeMaxAmount, while limit, wealth and income amounts use Long
   * and bank amounts use Integer. Copying between these fields needs explicit conversions.
   */
  void setBankGuaranteeAmount(Double bankGuaranteeMaxAmount);

  Double getBankGuaranteeAmount();

  void setAdvCustomerId(String rrsExternalkey);

  String getAdvCustomerId();

  void setGlobalLimit(Long globalLimit);

  Long getGlobalLimit();

  void setWealth(Long wealth);

  Long getWealth();

  void setMonthlyHousingCosts(Long monthlyHousingCosts);

  Long getMonthlyHousingCosts();

  void setDomicileStatus(Long domicileStatus);

  Long getDomicileStatus();

  /**
   * Dates here and in the other accessors are java.util.Date, which is a mutable type.
   */
  void setResidentSince(Date residentSince);

  Date getResidentSince();

  void setYearlyIncome(Long yearlyIncome);

  Long getYearlyIncome();

  void setEmployedSince(Date employedSince);

  Date getEmployedSince();

  void setEmployer(String employer);

  String getEmployer();

  void setProfession(String profession);

  String getProfession();

  void setAccountNo(String accountNo);

  String getAccountNo();

  void setPayerIidBranch(Long payerIidBranch);

  Long getPayerIidBranch();

  void setPayerIid(String payerIid);

  String getPayerIid();

  void setIban(String iban);

  String getIban();

  /**
   * Three separate ExternalId lists are held, one per source named in the accessors. Serializing
   * the bean requires both the list and its ExternalId elements to be serializable, otherwise Java
   * serialization fails.
   */
  void setSelectedZekEntities(List<ExternalId> selectedZekEntities);

  List<ExternalId> getSelectedZekEntities();

  void setSelectedGwgEntities(List<ExternalId> selectedGwgEntities);

  List<ExternalId> getSelectedGwgEntities();

  void setSelectedDeltavistaEntities(List<ExternalId> selectedDeltavistaEntities);

  List<ExternalId> getSelectedDeltavistaEntities();

  void setAclRiskScore(String aclRiskScore);

  String getAclRiskScore();

  String getLimitType();

  void setLimitType(String limitType);

  Long getLimitAmount();

  void setLimitAmount(Long limitAmount);

  Boolean getLimitTemporary();

  void setLimitTemporary(Boolean limitTemporary);

  Date getLimitValidFrom();

  void setLimitValidFrom(Date limitValidFrom);

  Date getLimitValidTo();

  void setLimitValidTo(Date limitValidTo);

  String getLimitReason();

  void setLimitReason(String limitReason);

  Date getOverallBankGuaranteeNextExpiry();

  void setOverallBankGuaranteeNextExpiry(Date overallBankGuaranteeNextExpiry);

  Long getOverallBankGuaranteeCount();

  void setOverallBankGuaranteeCount(Long overallBankGuaranteeCount);

  Double getOverallBankGuaranteeAmount();

  void setOverallBankGuaranteeAmount(Double overallBankGuaranteeAmount);

  Date getCustomerRelationshipSince();

  void setCustomerRelationshipSince(Date customerRelationshipSince);

  String getCurrency();

  void setCurrency(String currency);

  String getCreditType();

  void setCreditType(String creditType);

  /**
   * There is no setter for scores, so through this interface they can only be filled by changing
   * the returned Map, if that map is mutable.
   */
  Map<String, String> getScores();

  /**
   * Limit entries are likewise reachable only through the returned Collection, because no
   * setLimits is declared.
   */
  Collection<Limit> getLimits();

  void setTzo(boolean tzo);

  boolean isTzo();

  /**
   * The parameter named customer sets the corporate-customer flag read by isCorporateCustomer.
   */
  void setCorporateCustomer(boolean customer);

  boolean isCorporateCustomer();

  /**
   * mcTlNr is a primitive long, unlike the Long keys elsewhere in the bean, so it cannot be null.
   */
  void setMcTlNr(long mcTlNr);

  long getMcTlNr();

  void setSpecialCustomerUid(Long specialCustomerUid);

  Long getSpecialCustomerUid();

  void setEmploymentLevel(Long employmentLevel);

  Long getEmploymentLevel();

  String getBankRelation();

  void setBankRelation(String bankRelation);

  /**
   * Bank wealth and bank entry amount are Integer, narrower than the Long used for wealth and
   * yearly income. Copying a large Long value into them can overflow.
   */
  Integer getBankWealth();

  void setBankWealth(Integer bankWealth);

  String getBankEntries();

  void setBankEntries(String bankEntries);

  String getBankEntryFrequency();

  void setBankEntryFrequency(String bankEntryFrequency);

  Integer getBankEntryAmount();

  void setBankEntryAmount(Integer bankEntryAmount);

  String getBankOverdraws();

  void setBankOverdraws(String bankOverdraws);

  String getBankOverdrawTimes();

  void setBankOverdrawTimes(String bankOverdrawTimes);

  String getBankComments();

  void setBankComments(String bankComments);

  boolean isCheckCumulative();

  void setCheckCumulative(boolean selected);

  boolean isCheckAuthenticatedProofCopyNecessary();

  void setCheckAuthenticatedProofCopyNecessary(boolean isCheckAuthenticatedProofCopyNecessary);

  boolean isCheckAuthenticatedProofCopyAvaiable();

  void setCheckAuthenticatedProofCopyAvaiable(boolean authenticatedProofCopyAvaiable);

}

/*
 * Holds one row of the compliance report that IComplianceService.generateReport returns in a list:
 * case data, the users and dates of its events, party details, and the case reasons and comments.
 * Every field is a plain property except the two lists. These start as empty ArrayLists, so their
 * getters return non-null until a setter replaces them. The bean never copies: getters hand out
 * the live lists and dates, and setters keep the caller's references.
 */
package com.drasavo.crm.shared.services.custom.compliance;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComplianceReportBean implements Serializable {

  private String caseType;
  private String caseNo;
  private String responsibleUser;
  /**
   * Kept apart from evtOpeningDate, whose accessors sit further down. The two are read and written
   * independently, and nothing here keeps them in step.
   */
  private Date evtOpen;
  private Date evtOpeningDate;
  private String openUser;
  private Date evtReminder;
  private String closingUser;
  private Date evtClose;
  private String notes;
  private String mcTl;
  private String name;
  private String lastOrCompanyName;
  private Date inactiveSince;
  private String nationality;
  private String cpiCode;
  private String position;
  private String employer;
  private String authorizationEconomic;
  private String bankGuaranteeCurrency;
  private String accountPaymentType;
  /**
   * Sales and turnover are stored as text, so any number formatting or parsing belongs to the code
   * that fills or reads the bean.
   */
  private String salesLast12Months;
  private String turnoverLastYear;
  private String moreBusiness;
  /**
   * Starts empty so callers can add reasons through the getter without a null check.
   */
  private List<String> caseReasons = new ArrayList<>();
  /**
   * Primitive, so an unset value reads as 0 and cannot be told apart from an explicit 0.
   */
  private int trxMonitoring;
  /**
   * Starts empty so addComment can append before any setComments call.
   */
  private List<ComplianceComment> comments = new ArrayList<>();

  /**
   * Text rather than Date, unlike the event fields, so the birth or incorporation date keeps
   * whatever form the caller supplies.
   */
  private String dateOfBirthDateOfIncorporation;
  /**
   * Wrapper type, so null marks a missing income, unlike trxMonitoring.
   */
  private Double yearlyIncome;
  private String advNumber;
  private String country;
  private String address;
  private String addressPayment;
  private String addressPaymentCopy;
  private String payerId;
  private String productId;
  /**
   * Both numbers are nullable wrappers; nothing here requires exactly one of them to be set.
   */
  private Long personNr;
  private Long companyNr;

  public String getCaseType() {
    return caseType;
  }

  public void setCaseType(String caseType) {
    this.caseType = caseType;
  }

  public String getCaseNo() {
    return caseNo;
  }

  public void setCaseNo(String caseNo) {
    this.caseNo = caseNo;
  }

  public String getResponsibleUser() {
    return responsibleUser;
  }

  public void setResponsibleUser(String responsibleUser) {
    this.responsibleUser = responsibleUser;
  }

  public Date getEvtOpen() {
    return evtOpen;
  }

  public void setEvtOpen(Date evtOpen) {
    this.evtOpen = evtOpen;
  }

  public String getOpenUser() {
    return openUser;
  }

  public void setOpenUser(String openUser) {
    this.openUser = openUser;
  }

  public Date getEvtReminder() {
    return evtReminder;
  }

  public void setEvtReminder(Date evtReminder) {
    this.evtReminder = evtReminder;
  }

  public String getClosingUser() {
    return closingUser;
  }

  public void setClosingUser(String closingUser) {
    this.closingUser = closingUser;
  }

  public Date getEvtClose() {
    return evtClose;
  }

  public void setEvtClose(Date evtClose) {
    this.evtClose = evtClose;
  }

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public String getMcTl() {
    return mcTl;
  }

  public void setMcTl(String mcTl) {
    this.mcTl = mcTl;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLastOrCompanyName() {
    return lastOrCompanyName;
  }

  public void setLastOrCompanyName(String lastOrCompanyName) {
    this.lastOrCompanyName = lastOrCompanyName;
  }

  public Date getInactiveSince() {
    return inactiveSince;
  }

  public void setInactiveSince(Date inactiveSince) {
    this.inactiveSince = inactiveSince;
  }

  public String getNationality() {
    return nationality;
  }

  public void setNationality(String nationality) {
    this.nationality = nationality;
  }

  public String getCpiCode() {
    return cpiCode;
  }

  public void setCpiCode(String cpiCode) {
    this.cpiCode = cpiCode;
  }

  public String getPosition() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
  }

  public String getEmployer() {
    return employer;
  }

  public void setEmployer(String employer) {
    this.employer = employer;
  }

  public String getAuthorizationEconomic() {
    return authorizationEconomic;
  }

  public void setAuthorizationEconomic(String authorizationEconomic) {
    this.authorizationEconomic = authorizationEconomic;
  }

  public String getBankGuaranteeCurrency() {
    return bankGuaranteeCurrency;
  }

  public void setBankGuaranteeCurrency(String bankGuaranteeCurrency) {
    this.bankGuaranteeCurrency = bankGuaranteeCurrency;
  }

  public String getAccountPaymentType() {
    return accountPaymentType;
  }

  public void setAccountPaymentType(String accountPaymentType) {
    this.accountPaymentType = accountPaymentType;
  }

  public String getSalesLast12Months() {
    return salesLast12Months;
  }

  public void setSalesLast12Months(String salesLast12Months) {
    this.salesLast12Months = salesLast12Months;
  }

  public String getTurnoverLastYear() {
    return turnoverLastYear;
  }

  public void setTurnoverLastYear(String turnoverLastYear) {
    this.turnoverLastYear = turnoverLastYear;
  }

  public String getMoreBusiness() {
    return moreBusiness;
  }

  public void setMoreBusiness(String moreBusiness) {
    this.moreBusiness = moreBusiness;
  }

  public List<String> getCaseReasons() {
    return caseReasons;
  }

  /**
   * Stores the given list as is; a null here makes getCaseReasons return null.
   */
  public void setCaseReasons(List<String> caseReasons) {
    this.caseReasons = caseReasons;
  }

  public int getTrxMonitoring() {
    return trxMonitoring;
  }

  public void setTrxMonitoring(int trxMonitoring) {
    this.trxMonitoring = trxMonitoring;
  }

  /**
   * Returns the stored list itself, so changes made through it show in the bean and in what
   * addComment extends.
   */
  public List<ComplianceComment> getComments() {
    return comments;
  }

  /**
   * Appends to whatever list setComments last stored. After setComments(null) this throws
   * NullPointerException, and after an unmodifiable list such as Collections.emptyList() it throws
   * UnsupportedOperationException.
   */
  public void addComment(ComplianceComment comment) {
    this.comments.add(comment);
  }

  /**
   * Replaces the list reference, so comments added earlier through addComment are dropped unless
   * they are in the new list.
   */
  public void setComments(List<ComplianceComment> comments) {
    this.comments = comments;
  }

  public String getDateOfBirthDateOfIncorporation() {
    return dateOfBirthDateOfIncorporation;
  }

  public void setDateOfBirthDateOfIncorporation(String dateOfBirthDateOfIncorporation) {
    this.dateOfBirthDateOfIncorporation = dateOfBirthDateOfIncorporation;
  }

  public Date getEvtOpeningDate() {
    return evtOpeningDate;
  }

  public void setEvtOpeningDate(Date evtOpeningDate) {
    this.evtOpeningDate = evtOpeningDate;
  }

  public Double getYearlyIncome() {
    return yearlyIncome;
  }

  public void setYearlyIncome(Double yearlyIncome) {
    this.yearlyIncome = yearlyIncome;
  }

  public String getAdvNumber() {
    return advNumber;
  }

  public void setAdvNumber(String advNumber) {
    this.advNumber = advNumber;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getAddressPayment() {
    return addressPayment;
  }

  public void setAddressPayment(String addressPayment) {
    this.addressPayment = addressPayment;
  }

  public String getAddressPaymentCopy() {
    return addressPaymentCopy;
  }

  public void setAddressPaymentCopy(String addressPaymentCopy) {
    this.addressPaymentCopy = addressPaymentCopy;
  }

  public String getPayerId() {
    return payerId;
  }

  public void setPayerId(String payerId) {
    this.payerId = payerId;
  }

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public Long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(Long personNr) {
    this.personNr = personNr;
  }

  public Long getCompanyNr() {
    return companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.companyNr = companyNr;
  }
}

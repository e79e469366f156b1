/*
 * Takes a snapshot of a backing IRrsParameterBean and lets callers change that snapshot without
 * writing back through the superclass. The constructor hands the backing bean to the superclass,
 * reads each of 23 values through the superclass getters, and stores each one in a local field.
 * Every getter and setter here then works on those local fields alone, so later changes to the
 * backing bean are not seen through them. The three check flags are not copied and start as false.
 */
package com.drasavo.crm.shared.services.process;

import java.util.Date;

public class OverwritingParameterBean extends AbstractOverwritingParameterBean {

  private static final long serialVersionUID = 1L;

  /**
   * Local copies filled once by the constructor; a null here means the superclass getter returned
   * null at construction or a setter has cleared the value since.
   */
  private String m_paymentType;
  private Long m_globalLimit;
  private String m_iban;
  private String m_payerIid;
  private Long m_payerIidBranch;
  private String m_accountNo;
  private String m_profession;
  private String m_employer;
  private Date m_employedSince;
  private Long m_yearlyIncome;
  private Date m_residentSince;
  private Long m_domicileStatus;
  private Long m_monthlyHousingCosts;
  private Long m_wealth;
  private String m_firstName;
  private String m_name;
  private Date m_birthdate;
  private String m_street;
  private String m_zipCode;
  private String m_city;
  private Long m_countryUid;
  /**
   * Primitive, so it cannot be null; it takes whatever isTzo on the superclass returned at
   * construction.
   */
  private boolean m_tzo;
  private Long m_employmentLevel;

  /**
   * The constructor does not seed these, so all three start as false whatever the backing bean
   * holds; being protected, they can also be changed without going through the setters.
   */
  protected boolean m_checkCumulative;
  protected boolean m_checkAuthenticatedProofCopy;
  protected boolean m_checkAuthenticatedProofCopyAvaiable;

  public OverwritingParameterBean(IRrsParameterBean backingBean) {
    super(backingBean);

    // Each value is read from super explicitly. The plain getters are overridden below and would
    // return this object's still-null fields, so each setter would store null instead of the
    // backing value.
    setAccountNo(super.getAccountNo());
    setDomicileStatus(super.getDomicileStatus());
    setEmployedSince(super.getEmployedSince());
    setEmployer(super.getEmployer());
    setGlobalLimit(super.getGlobalLimit());
    setIban(super.getIban());
    setMonthlyHousingCosts(super.getMonthlyHousingCosts());
    setPayerIid(super.getPayerIid());
    setPayerIidBranch(super.getPayerIidBranch());
    setPaymentType(super.getPaymentType());
    setProfession(super.getProfession());
    setResidentSince(super.getResidentSince());
    setWealth(super.getWealth());
    setYearlyIncome(super.getYearlyIncome());
    setFirstName(super.getFirstName());
    setName(super.getName());
    setBirthdate(super.getBirthdate());
    setStreet(super.getStreet());
    setZipCode(super.getZipCode());
    setCity(super.getCity());
    setCountryUid(super.getCountryUid());
    setTzo(super.isTzo());
    setEmploymentLevel(super.getEmploymentLevel());
  }

  /**
   * Like every getter below, this reads only the local field and never consults the superclass
   * again after construction.
   */
  @Override
  public String getPaymentType() {
    return m_paymentType;
  }

  /**
   * Replaces only the local copy; the superclass setter is not called, so this call leaves the
   * backing bean as it was.
   */
  @Override
  public void setPaymentType(String paymentType) {
    m_paymentType = paymentType;
  }

  @Override
  public Long getGlobalLimit() {
    return m_globalLimit;
  }

  @Override
  public void setGlobalLimit(Long globalLimit) {
    m_globalLimit = globalLimit;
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
    m_profession = profession;
  }

  @Override
  public String getEmployer() {
    return m_employer;
  }

  @Override
  public void setEmployer(String employer) {
    m_employer = employer;
  }

  @Override
  public Date getEmployedSince() {
    return m_employedSince;
  }

  @Override
  public void setEmployedSince(Date employedSince) {
    m_employedSince = employedSince;
  }

  @Override
  public Long getYearlyIncome() {
    return m_yearlyIncome;
  }

  @Override
  public void setYearlyIncome(Long yearlyIncome) {
    m_yearlyIncome = yearlyIncome;
  }

  @Override
  public Date getResidentSince() {
    return m_residentSince;
  }

  @Override
  public void setResidentSince(Date residentSince) {
    m_residentSince = residentSince;
  }

  @Override
  public Long getDomicileStatus() {
    return m_domicileStatus;
  }

  @Override
  public void setDomicileStatus(Long domicileStatus) {
    m_domicileStatus = domicileStatus;
  }

  @Override
  public Long getMonthlyHousingCosts() {
    return m_monthlyHousingCosts;
  }

  @Override
  public void setMonthlyHousingCosts(Long monthlyHousingCosts) {
    m_monthlyHousingCosts = monthlyHousingCosts;
  }

  @Override
  public Long getWealth() {
    return m_wealth;
  }

  @Override
  public void setWealth(Long wealth) {
    m_wealth = wealth;
  }

  @Override
  public String getFirstName() {
    return m_firstName;
  }

  @Override
  public void setFirstName(String firstName) {
    m_firstName = firstName;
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
  public boolean isTzo() {
    return m_tzo;
  }

  @Override
  public void setTzo(boolean tzo) {
    m_tzo = tzo;
  }

  @Override
  public Long getEmploymentLevel() {
    return m_employmentLevel;
  }

  @Override
  public void setEmploymentLevel(Long employmentLevel) {
    m_employmentLevel = employmentLevel;
  }

  /**
   * Check flags are plain state on this object: they default to false and change through these
   * setters or through direct access to the protected fields.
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
   * Backed by m_checkAuthenticatedProofCopy; the accessor names carry a Necessary suffix that the
   * field name lacks, so search for the field when tracing writes.
   */
  @Override
  public boolean isCheckAuthenticatedProofCopyNecessary() {
    return m_checkAuthenticatedProofCopy;
  }

  @Override
  public void setCheckAuthenticatedProofCopyNecessary(boolean authenticatedProofCopy) {
    m_checkAuthenticatedProofCopy = authenticatedProofCopy;
  }

  /**
   * Independent of the Necessary flag above: setting one does not change the other.
   */
  @Override
  public boolean isCheckAuthenticatedProofCopyAvaiable() {
    return m_checkAuthenticatedProofCopyAvaiable;
  }

  @Override
  public void setCheckAuthenticatedProofCopyAvaiable(boolean authenticatedProofCopyAvaiable) {
    m_checkAuthenticatedProofCopyAvaiable = authenticatedProofCopyAvaiable;
  }

}

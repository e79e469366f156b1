/*
 * A serializable value holder for one row of a product overview. It holds common product data, an
 * account-specific amount, card-specific values, and bundle data. Accessors only read or write
 * fields, with amounts and dates kept as strings and no validation. Fields are protected, so
 * subclasses can read and set them directly without going through the setters. Identity rests on
 * m_entityNr alone: equals and hashCode ignore every other field, so two rows with the same number
 * collapse into one in sets and maps.
 */
package com.drasavo.crm.shared;

import com.drasavo.crm.shared.services.workflow.BsiCrmEntity;

import java.io.Serializable;

public class ProductOverviewElement implements Serializable {
  /**
   * Fixed at 1. Serialized forms from other builds still read back only while this value and the
   * field layout stay compatible.
   */
  private static final long serialVersionUID = 1L;

  protected BsiCrmEntity m_entityType;
  /**
   * The only field used by equals and hashCode. Changing it while the element is in a hash-based
   * collection leaves the element stored under its old hash.
   */
  protected Long m_entityNr;
  protected String m_name;
  protected String m_number;
  protected String m_status;
  protected String m_specialCustomer;
  protected String m_aclCode;
  protected String m_clientAdvisor;
  protected String m_openingDate;
  protected String m_currency;
  /**
   * Held as a string, while m_parentNr and m_leadingAccountNr are Long numbers. The two kinds are
   * not converted into each other here.
   */
  protected String m_superProductId;
  protected String m_category;
  protected Long m_categoryUid;
  protected Long m_parentNr;
  protected Long m_leadingAccountNr;

  // ACCOUNT RELATED/SPECIFIC
  protected String m_bankGuaratieAmount;

  // CARD RELATED/SPECIFIC
  protected String m_cardExipyDate;
  /**
   * Like m_bankGuaratieAmount and m_cardExipyDate, this value is kept as text. Arithmetic or date
   * comparison requires parsing by the caller.
   */
  protected String m_cardFeeIndividual;
  protected String m_custCategory;

  // bundle relevant data
  protected Boolean m_isBundle;
  /**
   * The bundle fields are independent of m_isBundle. Setting an identifier does not mark the
   * element as a bundle, and clearing the flag does not reset the identifier.
   */
  protected Long m_bundleIdentifier;
  protected String m_bundleText;
  protected Long m_creditIndicartorUid;

  public String getCustCategory() {
    return m_custCategory;
  }

  public void setCustCategory(String custCategory) {
    this.m_custCategory = custCategory;
  }

  public String getCardExipyDate() {
    return this.m_cardExipyDate;
  }

  public void setCardExipyDate(String exipyDate) {
    this.m_cardExipyDate = exipyDate;
  }

  public String getCardFeeIndividual() {
    return this.m_cardFeeIndividual;
  }

  public void setCardFeeIndividual(String feeIndividual) {
    this.m_cardFeeIndividual = feeIndividual;
  }

  public String getBankGuaratieAmount() {
    return this.m_bankGuaratieAmount;
  }

  public void setBankGuaratieAmount(String guaratieAmount) {
    this.m_bankGuaratieAmount = guaratieAmount;
  }

  public Long getEntityNr() {
    return m_entityNr;
  }

  public void setEntityNr(Long entityNr) {
    this.m_entityNr = entityNr;
  }

  public BsiCrmEntity getEntityType() {
    return m_entityType;
  }

  public void setEntityType(BsiCrmEntity entityType) {
    this.m_entityType = entityType;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    this.m_name = name;
  }

  public String getNumber() {
    return m_number;
  }

  public void setNumber(String number) {
    this.m_number = number;
  }

  public String getStatus() {
    return m_status;
  }

  public void setStatus(String status) {
    this.m_status = status;
  }

  public String getSpecialCustomer() {
    return m_specialCustomer;
  }

  public void setSpecialCustomer(String specialCustomer) {
    this.m_specialCustomer = specialCustomer;
  }

  public String getAclCode() {
    return m_aclCode;
  }

  public void setAclCode(String aclCode) {
    this.m_aclCode = aclCode;
  }

  public String getClientAdvisor() {
    return m_clientAdvisor;
  }

  public void setClientAdvisor(String clientAdvisor) {
    this.m_clientAdvisor = clientAdvisor;
  }

  public String getOpeningDate() {
    return m_openingDate;
  }

  public void setOpeningDate(String openingDate) {
    this.m_openingDate = openingDate;
  }

  public String getCurrency() {
    return m_currency;
  }

  public void setCurrency(String currency) {
    this.m_currency = currency;
  }

  public String getSuperProductId() {
    return m_superProductId;
  }

  public void setSuperProductId(String superProductId) {
    this.m_superProductId = superProductId;
  }

  public String getCategory() {
    return m_category;
  }

  public void setCategory(String category) {
    this.m_category = category;
  }

  public Long getCategoryUid() {
    return m_categoryUid;
  }

  public void setCategoryUid(Long categoryUid) {
    this.m_categoryUid = categoryUid;
  }

  public Long getParentNr() {
    return m_parentNr;
  }

  public void setParentNr(Long parentNr) {
    this.m_parentNr = parentNr;
  }

  public Long getLeadingAccountNr() {
    return m_leadingAccountNr;
  }

  public void setLeadingAccountNr(Long leadingAccountNr) {
    this.m_leadingAccountNr = leadingAccountNr;
  }

  /**
   * Returns the boxed flag, which is null until setIsBundle is called. Unboxing it directly, as in
   * if (isBundle()), then throws a NullPointerException.
   */
  public Boolean isBundle() {
    return m_isBundle;
  }

  public void setIsBundle(Boolean flag) {
    this.m_isBundle = flag;
  }

  public Long getBundleIdentifier() {
    return m_bundleIdentifier;
  }

  public void setBundleIdentifier(Long nr) {
    this.m_bundleIdentifier = nr;
  }

  public String getBundleText() {
    return m_bundleText;
  }

  public void setBundleText(String bundleText) {
    this.m_bundleText = bundleText;
  }

  public Long getCreditIndicartorUid() {
    return m_creditIndicartorUid;
  }

  public void setCreditIndicartorUid(Long indicartorUId) {
    this.m_creditIndicartorUid = indicartorUId;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Only m_entityNr feeds the hash, keeping it in step with equals. A null number gives 31 * 1 +
    // 0 = 31.
    result = prime * result + ((m_entityNr == null) ? 0 : m_entityNr.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Exact class comparison, so a subclass instance never equals a plain ProductOverviewElement,
    // even with the same number.
    if (getClass() != obj.getClass()) return false;
    ProductOverviewElement other = (ProductOverviewElement) obj;
    // Two elements whose numbers are both null are equal; a null number never equals a set one.
    if (m_entityNr == null) {
      if (other.m_entityNr != null) return false;
    }
    else if (!m_entityNr.equals(other.m_entityNr)) return false;
    return true;
  }

}

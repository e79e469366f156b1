package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for accountTablePageHit complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="accountTablePageHit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AccountNrColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="AccountNumberColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AccountOwnerColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AccountOwnerCompanyLeadingAccountColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="AccountOwnerCompanyNrColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="AccountOwnerNameLeadingAccountColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AccountOwnerPersonLeadingAccountColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="AccountOwnerPersonNrColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="BalanceColumn" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *         &lt;element name="ClientColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CurrencyColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CustomerCategoryColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LastUpdateColumn" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="LeadingAccountColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LeadingAccountNrColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="MCNrLeadingAccountColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="MCTLLeadingAccountNameColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MCTLNameColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MainCustomerTopLevelColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="McColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="OpenedColumn" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="SpecialCustomerColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="StatusColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="SuperproduktIDColumn" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TLNrLeadingAccountColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="TlColumn" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="PurgedColumn" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "accountTablePageHit", namespace = "http://vendor.example/crm/shared/services/workflow/model_1_0_0/", propOrder = {
    "accountNrColumn",
    "accountNumberColumn",
    "accountOwnerColumn",
    "accountOwnerCompanyLeadingAccountColumn",
    "accountOwnerCompanyNrColumn",
    "accountOwnerNameLeadingAccountColumn",
    "accountOwnerPersonLeadingAccountColumn",
    "accountOwnerPersonNrColumn",
    "balanceColumn",
    "clientColumn",
    "currencyColumn",
    "customerCategoryColumn",
    "lastUpdateColumn",
    "leadingAccountColumn",
    "leadingAccountNrColumn",
    "mcNrLeadingAccountColumn",
    "mctlLeadingAccountNameColumn",
    "mctlNameColumn",
    "mainCustomerTopLevelColumn",
    "mcColumn",
    "openedColumn",
    "specialCustomerColumn",
    "statusColumn",
    "superproduktIDColumn",
    "tlNrLeadingAccountColumn",
    "tlColumn",
    "purgedColumn"
})
public class AccountTablePageHit implements Serializable {

  private static final long serialVersionUID = 1L;

  // Each field maps to the capitalized element of the same name; propOrder fixes the element order
  // in XML, so field renames must also update propOrder.
  @XmlElement(name = "AccountNrColumn")
  protected Long accountNrColumn;
  @XmlElement(name = "AccountNumberColumn")
  protected String accountNumberColumn;
  @XmlElement(name = "AccountOwnerColumn")
  protected String accountOwnerColumn;
  @XmlElement(name = "AccountOwnerCompanyLeadingAccountColumn")
  protected Long accountOwnerCompanyLeadingAccountColumn;
  @XmlElement(name = "AccountOwnerCompanyNrColumn")
  protected Long accountOwnerCompanyNrColumn;
  @XmlElement(name = "AccountOwnerNameLeadingAccountColumn")
  protected String accountOwnerNameLeadingAccountColumn;
  @XmlElement(name = "AccountOwnerPersonLeadingAccountColumn")
  protected Long accountOwnerPersonLeadingAccountColumn;
  @XmlElement(name = "AccountOwnerPersonNrColumn")
  protected Long accountOwnerPersonNrColumn;
  @XmlElement(name = "BalanceColumn")
  protected BigDecimal balanceColumn;
  @XmlElement(name = "ClientColumn")
  protected String clientColumn;
  @XmlElement(name = "CurrencyColumn")
  protected String currencyColumn;
  @XmlElement(name = "CustomerCategoryColumn")
  protected String customerCategoryColumn;
  // Carried as a String in XML and converted to Calendar by Adapter1; only the xs:date part is
  // written.
  @XmlElement(name = "LastUpdateColumn", type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar lastUpdateColumn;
  @XmlElement(name = "LeadingAccountColumn")
  protected String leadingAccountColumn;
  @XmlElement(name = "LeadingAccountNrColumn")
  protected Long leadingAccountNrColumn;
  @XmlElement(name = "MCNrLeadingAccountColumn")
  protected Long mcNrLeadingAccountColumn;
  @XmlElement(name = "MCTLLeadingAccountNameColumn")
  protected String mctlLeadingAccountNameColumn;
  @XmlElement(name = "MCTLNameColumn")
  protected String mctlNameColumn;
  @XmlElement(name = "MainCustomerTopLevelColumn")
  protected String mainCustomerTopLevelColumn;
  @XmlElement(name = "McColumn")
  protected Long mcColumn;
  // Same String and Calendar conversion through Adapter1 as lastUpdateColumn.
  @XmlElement(name = "OpenedColumn", type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar openedColumn;
  @XmlElement(name = "SpecialCustomerColumn")
  protected Long specialCustomerColumn;
  @XmlElement(name = "StatusColumn")
  protected Long statusColumn;
  @XmlElement(name = "SuperproduktIDColumn")
  protected String superproduktIDColumn;
  @XmlElement(name = "TLNrLeadingAccountColumn")
  protected Long tlNrLeadingAccountColumn;
  @XmlElement(name = "TlColumn")
  protected Long tlColumn;
  // A Boolean object so a missing element stays null and is not read as false.
  @XmlElement(name = "PurgedColumn")
  protected Boolean purgedColumn;

  /**
   * Gets the value of the accountNrColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getAccountNrColumn() {
    return accountNrColumn;
  }

  /**
   * Sets the value of the accountNrColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAccountNrColumn(Long value) {
    this.accountNrColumn = value;
  }

  /**
   * Gets the value of the accountNumberColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getAccountNumberColumn() {
    return accountNumberColumn;
  }

  /**
   * Sets the value of the accountNumberColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAccountNumberColumn(String value) {
    this.accountNumberColumn = value;
  }

  /**
   * Gets the value of the accountOwnerColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getAccountOwnerColumn() {
    return accountOwnerColumn;
  }

  /**
   * Sets the value of the accountOwnerColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAccountOwnerColumn(String value) {
    this.accountOwnerColumn = value;
  }

  /**
   * Gets the value of the accountOwnerCompanyLeadingAccountColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getAccountOwnerCompanyLeadingAccountColumn() {
    return accountOwnerCompanyLeadingAccountColumn;
  }

  /**
   * Sets the value of the accountOwnerCompanyLeadingAccountColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAccountOwnerCompanyLeadingAccountColumn(Long value) {
    this.accountOwnerCompanyLeadingAccountColumn = value;
  }

  /**
   * Gets the value of the accountOwnerCompanyNrColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getAccountOwnerCompanyNrColumn() {
    return accountOwnerCompanyNrColumn;
  }

  /**
   * Sets the value of the accountOwnerCompanyNrColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAccountOwnerCompanyNrColumn(Long value) {
    this.accountOwnerCompanyNrColumn = value;
  }

  /**
   * Gets the value of the accountOwnerNameLeadingAccountColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getAccountOwnerNameLeadingAccountColumn() {
    return accountOwnerNameLeadingAccountColumn;
  }

  /**
   * Sets the value of the accountOwnerNameLeadingAccountColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAccountOwnerNameLeadingAccountColumn(String value) {
    this.accountOwnerNameLeadingAccountColumn = value;
  }

  /**
   * Gets the value of the accountOwnerPersonLeadingAccountColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getAccountOwnerPersonLeadingAccountColumn() {
    return accountOwnerPersonLeadingAccountColumn;
  }

  /**
   * Sets the value of the accountOwnerPersonLeadingAccountColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAccountOwnerPersonLeadingAccountColumn(Long value) {
    this.accountOwnerPersonLeadingAccountColumn = value;
  }

  /**
   * Gets the value of the accountOwnerPersonNrColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getAccountOwnerPersonNrColumn() {
    return accountOwnerPersonNrColumn;
  }

  /**
   * Sets the value of the accountOwnerPersonNrColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAccountOwnerPersonNrColumn(Long value) {
    this.accountOwnerPersonNrColumn = value;
  }

  /**
   * Gets the value of the balanceColumn property.
   * 
   * @return
   *         possible object is {@link BigDecimal }
   * 
   */
  public BigDecimal getBalanceColumn() {
    return balanceColumn;
  }

  /**
   * Sets the value of the balanceColumn property.
   * 
   * @param value
   *          allowed object is {@link BigDecimal }
   * 
   */
  public void setBalanceColumn(BigDecimal value) {
    this.balanceColumn = value;
  }

  /**
   * Gets the value of the clientColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getClientColumn() {
    return clientColumn;
  }

  /**
   * Sets the value of the clientColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setClientColumn(String value) {
    this.clientColumn = value;
  }

  /**
   * Gets the value of the currencyColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getCurrencyColumn() {
    return currencyColumn;
  }

  /**
   * Sets the value of the currencyColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCurrencyColumn(String value) {
    this.currencyColumn = value;
  }

  /**
   * Gets the value of the customerCategoryColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getCustomerCategoryColumn() {
    return customerCategoryColumn;
  }

  /**
   * Sets the value of the customerCategoryColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCustomerCategoryColumn(String value) {
    this.customerCategoryColumn = value;
  }

  /**
   * Gets the value of the lastUpdateColumn property.
   * 
   * @return
   *         possible object is {@link Calendar }
   * 
   */
  public Calendar getLastUpdateColumn() {
    return lastUpdateColumn;
  }

  /**
   * Sets the value of the lastUpdateColumn property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setLastUpdateColumn(Calendar value) {
    this.lastUpdateColumn = value;
  }

  /**
   * Gets the value of the leadingAccountColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getLeadingAccountColumn() {
    return leadingAccountColumn;
  }

  /**
   * Sets the value of the leadingAccountColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setLeadingAccountColumn(String value) {
    this.leadingAccountColumn = value;
  }

  /**
   * Gets the value of the leadingAccountNrColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getLeadingAccountNrColumn() {
    return leadingAccountNrColumn;
  }

  /**
   * Sets the value of the leadingAccountNrColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setLeadingAccountNrColumn(Long value) {
    this.leadingAccountNrColumn = value;
  }

  /**
   * Gets the value of the mcNrLeadingAccountColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getMCNrLeadingAccountColumn() {
    return mcNrLeadingAccountColumn;
  }

  /**
   * Sets the value of the mcNrLeadingAccountColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setMCNrLeadingAccountColumn(Long value) {
    this.mcNrLeadingAccountColumn = value;
  }

  /**
   * Gets the value of the mctlLeadingAccountNameColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getMCTLLeadingAccountNameColumn() {
    return mctlLeadingAccountNameColumn;
  }

  /**
   * Sets the value of the mctlLeadingAccountNameColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMCTLLeadingAccountNameColumn(String value) {
    this.mctlLeadingAccountNameColumn = value;
  }

  /**
   * Gets the value of the mctlNameColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getMCTLNameColumn() {
    return mctlNameColumn;
  }

  /**
   * Sets the value of the mctlNameColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMCTLNameColumn(String value) {
    this.mctlNameColumn = value;
  }

  /**
   * Gets the value of the mainCustomerTopLevelColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getMainCustomerTopLevelColumn() {
    return mainCustomerTopLevelColumn;
  }

  /**
   * Sets the value of the mainCustomerTopLevelColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMainCustomerTopLevelColumn(String value) {
    this.mainCustomerTopLevelColumn = value;
  }

  /**
   * Gets the value of the mcColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getMcColumn() {
    return mcColumn;
  }

  /**
   * Sets the value of the mcColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setMcColumn(Long value) {
    this.mcColumn = value;
  }

  /**
   * Gets the value of the openedColumn property.
   * 
   * @return
   *         possible object is {@link Calendar }
   * 
   */
  public Calendar getOpenedColumn() {
    return openedColumn;
  }

  /**
   * Sets the value of the openedColumn property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setOpenedColumn(Calendar value) {
    this.openedColumn = value;
  }

  /**
   * Gets the value of the specialCustomerColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getSpecialCustomerColumn() {
    return specialCustomerColumn;
  }

  /**
   * Sets the value of the specialCustomerColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setSpecialCustomerColumn(Long value) {
    this.specialCustomerColumn = value;
  }

  /**
   * Gets the value of the statusColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getStatusColumn() {
    return statusColumn;
  }

  /**
   * Sets the value of the statusColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setStatusColumn(Long value) {
    this.statusColumn = value;
  }

  /**
   * Gets the value of the superproduktIDColumn property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getSuperproduktIDColumn() {
    return superproduktIDColumn;
  }

  /**
   * Sets the value of the superproduktIDColumn property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setSuperproduktIDColumn(String value) {
    this.superproduktIDColumn = value;
  }

  /**
   * Gets the value of the tlNrLeadingAccountColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getTLNrLeadingAccountColumn() {
    return tlNrLeadingAccountColumn;
  }

  /**
   * Sets the value of the tlNrLeadingAccountColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setTLNrLeadingAccountColumn(Long value) {
    this.tlNrLeadingAccountColumn = value;
  }

  /**
   * Gets the value of the tlColumn property.
   * 
   * @return
   *         possible object is {@link Long }
   * 
   */
  public Long getTlColumn() {
    return tlColumn;
  }

  /**
   * Sets the value of the tlColumn property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setTlColumn(Long value) {
    this.tlColumn = value;
  }

  /**
   * Gets the value of the purgedColumn property.
   * 
   * @return
   *         possible object is {@link Boolean }
   * 
   */
  public Boolean isPurgedColumn() {
    return purgedColumn;
  }

  /**
   * Sets the value of the purgedColumn property.
   * 
   * @param value
   *          allowed object is {@link Boolean }
   * 
   */
  public void setPurgedColumn(Boolean value) {
    this.purgedColumn = value;
  }

}

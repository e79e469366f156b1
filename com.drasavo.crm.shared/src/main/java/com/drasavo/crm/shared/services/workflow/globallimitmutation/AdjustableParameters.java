package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB type bound by field access; propOrder fixes element order in the XML, so any new field must
 * be added there too or binding fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "adjustableParameters", namespace = "http://crm.example/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "paymentType",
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
    "selectedZekHits",
    "selectedGwgHits",
    "selectedDeltaVistaHits",
    "limitType",
    "limitAmount",
    "limitReason",
    "limitTemporary",
    "limitValidFrom",
    "limitValidTo",
    "countryUid",
    "city",
    "zipCode",
    "street",
    "birthdate",
    "firstName",
    "name",
    "tzo",
    "employmentLevel"
})
public class AdjustableParameters
    implements Serializable {

  private final static long serialVersionUID = 1L;
  protected String paymentType;
  protected Long globalLimit;
  protected String iban;
  protected String payerIid;
  protected Long payerIidBranch;
  protected String accountNo;
  protected String profession;
  protected String employer;
  // Dates travel as xs:date strings converted by Adapter1, so only the date part is carried in the
  // XML.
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
  // Hit lists have no setters; they are created lazily by their getters and filled through the
  // returned list.
  protected List<ExternalId> selectedZekHits;
  protected List<ExternalId> selectedGwgHits;
  protected List<ExternalId> selectedDeltaVistaHits;
  protected String limitType;
  protected Long limitAmount;
  protected String limitReason;
  protected Boolean limitTemporary;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar limitValidFrom;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar limitValidTo;
  protected Long countryUid;
  protected String city;
  protected String zipCode;
  protected String street;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar birthdate;
  protected String firstName;
  protected String name;
  // Primitive boolean, unlike the other flags: it is always written and defaults to false when
  // absent.
  protected boolean tzo;
  protected Long employmentLevel;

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
   * Gets the value of the selectedZekHits property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the selectedZekHits property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getSelectedZekHits().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ExternalId }
   * 
   * 
   */
  public List<ExternalId> getSelectedZekHits() {
    // Lazily create the list so callers never get null and can add items directly; the returned
    // list is the live one held here.
    if (selectedZekHits == null) {
      selectedZekHits = new ArrayList<ExternalId>();
    }
    return this.selectedZekHits;
  }

  /**
   * Gets the value of the selectedGwgHits property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the selectedGwgHits property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getSelectedGwgHits().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ExternalId }
   * 
   * 
   */
  public List<ExternalId> getSelectedGwgHits() {
    if (selectedGwgHits == null) {
      selectedGwgHits = new ArrayList<ExternalId>();
    }
    return this.selectedGwgHits;
  }

  /**
   * Gets the value of the selectedDeltaVistaHits property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the selectedDeltaVistaHits property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getSelectedDeltaVistaHits().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ExternalId }
   * 
   * 
   */
  public List<ExternalId> getSelectedDeltaVistaHits() {
    if (selectedDeltaVistaHits == null) {
      selectedDeltaVistaHits = new ArrayList<ExternalId>();
    }
    return this.selectedDeltaVistaHits;
  }

  /**
   * Gets the value of the limitType property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getLimitType() {
    return limitType;
  }

  /**
   * Sets the value of the limitType property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setLimitType(String value) {
    this.limitType = value;
  }

  /**
   * Gets the value of the limitAmount property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getLimitAmount() {
    return limitAmount;
  }

  /**
   * Sets the value of the limitAmount property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setLimitAmount(Long value) {
    this.limitAmount = value;
  }

  /**
   * Gets the value of the limitReason property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getLimitReason() {
    return limitReason;
  }

  /**
   * Sets the value of the limitReason property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setLimitReason(String value) {
    this.limitReason = value;
  }

  /**
   * Gets the value of the limitTemporary property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isLimitTemporary() {
    return limitTemporary;
  }

  /**
   * Sets the value of the limitTemporary property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setLimitTemporary(Boolean value) {
    this.limitTemporary = value;
  }

  /**
   * Gets the value of the limitValidFrom property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getLimitValidFrom() {
    return limitValidFrom;
  }

  /**
   * Sets the value of the limitValidFrom property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setLimitValidFrom(Calendar value) {
    this.limitValidFrom = value;
  }

  /**
   * Gets the value of the limitValidTo property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getLimitValidTo() {
    return limitValidTo;
  }

  /**
   * Sets the value of the limitValidTo property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setLimitValidTo(Calendar value) {
    this.limitValidTo = value;
  }

  /**
   * Gets the value of the countryUid property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getCountryUid() {
    return countryUid;
  }

  /**
   * Sets the value of the countryUid property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setCountryUid(Long value) {
    this.countryUid = value;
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
   * Gets the value of the birthdate property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getBirthdate() {
    return birthdate;
  }

  /**
   * Sets the value of the birthdate property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setBirthdate(Calendar value) {
    this.birthdate = value;
  }

  /**
   * Gets the value of the firstName property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * Sets the value of the firstName property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setFirstName(String value) {
    this.firstName = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setName(String value) {
    this.name = value;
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

}

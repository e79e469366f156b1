package com.drasavo.crm.shared.services.workflow.cardtermination;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for transactionDetailHit complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType name="transactionDetailHit">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="selected" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="kontoKarteNummer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="datum" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         <element name="valuta" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         <element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="city" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="country" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="originalCurrency" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="amountOriginalCurrency" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         <element name="billingCurrency" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="statementBalance" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         <element name="settled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="statementDate" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         <element name="mccCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="arnNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="posEntry" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transactionDetailHit", namespace = "http://drasavo.com/crm/shared/services/workflow/cardTerminationTransactionModelShared_1_0_0/", propOrder = {"selected",

    "kontoKarteNummer",
    "datum",
    "valuta",
    "description",
    "city",
    "country",
    "originalCurrency",
    "amountOriginalCurrency",
    "billingCurrency",
    "statementBalance",
    "settled",
    "statementDate",
    "mccCode",
    "arnNumber",
    "posEntry"

})

public class TransactionDetailHit implements Serializable {

  // Fields are bound directly because of XmlAccessType.FIELD, so getters and setters are not
  // consulted during XML binding.
  private static final long serialVersionUID = 1L;
  // Every element is optional in the schema, so any field may be null after reading, including
  // Boolean and Double ones.
  protected Boolean selected;
  protected String kontoKarteNummer;
  // The three Calendar fields are written as strings through Adapter1 and typed as xs:date in the
  // schema, so only the date part is part of the contract.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar datum;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar valuta;
  protected String description;
  protected String city;
  protected String country;
  protected String originalCurrency;
  // Amounts are boxed Double to allow absence; unboxing a missing value throws
  // NullPointerException.
  protected Double amountOriginalCurrency;
  protected String billingCurrency;
  protected Double statementBalance;
  protected Boolean settled;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar statementDate;
  protected String mccCode;
  protected String arnNumber;
  protected String posEntry;

  /**
   * Gets the value of the selected property.
   *
   * @return possible object is {@link Boolean }
   *
   */
  public Boolean isSelected() {
    // Named isSelected but returns Boolean, which plain bean tools may not treat as a boolean
    // property getter.
    return selected;
  }

  /**
   * Sets the value of the selected property.
   *
   * @param value allowed object is {@link Boolean }
   *
   */
  public void setSelected(Boolean value) {
    // Accepts null, which reads the same as an element left out of the XML.
    this.selected = value;
  }

  /**
   * Gets the value of the kontoKarteNummer property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getKontoKarteNummer() {
    return kontoKarteNummer;
  }

  /**
   * Sets the value of the kontoKarteNummer property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setKontoKarteNummer(String value) {
    this.kontoKarteNummer = value;
  }

  /**
   * Gets the value of the datum property.
   *
   * @return possible object is {@link Calendar }
   *
   */
  public Calendar getDatum() {
    // Returns the stored Calendar itself; changing it changes this object.
    return datum;
  }

  /**
   * Sets the value of the datum property.
   *
   * @param value allowed object is {@link Calendar }
   *
   */
  public void setDatum(Calendar value) {
    // Keeps the caller's Calendar without copying, so later changes by the caller show up here.
    this.datum = value;
  }

  /**
   * Gets the value of the valuta property.
   *
   * @return possible object is {@link Calendar }
   *
   */
  public Calendar getValuta() {
    return valuta;
  }

  /**
   * Sets the value of the valuta property.
   *
   * @param value allowed object is {@link Calendar }
   *
   */
  public void setValuta(Calendar value) {
    this.valuta = value;
  }

  /**
   * Gets the value of the description property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets the value of the description property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setDescription(String value) {
    this.description = value;
  }

  /**
   * Gets the value of the city property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getCity() {
    return city;
  }

  /**
   * Sets the value of the city property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setCity(String value) {
    this.city = value;
  }

  /**
   * Gets the value of the country property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getCountry() {
    return country;
  }

  /**
   * Sets the value of the country property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setCountry(String value) {
    this.country = value;
  }

  /**
   * Gets the value of the originalCurrency property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getOriginalCurrency() {
    return originalCurrency;
  }

  /**
   * Sets the value of the originalCurrency property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setOriginalCurrency(String value) {
    this.originalCurrency = value;
  }

  /**
   * Gets the value of the amountOriginalCurrency property.
   *
   * @return possible object is {@link Double }
   *
   */
  public Double getAmountOriginalCurrency() {
    return amountOriginalCurrency;
  }

  /**
   * Sets the value of the amountOriginalCurrency property.
   *
   * @param value allowed object is {@link Double }
   *
   */
  public void setAmountOriginalCurrency(Double value) {
    this.amountOriginalCurrency = value;
  }

  /**
   * Gets the value of the billingCurrency property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getBillingCurrency() {
    return billingCurrency;
  }

  /**
   * Sets the value of the billingCurrency property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setBillingCurrency(String value) {
    this.billingCurrency = value;
  }

  /**
   * Gets the value of the statementBalance property.
   *
   * @return possible object is {@link Double }
   *
   */
  public Double getStatementBalance() {
    return statementBalance;
  }

  /**
   * Sets the value of the statementBalance property.
   *
   * @param value allowed object is {@link Double }
   *
   */
  public void setStatementBalance(Double value) {
    this.statementBalance = value;
  }

  /**
   * Gets the value of the settled property.
   *
   * @return possible object is {@link Boolean }
   *
   */
  public Boolean isSettled() {
    // Like isSelected, this is an is-getter that returns Boolean and may return null.
    return settled;
  }

  /**
   * Sets the value of the settled property.
   *
   * @param value allowed object is {@link Boolean }
   *
   */
  public void setSettled(Boolean value) {
    this.settled = value;
  }

  /**
   * Gets the value of the statementDate property.
   *
   * @return possible object is {@link Calendar }
   *
   */
  public Calendar getStatementDate() {
    return statementDate;
  }

  /**
   * Sets the value of the statementDate property.
   *
   * @param value allowed object is {@link Calendar }
   *
   */
  public void setStatementDate(Calendar value) {
    this.statementDate = value;
  }

  /**
   * Gets the value of the mccCode property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getMccCode() {
    return mccCode;
  }

  /**
   * Sets the value of the mccCode property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setMccCode(String value) {
    this.mccCode = value;
  }

  /**
   * Gets the value of the arnNumber property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getArnNumber() {
    return arnNumber;
  }

  /**
   * Sets the value of the arnNumber property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setArnNumber(String value) {
    this.arnNumber = value;
  }

  // Bound to the last element in propOrder; changing the field order in propOrder changes the XML
  // element order.
  public String getPosEntry() {
    return posEntry;
  }

  public void setPosEntry(String value) {
    this.posEntry = value;
  }

}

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
 * <p>
 * Java class for hitlistResultType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="hitlistResultType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="requested" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="noHits" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="result" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="key" type="externalIdType" maxOccurs="1000"/>
 *                   &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="firstName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="birthdate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                   &lt;element name="birthdateString" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="legalForm" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="street" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="zipCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="city" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="country" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="confidence" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *                   &lt;element name="nationality" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="gwgListCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hitlistResultType", namespace = "http://vendor.example/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "requested",
    "noHits",
    "result"
})
public class HitlistResultType implements Serializable {

  // Kept at 1L so serialized instances stay compatible with each other across builds.
  private static final long serialVersionUID = 1L;
  // Primitive booleans, so an element that is missing from the XML leaves the value false rather
  // than null.
  protected boolean requested;
  protected boolean noHits;
  // Left null until first use; getResult creates it lazily, so null means no entry has been read
  // or added.
  protected List<HitlistResultType.Result> result;

  /**
   * Gets the value of the requested property.
   * 
   */
  public boolean isRequested() {
    return requested;
  }

  /**
   * Sets the value of the requested property.
   * 
   */
  public void setRequested(boolean value) {
    this.requested = value;
  }

  /**
   * Gets the value of the noHits property.
   * 
   */
  public boolean isNoHits() {
    return noHits;
  }

  /**
   * Sets the value of the noHits property.
   * 
   */
  public void setNoHits(boolean value) {
    this.noHits = value;
  }

  /**
   * Gets the value of the result property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the result property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getResult().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link HitlistResultType.Result }
   * 
   * 
   */
  public List<HitlistResultType.Result> getResult() {
    // Creating the list on first access means callers never get null, even when the XML held no
    // result elements; minOccurs is 0.
    if (result == null) {
      result = new ArrayList<HitlistResultType.Result>();
    }
    // The live list is returned and there is no setter, so callers add or clear entries through
    // this reference.
    return this.result;
  }

  /**
   * <p>
   * Java class for anonymous complex type.
   * 
   * <p>
   * The following schema fragment specifies the expected content contained within this class.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element name="key" type="externalIdType" maxOccurs="1000"/>
   *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="firstName" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="birthdate" type="{http://www.w3.org/2001/XMLSchema}date"/>
   *         &lt;element name="birthdateString" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="legalForm" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="street" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="zipCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="city" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="country" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="confidence" type="{http://www.w3.org/2001/XMLSchema}int"/>
   *         &lt;element name="nationality" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *         &lt;element name="gwgListCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *       &lt;/sequence>
   *     &lt;/restriction>
   *   &lt;/complexContent>
   * &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "key",
      "name",
      "firstName",
      "birthdate",
      "birthdateString",
      "legalForm",
      "street",
      "zipCode",
      "city",
      "country",
      "confidence",
      "nationality",
      "gwgListCode"
  })
  public static class Result implements Serializable {

    // Kept at 1L; changing it makes previously serialized results unreadable.
    private static final long serialVersionUID = 1L;
    // Required and allowed at most 1000 times by the schema; JAXB reads that limit from the schema
    // only and this list does not enforce it.
    @XmlElement(required = true)
    protected List<ExternalId> key;
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String firstName;
    // Mapped as a string on the wire and converted to Calendar by Adapter1 in both directions,
    // using the XML date type.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    @XmlSchemaType(name = "date")
    protected Calendar birthdate;
    @XmlElement(required = true)
    protected String birthdateString;
    @XmlElement(required = true)
    protected String legalForm;
    @XmlElement(required = true)
    protected String street;
    @XmlElement(required = true)
    protected String zipCode;
    @XmlElement(required = true)
    protected String city;
    @XmlElement(required = true)
    protected String country;
    // A primitive int with no required flag: an absent value unmarshals to 0, which cannot be told
    // apart from a real confidence of 0.
    protected int confidence;
    @XmlElement(required = true)
    protected String nationality;
    @XmlElement(required = true)
    protected String gwgListCode;

    /**
     * Gets the value of the key property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the key property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getKey().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ExternalId }
     */
    public List<ExternalId> getKey() {
      // Lazily created like the outer result list, so getKey never returns null even when no key
      // elements were present.
      if (key == null) {
        key = new ArrayList<ExternalId>();
      }
      // The live list is returned; there is no setter for key, so callers change its contents in
      // place.
      return this.key;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     */
    public String getName() {
      return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setName(String value) {
      this.name = value;
    }

    /**
     * Gets the value of the firstName property.
     * 
     * @return possible object is {@link String }
     */
    public String getFirstName() {
      return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setFirstName(String value) {
      this.firstName = value;
    }

    /**
     * Gets the value of the birthdate property.
     * 
     * @return possible object is {@link Calendar }
     */
    public Calendar getBirthdate() {
      return birthdate;
    }

    /**
     * Sets the value of the birthdate property.
     * 
     * @param value
     *          allowed object is {@link Calendar }
     */
    public void setBirthdate(Calendar value) {
      // Stores the given Calendar itself without a copy, so later changes to that object by the
      // caller show up here.
      this.birthdate = value;
    }

    /**
     * Gets the value of the birthdateString property.
     * 
     * @return possible object is {@link String }
     */
    public String getBirthdateString() {
      return birthdateString;
    }

    /**
     * Sets the value of the birthdateString property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setBirthdateString(String value) {
      this.birthdateString = value;
    }

    /**
     * Gets the value of the legalForm property.
     * 
     * @return possible object is {@link String }
     */
    public String getLegalForm() {
      return legalForm;
    }

    /**
     * Sets the value of the legalForm property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setLegalForm(String value) {
      this.legalForm = value;
    }

    /**
     * Gets the value of the street property.
     * 
     * @return possible object is {@link String }
     */
    public String getStreet() {
      return street;
    }

    /**
     * Sets the value of the street property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setStreet(String value) {
      this.street = value;
    }

    /**
     * Gets the value of the zipCode property.
     * 
     * @return possible object is {@link String }
     */
    public String getZipCode() {
      return zipCode;
    }

    /**
     * Sets the value of the zipCode property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setZipCode(String value) {
      this.zipCode = value;
    }

    /**
     * Gets the value of the city property.
     * 
     * @return possible object is {@link String }
     */
    public String getCity() {
      return city;
    }

    /**
     * Sets the value of the city property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setCity(String value) {
      this.city = value;
    }

    /**
     * Gets the value of the country property.
     * 
     * @return possible object is {@link String }
     */
    public String getCountry() {
      return country;
    }

    /**
     * Sets the value of the country property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setCountry(String value) {
      this.country = value;
    }

    /**
     * Gets the value of the confidence property.
     * 
     */
    public int getConfidence() {
      return confidence;
    }

    /**
     * Sets the value of the confidence property.
     * 
     */
    public void setConfidence(int value) {
      this.confidence = value;
    }

    /**
     * Gets the value of the nationality property.
     * 
     * @return possible object is {@link String }
     */
    public String getNationality() {
      return nationality;
    }

    /**
     * Sets the value of the nationality property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setNationality(String value) {
      this.nationality = value;
    }

    /**
     * Gets the value of the gwgListCode property.
     * 
     * @return possible object is {@link String }
     */
    public String getGwgListCode() {
      return gwgListCode;
    }

    /**
     * Sets the value of the gwgListCode property.
     * 
     * @param value
     *          allowed object is {@link String }
     */
    public void setGwgListCode(String value) {
      this.gwgListCode = value;
    }

  }

}

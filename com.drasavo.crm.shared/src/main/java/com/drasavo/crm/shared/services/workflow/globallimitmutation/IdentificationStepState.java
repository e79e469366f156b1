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
 * Fields are bound directly, not through the getters, so logic added to an accessor is skipped
 * during marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identificationStepState", namespace = "http://crm.example/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "searchInput",
    "searchOutput"
})
public class IdentificationStepState
    extends AbstractRrsStepState
    implements Serializable
{

  // Serialized step states only deserialize while this value is unchanged; change it only when old
  // serialized forms are meant to be rejected.
  private final static long serialVersionUID = 1L;
  // required=true shapes the schema only; a null here is still accepted in Java and simply
  // produces no element when marshalled without validation.
  @XmlElement(required = true)
  protected IdentificationStepState.SearchInput searchInput;
  // Same rule as searchInput: declared mandatory, but nothing in this class stops it from being
  // null.
  @XmlElement(required = true)
  protected IdentificationStepState.SearchOutput searchOutput;

  /**
   * Gets the value of the searchInput property.
   * 
   * @return
   *     possible object is
   *     {@link IdentificationStepState.SearchInput }
   *     
   */
  public IdentificationStepState.SearchInput getSearchInput() {
    return searchInput;
  }

  /**
   * Sets the value of the searchInput property.
   * 
   * @param value
   *     allowed object is
   *     {@link IdentificationStepState.SearchInput }
   *     
   */
  public void setSearchInput(IdentificationStepState.SearchInput value) {
    this.searchInput = value;
  }

  /**
   * Gets the value of the searchOutput property.
   * 
   * @return
   *     possible object is
   *     {@link IdentificationStepState.SearchOutput }
   *     
   */
  public IdentificationStepState.SearchOutput getSearchOutput() {
    return searchOutput;
  }

  /**
   * Sets the value of the searchOutput property.
   * 
   * @param value
   *     allowed object is
   *     {@link IdentificationStepState.SearchOutput }
   *     
   */
  public void setSearchOutput(IdentificationStepState.SearchOutput value) {
    this.searchOutput = value;
  }


  /**
   * <p>Java class for anonymous complex type.
   * 
   * <p>The following schema fragment specifies the expected content contained within this class.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element name="caseNr" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
   *         &lt;element name="customerNr" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
   *         &lt;element name="clientId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="superproductId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="paymentType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="dip" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="emissionCaseType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="searchPerson" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
   *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="firstName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="birthdate" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
   *         &lt;element name="street" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="zipCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="city" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="countryUid" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
   *         &lt;element name="queryId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
   *         &lt;element name="legalForm" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
   *         &lt;element name="hrFlag" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
   *         &lt;element name="bankGuaranteeAvailable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
   *         &lt;element name="businessRelationshipType" type="businessRelationshipType" minOccurs="0"/>
   *         &lt;element name="cardType" type="cardType" minOccurs="0"/>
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
      "caseNr",
      "customerNr",
      "clientId",
      "superproductId",
      "paymentType",
      "dip",
      "emissionCaseType",
      "searchPerson",
      "name",
      "firstName",
      "birthdate",
      "street",
      "zipCode",
      "city",
      "countryUid",
      "queryId",
      "legalForm",
      "hrFlag",
      "bankGuaranteeAvailable",
      "businessRelationshipType",
      "cardType"
  })
  public static class SearchInput
      implements Serializable
  {

    // Changing this value makes previously serialized SearchInput instances unreadable.
    private final static long serialVersionUID = 1L;
    // The wrapper types below may be null, and a null field is left out of the XML, which matches
    // minOccurs="0".
    protected Long caseNr;
    protected Long customerNr;
    protected String clientId;
    protected String superproductId;
    protected String paymentType;
    protected String dip;
    protected String emissionCaseType;
    // A primitive, so it is always written and reads as false when the element is absent; this
    // matches the only element without minOccurs="0".
    protected boolean searchPerson;
    protected String name;
    protected String firstName;
    // The Calendar travels as a string produced by Adapter1, declared as xs:date in the schema;
    // the time-of-day part depends on what Adapter1 writes.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter1 .class)
    @XmlSchemaType(name = "date")
    protected Calendar birthdate;
    protected String street;
    protected String zipCode;
    protected String city;
    protected Long countryUid;
    // A primitive despite minOccurs="0": it is always written, and a missing element leaves 0, so
    // "absent" and 0 cannot be told apart.
    protected int queryId;
    protected String legalForm;
    // Boolean rather than boolean, so null means "not given" and the element is omitted.
    protected Boolean hrFlag;
    protected Boolean bankGuaranteeAvailable;
    // Null leaves the element out; the accepted values come from BusinessRelationshipType.
    protected BusinessRelationshipType businessRelationshipType;
    protected CardType cardType;

    /**
     * Gets the value of the caseNr property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCaseNr() {
      return caseNr;
    }

    /**
     * Sets the value of the caseNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCaseNr(Long value) {
      this.caseNr = value;
    }

    /**
     * Gets the value of the customerNr property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCustomerNr() {
      return customerNr;
    }

    /**
     * Sets the value of the customerNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCustomerNr(Long value) {
      this.customerNr = value;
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
     * Gets the value of the dip property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDip() {
      return dip;
    }

    /**
     * Sets the value of the dip property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDip(String value) {
      this.dip = value;
    }

    /**
     * Gets the value of the emissionCaseType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmissionCaseType() {
      return emissionCaseType;
    }

    /**
     * Sets the value of the emissionCaseType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmissionCaseType(String value) {
      this.emissionCaseType = value;
    }

    /**
     * Gets the value of the searchPerson property.
     * 
     */
    public boolean isSearchPerson() {
      // Returns false when the element was missing on input, because the field is primitive.
      return searchPerson;
    }

    /**
     * Sets the value of the searchPerson property.
     * 
     */
    public void setSearchPerson(boolean value) {
      this.searchPerson = value;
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
     * Gets the value of the queryId property.
     * 
     */
    public int getQueryId() {
      // Returns 0 both when 0 was sent and when the element was missing.
      return queryId;
    }

    /**
     * Sets the value of the queryId property.
     * 
     */
    public void setQueryId(int value) {
      this.queryId = value;
    }

    /**
     * Gets the value of the legalForm property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLegalForm() {
      return legalForm;
    }

    /**
     * Sets the value of the legalForm property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLegalForm(String value) {
      this.legalForm = value;
    }

    /**
     * Gets the value of the hrFlag property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isHrFlag() {
      // May return null; unboxing the result directly into a boolean throws a NullPointerException
      // when the flag was not sent.
      return hrFlag;
    }

    /**
     * Sets the value of the hrFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHrFlag(Boolean value) {
      this.hrFlag = value;
    }

    /**
     * Gets the value of the bankGuaranteeAvailable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isBankGuaranteeAvailable() {
      // May return null, as with isHrFlag, and must be null-checked before unboxing.
      return bankGuaranteeAvailable;
    }

    /**
     * Sets the value of the bankGuaranteeAvailable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setBankGuaranteeAvailable(Boolean value) {
      this.bankGuaranteeAvailable = value;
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

  }


  /**
   * <p>Java class for anonymous complex type.
   * 
   * <p>The following schema fragment specifies the expected content contained within this class.
   * 
   * <pre>
   * &lt;complexType>
   *   &lt;complexContent>
   *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *       &lt;sequence>
   *         &lt;element name="checkRatingDetailsNeeded" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
   *         &lt;element name="zekResult" type="hitlistResultType"/>
   *         &lt;element name="deltaVistaResult" type="hitlistResultType"/>
   *         &lt;element name="gwgResult" type="hitlistResultType"/>
   *         &lt;element name="errorItem" maxOccurs="unbounded" minOccurs="0">
   *           &lt;complexType>
   *             &lt;complexContent>
   *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *                 &lt;sequence>
   *                   &lt;element name="source" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *                   &lt;element name="origin" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *                   &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *                   &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
  @XmlType(name = "", propOrder = {
      "checkRatingDetailsNeeded",
      "zekResult",
      "deltaVistaResult",
      "gwgResult",
      "errorItem"
  })
  public static class SearchOutput
      implements Serializable
  {

    // Changing this value makes previously serialized SearchOutput instances unreadable.
    private final static long serialVersionUID = 1L;
    // Always written, and false when absent on input.
    protected boolean checkRatingDetailsNeeded;
    // The three hit-list results are mandatory in the schema, but they may still be null in memory
    // until set.
    @XmlElement(required = true)
    protected HitlistResultType zekResult;
    @XmlElement(required = true)
    protected HitlistResultType deltaVistaResult;
    @XmlElement(required = true)
    protected HitlistResultType gwgResult;
    // Stays null until getErrorItem is first called or unmarshalling adds an item; an empty or
    // null list writes no errorItem elements.
    protected List<IdentificationStepState.SearchOutput.ErrorItem> errorItem;

    /**
     * Gets the value of the checkRatingDetailsNeeded property.
     * 
     */
    public boolean isCheckRatingDetailsNeeded() {
      return checkRatingDetailsNeeded;
    }

    /**
     * Sets the value of the checkRatingDetailsNeeded property.
     * 
     */
    public void setCheckRatingDetailsNeeded(boolean value) {
      this.checkRatingDetailsNeeded = value;
    }

    /**
     * Gets the value of the zekResult property.
     * 
     * @return
     *     possible object is
     *     {@link HitlistResultType }
     *     
     */
    public HitlistResultType getZekResult() {
      return zekResult;
    }

    /**
     * Sets the value of the zekResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link HitlistResultType }
     *     
     */
    public void setZekResult(HitlistResultType value) {
      this.zekResult = value;
    }

    /**
     * Gets the value of the deltaVistaResult property.
     * 
     * @return
     *     possible object is
     *     {@link HitlistResultType }
     *     
     */
    public HitlistResultType getDeltaVistaResult() {
      return deltaVistaResult;
    }

    /**
     * Sets the value of the deltaVistaResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link HitlistResultType }
     *     
     */
    public void setDeltaVistaResult(HitlistResultType value) {
      this.deltaVistaResult = value;
    }

    /**
     * Gets the value of the gwgResult property.
     * 
     * @return
     *     possible object is
     *     {@link HitlistResultType }
     *     
     */
    public HitlistResultType getGwgResult() {
      return gwgResult;
    }

    /**
     * Sets the value of the gwgResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link HitlistResultType }
     *     
     */
    public void setGwgResult(HitlistResultType value) {
      this.gwgResult = value;
    }

    /**
     * Gets the value of the errorItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the errorItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getErrorItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IdentificationStepState.SearchOutput.ErrorItem }
     * 
     * 
     */
    public List<IdentificationStepState.SearchOutput.ErrorItem> getErrorItem() {
      // Lazy creation means callers never get null, and the JAXB runtime can add unmarshalled
      // items to the same list.
      if (errorItem == null) {
        // A fresh empty list; with no errors the output holds zero errorItem elements, which
        // minOccurs="0" allows.
        errorItem = new ArrayList<IdentificationStepState.SearchOutput.ErrorItem>();
      }
      // The live list is returned, not a copy, so callers fill or clear it in place; there is no
      // setter.
      return this.errorItem;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="source" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="origin" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="code" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
        "source",
        "origin",
        "code",
        "message"
    })
    public static class ErrorItem
        implements Serializable
    {

      // Changing this value makes previously serialized ErrorItem instances unreadable.
      private final static long serialVersionUID = 1L;
      // All four ErrorItem elements are mandatory in the schema; fill each one before marshalling
      // so validation passes.
      @XmlElement(required = true)
      protected String source;
      @XmlElement(required = true)
      protected String origin;
      @XmlElement(required = true)
      protected String code;
      @XmlElement(required = true)
      protected String message;

      /**
       * Gets the value of the source property.
       * 
       * @return
       *     possible object is
       *     {@link String }
       *     
       */
      public String getSource() {
        return source;
      }

      /**
       * Sets the value of the source property.
       * 
       * @param value
       *     allowed object is
       *     {@link String }
       *     
       */
      public void setSource(String value) {
        this.source = value;
      }

      /**
       * Gets the value of the origin property.
       * 
       * @return
       *     possible object is
       *     {@link String }
       *     
       */
      public String getOrigin() {
        return origin;
      }

      /**
       * Sets the value of the origin property.
       * 
       * @param value
       *     allowed object is
       *     {@link String }
       *     
       */
      public void setOrigin(String value) {
        this.origin = value;
      }

      /**
       * Gets the value of the code property.
       * 
       * @return
       *     possible object is
       *     {@link String }
       *     
       */
      public String getCode() {
        return code;
      }

      /**
       * Sets the value of the code property.
       * 
       * @param value
       *     allowed object is
       *     {@link String }
       *     
       */
      public void setCode(String value) {
        this.code = value;
      }

      /**
       * Gets the value of the message property.
       * 
       * @return
       *     possible object is
       *     {@link String }
       *     
       */
      public String getMessage() {
        return message;
      }

      /**
       * Sets the value of the message property.
       * 
       * @param value
       *     allowed object is
       *     {@link String }
       *     
       */
      public void setMessage(String value) {
        this.message = value;
      }

    }

  }

}

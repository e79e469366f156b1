/*
 * Carries one company row of a search result as a serializable JAXB bean. JAXB reads and writes
 * the fields directly, in the element order fixed by propOrder and under the element name set on
 * each field, so the getter and setter pairs serve only Java callers. The three Calendar fields
 * are written as date strings through Adapter1, and every other value is a nullable Long or
 * String.
 */
package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * FIELD access makes JAXB bind the protected fields rather than the accessors, so renaming a
 * getter such as getADVCustomerNumber leaves the XML unchanged. The propOrder entries are Java
 * field names, not element names, and JAXB rejects the class if a bound field is missing from this
 * list or a listed name has no field, so a field that is added or renamed must be changed here in
 * the same way.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "companySearchHit", namespace = "http://vendor.example/crm/shared/services/workflow/model_1_0_0/", propOrder = {

    "companyNr",
    "id2",
    "id3",
    "companyCompanyTypeUid",
    "font",
    "icon",
    "cardholderId",
    "relationshipId",
    "advCustomerNumber",
    "customerId",
    "companyName",
    "companyShortName",
    "companyContact",
    "phone",
    "businessUnit",
    "client",
    "relationName",
    "swotCompanyRating",
    "participationPercent",
    "mainAccountManager",
    "type",
    "status",
    "lastChange",
    "openingDate",
    "street",
    "zipCode",
    "city",
    "country",
    "region",
    "sector",
    "rating",
    "lastVisitor",
    "languageUid"
})
public class CompanySearchHit implements Serializable {

  // An explicit version, so serialization checks against this number rather than one computed from
  // the class.
  private static final long serialVersionUID = 1L;

  // Each element name is capitalised and set on its field, so the XML name differs from the Java
  // name (CompanyNr for companyNr); renaming the field keeps the element name but needs the
  // matching propOrder entry renamed.
  @XmlElement(name = "CompanyNr")
  protected Long companyNr;
  @XmlElement(name = "Id2")
  protected Long id2;
  @XmlElement(name = "Id3")
  protected Long id3;
  @XmlElement(name = "CompanyCompanyTypeUid")
  protected Long companyCompanyTypeUid;
  @XmlElement(name = "Font")
  protected String font;
  @XmlElement(name = "Icon")
  protected String icon;
  @XmlElement(name = "CardholderId")
  protected String cardholderId;
  @XmlElement(name = "RelationshipId")
  protected String relationshipId;
  // The element is ADVCustomerNumber, the field is advCustomerNumber and the accessors use the ADV
  // spelling; only the annotation value governs the XML.
  @XmlElement(name = "ADVCustomerNumber")
  protected String advCustomerNumber;
  @XmlElement(name = "CustomerId")
  protected String customerId;
  @XmlElement(name = "CompanyName")
  protected String companyName;
  @XmlElement(name = "CompanyShortName")
  protected String companyShortName;
  @XmlElement(name = "CompanyContact")
  protected String companyContact;
  @XmlElement(name = "Phone")
  protected String phone;
  @XmlElement(name = "BusinessUnit")
  protected Long businessUnit;
  @XmlElement(name = "Client")
  protected String client;
  @XmlElement(name = "RelationName")
  protected String relationName;
  @XmlElement(name = "SWOTCompanyRating")
  protected String swotCompanyRating;
  // businessUnit, participationPercent and rating are plain Long values with no range check, so a
  // percentage outside 0 to 100 is stored as given.
  @XmlElement(name = "ParticipationPercent")
  protected Long participationPercent;
  @XmlElement(name = "MainAccountManager")
  protected String mainAccountManager;
  @XmlElement(name = "Type")
  protected Long type;
  @XmlElement(name = "Status")
  protected Long status;
  // type = String.class tells JAXB the XML value is a string, Adapter1 converts between that
  // string and the Calendar field, and XmlSchemaType marks it as an xsd date in a generated
  // schema. The same three annotations sit on openingDate and lastVisitor, and all three are
  // needed together for the conversion to apply.
  @XmlElement(name = "LastChange", type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar lastChange;
  @XmlElement(name = "OpeningDate", type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar openingDate;
  @XmlElement(name = "Street")
  protected String street;
  @XmlElement(name = "ZIPCode")
  protected String zipCode;
  @XmlElement(name = "City")
  protected String city;
  @XmlElement(name = "Country")
  protected Long country;
  @XmlElement(name = "Region")
  protected Long region;
  @XmlElement(name = "Sector")
  protected Long sector;
  @XmlElement(name = "Rating")
  protected Long rating;
  // Although it holds a Calendar, this field goes through the same Adapter1 date conversion as
  // lastChange and openingDate.
  @XmlElement(name = "LastVisitor", type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar lastVisitor;
  // languageUid is last in propOrder, so a field appended after it must also be appended there to
  // keep the order.
  @XmlElement(name = "LanguageUid")
  protected Long languageUid;

  // The accessors store and return the given references unchanged, with no null check or copy, so
  // a caller that mutates a returned Calendar changes this hit's date.
  public Long getCompanyNr() {
    return companyNr;
  }

  public void setCompanyNr(Long value) {
    this.companyNr = value;
  }

  public Long getId2() {
    return id2;
  }

  public void setId2(Long value) {
    this.id2 = value;
  }

  public Long getId3() {
    return id3;
  }

  public void setId3(Long value) {
    this.id3 = value;
  }

  public Long getCompanyCompanyTypeUid() {
    return companyCompanyTypeUid;
  }

  public void setCompanyCompanyTypeUid(Long value) {
    this.companyCompanyTypeUid = value;
  }

  public String getFont() {
    return font;
  }

  public void setFont(String value) {
    this.font = value;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String value) {
    this.icon = value;
  }

  public String getCardholderId() {
    return cardholderId;
  }

  public void setCardholderId(String value) {
    this.cardholderId = value;
  }

  public String getRelationshipId() {
    return relationshipId;
  }

  public void setRelationshipId(String value) {
    this.relationshipId = value;
  }

  public String getADVCustomerNumber() {
    return advCustomerNumber;
  }

  public void setADVCustomerNumber(String value) {
    this.advCustomerNumber = value;
  }

  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String value) {
    this.customerId = value;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String value) {
    this.companyName = value;
  }

  public String getCompanyShortName() {
    return companyShortName;
  }

  public void setCompanyShortName(String value) {
    this.companyShortName = value;
  }

  public String getCompanyContact() {
    return companyContact;
  }

  public void setCompanyContact(String value) {
    this.companyContact = value;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String value) {
    this.phone = value;
  }

  public Long getBusinessUnit() {
    return businessUnit;
  }

  public void setBusinessUnit(Long value) {
    this.businessUnit = value;
  }

  public String getClient() {
    return client;
  }

  public void setClient(String value) {
    this.client = value;
  }

  public String getRelationName() {
    return relationName;
  }

  public void setRelationName(String value) {
    this.relationName = value;
  }

  public String getSWOTCompanyRating() {
    return swotCompanyRating;
  }

  public void setSWOTCompanyRating(String value) {
    this.swotCompanyRating = value;
  }

  public Long getParticipationPercent() {
    return participationPercent;
  }

  public void setParticipationPercent(Long value) {
    this.participationPercent = value;
  }

  public String getMainAccountManager() {
    return mainAccountManager;
  }

  public void setMainAccountManager(String value) {
    this.mainAccountManager = value;
  }

  public Long getType() {
    return type;
  }

  public void setType(Long value) {
    this.type = value;
  }

  public Long getStatus() {
    return status;
  }

  public void setStatus(Long value) {
    this.status = value;
  }

  public Calendar getLastChange() {
    return lastChange;
  }

  public void setLastChange(Calendar value) {
    this.lastChange = value;
  }

  public Calendar getOpeningDate() {
    return openingDate;
  }

  public void setOpeningDate(Calendar value) {
    this.openingDate = value;
  }

  public String getStreet() {
    return street;
  }

  public void setStreet(String value) {
    this.street = value;
  }

  public String getZIPCode() {
    return zipCode;
  }

  public void setZIPCode(String value) {
    this.zipCode = value;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String value) {
    this.city = value;
  }

  public Long getCountry() {
    return country;
  }

  public void setCountry(Long value) {
    this.country = value;
  }

  public Long getRegion() {
    return region;
  }

  public void setRegion(Long value) {
    this.region = value;
  }

  public Long getSector() {
    return sector;
  }

  public void setSector(Long value) {
    this.sector = value;
  }

  public Long getRating() {
    return rating;
  }

  public void setRating(Long value) {
    this.rating = value;
  }

  public Calendar getLastVisitor() {
    return lastVisitor;
  }

  public void setLastVisitor(Calendar value) {
    this.lastVisitor = value;
  }

  public Long getLanguageUid() {
    return languageUid;
  }

  public void setLanguageUid(Long value) {
    this.languageUid = value;
  }

}

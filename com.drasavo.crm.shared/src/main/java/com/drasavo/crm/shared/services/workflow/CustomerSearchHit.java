/*
 * Carries one customer row of a search result as a serializable JAXB bean. Field access makes JAXB
 * marshal the fields directly, in propOrder order, so the getters and setters serve only Java
 * code.
 */
package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * No field carries XmlElement, so each element is named exactly after its field (companyNr,
 * zipAndCity). Renaming a field renames its element and needs the same change in propOrder, or
 * JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerSearchHit", namespace = "http://vendor.example/crm/shared/services/workflow/model_1_0_0/", propOrder = {

    "companyNr",
    "personNr",
    "name",
    "client",
    "status",
    "address",
    "zipAndCity",
    "dateCountry",
    "language",
    "role",
    "relationNr",
    "mctlDescr"

})
public class CustomerSearchHit implements Serializable {

  // An explicit version, so serialization checks against this number rather than one computed from
  // the class.
  private static final long serialVersionUID = 1L;

  // Each field defaults to null, and no accessor checks, converts or copies the value it stores or
  // returns.
  protected Long companyNr;
  protected Long personNr;
  protected String name;
  protected String client;
  protected String status;
  protected String address;
  protected String zipAndCity;
  protected String dateCountry;
  protected Long language;
  protected Long role;
  protected Long relationNr;
  protected String mctlDescr;

  public Long getCompanyNr() {
    return companyNr;
  }

  public void setCompanyNr(Long value) {
    this.companyNr = value;
  }

  public Long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(Long value) {
    this.personNr = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public String getClient() {
    return client;
  }

  public void setClient(String value) {
    this.client = value;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String value) {
    this.status = value;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String value) {
    this.address = value;
  }

  public String getZipAndCity() {
    return zipAndCity;
  }

  public void setZipAndCity(String value) {
    this.zipAndCity = value;
  }

  public String getDateCountry() {
    return dateCountry;
  }

  public void setDateCountry(String value) {
    this.dateCountry = value;
  }

  public Long getLanguage() {
    return language;
  }

  public void setLanguage(Long value) {
    this.language = value;
  }

  public Long getRole() {
    return role;
  }

  public void setRole(Long value) {
    this.role = value;
  }

  public Long getRelationNr() {
    return relationNr;
  }

  public void setRelationNr(Long value) {
    this.relationNr = value;
  }

  public String getMctlDescr() {
    return mctlDescr;
  }

  public void setMctlDescr(String value) {
    this.mctlDescr = value;
  }

}

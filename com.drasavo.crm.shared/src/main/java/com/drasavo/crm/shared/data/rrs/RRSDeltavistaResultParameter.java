/*
 * Holds one Deltavista hit as plain properties with setters and getters and no checks. Every field
 * is an object type, so each one, the flag and the confidence included, is null until set. The
 * external ids reach callers through getRRSExternalIds from RRSExternalIdContainer, while the
 * matching setter is named setExternalIds.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One Deltavista hit of an RRS hit list inquiry.
 */
public class RRSDeltavistaResultParameter implements RRSExternalIdContainer, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Stored by reference: the setter keeps the given list and getRRSExternalIds returns that same
   * list, so a change made through either is seen by both. Null when never set.
   */
  private List<RRSExternalId> m_externalIds;
  private String m_name;
  private Boolean m_flag;
  private String m_firstName;
  /**
   * A Date, whereas the GWG hit keeps its birthdate as a String.
   */
  private Date m_birthdate;
  private String m_legalForm;
  private String m_street;
  private String m_zipCode;
  private String m_city;
  private String m_country;
  /**
   * An Integer that stays null when no confidence was set, so unboxing it into an int throws
   * NullPointerException in that case.
   */
  private Integer m_confidence;

  @Override
  public List<RRSExternalId> getRRSExternalIds() {
    return m_externalIds;
  }

  public void setExternalIds(List<RRSExternalId> externalIds) {
    m_externalIds = externalIds;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public Boolean getFlag() {
    return m_flag;
  }

  public void setFlag(Boolean flag) {
    m_flag = flag;
  }

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  public Date getBirthdate() {
    return m_birthdate;
  }

  public void setBirthdate(Date birthdate) {
    m_birthdate = birthdate;
  }

  public String getLegalForm() {
    return m_legalForm;
  }

  public void setLegalForm(String legalForm) {
    m_legalForm = legalForm;
  }

  public String getStreet() {
    return m_street;
  }

  public void setStreet(String street) {
    m_street = street;
  }

  public String getZipCode() {
    return m_zipCode;
  }

  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
  }

  public String getCity() {
    return m_city;
  }

  public void setCity(String city) {
    m_city = city;
  }

  public String getCountry() {
    return m_country;
  }

  public void setCountry(String country) {
    m_country = country;
  }

  public Integer getConfidence() {
    return m_confidence;
  }

  public void setConfidence(Integer confidence) {
    m_confidence = confidence;
  }
}

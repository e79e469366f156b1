/*
 * Holds one GWG hit as plain properties that are each null until set. getRRSExternalIds returns
 * the same list that setExternalIds stored, without copying.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;
import java.util.List;

/**
 * One GWG hit of an RRS hit list inquiry.
 */
public class RRSGwgResultParameter implements RRSExternalIdContainer, Serializable {

  private static final long serialVersionUID = 1L;

  private List<RRSExternalId> m_externalIds;
  private String m_name;
  private Boolean m_flag;
  private String m_firstName;
  /**
   * A String, not a Date, so the value is kept as given and no date parsing happens here.
   */
  private String m_birthdate;
  private String m_nationality;
  /**
   * Holds a String; getList returns this text, not a collection.
   */
  private String m_list;
  /**
   * Null when never set, so unboxing it into an int throws NullPointerException in that case.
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

  public String getBirthdate() {
    return m_birthdate;
  }

  public void setBirthdate(String birthdate) {
    m_birthdate = birthdate;
  }

  public String getNationality() {
    return m_nationality;
  }

  public void setNationality(String nationality) {
    m_nationality = nationality;
  }

  public String getList() {
    return m_list;
  }

  public void setList(String list) {
    m_list = list;
  }

  public Integer getConfidence() {
    return m_confidence;
  }

  public void setConfidence(Integer confidence) {
    m_confidence = confidence;
  }
}

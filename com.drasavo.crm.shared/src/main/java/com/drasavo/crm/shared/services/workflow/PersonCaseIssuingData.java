/*
 * Adds person-specific fields on top of AbstractCaseIssuingData: birth date and place,
 * nationality, foreigner status and entry date. Each is held in a plain field with a getter and a
 * setter that does no checking.
 */
package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;
import java.util.Date;

/**
 * Additional data information of a CaseIssuing step for a person.
 */
public class PersonCaseIssuingData extends AbstractCaseIssuingData implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The Date setters store the caller's Date reference as is, so later changes to that object show
   * here too.
   */
  private Date m_birthDate;
  private String m_birthPlace;
  /**
   * Nationality and foreigner status are stored as Long codes, and the setters accept null.
   */
  private Long m_nationality;
  private Long m_foreignerStatus;
  private Date m_entryToSwitzerland;

  public Date getBirthDate() {
    return m_birthDate;
  }

  public void setBirthDate(Date birthDate) {
    m_birthDate = birthDate;
  }

  public String getBirthPlace() {
    return m_birthPlace;
  }

  public void setBirthPlace(String birthPlace) {
    m_birthPlace = birthPlace;
  }

  public Long getNationality() {
    return m_nationality;
  }

  public void setNationality(Long nationality) {
    m_nationality = nationality;
  }

  public Long getForeignerStatus() {
    return m_foreignerStatus;
  }

  public void setForeignerStatus(Long foreignerStatus) {
    m_foreignerStatus = foreignerStatus;
  }

  public Date getEntryToSwitzerland() {
    return m_entryToSwitzerland;
  }

  public void setEntryToSwitzerland(Date entryToSwitzerland) {
    m_entryToSwitzerland = entryToSwitzerland;
  }
}

/*
 * A serializable holder for one identification result: a case, a person and a company, the last
 * two each kept both as a number and as a name. Each pair is a plain getter and setter with no
 * checks, so any value may be null, and setting a number leaves its matching name unchanged.
 */
package com.drasavo.crm.shared.services.process;

import java.io.Serializable;

/**
 * This class wraps a list of variables used by identification process.
 *
 */
public class IdentificationData implements Serializable {
  private static final long serialVersionUID = 1L;

  private Long m_caseNr;
  private Long m_personNr;
  private Long m_companyNr;
  private String m_personName;
  private String m_companyName;

  public Long getCaseNr() {
    return m_caseNr;
  }

  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  public Long getPersonNr() {
    return m_personNr;
  }

  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  public Long getCompanyNr() {
    return m_companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  public void setCompanyName(String companyName) {
    this.m_companyName = companyName;
  }

  public String getCompanyName() {
    return m_companyName;
  }

  public void setPersonName(String personName) {
    this.m_personName = personName;
  }

  public String getPersonName() {
    return m_personName;
  }

}

/*
 * A serializable value holder for one row of an overview that mixes cases and contacts. It carries
 * header data, including identity numbers, labels, dates kept as text, responsible person and
 * status, plus an active flag. Every accessor only reads or writes a field, with no checks or
 * conversion. Identity rests on m_entityNr alone: equals and hashCode ignore every other field.
 * Two elements with the same number therefore count as one in sets and maps, even when their
 * entity types or labels differ.
 */
package com.drasavo.crm.shared;

import com.drasavo.crm.shared.services.workflow.BsiCrmEntity;

import java.io.Serializable;

public class CaseOverviewElement implements Serializable {
  /**
   * Fixed at 1. Serialized forms from other builds still read back only while this value and the
   * field layout stay compatible.
   */
  private static final long serialVersionUID = 1L;

  // header
  BsiCrmEntity m_entityType;
  /**
   * The only field that takes part in equals and hashCode. Changing it while the element sits in a
   * HashSet or is a HashMap key leaves the element stored under its old hash.
   */
  Long m_entityNr;
  Long m_parentNr;
  String m_caseOrContactLabel;
  String m_relatedEntity;
  /**
   * Opening, closing and due dates are held as preformatted strings and nothing here parses them.
   * Sorting these fields compares text, not dates.
   */
  String m_openingDate;
  String m_closingDate;
  String m_channelOrContactType;
  String m_responsible;
  String m_caseNo;
  String m_caseOrContactStatus;

  String m_caseReasonList;
  String m_dueDate;

  // register
  Boolean m_active;

  /**
   * Returns the boxed value, which is null until setActive is called. Unboxing it directly, as in
   * if (isActive()), then throws a NullPointerException.
   */
  public Boolean isActive() {
    return m_active;
  }

  public void setActive(Boolean active) {
    m_active = active;
  }

  public BsiCrmEntity getEntityType() {
    return m_entityType;
  }

  public void setEntityType(BsiCrmEntity entityType) {
    this.m_entityType = entityType;
  }

  public Long getEntityNr() {
    return m_entityNr;
  }

  public void setEntityNr(Long entityNr) {
    this.m_entityNr = entityNr;
  }

  public Long getParentNr() {
    return m_parentNr;
  }

  public void setParentNr(Long parentNr) {
    this.m_parentNr = parentNr;
  }

  public String getCaseOrContactLabel() {
    return m_caseOrContactLabel;
  }

  public void setCaseOrContactLabel(String caseOrContactLabel) {
    this.m_caseOrContactLabel = caseOrContactLabel;
  }

  public String getRelatedEntity() {
    return m_relatedEntity;
  }

  public void setRelatedEntity(String relatedEntity) {
    this.m_relatedEntity = relatedEntity;
  }

  public String getOpeningDate() {
    return m_openingDate;
  }

  public void setOpeningDate(String openingDate) {
    this.m_openingDate = openingDate;
  }

  public String getClosingDate() {
    return m_closingDate;
  }

  public void setClosingDate(String closingDate) {
    this.m_closingDate = closingDate;
  }

  public String getChannelOrContactType() {
    return m_channelOrContactType;
  }

  public void setChannelOrContactType(String channelOrContactType) {
    this.m_channelOrContactType = channelOrContactType;
  }

  public String getResponsible() {
    return m_responsible;
  }

  public void setResponsible(String responsible) {
    this.m_responsible = responsible;
  }

  public String getCaseNo() {
    return m_caseNo;
  }

  public void setCaseNo(String caseNo) {
    this.m_caseNo = caseNo;
  }

  public String getCaseOrContactStatus() {
    return m_caseOrContactStatus;
  }

  public void setCaseOrContactStatus(String caseOrContactStatus) {
    this.m_caseOrContactStatus = caseOrContactStatus;
  }

  public String getCaseReasonList() {
    return m_caseReasonList;
  }

  public void setCaseReasonList(String caseReasonList) {
    this.m_caseReasonList = caseReasonList;
  }

  public String getDueDate() {
    return m_dueDate;
  }

  public void setDueDate(String dueDate) {
    this.m_dueDate = dueDate;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Only m_entityNr feeds the hash, which keeps it in step with equals. A null number
    // contributes 0, so the result is 31 * 1 + 0 = 31.
    result = prime * result + ((m_entityNr == null) ? 0 : m_entityNr.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    // Exact class comparison, so an instance of a subclass is never equal to a plain
    // CaseOverviewElement, even with the same number.
    if (getClass() != obj.getClass()) return false;
    CaseOverviewElement other = (CaseOverviewElement) obj;
    // Two elements whose numbers are both null are equal; a null number never equals a set one.
    if (m_entityNr == null) {
      if (other.m_entityNr != null) return false;
    }
    else if (!m_entityNr.equals(other.m_entityNr)) return false;
    return true;
  }

}

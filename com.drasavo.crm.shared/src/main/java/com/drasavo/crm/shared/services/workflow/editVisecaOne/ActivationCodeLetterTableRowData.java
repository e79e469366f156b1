/*
 * Serializable bean for one activation code letter row: letter type, send and expiration dates,
 * cardholder name, target address, source, gfNr, agent id and letter verification status. Each
 * accessor pair reads or writes its field with no checks, so null and empty values are stored as
 * given.
 */
package com.drasavo.crm.shared.services.workflow.editVisecaOne;

import java.io.Serializable;
import java.util.Date;

/**
 * One activation code letter row as the VisecaOne edit workflow keeps it.
 */
public class ActivationCodeLetterTableRowData implements Serializable {

  /**
   * Fixed version id of the serialized form; changing it makes rows serialized before the change
   * fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  private String m_typeOfLetter;
  /**
   * The Date setters keep the caller's object itself, not a copy, so mutating that Date later also
   * changes this row, and the getters hand out the same object.
   */
  private Date m_sendDate;
  private Date m_expirationDate;
  private String m_cardholderName;
  private String m_targetAddress;
  private String m_source;
  private String m_gfNr;
  private String m_agentId;
  private String m_letterVerificationStatus;

  public String getTypeOfLetter() {
    return m_typeOfLetter;
  }

  public void setTypeOfLetter(String typeOfLetter) {
    m_typeOfLetter = typeOfLetter;
  }

  public Date getSendDate() {
    return m_sendDate;
  }

  public void setSendDate(Date sendDate) {
    m_sendDate = sendDate;
  }

  public Date getExpirationDate() {
    return m_expirationDate;
  }

  public void setExpirationDate(Date expirationDate) {
    m_expirationDate = expirationDate;
  }

  public String getCardholderName() {
    return m_cardholderName;
  }

  public void setCardholderName(String cardholderName) {
    m_cardholderName = cardholderName;
  }

  public String getTargetAddress() {
    return m_targetAddress;
  }

  public void setTargetAddress(String targetAddress) {
    m_targetAddress = targetAddress;
  }

  public String getSource() {
    return m_source;
  }

  public void setSource(String source) {
    m_source = source;
  }

  public String getGfNr() {
    return m_gfNr;
  }

  public void setGfNr(String gfNr) {
    m_gfNr = gfNr;
  }

  public String getAgentId() {
    return m_agentId;
  }

  public void setAgentId(String agentId) {
    m_agentId = agentId;
  }

  public String getLetterVerificationStatus() {
    return m_letterVerificationStatus;
  }

  public void setLetterVerificationStatus(String letterVerificationStatus) {
    m_letterVerificationStatus = letterVerificationStatus;
  }
}

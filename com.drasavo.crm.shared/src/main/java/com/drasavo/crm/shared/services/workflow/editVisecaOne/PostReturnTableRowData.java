/*
 * Serializable bean for one post return row: gfNr, cardholder name, opening date and status. The
 * accessors read and write the fields directly without checks, so null is accepted everywhere.
 */
package com.drasavo.crm.shared.services.workflow.editVisecaOne;

import java.io.Serializable;
import java.util.Date;

/**
 * One post return row as the VisecaOne edit workflow keeps it.
 */
public class PostReturnTableRowData implements Serializable {

  private static final long serialVersionUID = 1L;

  private String m_gfNr;
  private String m_cardholderName;
  /**
   * Holds the Date object passed in, not a copy, so later changes to it show through the getter.
   */
  private Date m_openingDate;
  private String m_status;

  public String getGfNr() {
    return m_gfNr;
  }

  public void setGfNr(String gfNr) {
    m_gfNr = gfNr;
  }

  public String getCardholderName() {
    return m_cardholderName;
  }

  public void setCardholderName(String cardholderName) {
    m_cardholderName = cardholderName;
  }

  public Date getOpeningDate() {
    return m_openingDate;
  }

  public void setOpeningDate(Date openingDate) {
    m_openingDate = openingDate;
  }

  public String getStatus() {
    return m_status;
  }

  public void setStatus(String status) {
    m_status = status;
  }
}

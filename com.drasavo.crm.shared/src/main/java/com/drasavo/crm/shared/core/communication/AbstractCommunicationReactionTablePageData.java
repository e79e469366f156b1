/*
 * Abstract page data for a table of communication reactions, with a nested abstract row class
 * holding one row's values. Each row carries the communication key and person key as typed keys,
 * the reaction as a Uid code, a Date, and the response, action, campaign, company and person names
 * as plain strings. Both classes are abstract, so rows are made only through concrete subclasses.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;

public abstract class AbstractCommunicationReactionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Fields sit next to their accessors; every setter stores the value unchecked, so each field may
   * be null.
   */
  public abstract static class AbstractCommunicationReactionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CommunicationKey m_communicationKey;

    public CommunicationKey getCommunicationKey() {
      return m_communicationKey;
    }

    public void setCommunicationKey(CommunicationKey communicationKey) {
      m_communicationKey = communicationKey;
    }

    /**
     * Held as a Uid code, unlike the response, which is free text.
     */
    private Uid m_reaction;

    public Uid getReaction() {
      return m_reaction;
    }

    public void setReaction(Uid reaction) {
      m_reaction = reaction;
    }

    private String m_response;

    public String getResponse() {
      return m_response;
    }

    public void setResponse(String response) {
      m_response = response;
    }
    private String m_action;

    public String getAction() {
      return m_action;
    }

    public void setAction(String action) {
      m_action = action;
    }
    private String m_campaign;

    public String getCampaign() {
      return m_campaign;
    }

    public void setCampaign(String campaign) {
      m_campaign = campaign;
    }
    /**
     * Plain text here, while AbstractCommunicationTableRowData keeps its company as a CompanyKey.
     */
    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }
    private Date m_date;

    public Date getDate() {
      return m_date;
    }

    public void setDate(Date date) {
      m_date = date;
    }
    private String m_firstName;

    public String getFirstName() {
      return m_firstName;
    }

    public void setFirstName(String firstName) {
      m_firstName = firstName;
    }
    private String m_lastName;

    public String getLastName() {
      return m_lastName;
    }

    public void setLastName(String lastName) {
      m_lastName = lastName;
    }
    /**
     * The person's typed key, next to the first and last name held as text.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
  }
}

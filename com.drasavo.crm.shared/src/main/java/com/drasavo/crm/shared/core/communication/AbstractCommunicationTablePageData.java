/*
 * Abstract page data shared by the communication table pages in this package: Action, ActionUser,
 * AllCommunication, AllCommunicationContactCenter, Business, Commercial and CommunicationChoose
 * each subclass it with an empty row class and override the row methods. The nested abstract row
 * class holds all columns, so a field added here is inherited by every one of those row types.
 * Values are typed keys, Uid codes, a Date, an Integer and strings, all nullable.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public abstract class AbstractCommunicationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Each setter stores its value as given with no checks, and each getter returns that same
   * reference.
   */
  public abstract static class AbstractCommunicationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    private CaseFrameKey m_caseFrameKey;

    public CaseFrameKey getCaseFrameKey() {
      return m_caseFrameKey;
    }

    public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
      m_caseFrameKey = caseFrameKey;
    }
    private Uid m_channel;

    public Uid getChannel() {
      return m_channel;
    }

    public void setChannel(Uid channel) {
      m_channel = channel;
    }
    private CommunicationKey m_communicationKey;

    public CommunicationKey getCommunicationKey() {
      return m_communicationKey;
    }

    public void setCommunicationKey(CommunicationKey communicationKey) {
      m_communicationKey = communicationKey;
    }
    /**
     * Despite its name this holds a CompanyKey, not a company name.
     */
    private CompanyKey m_company;

    public CompanyKey getCompany() {
      return m_company;
    }

    public void setCompany(CompanyKey company) {
      m_company = company;
    }
    /**
     * A second PersonKey, kept apart from m_personKey below; the two are set independently.
     */
    private PersonKey m_contactPerson;

    public PersonKey getContactPerson() {
      return m_contactPerson;
    }

    public void setContactPerson(PersonKey contactPerson) {
      m_contactPerson = contactPerson;
    }
    /**
     * Emotion, origin, status and channel are all Uid codes rather than text.
     */
    private Uid m_emotion;

    public Uid getEmotion() {
      return m_emotion;
    }

    public void setEmotion(Uid emotion) {
      m_emotion = emotion;
    }
    private Uid m_origin;

    public Uid getOrigin() {
      return m_origin;
    }

    public void setOrigin(Uid origin) {
      m_origin = origin;
    }
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    /**
     * Boxed Integer, so a row can hold null as well as zero.
     */
    private Integer m_reactions;

    public Integer getReactions() {
      return m_reactions;
    }

    public void setReactions(Integer reactions) {
      m_reactions = reactions;
    }
    /**
     * A UserKey, not a person key, unlike the contact person column.
     */
    private UserKey m_responsible;

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
  }
}

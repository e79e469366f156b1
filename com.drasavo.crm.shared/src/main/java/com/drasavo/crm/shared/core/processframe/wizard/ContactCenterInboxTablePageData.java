/*
 * Holds the rows of the contact center inbox table. The page data overrides the base row accessors
 * only to narrow their return type to ContactCenterInboxTableRowData. createRow and getRowType
 * tell the base class which row class to build. The row class is a plain bean of case, case frame,
 * person, user and master entity keys, plus display values such as subject, sender, responsible
 * and service line text. ICaseFramePageService.getCaseFrameInboxTableData declares its result as
 * AbstractTablePageData, which this class extends.
 */
package com.drasavo.crm.shared.core.processframe.wizard;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.util.Date;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;

public class ContactCenterInboxTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Casts what the base returns. The cast holds as long as the base builds rows through createRow,
   * which here creates only ContactCenterInboxTableRowData.
   */
  @Override
  public ContactCenterInboxTableRowData addRow() {
    return (ContactCenterInboxTableRowData) super.addRow();
  }

  @Override
  public ContactCenterInboxTableRowData addRow(int rowState) {
    return (ContactCenterInboxTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType must name the same class. If they drift apart, the casts in addRow,
   * getRows and rowAt fail with ClassCastException.
   */
  @Override
  public ContactCenterInboxTableRowData createRow() {
    return new ContactCenterInboxTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ContactCenterInboxTableRowData.class;
  }

  /**
   * The array cast succeeds only if the base class builds its array with the runtime type that
   * getRowType returns. A plain AbstractTableRowData[] fails this cast even when every element is
   * a row of this class.
   */
  @Override
  public ContactCenterInboxTableRowData[] getRows() {
    return (ContactCenterInboxTableRowData[]) super.getRows();
  }

  /**
   * Index rules, such as an out-of-range index, come from the base rowAt. Only the cast is added
   * here.
   */
  @Override
  public ContactCenterInboxTableRowData rowAt(int index) {
    return (ContactCenterInboxTableRowData) super.rowAt(index);
  }

  public static class ContactCenterInboxTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A row carries both a CaseKey and a separate CaseFrameKey, and they are set independently.
     */
    private CaseKey m_caseKey;

    public CaseKey getCaseKey() {
      return m_caseKey;
    }

    public void setCaseKey(CaseKey caseKey) {
      m_caseKey = caseKey;
    }

    private Uid m_channel;

    public Uid getChannel() {
      return m_channel;
    }

    public void setChannel(Uid channel) {
      m_channel = channel;
    }

    private Date m_creationDate;

    public Date getCreationDate() {
      return m_creationDate;
    }

    public void setCreationDate(Date creationDate) {
      m_creationDate = creationDate;
    }

    private String m_displayText;

    public String getDisplayText() {
      return m_displayText;
    }

    public void setDisplayText(String displayText) {
      m_displayText = displayText;
    }

    private String m_iconId;

    public String getIconId() {
      return m_iconId;
    }

    public void setIconId(String iconId) {
      m_iconId = iconId;
    }

    /**
     * Typed only as IDomainKey, so it can be a key from any domain. masterEntityType carries the
     * matching type as text, and the two are set separately.
     */
    private IDomainKey m_masterEntityDomainKey;

    public IDomainKey getMasterEntityDomainKey() {
      return m_masterEntityDomainKey;
    }

    public void setMasterEntityDomainKey(IDomainKey masterEntityDomainKey) {
      m_masterEntityDomainKey = masterEntityDomainKey;
    }

    private String m_masterEntityType;

    public String getMasterEntityType() {
      return m_masterEntityType;
    }

    public void setMasterEntityType(String masterEntityType) {
      m_masterEntityType = masterEntityType;
    }

    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }

    /**
     * Display text for the person. The key of an identified person is in identifiedPersonKey.
     */
    private String m_person;

    public String getPerson() {
      return m_person;
    }

    public void setPerson(String person) {
      m_person = person;
    }

    private Uid m_process;

    public Uid getProcess() {
      return m_process;
    }

    public void setProcess(Uid process) {
      m_process = process;
    }

    private String m_sender;

    public String getSender() {
      return m_sender;
    }

    public void setSender(String sender) {
      m_sender = sender;
    }
    private CaseFrameKey m_caseFrameKey;

    public CaseFrameKey getCaseFrameKey() {
      return m_caseFrameKey;
    }

    public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
      m_caseFrameKey = caseFrameKey;
    }
    private UserKey m_creationUser;

    public UserKey getCreationUser() {
      return m_creationUser;
    }

    public void setCreationUser(UserKey creationUser) {
      m_creationUser = creationUser;
    }
    private PersonKey m_identifiedPersonKey;

    public PersonKey getIdentifiedPersonKey() {
      return m_identifiedPersonKey;
    }

    public void setIdentifiedPersonKey(PersonKey identifiedPersonKey) {
      m_identifiedPersonKey = identifiedPersonKey;
    }
    private Uid m_language;

    public Uid getLanguage() {
      return m_language;
    }

    public void setLanguage(Uid language) {
      m_language = language;
    }
    /**
     * The date that the search form's ReminderDateFrom and ReminderDateTo fields refer to by name.
     */
    private Date m_reminderDate;

    public Date getReminderDate() {
      return m_reminderDate;
    }

    public void setReminderDate(Date reminderDate) {
      m_reminderDate = reminderDate;
    }
    private String m_responsible;

    public String getResponsible() {
      return m_responsible;
    }

    public void setResponsible(String responsible) {
      m_responsible = responsible;
    }
    /**
     * Display text, whereas the search form filters by ServiceLineKey.
     */
    private String m_serviceLine;

    public String getServiceLine() {
      return m_serviceLine;
    }

    public void setServiceLine(String serviceLine) {
      m_serviceLine = serviceLine;
    }
    /**
     * Status as a code Uid, not as text.
     */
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

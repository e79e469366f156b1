/*
 * Serializable table page data for email message lists, reused as a base: AllEmailTablePageData
 * extends it and narrows every override again. Each row mixes display text (case, process, sender,
 * recipients, responsible, account) with typed keys (EmailMessageKey, CaseKey, CaseFrameKey,
 * CommunicationKey), plus Uid status and type. Despite its name the class is concrete and its
 * createRow builds AbstractEmailTableRowData directly.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import java.util.Date;

public class AbstractEmailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractEmailTableRowData addRow() {
    // The cast is valid because the base class creates added rows with createRow; a subclass that
    // overrides createRow keeps it valid only if its row extends AbstractEmailTableRowData.
    return (AbstractEmailTableRowData) super.addRow();
  }

  @Override
  public AbstractEmailTableRowData addRow(int rowState) {
    return (AbstractEmailTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractEmailTableRowData createRow() {
    return new AbstractEmailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AbstractEmailTableRowData.class;
  }

  @Override
  public AbstractEmailTableRowData[] getRows() {
    // The array comes from the base class, sized to the row count and typed by getRowType, so in
    // AllEmailTablePageData it is an AllEmailTableRowData array and this cast still holds.
    return (AbstractEmailTableRowData[]) super.getRows();
  }

  @Override
  public AbstractEmailTableRowData rowAt(int index) {
    return (AbstractEmailTableRowData) super.rowAt(index);
  }

  public static class AbstractEmailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Display text for the case; the case itself is identified by m_caseKey and m_caseFrameKey
     * below, which have their own setters and are not kept in step with this text.
     */
    private String m_case;

    public String getCase() {
      return m_case;
    }

    public void setCase(String value) {
      m_case = value;
    }
    private CaseFrameKey m_caseFrameKey;

    public CaseFrameKey getCaseFrameKey() {
      return m_caseFrameKey;
    }

    public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
      m_caseFrameKey = caseFrameKey;
    }
    private CaseKey m_caseKey;

    public CaseKey getCaseKey() {
      return m_caseKey;
    }

    public void setCaseKey(CaseKey caseKey) {
      m_caseKey = caseKey;
    }
    /**
     * The setter stores the caller's Date object as is, so changing that Date afterwards also
     * changes the row.
     */
    private Date m_dateTime;

    public Date getDateTime() {
      return m_dateTime;
    }

    public void setDateTime(Date dateTime) {
      m_dateTime = dateTime;
    }
    private String m_emailAccount;

    public String getEmailAccount() {
      return m_emailAccount;
    }

    public void setEmailAccount(String emailAccount) {
      m_emailAccount = emailAccount;
    }
    private EmailMessageKey m_emailMessageKey;

    public EmailMessageKey getEmailMessageKey() {
      return m_emailMessageKey;
    }

    public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
      m_emailMessageKey = emailMessageKey;
    }
    private CommunicationKey m_entryCommunication;

    public CommunicationKey getEntryCommunication() {
      return m_entryCommunication;
    }

    public void setEntryCommunication(CommunicationKey entryCommunication) {
      m_entryCommunication = entryCommunication;
    }
    private String m_process;

    public String getProcess() {
      return m_process;
    }

    public void setProcess(String process) {
      m_process = process;
    }
    /**
     * Recipients are single strings; how several addresses are joined is left to whoever fills the
     * row.
     */
    private String m_recipientCc;

    public String getRecipientCc() {
      return m_recipientCc;
    }

    public void setRecipientCc(String recipientCc) {
      m_recipientCc = recipientCc;
    }
    private String m_recipientTo;

    public String getRecipientTo() {
      return m_recipientTo;
    }

    public void setRecipientTo(String recipientTo) {
      m_recipientTo = recipientTo;
    }
    private String m_responsible;

    public String getResponsible() {
      return m_responsible;
    }

    public void setResponsible(String responsible) {
      m_responsible = responsible;
    }
    private String m_sender;

    public String getSender() {
      return m_sender;
    }

    public void setSender(String sender) {
      m_sender = sender;
    }
    /**
     * Size in kilobytes as a Long that may be null; unboxing it to long without a check throws
     * NullPointerException.
     */
    private Long m_sizeInKb;

    public Long getSizeInKb() {
      return m_sizeInKb;
    }

    public void setSizeInKb(Long sizeInKb) {
      m_sizeInKb = sizeInKb;
    }
    /**
     * Status and type are Uids, code values rather than text; either may be null.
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
    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }
  }
}

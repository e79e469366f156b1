/*
 * Abstract base for the case table pages' data, sharing one row shape across them. It narrows the
 * inherited row accessors to AbstractCaseTableRowData by casting, but leaves createRow and
 * getRowType to subclasses, which return a concrete row extending that class. Each row is a plain
 * bean of step, case, person, channel, date and status values, all null until set.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;

public abstract class AbstractCaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast succeeds for any row the subclass's createRow builds, since those rows all extend
   * AbstractCaseTableRowData.
   */
  @Override
  public AbstractCaseTableRowData addRow() {
    return (AbstractCaseTableRowData) super.addRow();
  }

  @Override
  public AbstractCaseTableRowData addRow(int rowState) {
    return (AbstractCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractCaseTableRowData[] getRows() {
    return (AbstractCaseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCaseTableRowData rowAt(int index) {
    return (AbstractCaseTableRowData) super.rowAt(index);
  }

  /**
   * Setters store the given reference without checks or copies, so a Date passed in stays shared
   * with the caller and later changes to it show in the row.
   */
  public abstract static class AbstractCaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * stepDefinitionKey, stepName and stepUid describe the step independently; setting one does
     * not fill the others.
     */
    private ProcessStepDefinitionKey m_stepDefinitionKey;

    public ProcessStepDefinitionKey getStepDefinitionKey() {
      return m_stepDefinitionKey;
    }

    public void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey) {
      m_stepDefinitionKey = stepDefinitionKey;
    }

    private String m_stepName;

    public String getStepName() {
      return m_stepName;
    }

    public void setStepName(String stepName) {
      m_stepName = stepName;
    }

    private Uid m_stepUid;

    public Uid getStepUid() {
      return m_stepUid;
    }

    public void setStepUid(Uid stepUid) {
      m_stepUid = stepUid;
    }
    private String m_action;

    public String getAction() {
      return m_action;
    }

    public void setAction(String action) {
      m_action = action;
    }
    /**
     * caseKey identifies the case while caseNo is a separate string; each is set on its own and
     * neither is derived from the other.
     */
    private CaseKey m_caseKey;

    public CaseKey getCaseKey() {
      return m_caseKey;
    }

    public void setCaseKey(CaseKey caseKey) {
      m_caseKey = caseKey;
    }
    private String m_caseNo;

    public String getCaseNo() {
      return m_caseNo;
    }

    public void setCaseNo(String caseNo) {
      m_caseNo = caseNo;
    }
    /**
     * channel and inputChannel are distinct Uid columns; nothing here derives one from the other.
     */
    private Uid m_channel;

    public Uid getChannel() {
      return m_channel;
    }

    public void setChannel(Uid channel) {
      m_channel = channel;
    }
    private Date m_escalationDate;

    public Date getEscalationDate() {
      return m_escalationDate;
    }

    public void setEscalationDate(Date escalationDate) {
      m_escalationDate = escalationDate;
    }
    private Date m_followupDate;

    public Date getFollowupDate() {
      return m_followupDate;
    }

    public void setFollowupDate(Date followupDate) {
      m_followupDate = followupDate;
    }
    private Uid m_inputChannel;

    public Uid getInputChannel() {
      return m_inputChannel;
    }

    public void setInputChannel(Uid inputChannel) {
      m_inputChannel = inputChannel;
    }
    /**
     * personName is kept alongside personKey, so the row can show a name without resolving the
     * key.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
    private String m_personName;

    public String getPersonName() {
      return m_personName;
    }

    public void setPersonName(String personName) {
      m_personName = personName;
    }
    /**
     * process and status hold code Uids, not domain keys or text.
     */
    private Uid m_process;

    public Uid getProcess() {
      return m_process;
    }

    public void setProcess(Uid process) {
      m_process = process;
    }
    private Date m_registrationDate;

    public Date getRegistrationDate() {
      return m_registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
      m_registrationDate = registrationDate;
    }
    private String m_responsibleName;

    public String getResponsibleName() {
      return m_responsibleName;
    }

    public void setResponsibleName(String responsibleName) {
      m_responsibleName = responsibleName;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
  }
}

/*
 * Carries the SLA report's result rows as Scout table page data. The page class only narrows
 * base-class results to SlaReportTableRowData, relying on createRow and getRowType naming that
 * same class. The nested row bean holds person and service-line keys, Uid codes for channel,
 * process and the two states, two Dates, and String fields for the timing and case columns.
 */
package com.drasavo.crm.shared.core.process;

import java.util.Date;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class SlaReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public SlaReportTableRowData addRow() {
    // Valid only because the base addRow takes its row from createRow, which returns
    // SlaReportTableRowData.
    return (SlaReportTableRowData) super.addRow();
  }

  @Override
  public SlaReportTableRowData addRow(int rowState) {
    return (SlaReportTableRowData) super.addRow(rowState);
  }

  @Override
  public SlaReportTableRowData createRow() {
    return new SlaReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return SlaReportTableRowData.class;
  }

  @Override
  public SlaReportTableRowData[] getRows() {
    // The array cast works only because the array's runtime type comes from getRowType; if that
    // method named a different class, this would throw ClassCastException.
    return (SlaReportTableRowData[]) super.getRows();
  }

  @Override
  public SlaReportTableRowData rowAt(int index) {
    return (SlaReportTableRowData) super.rowAt(index);
  }

  /**
   * Fields are plain nullable references with no validation or defaults; each setter overwrites
   * the stored value, and each getter returns that same object.
   */
  public static class SlaReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private PersonKey m_identifiedPerson;

    public PersonKey getIdentifiedPerson() {
      return m_identifiedPerson;
    }

    public void setIdentifiedPerson(PersonKey identifiedPerson) {
      m_identifiedPerson = identifiedPerson;
    }

    private Uid m_incomingChannel;

    public Uid getIncomingChannel() {
      return m_incomingChannel;
    }

    public void setIncomingChannel(Uid incomingChannel) {
      m_incomingChannel = incomingChannel;
    }

    private Uid m_process;

    public Uid getProcess() {
      return m_process;
    }

    public void setProcess(Uid process) {
      m_process = process;
    }

    /**
     * Date is mutable and stored by reference, so changing a passed Date afterwards also changes
     * this row; the same holds for m_startProcessing.
     */
    private Date m_processStart;

    public Date getProcessStart() {
      return m_processStart;
    }

    public void setProcessStart(Date processStart) {
      m_processStart = processStart;
    }

    /**
     * The timing and result columns are Strings rather than numbers or Dates, so any sorting or
     * arithmetic on them needs parsing by the caller.
     */
    private String m_processingFinished;

    public String getProcessingFinished() {
      return m_processingFinished;
    }

    public void setProcessingFinished(String processingFinished) {
      m_processingFinished = processingFinished;
    }

    private String m_processingTime1;

    public String getProcessingTime1() {
      return m_processingTime1;
    }

    public void setProcessingTime1(String processingTime1) {
      m_processingTime1 = processingTime1;
    }

    private String m_processingTime2;

    public String getProcessingTime2() {
      return m_processingTime2;
    }

    public void setProcessingTime2(String processingTime2) {
      m_processingTime2 = processingTime2;
    }

    private String m_reactionTime;

    public String getReactionTime() {
      return m_reactionTime;
    }

    public void setReactionTime(String reactionTime) {
      m_reactionTime = reactionTime;
    }

    private String m_reactionTime2;

    public String getReactionTime2() {
      return m_reactionTime2;
    }

    public void setReactionTime2(String reactionTime2) {
      m_reactionTime2 = reactionTime2;
    }

    private String m_reaktionErfolgt;

    public String getReaktionErfolgt() {
      return m_reaktionErfolgt;
    }

    public void setReaktionErfolgt(String reaktionErfolgt) {
      m_reaktionErfolgt = reaktionErfolgt;
    }

    private ServiceLineKey m_serviceLine;

    public ServiceLineKey getServiceLine() {
      return m_serviceLine;
    }

    public void setServiceLine(ServiceLineKey serviceLine) {
      m_serviceLine = serviceLine;
    }

    private Date m_startProcessing;

    public Date getStartProcessing() {
      return m_startProcessing;
    }

    public void setStartProcessing(Date startProcessing) {
      m_startProcessing = startProcessing;
    }

    /**
     * The processing and reaction states are Uid codes, matching the StateProcessing and
     * StateReaction criteria of SlaReportSearchFormData.
     */
    private Uid m_stateProcessing;

    public Uid getStateProcessing() {
      return m_stateProcessing;
    }

    public void setStateProcessing(Uid stateProcessing) {
      m_stateProcessing = stateProcessing;
    }

    private Uid m_stateReaction;

    public Uid getStateReaction() {
      return m_stateReaction;
    }

    public void setStateReaction(Uid stateReaction) {
      m_stateReaction = stateReaction;
    }

    private String m_entryCommunication;

    public String getEntryCommunication() {
      return m_entryCommunication;
    }

    public void setEntryCommunication(String entryCommunication) {
      m_entryCommunication = entryCommunication;
    }

    /**
     * This is a String, unlike the Long case counts in ProcessVersionDefinitionTableRowData.
     */
    private String m_cases;

    public String getCases() {
      return m_cases;
    }

    public void setCases(String cases) {
      m_cases = cases;
    }
  }
}

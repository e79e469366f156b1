/*
 * Table page data for the ticket report, one row per ticket. Each row holds the ticket key and
 * number and texts for reference, code name, business, project manager, activity, delivery, person
 * in charge and description. It also holds classification and phase Uids, priority and webTool
 * numbers, three dates, a day count and two BigDecimal figures. The overrides narrow the base row
 * methods to TicketReportTableRowData, and createRow and getRowType name that class for the base
 * page data. No row value is checked or derived here; each stays null until its setter runs.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.util.Date;

public class TicketReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketReportTableRowData addRow() {
    return (TicketReportTableRowData) super.addRow();
  }

  @Override
  public TicketReportTableRowData addRow(int rowState) {
    return (TicketReportTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketReportTableRowData createRow() {
    return new TicketReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketReportTableRowData.class;
  }

  @Override
  public TicketReportTableRowData[] getRows() {
    return (TicketReportTableRowData[]) super.getRows();
  }

  @Override
  public TicketReportTableRowData rowAt(int index) {
    return (TicketReportTableRowData) super.rowAt(index);
  }

  public static class TicketReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The key identifies the ticket and ticketNo is its text; the two are set separately, and
     * nothing here keeps them in step.
     */
    private TicketKey m_ticketKey;

    public TicketKey getTicketKey() {
      return m_ticketKey;
    }

    public void setTicketKey(TicketKey ticketKey) {
      m_ticketKey = ticketKey;
    }
    private String m_ticketNo;

    public String getTicketNo() {
      return m_ticketNo;
    }

    public void setTicketNo(String ticketNo) {
      m_ticketNo = ticketNo;
    }
    private String m_reference;

    public String getReference() {
      return m_reference;
    }

    public void setReference(String reference) {
      m_reference = reference;
    }
    private String m_codeName;

    public String getCodeName() {
      return m_codeName;
    }

    public void setCodeName(String codeName) {
      m_codeName = codeName;
    }
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    /**
     * A String here, whereas the by-business report keeps the project manager as a UserKey.
     */
    private String m_projectManager;

    public String getProjectManager() {
      return m_projectManager;
    }

    public void setProjectManager(String projectManager) {
      m_projectManager = projectManager;
    }
    private String m_activity;

    public String getActivity() {
      return m_activity;
    }

    public void setActivity(String activity) {
      m_activity = activity;
    }
    private String m_solvedInDelivery;

    public String getSolvedInDelivery() {
      return m_solvedInDelivery;
    }

    public void setSolvedInDelivery(String solvedInDelivery) {
      m_solvedInDelivery = solvedInDelivery;
    }
    private Uid m_classification;

    public Uid getClassification() {
      return m_classification;
    }

    public void setClassification(Uid classification) {
      m_classification = classification;
    }
    /**
     * A Long object, so a ticket without a priority can hold null.
     */
    private Long m_priority;

    public Long getPriority() {
      return m_priority;
    }

    public void setPriority(Long priority) {
      m_priority = priority;
    }
    /**
     * java.util.Date is mutable and the getters return the stored instance, so changing a returned
     * date changes the row itself.
     */
    private Date m_registrationDate;

    public Date getRegistrationDate() {
      return m_registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
      m_registrationDate = registrationDate;
    }
    private Date m_terminatedOn;

    public Date getTerminatedOn() {
      return m_terminatedOn;
    }

    public void setTerminatedOn(Date terminatedOn) {
      m_terminatedOn = terminatedOn;
    }
    /**
     * Nothing here derives this from registrationDate and terminatedOn; whoever fills the row sets
     * it on its own.
     */
    private Integer m_durationD;

    public Integer getDurationD() {
      return m_durationD;
    }

    public void setDurationD(Integer durationD) {
      m_durationD = durationD;
    }
    /**
     * plannedH and workedH are BigDecimals, so sums stay exact. Comparing them needs compareTo,
     * because BigDecimal.equals also compares scale; for example, 1.0 and 1.00 are not equal.
     */
    private BigDecimal m_plannedH;

    public BigDecimal getPlannedH() {
      return m_plannedH;
    }

    public void setPlannedH(BigDecimal plannedH) {
      m_plannedH = plannedH;
    }
    private BigDecimal m_workedH;

    public BigDecimal getWorkedH() {
      return m_workedH;
    }

    public void setWorkedH(BigDecimal workedH) {
      m_workedH = workedH;
    }
    private Date m_zugewiesenAm;

    public Date getZugewiesenAm() {
      return m_zugewiesenAm;
    }

    public void setZugewiesenAm(Date zugewiesenAm) {
      m_zugewiesenAm = zugewiesenAm;
    }
    /**
     * The phase is a Uid code value, unlike codeName, which is already text.
     */
    private Uid m_phase;

    public Uid getPhase() {
      return m_phase;
    }

    public void setPhase(Uid phase) {
      m_phase = phase;
    }
    private String m_inChargeOf;

    public String getInChargeOf() {
      return m_inChargeOf;
    }

    public void setInChargeOf(String inChargeOf) {
      m_inChargeOf = inChargeOf;
    }
    private String m_description;

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }
    /**
     * A Long object, so it may be null when unset.
     */
    private Long m_webTool;

    public Long getWebTool() {
      return m_webTool;
    }

    public void setWebTool(Long webTool) {
      m_webTool = webTool;
    }
  }
}

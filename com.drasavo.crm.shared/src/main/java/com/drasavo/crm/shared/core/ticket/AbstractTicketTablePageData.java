/*
 * Abstract base of page data for ticket tables: it fixes the row type at
 * AbstractTicketTableRowData so that addRow, getRows and rowAt return ticket rows without casts at
 * the call site, but leaves createRow and getRowType to subclasses, which must return a concrete
 * subclass of that row. Each row is a plain holder of nullable column values: a ticket key, key
 * references to persons, a user and a business, Uid codes, dates, decimals for estimates and
 * hours, and many texts.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.math.BigDecimal;
import java.util.Date;

public abstract class AbstractTicketTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTicketTableRowData addRow() {
    // The cast holds only if the concrete subclass creates rows of AbstractTicketTableRowData or a
    // subclass; otherwise addRow throws ClassCastException.
    return (AbstractTicketTableRowData) super.addRow();
  }

  @Override
  public AbstractTicketTableRowData addRow(int rowState) {
    return (AbstractTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTicketTableRowData[] getRows() {
    // The array cast succeeds only if the superclass returns an array whose runtime component type
    // is a ticket row class, so the subclass's getRowType has to name one.
    return (AbstractTicketTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTicketTableRowData rowAt(int index) {
    return (AbstractTicketTableRowData) super.rowAt(index);
  }

  /**
   * Abstract so only concrete ticket tables instantiate rows; every column value starts null and
   * changes only through its setter.
   */
  public abstract static class AbstractTicketTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the ticket the row shows; the other columns describe that ticket.
     */
    private TicketKey m_ticketKey;

    public TicketKey getTicketKey() {
      return m_ticketKey;
    }

    public void setTicketKey(TicketKey ticketKey) {
      m_ticketKey = ticketKey;
    }
    /**
     * Ticket number held as a String, independent of the ticket key.
     */
    private String m_ticketNo;

    public String getTicketNo() {
      return m_ticketNo;
    }

    public void setTicketNo(String ticketNo) {
      m_ticketNo = ticketNo;
    }
    private String m_ticketSummary;

    public String getTicketSummary() {
      return m_ticketSummary;
    }

    public void setTicketSummary(String ticketSummary) {
      m_ticketSummary = ticketSummary;
    }
    private String m_reference;

    public String getReference() {
      return m_reference;
    }

    public void setReference(String reference) {
      m_reference = reference;
    }
    /**
     * A Long, not a Boolean, so this column is stored as a number and may be null.
     */
    private Long m_external;

    public Long getExternal() {
      return m_external;
    }

    public void setExternal(Long external) {
      m_external = external;
    }
    private String m_codeName;

    public String getCodeName() {
      return m_codeName;
    }

    public void setCodeName(String codeName) {
      m_codeName = codeName;
    }
    private String m_topic;

    public String getTopic() {
      return m_topic;
    }

    public void setTopic(String topic) {
      m_topic = topic;
    }
    private String m_icon;

    public String getIcon() {
      return m_icon;
    }

    public void setIcon(String icon) {
      m_icon = icon;
    }
    /**
     * Absolute priority is a Long while business priority below is a String, so the two cannot be
     * compared directly.
     */
    private Long m_absolutePriority;

    public Long getAbsolutePriority() {
      return m_absolutePriority;
    }

    public void setAbsolutePriority(Long absolutePriority) {
      m_absolutePriority = absolutePriority;
    }
    private String m_businessPriority;

    public String getBusinessPriority() {
      return m_businessPriority;
    }

    public void setBusinessPriority(String businessPriority) {
      m_businessPriority = businessPriority;
    }
    /**
     * Sprint and story points are Long objects and can be null, which is distinct from 0.
     */
    private Long m_sprint;

    public Long getSprint() {
      return m_sprint;
    }

    public void setSprint(Long sprint) {
      m_sprint = sprint;
    }
    private Long m_storyPoints;

    public Long getStoryPoints() {
      return m_storyPoints;
    }

    public void setStoryPoints(Long storyPoints) {
      m_storyPoints = storyPoints;
    }
    private String m_referenceNo;

    public String getReferenceNo() {
      return m_referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
      m_referenceNo = referenceNo;
    }
    /**
     * Reported by and in charge of are PersonKey references, while the editor below is a UserKey;
     * the two key types are not interchangeable.
     */
    private PersonKey m_reportedBy;

    public PersonKey getReportedBy() {
      return m_reportedBy;
    }

    public void setReportedBy(PersonKey reportedBy) {
      m_reportedBy = reportedBy;
    }
    /**
     * A BusinessKey reference rather than a name, unlike the text columns of the row.
     */
    private BusinessKey m_business;

    public BusinessKey getBusiness() {
      return m_business;
    }

    public void setBusiness(BusinessKey business) {
      m_business = business;
    }
    /**
     * Phase and classification hold Uid codes, not display texts.
     */
    private Uid m_phase;

    public Uid getPhase() {
      return m_phase;
    }

    public void setPhase(Uid phase) {
      m_phase = phase;
    }
    private UserKey m_editor;

    public UserKey getEditor() {
      return m_editor;
    }

    public void setEditor(UserKey editor) {
      m_editor = editor;
    }
    private PersonKey m_inChargeOf;

    public PersonKey getInChargeOf() {
      return m_inChargeOf;
    }

    public void setInChargeOf(PersonKey inChargeOf) {
      m_inChargeOf = inChargeOf;
    }
    /**
     * Assigned on, due date, registration date and terminated on are mutable java.util.Date
     * objects, and the setters keep the given instance.
     */
    private Date m_assignedOn;

    public Date getAssignedOn() {
      return m_assignedOn;
    }

    public void setAssignedOn(Date assignedOn) {
      m_assignedOn = assignedOn;
    }
    private Date m_dueDate;

    public Date getDueDate() {
      return m_dueDate;
    }

    public void setDueDate(Date dueDate) {
      m_dueDate = dueDate;
    }
    private Uid m_classification;

    public Uid getClassification() {
      return m_classification;
    }

    public void setClassification(Uid classification) {
      m_classification = classification;
    }
    /**
     * Cost and effort estimations and worked hours are BigDecimal, so fractional amounts keep
     * exact decimal precision.
     */
    private BigDecimal m_costEstimation;

    public BigDecimal getCostEstimation() {
      return m_costEstimation;
    }

    public void setCostEstimation(BigDecimal costEstimation) {
      m_costEstimation = costEstimation;
    }
    private BigDecimal m_effortEstimation;

    public BigDecimal getEffortEstimation() {
      return m_effortEstimation;
    }

    public void setEffortEstimation(BigDecimal effortEstimation) {
      m_effortEstimation = effortEstimation;
    }
    private BigDecimal m_workedH;

    public BigDecimal getWorkedH() {
      return m_workedH;
    }

    public void setWorkedH(BigDecimal workedH) {
      m_workedH = workedH;
    }
    private String m_activity;

    public String getActivity() {
      return m_activity;
    }

    public void setActivity(String activity) {
      m_activity = activity;
    }
    private Date m_registrationDate;

    public Date getRegistrationDate() {
      return m_registrationDate;
    }

    public void setRegistrationDate(Date registrationDate) {
      m_registrationDate = registrationDate;
    }
    /**
     * Duration is an Integer, narrower than the Long columns, so a value beyond Integer range
     * cannot be stored here.
     */
    private Integer m_durationD;

    public Integer getDurationD() {
      return m_durationD;
    }

    public void setDurationD(Integer durationD) {
      m_durationD = durationD;
    }
    private Date m_terminatedOn;

    public Date getTerminatedOn() {
      return m_terminatedOn;
    }

    public void setTerminatedOn(Date terminatedOn) {
      m_terminatedOn = terminatedOn;
    }
    private String m_solvedInDelivery;

    public String getSolvedInDelivery() {
      return m_solvedInDelivery;
    }

    public void setSolvedInDelivery(String solvedInDelivery) {
      m_solvedInDelivery = solvedInDelivery;
    }
    /**
     * Description, notes, acceptance criteria, test case and test cycle are Strings with no length
     * limit in this class.
     */
    private String m_description;

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }
    private String m_notes;

    public String getNotes() {
      return m_notes;
    }

    public void setNotes(String notes) {
      m_notes = notes;
    }
    private String m_acceptanceCriteria;

    public String getAcceptanceCriteria() {
      return m_acceptanceCriteria;
    }

    public void setAcceptanceCriteria(String acceptanceCriteria) {
      m_acceptanceCriteria = acceptanceCriteria;
    }
    /**
     * An Integer, not a Boolean, so this flag-like column arrives as a number and may be null.
     */
    private Integer m_isScrumBusiness;

    public Integer getIsScrumBusiness() {
      return m_isScrumBusiness;
    }

    public void setIsScrumBusiness(Integer isScrumBusiness) {
      m_isScrumBusiness = isScrumBusiness;
    }
    private String m_testcase;

    public String getTestcase() {
      return m_testcase;
    }

    public void setTestcase(String testcase) {
      m_testcase = testcase;
    }
    private String m_testcycle;

    public String getTestcycle() {
      return m_testcycle;
    }

    public void setTestcycle(String testcycle) {
      m_testcycle = testcycle;
    }
  }
}

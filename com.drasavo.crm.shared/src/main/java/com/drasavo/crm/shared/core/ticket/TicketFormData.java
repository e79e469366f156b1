/*
 * Holds the values of a ticket form as a serializable bean passed between client and server. Each
 * nested value-field class wraps one typed value, and its getter reaches it through
 * getFieldByClass. That call returns the instance this form data holds for the class, so repeated
 * calls give the same object. Three table beans carry rows for history, timesheets and referenced
 * tickets. Plain m_ properties carry keys, schema and currency settings and flags that sit beside
 * the fields rather than in them.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.employee.resource.ResourceKey;

/**
 * Extends AbstractConfigurableFormData, unlike TicketHistoryFormData, which extends the plain
 * Scout AbstractFormData, so whatever the configurable base adds applies to ticket data only.
 */
public class TicketFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Value fields like InChargeOf declare no members of their own. Their value and value-set flag
   * come from AbstractValueFieldData, so a field never touched can be told apart from one
   * explicitly set to null.
   */
  public static class InChargeOf extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public InChargeOf getInChargeOf() {
    return getFieldByClass(InChargeOf.class);
  }

  /**
   * The ticket key is a plain property, not a field, so getFieldByClass never returns it. Its
   * setter, setTicketKey, sits further down.
   */
  private TicketKey m_ticketKey;

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  public static class TicketNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public TicketNo getTicketNo() {
    return getFieldByClass(TicketNo.class);
  }

  public static class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  /**
   * Phase, StoryPoints and Classification hold a Uid rather than display text, so callers compare
   * codes, not labels.
   */
  public static class Phase extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Phase getPhase() {
    return getFieldByClass(Phase.class);
  }

  /**
   * EffortEstimation, CostEstimation and WorkedH use BigDecimal, so amounts keep their exact
   * decimal scale instead of being rounded through double.
   */
  public static class EffortEstimation extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public EffortEstimation getEffortEstimation() {
    return getFieldByClass(EffortEstimation.class);
  }

  public static class CostEstimation extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public CostEstimation getCostEstimation() {
    return getFieldByClass(CostEstimation.class);
  }

  public static class StoryPoints extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public StoryPoints getStoryPoints() {
    return getFieldByClass(StoryPoints.class);
  }

  /**
   * Sprint and Priority hold Long objects, so an empty field reads as null rather than 0, and
   * unboxing it without a check throws NullPointerException.
   */
  public static class Sprint extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Sprint getSprint() {
    return getFieldByClass(Sprint.class);
  }

  public static class Topic extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Topic getTopic() {
    return getFieldByClass(Topic.class);
  }

  public static class BusinessPriority extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessPriority getBusinessPriority() {
    return getFieldByClass(BusinessPriority.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public static class DueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  public static class ClosedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosedOn getClosedOn() {
    return getFieldByClass(ClosedOn.class);
  }

  public static class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  public static class Classification extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Classification getClassification() {
    return getFieldByClass(Classification.class);
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  /**
   * Currency Uid and date are plain properties; their getters, getCurrencyUid and getCurrencyDate,
   * are declared near the end of the class.
   */
  private Uid m_currencyUid;

  public void setCurrencyUid(Uid currencyUid) {
    m_currencyUid = currencyUid;
  }

  private Date m_currencyDate;

  public void setCurrencyDate(Date currencyDate) {
    m_currencyDate = currencyDate;
  }

  /**
   * Schema Uids travel as plain properties beside the Phase and Classification fields; each is set
   * and read only through its own setter and getter.
   */
  private Uid m_phaseSchemaUid;

  public void setPhaseSchemaUid(Uid phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }

  private Uid m_classificationSchemaUid;

  public void setClassificationSchemaUid(Uid classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

  public Uid getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  public Uid getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  public static class ReportedBy extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public ReportedBy getReportedBy() {
    return getFieldByClass(ReportedBy.class);
  }

  public static class Activity extends AbstractValueFieldData<ProjectActivityKey> {
    private static final long serialVersionUID = 1L;
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  /**
   * The activity as the ticket facade names it (ProjectActivityKey).
   */
  public Activity getProjectActivity() {
    // Returns the very field instance getActivity returns, so a value set under one name is read
    // back under the other.
    return getActivity();
  }

  public static class VisibleForExternal extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public VisibleForExternal getVisibleForExternal() {
    return getFieldByClass(VisibleForExternal.class);
  }

  public static class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public void setTicketKey(TicketKey ticketKey) {
    m_ticketKey = ticketKey;
  }

  /**
   * Plain TestcaseKey property; setTestcaseKey is declared further down, and the value stays null
   * until it is called.
   */
  private TestcaseKey m_testcaseKey;

  public TestcaseKey getTestcaseKey() {
    return m_testcaseKey;
  }

  public static class WorkedH extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public WorkedH getWorkedH() {
    return getFieldByClass(WorkedH.class);
  }

  /**
   * Declared before the ReferenceTickets class itself, which Java allows. The table bean is looked
   * up by class like every other field.
   */
  public ReferenceTickets getReferenceTickets() {
    return getFieldByClass(ReferenceTickets.class);
  }

  /**
   * Table beans override the accessors of AbstractTableFieldBeanData only to narrow return types.
   * The base builds rows through createRow and sizes arrays by getRowType, so both must name the
   * same row class or the casts in addRow, getRows and rowAt fail with ClassCastException.
   */
  public static class HistoryTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public HistoryTableRowData addRow() {
      // The base creates the row via createRow and appends it, so this cast holds as long as
      // createRow returns HistoryTableRowData.
      return (HistoryTableRowData) super.addRow();
    }

    @Override
    public HistoryTableRowData addRow(int rowState) {
      // rowState is one of the AbstractTableRowData status constants (non-changed, inserted,
      // updated, deleted); the base stores it on the new row.
      return (HistoryTableRowData) super.addRow(rowState);
    }

    @Override
    public HistoryTableRowData createRow() {
      return new HistoryTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // The base uses this class to type the array that getRows returns. A different class here
      // would make the array cast in getRows fail.
      return HistoryTableRowData.class;
    }

    @Override
    public HistoryTableRowData[] getRows() {
      return (HistoryTableRowData[]) super.getRows();
    }

    @Override
    public HistoryTableRowData rowAt(int index) {
      return (HistoryTableRowData) super.rowAt(index);
    }

    /**
     * One row per history entry, keyed by m_ticketHistoryKey. Each column has a same-typed field
     * in TicketHistoryFormData.
     */
    public static class HistoryTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_classification;

      public Uid getClassification() {
        return m_classification;
      }

      public void setClassification(Uid classification) {
        m_classification = classification;
      }

      private String m_comment;

      public String getComment() {
        return m_comment;
      }

      public void setComment(String comment) {
        m_comment = comment;
      }

      private BigDecimal m_costEstimation;

      public BigDecimal getCostEstimation() {
        return m_costEstimation;
      }

      public void setCostEstimation(BigDecimal costEstimation) {
        m_costEstimation = costEstimation;
      }

      /**
       * editor is a UserKey, while inChargeOf below is a PersonKey, so the two values cannot be
       * assigned to each other.
       */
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

      private Uid m_phase;

      public Uid getPhase() {
        return m_phase;
      }

      public void setPhase(Uid phase) {
        m_phase = phase;
      }

      private Long m_priority;

      public Long getPriority() {
        return m_priority;
      }

      public void setPriority(Long priority) {
        m_priority = priority;
      }

      private Long m_sprint;

      public Long getSprint() {
        return m_sprint;
      }

      public void setSprint(Long sprint) {
        m_sprint = sprint;
      }

      private Uid m_storyPoints;

      public Uid getStoryPoints() {
        return m_storyPoints;
      }

      public void setStoryPoints(Uid storyPoints) {
        m_storyPoints = storyPoints;
      }

      private TicketHistoryKey m_ticketHistoryKey;

      public TicketHistoryKey getTicketHistoryKey() {
        return m_ticketHistoryKey;
      }

      public void setTicketHistoryKey(TicketHistoryKey ticketHistoryKey) {
        m_ticketHistoryKey = ticketHistoryKey;
      }

      /**
       * timestamp and timestampEnd are independent nullable Dates; no ordering between them is
       * enforced here.
       */
      private Date m_timestamp;

      public Date getTimestamp() {
        return m_timestamp;
      }

      public void setTimestamp(Date timestamp) {
        m_timestamp = timestamp;
      }

      private Date m_timestampEnd;

      public Date getTimestampEnd() {
        return m_timestampEnd;
      }

      public void setTimestampEnd(Date timestampEnd) {
        m_timestampEnd = timestampEnd;
      }
    }
  }

  public HistoryTable getHistoryTable() {
    return getFieldByClass(HistoryTable.class);
  }

  /**
   * Same typed-accessor pattern as HistoryTable; createRow and getRowType must keep naming
   * TimesheetsTableRowData.
   */
  public static class TimesheetsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TimesheetsTableRowData addRow() {
      return (TimesheetsTableRowData) super.addRow();
    }

    @Override
    public TimesheetsTableRowData addRow(int rowState) {
      return (TimesheetsTableRowData) super.addRow(rowState);
    }

    @Override
    public TimesheetsTableRowData createRow() {
      return new TimesheetsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TimesheetsTableRowData.class;
    }

    @Override
    public TimesheetsTableRowData[] getRows() {
      return (TimesheetsTableRowData[]) super.getRows();
    }

    @Override
    public TimesheetsTableRowData rowAt(int index) {
      return (TimesheetsTableRowData) super.rowAt(index);
    }

    public static class TimesheetsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * billable and invoiced are Boolean objects and may be null as well as true or false, so
       * check for null before unboxing.
       */
      private Boolean m_billable;

      public Boolean getBillable() {
        return m_billable;
      }

      public void setBillable(Boolean billable) {
        m_billable = billable;
      }
      /**
       * costs is a bare BigDecimal. The Uid in m_currency, set separately, is the only currency
       * information on the row.
       */
      private BigDecimal m_costs;

      public BigDecimal getCosts() {
        return m_costs;
      }

      public void setCosts(BigDecimal costs) {
        m_costs = costs;
      }
      private Uid m_currency;

      public Uid getCurrency() {
        return m_currency;
      }

      public void setCurrency(Uid currency) {
        m_currency = currency;
      }
      /**
       * Duration is kept as BigDecimal hours, matching the BigDecimal WorkedH field.
       */
      private BigDecimal m_durationH;

      public BigDecimal getDurationH() {
        return m_durationH;
      }

      public void setDurationH(BigDecimal durationH) {
        m_durationH = durationH;
      }
      /**
       * The id column holds a ResourceKey, not a key of the timesheet entry itself.
       */
      private ResourceKey m_id;

      public ResourceKey getId() {
        return m_id;
      }

      public void setId(ResourceKey id) {
        m_id = id;
      }
      private Boolean m_invoiced;

      public Boolean getInvoiced() {
        return m_invoiced;
      }

      public void setInvoiced(Boolean invoiced) {
        m_invoiced = invoiced;
      }
      private String m_timesheetText;

      public String getTimesheetText() {
        return m_timesheetText;
      }

      public void setTimesheetText(String timesheetText) {
        m_timesheetText = timesheetText;
      }
      private Uid m_type;

      public Uid getType() {
        return m_type;
      }

      public void setType(Uid type) {
        m_type = type;
      }
      private Date m_workDate;

      public Date getWorkDate() {
        return m_workDate;
      }

      public void setWorkDate(Date workDate) {
        m_workDate = workDate;
      }
    }
  }

  public TimesheetsTable getTimesheetsTable() {
    return getFieldByClass(TimesheetsTable.class);
  }

  /**
   * Primitive flag, false until set. setChangeResourceActivity takes a Boolean and folds null into
   * false.
   */
  private boolean m_changeResourceActivity;

  public boolean isChangeResourceActivity() {
    return m_changeResourceActivity;
  }

  /**
   * Whether the ticket's resources change to its activity (changeResourceActivity), as the ticket facade sets it; null
   * for no.
   */
  public void setChangeResourceActivity(Boolean changeResourceActivity) {
    // Boolean.TRUE.equals avoids unboxing null. Passing null or Boolean.FALSE both leave false;
    // only Boolean.TRUE gives true.
    m_changeResourceActivity = Boolean.TRUE.equals(changeResourceActivity);
  }

  public static class CodeName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CodeName getCodeName() {
    return getFieldByClass(CodeName.class);
  }

  public static class ReferenceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ReferenceNo getReferenceNo() {
    return getFieldByClass(ReferenceNo.class);
  }

  /**
   * SolvedInDelivery and ReportedInDelivery share the type DeliveryKey, so the compiler will not
   * catch a value placed in the wrong one.
   */
  public static class SolvedInDelivery extends AbstractValueFieldData<DeliveryKey> {
    private static final long serialVersionUID = 1L;
  }

  public SolvedInDelivery getSolvedInDelivery() {
    return getFieldByClass(SolvedInDelivery.class);
  }

  public static class ReportedInDelivery extends AbstractValueFieldData<DeliveryKey> {
    private static final long serialVersionUID = 1L;
  }

  public ReportedInDelivery getReportedInDelivery() {
    return getFieldByClass(ReportedInDelivery.class);
  }

  /**
   * Holds one TicketKey, separate from the ReferenceTickets table, which holds many referenced
   * tickets as rows.
   */
  public static class ReferenceTicket extends AbstractValueFieldData<TicketKey> {
    private static final long serialVersionUID = 1L;
  }

  public ReferenceTicket getReferenceTicket() {
    return getFieldByClass(ReferenceTicket.class);
  }

  public static class AcceptanceCriteria extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public AcceptanceCriteria getAcceptanceCriteria() {
    return getFieldByClass(AcceptanceCriteria.class);
  }

  public static class Maintenance extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Maintenance getMaintenance() {
    return getFieldByClass(Maintenance.class);
  }

  public Uid getCurrencyUid() {
    return m_currencyUid;
  }

  public Date getCurrencyDate() {
    return m_currencyDate;
  }

  /**
   * Primitive flag, false until setValidBusiness is called.
   */
  private boolean m_validBusiness;

  public void setValidBusiness(boolean validBusiness) {
    m_validBusiness = validBusiness;
  }

  public void setTestcaseKey(TestcaseKey testcaseKey) {
    m_testcaseKey = testcaseKey;
  }

  /**
   * Same name and type as the flag in TicketFormParam, and false until set.
   */
  private boolean m_initializeAsScrumTicket;

  public void setInitializeAsScrumTicket(boolean initializeAsScrumTicket) {
    m_initializeAsScrumTicket = initializeAsScrumTicket;
  }

  /**
   * Same typed-accessor pattern; createRow and getRowType must keep naming
   * ReferenceTicketsRowData.
   */
  public static class ReferenceTickets extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ReferenceTicketsRowData addRow() {
      return (ReferenceTicketsRowData) super.addRow();
    }

    @Override
    public ReferenceTicketsRowData addRow(int rowState) {
      return (ReferenceTicketsRowData) super.addRow(rowState);
    }

    @Override
    public ReferenceTicketsRowData createRow() {
      return new ReferenceTicketsRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ReferenceTicketsRowData.class;
    }

    @Override
    public ReferenceTicketsRowData[] getRows() {
      return (ReferenceTicketsRowData[]) super.getRows();
    }

    @Override
    public ReferenceTicketsRowData rowAt(int index) {
      return (ReferenceTicketsRowData) super.rowAt(index);
    }

    public static class ReferenceTicketsRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private String m_codeName;

      public String getCodeName() {
        return m_codeName;
      }

      public void setCodeName(String codeName) {
        m_codeName = codeName;
      }

      private TicketKey m_id;

      public TicketKey getId() {
        return m_id;
      }

      public void setId(TicketKey id) {
        m_id = id;
      }

      /**
       * Long object, so a row without a count reads null rather than 0.
       */
      private Long m_numberOfReferencedTickets;

      public Long getNumberOfReferencedTickets() {
        return m_numberOfReferencedTickets;
      }

      public void setNumberOfReferencedTickets(Long numberOfReferencedTickets) {
        m_numberOfReferencedTickets = numberOfReferencedTickets;
      }

      /**
       * phase here is a String, unlike the Uid in the Phase field and the HistoryTable rows, so it
       * cannot be assigned to them without conversion.
       */
      private String m_phase;

      public String getPhase() {
        return m_phase;
      }

      public void setPhase(String phase) {
        m_phase = phase;
      }
    }
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  /**
   * Declares nothing; all its data comes from AbstractDocumentTableBoxData.
   */
  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Container field data. Its getFieldByClass resolves InfoLabel among the box's own nested
   * fields, so callers go through getLockedByBox().getInfoLabel(). The same-named class in
   * TicketHistoryFormData is a separate type.
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    public static class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }
}

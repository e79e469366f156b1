/*
 * Carries the values of a ticket form between client and server as Scout form data. It holds
 * single-value fields such as numbers, names, estimates, dates and lookup keys, three tables of
 * history, document and timesheet rows, and four plain bean properties kept outside the field set.
 * Each field getter returns the nested field-data object that the base class resolves by its class
 * through getFieldByClass, so callers read and write values with getValue and setValue on that
 * object. The tables store cells by row and column index through the base class's internal value
 * store. Each table's getValueAt and setValueAt switch on the column index to reach its typed
 * accessors, except that the history table's generic setter only logs a warning.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class TicketFormData extends AbstractFormData {
  /**
   * Static logger shared by the whole class; the nested HistoryTable uses it to report writes
   * attempted through its generic setter.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(TicketFormData.class);
  /**
   * Fixed Java serialization id; giving it a new value makes previously serialized instances of
   * this class unreadable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Plain bean properties rather than field-data objects, so getFieldByClass never reaches them
   * and they are read and written only through the accessors below. The boxed Long ones stay null
   * until set, and m_changeResourceActivity is primitive and defaults to false.
   */
  private Long m_ticketNr;
  private Long m_phaseSchemaUid;
  private Long m_classificationSchemaUid;
  private boolean m_changeResourceActivity;

  public TicketFormData() {
  }

  public Long getTicketNr() {
    return m_ticketNr;
  }

  public void setTicketNr(Long ticketNr) {
    m_ticketNr = ticketNr;
  }

  public Long getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  public void setPhaseSchemaUid(Long phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }

  public Long getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  public void setClassificationSchemaUid(Long classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

  public boolean isChangeResourceActivity() {
    return m_changeResourceActivity;
  }

  public void setChangeResourceActivity(boolean changeResourceActivity) {
    this.m_changeResourceActivity = changeResourceActivity;
  }

  /**
   * Each field getter asks the base class for the nested field-data instance of the given class.
   * That instance holds the value, so a caller changes the form data by calling setValue on it
   * rather than by replacing it.
   */
  public TicketNo getTicketNo() {
    return getFieldByClass(TicketNo.class);
  }

  public CodeName getCodeName() {
    return getFieldByClass(CodeName.class);
  }

  public VisibleForExternal getVisibleForExternal() {
    return getFieldByClass(VisibleForExternal.class);
  }

  public ReferenceNo getReferenceNo() {
    return getFieldByClass(ReferenceNo.class);
  }

  public WorkedH getWorkedH() {
    return getFieldByClass(WorkedH.class);
  }

  public EffortEstimation getEffortEstimation() {
    return getFieldByClass(EffortEstimation.class);
  }

  public CostEstimation getCostEstimation() {
    return getFieldByClass(CostEstimation.class);
  }

  public ReportedBy getReportedBy() {
    return getFieldByClass(ReportedBy.class);
  }

  public Project getProject() {
    return getFieldByClass(Project.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public Activity getActivity() {
    return getFieldByClass(Activity.class);
  }

  public SolvedInDelivery getSolvedInDelivery() {
    return getFieldByClass(SolvedInDelivery.class);
  }

  public ReportedInDelivery getReportedInDelivery() {
    return getFieldByClass(ReportedInDelivery.class);
  }

  public ClosedOn getClosedOn() {
    return getFieldByClass(ClosedOn.class);
  }

  public Description getDescription() {
    return getFieldByClass(Description.class);
  }

  public Editor getEditor() {
    return getFieldByClass(Editor.class);
  }

  public InChargeOf getInChargeOf() {
    return getFieldByClass(InChargeOf.class);
  }

  public TicketHistoryFormData.Ticket getTicket() {
    return getFieldByClass(TicketHistoryFormData.Ticket.class);
  }

  public Phase getPhase() {
    return getFieldByClass(Phase.class);
  }

  public Classification getClassification() {
    return getFieldByClass(Classification.class);
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  public TicketHistoryFormData.Timestamp getTimestamp() {
    return getFieldByClass(TicketHistoryFormData.Timestamp.class);
  }

  public TicketHistoryFormData.TimestampEnd getTimestampEnd() {
    return getFieldByClass(TicketHistoryFormData.TimestampEnd.class);
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  /**
   * The three table getters resolve their nested table the same way; rows of the returned table
   * are then addressed by index through its typed accessors.
   */
  public HistoryTable getHistoryTable() {
    return getFieldByClass(HistoryTable.class);
  }

  public DocumentsTable getDocumentsTable() {
    return getFieldByClass(DocumentsTable.class);
  }

  public TimesheetsTable getTimesheetsTable() {
    return getFieldByClass(TimesheetsTable.class);
  }

  /**
   * Nested value holders, each typed by the Java class of its value: Long for numbers and lookup
   * keys, String for text, Double for hours and amounts, Boolean for the external-visibility flag,
   * and Date for the closing date. The Order values do not follow declaration order, so WorkedH at
   * 60, for example, is declared after SolvedInDelivery at 133.
   */
  @Order(10)
  public class TicketNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class CodeName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30)
  public class VisibleForExternal extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class ReferenceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(70)
  public class ReportedBy extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(130)
  public class SolvedInDelivery extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(133)
  public class ReportedInDelivery extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60)
  public class WorkedH extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(62)
  public class EffortEstimation extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(64)
  public class CostEstimation extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  @Order(80)
  public class Project extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(81)
  public class Currency extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(90)
  public class Activity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(140)
  public class ClosedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  @Order(95)
  public class Description extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(105)
  public class Editor extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(100)
  public class InChargeOf extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110)
  public class Phase extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110)
  public class Classification extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(120)
  public class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(200)
  public class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * History rows of the ticket, with ten columns addressed by the index constants below. Cells
   * come back typed through the getters, but the generic setValueAt refuses writes and only logs,
   * so rows can be filled only through the typed setters.
   */
  @Order(160)
  public class HistoryTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;
    /**
     * Column indexes of a history row that getValueAt, the typed accessors and getColumnCount all
     * rely on, so changing one number moves that column for every reader. The indexes run without
     * gaps from 0 to 9, which is why getColumnCount returns 10.
     */
    private static final int TICKET_HOSTORY_NR_COLUMN = 0;
    private static final int TIMESTAMP_COLUMN = 1;
    private static final int TIMESTAMP_END_COLUMN = 2;
    private static final int PHASE_COLUMN = 3;
    private static final int COMMENT_COLUMN = 4;
    private static final int EDITOR_COLUMN = 5;
    private static final int IN_CHARGE_OF_COLUMN = 6;
    private static final int CLASSIFICATION_COLUMN = 7;
    private static final int PRIORITY_COLUMN = 8;
    private static final int COST_ESTIMATION_COLUMN = 9;

    public HistoryTable() {
    }

    /**
     * Casts the stored cell to Long; a cell that holds another type because it bypassed the typed
     * setter raises ClassCastException here.
     */
    public Long getTicketHistoryNr(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, TICKET_HOSTORY_NR_COLUMN);
    }

    public void setTicketHistoryNr(int rowIndex, Long ticketHistoryNr) {
      super.setValueInternal(rowIndex, TICKET_HOSTORY_NR_COLUMN, ticketHistoryNr);
    }

    public Date getTimestamp(int rowIndex) {
      return (Date) super.getValueInternal(rowIndex, TIMESTAMP_COLUMN);
    }

    public void setTimestamp(int rowIndex, Date timestamp) {
      super.setValueInternal(rowIndex, TIMESTAMP_COLUMN, timestamp);
    }

    public Date getTimestampEnd(int rowIndex) {
      return (Date) super.getValueInternal(rowIndex, TIMESTAMP_END_COLUMN);
    }

    public void setTimestampEnd(int rowIndex, Date timestampEnd) {
      super.setValueInternal(rowIndex, TIMESTAMP_END_COLUMN, timestampEnd);
    }

    public Long getPhase(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, PHASE_COLUMN);
    }

    public void setPhase(int rowIndex, Long phase) {
      super.setValueInternal(rowIndex, PHASE_COLUMN, phase);
    }

    /**
     * The in-charge and editor cells of this table hold Strings, while the form's own InChargeOf
     * and Editor fields hold Long, so copying between the two needs a conversion.
     */
    public String getInChargeOf(int rowIndex) {
      return (String) super.getValueInternal(rowIndex, IN_CHARGE_OF_COLUMN);
    }

    public void setInChargeOf(int rowIndex, String inChargeOf) {
      super.setValueInternal(rowIndex, IN_CHARGE_OF_COLUMN, inChargeOf);
    }

    public String getEditor(int rowIndex) {
      return (String) super.getValueInternal(rowIndex, EDITOR_COLUMN);
    }

    public void setEditor(int rowIndex, String editor) {
      super.setValueInternal(rowIndex, EDITOR_COLUMN, editor);
    }

    public String getComment(int rowIndex) {
      return (String) super.getValueInternal(rowIndex, COMMENT_COLUMN);
    }

    public void setComment(int rowIndex, String comment) {
      super.setValueInternal(rowIndex, COMMENT_COLUMN, comment);
    }

    public Long getClassification(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, CLASSIFICATION_COLUMN);
    }

    public void setClassification(int rowIndex, Long classification) {
      super.setValueInternal(rowIndex, CLASSIFICATION_COLUMN, classification);
    }

    public Long getPriority(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, PRIORITY_COLUMN);
    }

    public void setPriority(int rowIndex, Long priority) {
      super.setValueInternal(rowIndex, PRIORITY_COLUMN, priority);
    }

    public Double getCostEstimation(int rowIndex) {
      return (Double) super.getValueInternal(rowIndex, COST_ESTIMATION_COLUMN);
    }

    public void setCostEstimation(int rowIndex, Double costEstimation) {
      super.setValueInternal(rowIndex, COST_ESTIMATION_COLUMN, costEstimation);
    }

    /**
     * Generic read path that maps a column index to its typed getter, so a caller iterating from 0
     * to getColumnCount() - 1 gets the same values as the named accessors. An index outside 0..9,
     * such as 10 or -1, returns null instead of throwing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case TICKET_HOSTORY_NR_COLUMN:
          return getTicketHistoryNr(row);
        case TIMESTAMP_COLUMN:
          return getTimestamp(row);
        case TIMESTAMP_END_COLUMN:
          return getTimestampEnd(row);
        case PHASE_COLUMN:
          return getPhase(row);
        case COMMENT_COLUMN:
          return getComment(row);
        case EDITOR_COLUMN:
          return getEditor(row);
        case IN_CHARGE_OF_COLUMN:
          return getInChargeOf(row);
        case CLASSIFICATION_COLUMN:
          return getClassification(row);
        case PRIORITY_COLUMN:
          return getPriority(row);
        case COST_ESTIMATION_COLUMN:
          return getCostEstimation(row);
        default:
          return null;
      }
    }

    /**
     * Generic writes are dropped: the value is ignored and only a warning is logged. Code that
     * fills tables by column index therefore leaves these cells unchanged and sees no exception.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      logger.warn("Ticket History Tab is read-only!");
    }

    /**
     * Must equal the number of column constants above, and 10 covers indexes 0 through 9.
     */
    @Override
    public int getColumnCount() {
      return 10;
    }
  }

  /**
   * Attached documents, with eight columns at literal indexes 0 to 7 in accessor order: number,
   * name, description, type, registration date, registering user key, change date and content.
   * Unlike the history table, it accepts generic writes.
   */
  @Order(130)
  public class DocumentsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public DocumentsTable() {
    }

    public Long getDocumentNr(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, 0);
    }

    public void setDocumentNr(int rowIndex, Long documentNr) {
      super.setValueInternal(rowIndex, 0, documentNr);
    }

    public String getName(int rowIndex) {
      return (String) super.getValueInternal(rowIndex, 1);
    }

    public void setName(int rowIndex, String name) {
      super.setValueInternal(rowIndex, 1, name);
    }

    public String getDescription(int rowIndex) {
      return (String) super.getValueInternal(rowIndex, 2);
    }

    public void setDescription(int rowIndex, String description) {
      super.setValueInternal(rowIndex, 2, description);
    }

    public Long getDocumentType(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, 3);
    }

    public void setDocumentType(int rowIndex, Long documentType) {
      super.setValueInternal(rowIndex, 3, documentType);
    }

    public Date getRegisteredOn(int rowIndex) {
      return (Date) super.getValueInternal(rowIndex, 4);
    }

    public void setRegisteredOn(int rowIndex, Date registeredOn) {
      super.setValueInternal(rowIndex, 4, registeredOn);
    }

    public Long getRegisteredBy(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, 5);
    }

    public void setRegisteredBy(int rowIndex, Long registeredBy) {
      super.setValueInternal(rowIndex, 5, registeredBy);
    }

    public Date getChangedDate(int rowIndex) {
      return (Date) super.getValueInternal(rowIndex, 6);
    }

    public void setChangedDate(int rowIndex, Date changedDate) {
      super.setValueInternal(rowIndex, 6, changedDate);
    }

    /**
     * Content is stored untyped, so any object passes through unchanged; every other column is
     * cast to its declared type.
     */
    public Object getContent(int rowIndex) {
      return super.getValueInternal(rowIndex, 7);
    }

    public void setContent(int rowIndex, Object content) {
      super.setValueInternal(rowIndex, 7, content);
    }

    /**
     * Maps a column index to its typed getter; an index outside 0..7 returns null.
     */
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getDocumentNr(row);
        case 1:
          return getName(row);
        case 2:
          return getDescription(row);
        case 3:
          return getDocumentType(row);
        case 4:
          return getRegisteredOn(row);
        case 5:
          return getRegisteredBy(row);
        case 6:
          return getChangedDate(row);
        case 7:
          return getContent(row);
        default:
          return null;
      }
    }

    /**
     * Generic write path that casts the value to the column's type and stores it through the typed
     * setter. A value of the wrong type, such as a String for column 0, fails the cast with
     * ClassCastException before anything is stored. A null passes every cast and stores null, and
     * an index outside 0..7 matches no case and is silently ignored.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setDocumentNr(row, (Long) value);
          break;
        case 1:
          setName(row, (String) value);
          break;
        case 2:
          setDescription(row, (String) value);
          break;
        case 3:
          setDocumentType(row, (Long) value);
          break;
        case 4:
          setRegisteredOn(row, (Date) value);
          break;
        case 5:
          setRegisteredBy(row, (Long) value);
          break;
        case 6:
          setChangedDate(row, (Date) value);
          break;
        case 7:
          setContent(row, value);
          break;
      }
    }

    /**
     * Must be one more than the highest index handled by both switches: 7 + 1 = 8.
     */
    public int getColumnCount() {
      return 8;
    }
  }

  /**
   * Timesheet rows with eight columns at literal indexes 0 to 7: id, type key, date, duration in
   * hours, costs, currency key, text and billable flag.
   */
  @Order(170)
  public class TimesheetsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public TimesheetsTable() {
    }

    public Long getId(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, 0);
    }

    public void setId(int rowIndex, Long id) {
      super.setValueInternal(rowIndex, 0, id);
    }

    public Long getType(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, 1);
    }

    public void setType(int rowIndex, Long type) {
      super.setValueInternal(rowIndex, 1, type);
    }

    public Date getDate(int rowIndex) {
      return (Date) super.getValueInternal(rowIndex, 2);
    }

    public void setDate(int rowIndex, Date date) {
      super.setValueInternal(rowIndex, 2, date);
    }

    /**
     * Duration and costs are Double cells, so a generic write of an Integer such as 2 instead of
     * 2.0 fails the cast in setValueAt.
     */
    public Double getDurationH(int rowIndex) {
      return (Double) super.getValueInternal(rowIndex, 3);
    }

    public void setDurationH(int rowIndex, Double durationH) {
      super.setValueInternal(rowIndex, 3, durationH);
    }

    public Double getCosts(int rowIndex) {
      return (Double) super.getValueInternal(rowIndex, 4);
    }

    public void setCosts(int rowIndex, Double costs) {
      super.setValueInternal(rowIndex, 4, costs);
    }

    public Long getCurrency(int rowIndex) {
      return (Long) super.getValueInternal(rowIndex, 5);
    }

    public void setCurrency(int rowIndex, Long currency) {
      super.setValueInternal(rowIndex, 5, currency);
    }

    public String getTimesheetText(int rowIndex) {
      return (String) super.getValueInternal(rowIndex, 6);
    }

    public void setTimesheetText(int rowIndex, String timesheetText) {
      super.setValueInternal(rowIndex, 6, timesheetText);
    }

    /**
     * Billable is a boxed Boolean, so a cell can hold null as well as true or false.
     */
    public Boolean getBillable(int rowIndex) {
      return (Boolean) super.getValueInternal(rowIndex, 7);
    }

    public void setBillable(int rowIndex, Boolean billable) {
      super.setValueInternal(rowIndex, 7, billable);
    }

    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getType(row);
        case 2:
          return getDate(row);
        case 3:
          return getDurationH(row);
        case 4:
          return getCosts(row);
        case 5:
          return getCurrency(row);
        case 6:
          return getTimesheetText(row);
        case 7:
          return getBillable(row);
        default:
          return null;
      }
    }

    /**
     * Follows the same contract as the documents table: each case casts to the column type, so a
     * mismatched value throws ClassCastException and an unknown column is ignored without error.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setType(row, (Long) value);
          break;
        case 2:
          setDate(row, (Date) value);
          break;
        case 3:
          setDurationH(row, (Double) value);
          break;
        case 4:
          setCosts(row, (Double) value);
          break;
        case 5:
          setCurrency(row, (Long) value);
          break;
        case 6:
          setTimesheetText(row, (String) value);
          break;
        case 7:
          setBillable(row, (Boolean) value);
          break;
      }
    }

    /**
     * Eight columns, indexes 0 to 7, matching both switches.
     */
    public int getColumnCount() {
      return 8;
    }
  }
}

/*
 * Holds the data of a case form as a serializable transfer object: six plain bean properties
 * marked with BsiCaseBeanProperty, plus one inner field-data object for each form field, four of
 * which are tables. The bean properties are simple fields that are read and written only through
 * their getters and setters, with no checks or conversion. Each field accessor finds its inner
 * object through the inherited getFieldByClass, so that lookup is done by the superclass and not
 * through fields of this class. The table classes store cells by row and fixed column index
 * through the inherited getValueInternal and setValueInternal. Their generic getValueAt and
 * setValueAt route a column number to the matching typed accessor, so each column index appears in
 * several places that must stay in step.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CaseFormData extends AbstractFormData {
  /**
   * Fixed serial version id used by Java serialization; it stays 1 whatever properties or inner
   * classes are added or removed, so serialized forms of differing layouts are not told apart by
   * this value.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The setter stores the caller's array reference and the getter returns that same array, so
   * changing its elements after the call changes what this object holds; null is kept as null.
   */
  private Long[] m_qualityControlResults;
  /**
   * Boxed Boolean, so it has three states: true, false, and null while no decision has been set.
   */
  private Boolean m_qualityAssuranceDecision;
  private Date m_lastChangeDate;
  /**
   * m_caseNr and m_caseNo are independent fields; no method here derives one from the other or
   * keeps them in step, and neither is tied to the separate CaseNo0 field data.
   */
  private Long m_caseNr;
  private String m_caseNo;
  /**
   * Stored by reference like m_qualityControlResults; the InformationReason field data also
   * carries a Long[] value, but that field data and this property are separate, and setting one
   * leaves the other unchanged.
   */
  private Long[] m_relatedReasons;

  /**
   * Every getter and setter of the six bean properties carries BsiCaseBeanProperty, while none of
   * the field-data accessors below does, which keeps the two groups apart for any code that looks
   * for the annotation.
   */
  @BsiCaseBeanProperty
  public Long[] getQualityControlResults() {
    return m_qualityControlResults;
  }

  @BsiCaseBeanProperty
  public void setQualityControlResults(Long[] qualityControlResults) {
    m_qualityControlResults = qualityControlResults;
  }

  @BsiCaseBeanProperty
  public Boolean getQualityAssuranceDecision() {
    return m_qualityAssuranceDecision;
  }

  @BsiCaseBeanProperty
  public void setQualityAssuranceDecision(Boolean qualityAssuranceDecision) {
    m_qualityAssuranceDecision = qualityAssuranceDecision;
  }

  @BsiCaseBeanProperty
  public Date getLastChangeDate() {
    return m_lastChangeDate;
  }

  @BsiCaseBeanProperty
  public void setLastChangeDate(Date lastChangeDate) {
    m_lastChangeDate = lastChangeDate;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public String getCaseNo() {
    return m_caseNo;
  }

  @BsiCaseBeanProperty
  public void setCaseNo(String caseNo) {
    m_caseNo = caseNo;
  }

  @BsiCaseBeanProperty
  public Long[] getRelatedReasons() {
    return m_relatedReasons;
  }

  @BsiCaseBeanProperty
  public void setRelatedReasons(Long[] relatedReasons) {
    m_relatedReasons = relatedReasons;
  }

  /**
   * Looks up the CaseParentCaseNo inner object by its class through the inherited getFieldByClass
   * and casts the result through Object to the inner type. Every field accessor down to
   * getInformationReason follows this pattern, except getIndexingGroup. Each call repeats the
   * lookup, since this class keeps no reference of its own to the result.
   */
  public CaseParentCaseNo getCaseParentCaseNo() {
    return (CaseParentCaseNo) (Object) getFieldByClass(CaseParentCaseNo.class);
  }

  public Workflow getWorkflow() {
    return (Workflow) (Object) getFieldByClass(Workflow.class);
  }

  public CaseNo0 getCaseNo0() {
    return (CaseNo0) (Object) getFieldByClass(CaseNo0.class);
  }

  public Customer getCustomer() {
    return (Customer) (Object) getFieldByClass(Customer.class);
  }

  public Person getPerson() {
    return (Person) (Object) getFieldByClass(Person.class);
  }

  public Channel getChannel() {
    return (Channel) (Object) getFieldByClass(Channel.class);
  }

  public Status getStatus() {
    return (Status) (Object) getFieldByClass(Status.class);
  }

  public Priority getPriority() {
    return (Priority) (Object) getFieldByClass(Priority.class);
  }

  public OpeningUser getOpeningUser() {
    return (OpeningUser) (Object) getFieldByClass(OpeningUser.class);
  }

  public ClosedOn getClosedOn() {
    return (ClosedOn) (Object) getFieldByClass(ClosedOn.class);
  }

  public Responsible getResponsible() {
    return (Responsible) (Object) getFieldByClass(Responsible.class);
  }

  public ReminderDate getReminderDate() {
    return (ReminderDate) (Object) getFieldByClass(ReminderDate.class);
  }

  public EscalateOn getEscalateOn() {
    return (EscalateOn) (Object) getFieldByClass(EscalateOn.class);
  }

  public EscalationType getEscalationType() {
    return (EscalationType) (Object) getFieldByClass(EscalationType.class);
  }

  public EscalationUser getEscalationUser() {
    return (EscalationUser) (Object) getFieldByClass(EscalationUser.class);
  }

  public EscalationTeam getEscalationTeam() {
    return (EscalationTeam) (Object) getFieldByClass(EscalationTeam.class);
  }

  public CurrentStep getCurrentStep() {
    return (CurrentStep) (Object) getFieldByClass(CurrentStep.class);
  }

  public Entity getEntity() {
    return (Entity) (Object) getFieldByClass(Entity.class);
  }

  public LeadTimeFinishedSteps getLeadTimeFinishedSteps() {
    return (LeadTimeFinishedSteps) (Object) getFieldByClass(LeadTimeFinishedSteps.class);
  }

  public DeltaLeadTimeFinishedSteps getDeltaLeadTimeFinishedSteps() {
    return (DeltaLeadTimeFinishedSteps) (Object) getFieldByClass(DeltaLeadTimeFinishedSteps.class);
  }

  public LeadTimeCurrentSteps getLeadTimeCurrentSteps() {
    return (LeadTimeCurrentSteps) (Object) getFieldByClass(LeadTimeCurrentSteps.class);
  }

  public DeltaLeadTimeCurrentSteps getDeltaLeadTimeCurrentSteps() {
    return (DeltaLeadTimeCurrentSteps) (Object) getFieldByClass(DeltaLeadTimeCurrentSteps.class);
  }

  public Notes getNotes() {
    return (Notes) (Object) getFieldByClass(Notes.class);
  }

  public ReadOnlyNotes getReadOnlyNotes() {
    return (ReadOnlyNotes) (Object) getFieldByClass(ReadOnlyNotes.class);
  }

  public DocumentsTable getDocumentsTable() {
    return (DocumentsTable) (Object) getFieldByClass(DocumentsTable.class);
  }

  public StepsTable getStepsTable() {
    return (StepsTable) (Object) getFieldByClass(StepsTable.class);
  }

  public ChangesTable getChangesTable() {
    return (ChangesTable) (Object) getFieldByClass(ChangesTable.class);
  }

  public QualityControls getQualityControls() {
    return (QualityControls) (Object) getFieldByClass(QualityControls.class);
  }

  /**
   * Unlike the other field accessors, this returns the result of getFieldByClass without the cast
   * through Object; the returned type is the IndexingGroup inner class declared near the end of
   * the class.
   */
  public IndexingGroup getIndexingGroup() {
    return getFieldByClass(IndexingGroup.class);
  }

  public InformationReason getInformationReason() {
    return (InformationReason) (Object) getFieldByClass(InformationReason.class);
  }

  /**
   * Each field-data class is a non-static inner class, so an instance holds a reference to its
   * enclosing CaseFormData and can only be created from one, for example outer.new
   * CaseParentCaseNo(). The type argument of AbstractValueFieldData fixes the value type, here
   * String.
   */
  public class CaseParentCaseNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CaseParentCaseNo() {
    }
  }

  /**
   * Long-valued field; the same shape repeats for Customer, Person, Channel, Status, Priority and
   * the other Long fields, which differ only in name.
   */
  public class Workflow extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Workflow() {
    }
  }

  public class CaseNo0 extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public CaseNo0() {
    }
  }

  public class Customer extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Customer() {
    }
  }

  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Person() {
    }
  }

  public class Channel extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Channel() {
    }
  }

  public class Status extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Status() {
    }
  }

  public class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Priority() {
    }
  }

  public class OpeningUser extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public OpeningUser() {
    }
  }

  /**
   * Date-valued field, as are ReminderDate and EscalateOn; each holds a java.util.Date.
   */
  public class ClosedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public ClosedOn() {
    }
  }

  public class Responsible extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Responsible() {
    }
  }

  public class ReminderDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public ReminderDate() {
    }
  }

  public class EscalateOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;

    public EscalateOn() {
    }
  }

  public class EscalationType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public EscalationType() {
    }
  }

  public class EscalationUser extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public EscalationUser() {
    }
  }

  public class EscalationTeam extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public EscalationTeam() {
    }
  }

  public class CurrentStep extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public CurrentStep() {
    }
  }

  public class Entity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Entity() {
    }
  }

  /**
   * Double-valued field, like the three lead-time fields that follow; the code attaches no unit to
   * these numbers.
   */
  public class LeadTimeFinishedSteps extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public LeadTimeFinishedSteps() {
    }
  }

  public class DeltaLeadTimeFinishedSteps extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public DeltaLeadTimeFinishedSteps() {
    }
  }

  public class LeadTimeCurrentSteps extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public LeadTimeCurrentSteps() {
    }
  }

  public class DeltaLeadTimeCurrentSteps extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;

    public DeltaLeadTimeCurrentSteps() {
    }
  }

  public class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public Notes() {
    }
  }

  /**
   * Same String value type as Notes but a separate class, so getNotes and getReadOnlyNotes each
   * look up their own object by their own class.
   */
  public class ReadOnlyNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ReadOnlyNotes() {
    }
  }

  /**
   * Table field data with 14 columns. Each typed getter and setter addresses one fixed column
   * index, with the row number, through getValueInternal and setValueInternal, and casts the
   * stored Object to the column type. The indices here must match getColumnCount and the cases in
   * getValueAt and setValueAt, so moving a column means changing all three places.
   */
  public class DocumentsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public DocumentsTable() {
    }

    @Override
    public int getColumnCount() {
      // Columns run from 0 to 13, so this equals the highest index used plus one; adding a column
      // at index 14 means raising it to 15.
      return 14;
    }

    public Long getDocumentNr(int row) {
      // Reads row, column 0 and casts to Long; if some other type was stored in that cell through
      // setValueInternal, the cast throws ClassCastException here, on read, not when the value was
      // written.
      return (Long) getValueInternal(row, 0);
    }

    public void setDocumentNr(int row, Long documentNr) {
      setValueInternal(row, 0, documentNr);
    }

    public Long getJoinNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setJoinNr(int row, Long joinNr) {
      setValueInternal(row, 1, joinNr);
    }

    public Long getJoinTypeUid(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setJoinTypeUid(int row, Long joinTypeUid) {
      setValueInternal(row, 2, joinTypeUid);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setName(int row, String name) {
      setValueInternal(row, 3, name);
    }

    public String getDescription(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setDescription(int row, String description) {
      setValueInternal(row, 4, description);
    }

    public Long getDocumentType(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setDocumentType(int row, Long documentType) {
      setValueInternal(row, 5, documentType);
    }

    public Date getRegisteredOn(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setRegisteredOn(int row, Date registeredOn) {
      setValueInternal(row, 6, registeredOn);
    }

    public Long getRegisteredBy(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setRegisteredBy(int row, Long registeredBy) {
      setValueInternal(row, 7, registeredBy);
    }

    public Date getChangedOn(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setChangedOn(int row, Date changedOn) {
      setValueInternal(row, 8, changedOn);
    }

    /**
     * Column 9 is typed Object, so any value can be stored and no narrowing cast is applied on
     * read or write; callers must know what type they put there.
     */
    public Object getContent(int row) {
      return (Object) getValueInternal(row, 9);
    }

    public void setContent(int row, Object content) {
      setValueInternal(row, 9, content);
    }

    public Long getDocumentCategory(int row) {
      return (Long) getValueInternal(row, 10);
    }

    public void setDocumentCategory(int row, Long documentCategory) {
      setValueInternal(row, 10, documentCategory);
    }

    /**
     * Columns 11 and 12 hold boxed Boolean flags, so a cell may hold null as well as true or
     * false.
     */
    public Boolean getInEDoks(int row) {
      return (Boolean) getValueInternal(row, 11);
    }

    public void setInEDoks(int row, Boolean inEDoks) {
      setValueInternal(row, 11, inEDoks);
    }

    public Boolean getInFDI(int row) {
      return (Boolean) getValueInternal(row, 12);
    }

    public void setInFDI(int row, Boolean inFDI) {
      setValueInternal(row, 12, inFDI);
    }

    public String getDocumentNo(int row) {
      return (String) getValueInternal(row, 13);
    }

    public void setDocumentNo(int row, String documentNo) {
      setValueInternal(row, 13, documentNo);
    }

    /**
     * Generic read by column number: for example getValueAt(2, 5) runs case 5 and returns
     * getDocumentType(2), the Long in row 2, column 5. A column outside 0 to 13, such as 14 or -1,
     * falls to the default and returns null instead of throwing, so a null result does not tell an
     * empty cell from a bad column.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getDocumentNr(row);
        case 1:
          return getJoinNr(row);
        case 2:
          return getJoinTypeUid(row);
        case 3:
          return getName(row);
        case 4:
          return getDescription(row);
        case 5:
          return getDocumentType(row);
        case 6:
          return getRegisteredOn(row);
        case 7:
          return getRegisteredBy(row);
        case 8:
          return getChangedOn(row);
        case 9:
          return getContent(row);
        case 10:
          return getDocumentCategory(row);
        case 11:
          return getInEDoks(row);
        case 12:
          return getInFDI(row);
        case 13:
          return getDocumentNo(row);
        default:
          return null;
      }
    }

    /**
     * Generic write by column number, casting value to the column's type before calling the typed
     * setter: setValueAt(0, 6, someDate) stores the Date at row 0, column 6, while passing a
     * String for column 6 throws ClassCastException. A column that matches no case is ignored, and
     * the call returns without storing anything or throwing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setDocumentNr(row, (Long) value);
          break;
        case 1:
          setJoinNr(row, (Long) value);
          break;
        case 2:
          setJoinTypeUid(row, (Long) value);
          break;
        case 3:
          setName(row, (String) value);
          break;
        case 4:
          setDescription(row, (String) value);
          break;
        case 5:
          setDocumentType(row, (Long) value);
          break;
        case 6:
          setRegisteredOn(row, (Date) value);
          break;
        case 7:
          setRegisteredBy(row, (Long) value);
          break;
        case 8:
          setChangedOn(row, (Date) value);
          break;
        case 9:
          // No cast here, because setContent accepts any Object.
          setContent(row, value);
          break;
        case 10:
          setDocumentCategory(row, (Long) value);
          break;
        case 11:
          setInEDoks(row, (Boolean) value);
          break;
        case 12:
          setInFDI(row, (Boolean) value);
          break;
        case 13:
          setDocumentNo(row, (String) value);
          break;
      }
    }
  }

  /**
   * Table field data with 8 columns, built like DocumentsTable: fixed indices 0 to 7 shared by the
   * typed accessors, getColumnCount, getValueAt and setValueAt.
   */
  public class StepsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public StepsTable() {
    }

    @Override
    public int getColumnCount() {
      return 8;
    }

    public Long getStep(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setStep(int row, Long step) {
      setValueInternal(row, 0, step);
    }

    /**
     * Status is column 1 here but column 2 in ChangesTable, and step is column 0 here but column 1
     * there, although both tables use the names getStep and getStatus; copying cells between the
     * two by raw column number would put values in the wrong column.
     */
    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setStatus(int row, Long status) {
      setValueInternal(row, 1, status);
    }

    /**
     * Responsible is a String in this table, while the form-level Responsible field data holds a
     * Long.
     */
    public String getResponsible(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setResponsible(int row, String responsible) {
      setValueInternal(row, 2, responsible);
    }

    public Date getStart(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setStart(int row, Date start) {
      setValueInternal(row, 3, start);
    }

    public Date getPlanned(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setPlanned(int row, Date planned) {
      setValueInternal(row, 4, planned);
    }

    public Date getEnd(int row) {
      return (Date) getValueInternal(row, 5);
    }

    public void setEnd(int row, Date end) {
      setValueInternal(row, 5, end);
    }

    /**
     * Columns 6 and 7 hold Double values; a whole number passed through setValueAt must already be
     * a Double, since a Long or Integer fails the (Double) cast.
     */
    public Double getProcessingTime(int row) {
      return (Double) getValueInternal(row, 6);
    }

    public void setProcessingTime(int row, Double processingTime) {
      setValueInternal(row, 6, processingTime);
    }

    public Double getDifferenceToRequiredTime(int row) {
      return (Double) getValueInternal(row, 7);
    }

    public void setDifferenceToRequiredTime(int row, Double differenceToRequiredTime) {
      setValueInternal(row, 7, differenceToRequiredTime);
    }

    /**
     * Returns null for any column outside 0 to 7, such as getValueAt(0, 8).
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getStep(row);
        case 1:
          return getStatus(row);
        case 2:
          return getResponsible(row);
        case 3:
          return getStart(row);
        case 4:
          return getPlanned(row);
        case 5:
          return getEnd(row);
        case 6:
          return getProcessingTime(row);
        case 7:
          return getDifferenceToRequiredTime(row);
        default:
          return null;
      }
    }

    /**
     * Casts value to the type of the chosen column; a column outside 0 to 7 matches no case and is
     * ignored without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setStep(row, (Long) value);
          break;
        case 1:
          setStatus(row, (Long) value);
          break;
        case 2:
          setResponsible(row, (String) value);
          break;
        case 3:
          setStart(row, (Date) value);
          break;
        case 4:
          setPlanned(row, (Date) value);
          break;
        case 5:
          setEnd(row, (Date) value);
          break;
        case 6:
          setProcessingTime(row, (Double) value);
          break;
        case 7:
          setDifferenceToRequiredTime(row, (Double) value);
          break;
      }
    }
  }

  /**
   * Four-column table; indices 0 to 3 appear in the accessors, getColumnCount, getValueAt and
   * setValueAt and must be changed together.
   */
  public class ChangesTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public ChangesTable() {
    }

    @Override
    public int getColumnCount() {
      return 4;
    }

    public Long getResponsibleChangeHist(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setResponsibleChangeHist(int row, Long responsibleChangeHist) {
      setValueInternal(row, 0, responsibleChangeHist);
    }

    public Long getStep(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setStep(int row, Long step) {
      setValueInternal(row, 1, step);
    }

    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setStatus(int row, Long status) {
      setValueInternal(row, 2, status);
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 3, date);
    }

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getResponsibleChangeHist(row);
        case 1:
          return getStep(row);
        case 2:
          return getStatus(row);
        case 3:
          return getDate(row);
        // A column outside 0 to 3 returns null here, as in the other tables.
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setResponsibleChangeHist(row, (Long) value);
          break;
        case 1:
          setStep(row, (Long) value);
          break;
        case 2:
          setStatus(row, (Long) value);
          break;
        case 3:
          setDate(row, (Date) value);
          break;
      }
    }
  }

  /**
   * Eight-column table using the same fixed-index scheme as the other tables, with one
   * array-valued column.
   */
  public class QualityControls extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public QualityControls() {
    }

    @Override
    public int getColumnCount() {
      return 8;
    }

    public Long getQualityControlNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setQualityControlNr(int row, Long qualityControlNr) {
      setValueInternal(row, 0, qualityControlNr);
    }

    public Date getOpeningDate(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setOpeningDate(int row, Date openingDate) {
      setValueInternal(row, 1, openingDate);
    }

    public Long getAgent(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setAgent(int row, Long agent) {
      setValueInternal(row, 2, agent);
    }

    public Date getFinishingDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setFinishingDate(int row, Date finishingDate) {
      setValueInternal(row, 3, finishingDate);
    }

    public Long getInspector(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setInspector(int row, Long inspector) {
      setValueInternal(row, 4, inspector);
    }

    public Long getQualityAssuranceResult(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setQualityAssuranceResult(int row, Long qualityAssuranceResult) {
      setValueInternal(row, 5, qualityAssuranceResult);
    }

    /**
     * Column 6 stores a whole Long[] in a single cell, so one row can carry any number of values,
     * including an empty array or null.
     */
    public Long[] getError(int row) {
      return (Long[]) getValueInternal(row, 6);
    }

    public void setError(int row, Long[] error) {
      setValueInternal(row, 6, error);
    }

    public String getQualityControlComment(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setQualityControlComment(int row, String qualityControlComment) {
      setValueInternal(row, 7, qualityControlComment);
    }

    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getQualityControlNr(row);
        case 1:
          return getOpeningDate(row);
        case 2:
          return getAgent(row);
        case 3:
          return getFinishingDate(row);
        case 4:
          return getInspector(row);
        case 5:
          return getQualityAssuranceResult(row);
        case 6:
          return getError(row);
        case 7:
          return getQualityControlComment(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setQualityControlNr(row, (Long) value);
          break;
        case 1:
          setOpeningDate(row, (Date) value);
          break;
        case 2:
          setAgent(row, (Long) value);
          break;
        case 3:
          setFinishingDate(row, (Date) value);
          break;
        case 4:
          setInspector(row, (Long) value);
          break;
        case 5:
          setQualityAssuranceResult(row, (Long) value);
          break;
        case 6:
          // The cast needs a Long[] at runtime; a long[] or an Object[] that happens to hold Longs
          // fails with ClassCastException.
          setError(row, (Long[]) value);
          break;
        case 7:
          setQualityControlComment(row, (String) value);
          break;
      }
    }
  }

  /**
   * Extends AbstractIndexingInformationGroupBoxData instead of a value or table field data class,
   * so what it holds is defined by that class; getIndexingGroup returns it without the extra cast.
   */
  public class IndexingGroup extends AbstractIndexingInformationGroupBoxData {
    private static final long serialVersionUID = 1L;

    public IndexingGroup() {
    }
  }

  /**
   * The value type is a Long array, so the whole array is the single value of this field;
   * m_relatedReasons has the same type but is held separately.
   */
  public class InformationReason extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

    public InformationReason() {
    }
  }
}

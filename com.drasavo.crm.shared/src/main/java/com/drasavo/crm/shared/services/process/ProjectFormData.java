/*
 * Holds the values of a project form as a serializable Scout form data object. Each plain field
 * value lives in an inner value field data class, reached through getFieldByClass from
 * AbstractFormData. Four inner table field data classes hold rows addressed by row index and a
 * fixed column index. Their generic getValueAt and setValueAt route each column number to a typed
 * accessor, which stores the value through getValueInternal and setValueInternal. The project
 * number and ticket count are plain members outside the field lookup and are read and written
 * directly.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class ProjectFormData extends AbstractFormData {

  /**
   * Static, so one logger serves every instance, and it is not part of the serialized state of any
   * form data object.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectFormData.class);

  /**
   * Serialization version of the outer class only; each inner field data class declares its own.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Boxed Long, so it may be null; callers must check before unboxing it into a long.
   */
  private Long m_projectNr;

  /**
   * Primitive long, so it is never null and reads as 0 until setTicketCount is called.
   */
  private long m_ticketCount = 0L;

  public Long getProjectNr() {
    return m_projectNr;
  }

  public void setProjectNr(Long projectNr) {
    m_projectNr = projectNr;
  }

  public long getTicketCount() {
    return m_ticketCount;
  }

  /**
   * Any long is stored as given; there is no range check, so a negative count is kept unchanged.
   */
  public void setTicketCount(long ticketCount) {
    m_ticketCount = ticketCount;
  }

  /**
   * getFieldByClass returns the field data object this form holds for the given inner class, so a
   * value is read or changed on that object, e.g. getProjectShortName().setValue(...), not on the
   * outer class.
   */
  public ProjectShortName getProjectShortName() {
    return getFieldByClass(ProjectShortName.class);
  }

  public ProjectName getProjectName() {
    return getFieldByClass(ProjectName.class);
  }

  public ProjectNo getProjectNo() {
    return getFieldByClass(ProjectNo.class);
  }

  /**
   * Customer, Status and MainProject hold Long values, so these fields store numbers and not
   * display text.
   */
  public Customer getCustomer() {
    return getFieldByClass(Customer.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public MainProject getMainProject() {
    return getFieldByClass(MainProject.class);
  }

  /**
   * SalesPrice, VATPercent and SalesPriceInclVAT are three separate Double fields; nothing in this
   * class computes the inclusive price from the other two, so each must be set on its own.
   */
  public SalesPrice getSalesPrice() {
    return getFieldByClass(SalesPrice.class);
  }

  public VATPercent getVATPercent() {
    return getFieldByClass(VATPercent.class);
  }

  public SalesPriceInclVAT getSalesPriceInclVAT() {
    return getFieldByClass(SalesPriceInclVAT.class);
  }

  public ProjectBudget getProjectBudget() {
    return getFieldByClass(ProjectBudget.class);
  }

  public Currency getCurrency() {
    return getFieldByClass(Currency.class);
  }

  public ExchangeDate getExchangeDate() {
    return getFieldByClass(ExchangeDate.class);
  }

  public Salesperson getSalesperson() {
    return getFieldByClass(Salesperson.class);
  }

  public ProjectOwner getProjectOwner() {
    return getFieldByClass(ProjectOwner.class);
  }

  public ProjectManager getProjectManager() {
    return getFieldByClass(ProjectManager.class);
  }

  public ContractNo getContractNo() {
    return getFieldByClass(ContractNo.class);
  }

  /**
   * Both probability fields hold Long values, so only whole numbers fit; no range is enforced
   * here.
   */
  public ProbabilityProject getProbabilityProject() {
    return getFieldByClass(ProbabilityProject.class);
  }

  public ProbabilityBSI getProbabilityBSI() {
    return getFieldByClass(ProbabilityBSI.class);
  }

  public ProjectType getProjectType() {
    return getFieldByClass(ProjectType.class);
  }

  public DegreeOfInterest getDegreeOfInterest() {
    return getFieldByClass(DegreeOfInterest.class);
  }

  /**
   * The eight Date fields from RequestDate to NotImplementedDate are independent; nothing here
   * checks that one date comes before another.
   */
  public RequestDate getRequestDate() {
    return getFieldByClass(RequestDate.class);
  }

  public FollowUpDate getFollowUpDate() {
    return getFieldByClass(FollowUpDate.class);
  }

  public OfferDate getOfferDate() {
    return getFieldByClass(OfferDate.class);
  }

  public ValidityDate getValidityDate() {
    return getFieldByClass(ValidityDate.class);
  }

  public OrderDate getOrderDate() {
    return getFieldByClass(OrderDate.class);
  }

  public DeliveryDate getDeliveryDate() {
    return getFieldByClass(DeliveryDate.class);
  }

  public LostDate getLostDate() {
    return getFieldByClass(LostDate.class);
  }

  public NotImplementedDate getNotImplementedDate() {
    return getFieldByClass(NotImplementedDate.class);
  }

  public TicketClassification getTicketClassification() {
    return getFieldByClass(TicketClassification.class);
  }

  public TicketReportPhases getTicketReportPhases() {
    return getFieldByClass(TicketReportPhases.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * The table accessors return the table field data object itself; its rows are read and written
   * through that object's typed per-row methods.
   */
  public AdditionalInformationTable getAdditionalInformationTable() {
    return getFieldByClass(AdditionalInformationTable.class);
  }

  public DocumentsTable getDocumentsTable() {
    return getFieldByClass(DocumentsTable.class);
  }

  public ChangesTable getChangesTable() {
    return getFieldByClass(ChangesTable.class);
  }

  /**
   * ReasonLost, FinalSalesPrice, NotesLost and WinnerTable carry Order values from 400 to 430,
   * ranking them after every other field, including the three tables at 320 to 340.
   */
  public ReasonLost getReasonLost() {
    return getFieldByClass(ReasonLost.class);
  }

  public FinalSalesPrice getFinalSalesPrice() {
    return getFieldByClass(FinalSalesPrice.class);
  }

  public NotesLost getNotesLost() {
    return getFieldByClass(NotesLost.class);
  }

  public WinnerTable getWinnerTable() {
    return getFieldByClass(WinnerTable.class);
  }

  @Order(10.0)
  public class ProjectShortName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  @Order(20.0)
  public class ProjectName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  @Order(30.0)
  public class ProjectNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  @Order(40.0)
  public class Customer extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(50.0)
  public class Status extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(60.0)
  public class MainProject extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Double is binary floating point, so amounts such as 0.1 are not stored exactly and sums of
   * them can show rounding drift.
   */
  @Order(70.0)
  public class SalesPrice extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  @Order(80.0)
  public class VATPercent extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  @Order(90.0)
  public class SalesPriceInclVAT extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  @Order(100.0)
  public class ProjectBudget extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  @Order(110.0)
  public class Currency extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * ExchangeDate holds a java.util.Date alongside the Long Currency field; the two are separate
   * values, and neither is checked against the other here.
   */
  @Order(120.0)
  public class ExchangeDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  @Order(130.0)
  public class Salesperson extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(140.0)
  public class ProjectOwner extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(150.0)
  public class ProjectManager extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(160.0)
  public class ContractNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  @Order(170.0)
  public class ProbabilityProject extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(180.0)
  public class ProbabilityBSI extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(190.0)
  public class ProjectType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(200.0)
  public class DegreeOfInterest extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(210.0)
  public class RequestDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  @Order(220.0)
  public class FollowUpDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  @Order(230.0)
  public class OfferDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  @Order(240.0)
  public class ValidityDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  @Order(250.0)
  public class OrderDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  @Order(260.0)
  public class DeliveryDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  @Order(270.0)
  public class LostDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  @Order(280.0)
  public class NotImplementedDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * TicketClassification and TicketReportPhases hold Long values, independent of the plain ticket
   * count member above.
   */
  @Order(290.0)
  public class TicketClassification extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(300.0)
  public class TicketReportPhases extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(310.0)
  public class Notes extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Five columns with fixed indexes: 0 Long, 1 String, 2 String, 3 Double, 4 Date. The typed
   * accessors, getValueAt, setValueAt and getColumnCount must all agree on this layout.
   */
  @Order(320.0)
  public class AdditionalInformationTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Casts the stored object for column 0; an empty cell yields null, which the cast lets
     * through.
     */
    public Long getAdditionalInformation(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Stores the value at column 0 of the given row; the parameter type guarantees a Long reaches
     * that column through this path.
     */
    public void setAdditionalInformation(int row, Long AdditionalInformation) {
      setValueInternal(row, 0, AdditionalInformation);
    }

    public String getDisplay(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setDisplay(int row, String Display) {
      setValueInternal(row, 1, Display);
    }

    public String getText(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setText(int row, String Text) {
      setValueInternal(row, 2, Text);
    }

    /**
     * Column 3 holds a Double, so a number stored there must be a Double; a value of another type
     * placed there would make this cast throw ClassCastException.
     */
    public Double getNumber(int row) {
      return (Double) getValueInternal(row, 3);
    }

    public void setNumber(int row, Double number) {
      setValueInternal(row, 3, number);
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setDate(int row, Date date) {
      setValueInternal(row, 4, date);
    }

    /**
     * Routes generic column access to the typed getters. Any column outside 0 to 4 returns null,
     * so a caller cannot tell an unknown column from an empty cell.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getAdditionalInformation(row);
        case 1:
          return getDisplay(row);
        case 2:
          return getText(row);
        case 3:
          return getNumber(row);
        case 4:
          return getDate(row);
        default:
          return null;
      }
    }

    /**
     * Example: setValueAt(2, 3, 12.5) autoboxes 12.5 to Double and calls setNumber(2, 12.5),
     * storing it at row 2, column 3. Passing a Long for column 3 throws ClassCastException at the
     * cast. A column outside 0 to 4 matches no case and changes nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value)
        throws IllegalArgumentException {
      switch (column) {
        case 0:
          setAdditionalInformation(row, (Long) value);
          break;
        case 1:
          setDisplay(row, (String) value);
          break;
        case 2:
          setText(row, (String) value);
          break;
        case 3:
          setNumber(row, (Double) value);
          break;
        case 4:
          setDate(row, (Date) value);
          break;
      }
    }

    /**
     * Must equal the number of columns the two switches handle; adding a column means updating all
     * three methods together.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }

  }

  /**
   * Eight columns: 0 document number, 1 name, 2 description, 3 document type, 4 registered on, 5
   * registered by, 6 changed date, 7 content of any type.
   */
  @Order(330.0)
  public class DocumentsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    /**
     * Column 0 is cast to Long; an empty cell returns null.
     */
    public Long getDocumentNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setDocumentNr(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String Name) {
      setValueInternal(row, 1, Name);
    }

    public String getDescription(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setDescription(int row, String Description) {
      setValueInternal(row, 2, Description);
    }

    public Long getDocumentType(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setDocumentType(int row, Long DocumentType) {
      setValueInternal(row, 3, DocumentType);
    }

    public Date getRegisteredOn(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setRegisteredOn(int row, Date Date) {
      setValueInternal(row, 4, Date);
    }

    public Long getRegisteredBy(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setRegisteredBy(int row, Long Person) {
      setValueInternal(row, 5, Person);
    }

    public Date getChangedDate(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setChangedDate(int row, Date date) {
      setValueInternal(row, 6, date);
    }

    /**
     * No cast here, because column 7 is typed Object and may hold a value of any kind.
     */
    public Object getContent(int row) {
      return getValueInternal(row, 7);
    }

    /**
     * Accepts any object for column 7 and stores it without a type check.
     */
    public void setContent(int row, Object Content) {
      setValueInternal(row, 7, Content);
    }

    /**
     * Columns 0 to 7 map to the typed getters; any other index returns null.
     */
    @Override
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
     * Every column except 7 is cast before storing, so a value of the wrong type throws
     * ClassCastException. Column 7 takes the value as is. An index outside 0 to 7 is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value)
        throws IllegalArgumentException {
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
     * Matches the eight columns handled by the switches above.
     */
    @Override
    public int getColumnCount() {
      return 8;
    }

  }

  /**
   * Four columns: 0 type as Long, 1 person as String, 2 date, 3 status as Long. The person column
   * holds text here, while registered-by in DocumentsTable holds a Long.
   */
  @Order(340.0)
  public class ChangesTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public Long getType(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setType(int row, Long Type) {
      setValueInternal(row, 0, Type);
    }

    /**
     * Column 1 is read as a String; a stored value of another type would fail this cast.
     */
    public String getPerson(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setPerson(int row, String Person) {
      setValueInternal(row, 1, Person);
    }

    public Date getDate(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDate(int row, Date Date) {
      setValueInternal(row, 2, Date);
    }

    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setStatus(int row, Long Status) {
      setValueInternal(row, 3, Status);
    }

    /**
     * Columns 0 to 3 map to the typed getters; any other index returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getType(row);
        case 1:
          return getPerson(row);
        case 2:
          return getDate(row);
        case 3:
          return getStatus(row);
        default:
          return null;
      }
    }

    /**
     * Casts per column as in the other tables; an index outside 0 to 3 matches no case and stores
     * nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value)
        throws IllegalArgumentException {
      switch (column) {
        case 0:
          setType(row, (Long) value);
          break;
        case 1:
          setPerson(row, (String) value);
          break;
        case 2:
          setDate(row, (Date) value);
          break;
        case 3:
          setStatus(row, (Long) value);
          break;
      }
    }

    /**
     * Matches the four columns handled by the switches above.
     */
    @Override
    public int getColumnCount() {
      return 4;
    }

  }

  /**
   * ReasonLost holds a Long, so the field stores a number rather than free text, which goes into
   * NotesLost instead.
   */
  @Order(400.0)
  public class ReasonLost extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * A separate Double from SalesPrice; nothing here copies or derives one from the other.
   */
  @Order(410.0)
  public class FinalSalesPrice extends AbstractValueFieldData<Double> {

    private static final long serialVersionUID = 1L;

  }

  @Order(420.0)
  public class NotesLost extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Two columns: 0 competitor as Long and 1 winner as Boolean.
   */
  @Order(430.0)
  public class WinnerTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public Long getCompetitor(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setCompetitor(int row, Long Competitor) {
      setValueInternal(row, 0, Competitor);
    }

    /**
     * Boxed Boolean, so a cell has three states: TRUE, FALSE or null when never set; unboxing a
     * null into boolean throws NullPointerException.
     */
    public Boolean getWinner(int row) {
      return (Boolean) getValueInternal(row, 1);
    }

    public void setWinner(int row, Boolean Winner) {
      setValueInternal(row, 1, Winner);
    }

    /**
     * Column 0 returns the competitor and column 1 the winner flag; any other index returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCompetitor(row);
        case 1:
          return getWinner(row);
        default:
          return null;
      }
    }

    /**
     * Casts to Long or Boolean for columns 0 and 1; a mismatched type throws ClassCastException,
     * and any other column is ignored.
     */
    @Override
    public void setValueAt(int row, int column, Object value)
        throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCompetitor(row, (Long) value);
          break;
        case 1:
          setWinner(row, (Boolean) value);
          break;
      }
    }

    /**
     * Matches the two columns handled by the switches above.
     */
    @Override
    public int getColumnCount() {
      return 2;
    }

  }

}

/*
 * Holds the data for a quick-search form as one serializable object. It has nine boolean switches,
 * twelve single-value fields and nine table fields. The value and table fields are inner classes
 * of the form data, and each getter fetches its instance through getFieldByClass from the Scout
 * base class. Every table class stores its cells through getValueInternal and setValueInternal by
 * row and column index. Each adds typed accessors and a getValueAt/setValueAt switch, and both
 * must agree with that table's getColumnCount. Nothing in the file orders the calls, except that a
 * table cell is addressed by a row index the base class must already hold.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Combines plain bean flags, which live in ordinary fields, with field-data objects, which are
 * owned by the AbstractFormData base class and reached only through getFieldByClass. Copying the
 * flags into or out of a form is a separate step from importing or exporting the field data.
 */
public class QuickSearchFormData extends AbstractFormData {

  /**
   * An explicit serialVersionUID keeps the serialized form stable, so Java does not compute one
   * from the class shape. Adding a flag field without changing it keeps old and new instances
   * compatible by identifier.
   */
  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(QuickSearchFormData.class);

  /**
   * These nine flags are primitive booleans, so each starts as false on a new instance until its
   * setter runs. They are independent of one another and of the table fields below; no code here
   * clears a table when its flag is false.
   */
  private boolean m_showProjects;
  private boolean m_showContactPersons;
  private boolean m_showInterests;
  private boolean m_showInteractions;
  private boolean m_showTickets;
  private boolean m_showPayments;
  private boolean m_showContacts;
  private boolean m_showTasks;
  private boolean m_showDocuments;

  /**
   * Returns the stored flag unchanged; no field data is consulted, so this can be true even when
   * the projects table holds no rows.
   */
  public boolean isShowProjects() {
    return m_showProjects;
  }

  /**
   * Stores the argument as given, with no validation and no side effect on the projects table
   * field.
   */
  public void setShowProjects(boolean showProject) {
    m_showProjects = showProject;
  }

  public boolean isShowContactPersons() {
    return m_showContactPersons;
  }

  /**
   * Overwrites the contact-person flag only; the ContactPerson value field and the
   * ContactPersonTable are untouched by this call.
   */
  public void setShowContactPersons(boolean showPerson) {
    m_showContactPersons = showPerson;
  }

  public boolean isShowInterests() {
    return m_showInterests;
  }

  public void setShowInterests(boolean showInterest) {
    m_showInterests = showInterest;
  }

  public boolean isShowInteractions() {
    return m_showInteractions;
  }

  /**
   * Stores the argument into m_showInteractions; the parameter name differs from the field, but
   * the value goes straight into that flag.
   */
  public void setShowInteractions(boolean showMailing) {
    m_showInteractions = showMailing;
  }

  public boolean isShowTickets() {
    return m_showTickets;
  }

  public void setShowTickets(boolean showTicket) {
    m_showTickets = showTicket;
  }

  public boolean isShowPayments() {
    return m_showPayments;
  }

  public void setShowPayments(boolean showPayment) {
    m_showPayments = showPayment;
  }

  public boolean isShowContacts() {
    return m_showContacts;
  }

  /**
   * Stores the argument into m_showContacts as given, regardless of the parameter's name.
   */
  public void setShowContacts(boolean showVisit) {
    m_showContacts = showVisit;
  }

  public boolean isShowTasks() {
    return m_showTasks;
  }

  public void setShowTasks(boolean showTask) {
    m_showTasks = showTask;
  }

  public boolean isShowDocuments() {
    return m_showDocuments;
  }

  /**
   * Last of the flag setters; like the others it only writes its own boolean and returns nothing.
   */
  public void setShowDocuments(boolean showDocument) {
    m_showDocuments = showDocument;
  }

  /**
   * getFieldByClass looks up the field-data instance the base class keeps for the given inner
   * class, so repeated calls on one form data return that same holder. Setting a value on the
   * result changes the state of this form data.
   */
  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  /**
   * Returns the holder for the Long-typed MainAccountManager field; it is a different class from
   * MainAccountManager2, so the two hold separate values.
   */
  public MainAccountManager getMainAccountManager() {
    return getFieldByClass(MainAccountManager.class);
  }

  public Region getRegion() {
    return getFieldByClass(Region.class);
  }

  public Sector getSector() {
    return getFieldByClass(Sector.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  /**
   * ContactPerson here is a single Long value field, unlike ContactPersonTable, which holds many
   * rows; the two are looked up by different classes and never share data.
   */
  public ContactPerson getContactPerson() {
    return getFieldByClass(ContactPerson.class);
  }

  /**
   * Looked up by its own class, so its value is kept apart from MainAccountManager even though
   * both hold a Long.
   */
  public MainAccountManager2 getMainAccountManager2() {
    return getFieldByClass(MainAccountManager2.class);
  }

  /**
   * Department is looked up like the others but holds a String, so callers must read it as text
   * rather than as a Long key.
   */
  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  public Position getPosition() {
    return getFieldByClass(Position.class);
  }

  public PositionDescription getPositionDescription() {
    return getFieldByClass(PositionDescription.class);
  }

  /**
   * Address here holds a String, while the InterestsTable column also named Address holds a Long;
   * the two are unrelated in storage.
   */
  public Address getAddress() {
    return getFieldByClass(Address.class);
  }

  /**
   * Returns the String-typed CTIPhone holder; no formatting or checking of the value happens in
   * this class.
   */
  public CTIPhone getCTIPhone() {
    return getFieldByClass(CTIPhone.class);
  }

  /**
   * Table getters follow the same lookup as value fields. The returned object owns the rows, so
   * adding or changing rows through it changes this form data directly.
   */
  public ProjectsTable getProjectsTable() {
    return getFieldByClass(ProjectsTable.class);
  }

  public ContactPersonTable getContactPersonTable() {
    return getFieldByClass(ContactPersonTable.class);
  }

  public InterestsTable getInterestsTable() {
    return getFieldByClass(InterestsTable.class);
  }

  public InteractionsTable getInteractionsTable() {
    return getFieldByClass(InteractionsTable.class);
  }

  /**
   * Returns the tickets table; its project column is a String, whereas the ProjectsTable keeps a
   * Long number alongside a String name.
   */
  public PendingTicketsTable getPendingTicketsTable() {
    return getFieldByClass(PendingTicketsTable.class);
  }

  public PaymentsTable getPaymentsTable() {
    return getFieldByClass(PaymentsTable.class);
  }

  public ContactsTable getContactsTable() {
    return getFieldByClass(ContactsTable.class);
  }

  public TasksTable getTasksTable() {
    return getFieldByClass(TasksTable.class);
  }

  /**
   * Last lookup getter; the document table follows the same row and column storage rules as every
   * other table here.
   */
  public DocumentsTable getDocumentsTable() {
    return getFieldByClass(DocumentsTable.class);
  }

  /**
   * Order values rise by ten from 10 for Company to 210 for DocumentsTable, which gives every
   * inner field-data class a distinct position for the base class's ordered handling. A new field
   * placed between two existing ones needs a value in the gap, for example 125 between CTIPhone
   * and ProjectsTable.
   */
  @Order(10.0)
  public class Company extends AbstractValueFieldData<Long> {
    /**
     * Each inner class pins its own serialVersionUID, since it is serialized as its own class
     * along with the enclosing form data.
     */
    private static final long serialVersionUID = 1L;
  }

  @Order(20.0)
  public class MainAccountManager extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(30.0)
  public class Region extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(40.0)
  public class Sector extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(50.0)
  public class Rating extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(60.0)
  public class ContactPerson extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Being a non-static inner class, this holder and every other one can only exist attached to an
   * enclosing QuickSearchFormData instance.
   */
  @Order(70.0)
  public class MainAccountManager2 extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * First String-typed value field in the order; Department, PositionDescription, Address and
   * CTIPhone hold String, while the other value fields hold Long.
   */
  @Order(80.0)
  public class Department extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(90.0)
  public class Position extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  @Order(100.0)
  public class PositionDescription extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(110.0)
  public class Address extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  @Order(120.0)
  public class CTIPhone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Eight columns, indexed 0 to 7, with fixed Java types per index: Long, String, Long, Double,
   * Date, Long, Long, Long. Every typed accessor, both switches and getColumnCount must agree on
   * these indices, so inserting a column means shifting all later indices in each of them.
   */
  @Order(130.0)
  public class ProjectsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * The cast is unchecked at compile time, so if column 0 was filled with something other than a
     * Long through the base class, this throws ClassCastException; a stored null is returned as
     * null.
     */
    public Long getProjectNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Writes straight into column 0 of the given row; the row index is passed to the base class
     * unchanged and is not range-checked here.
     */
    public void setProjectNr(int row, Long ProjectNr) {
      setValueInternal(row, 0, ProjectNr);
    }

    public String getProject(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setProject(int row, String Project) {
      setValueInternal(row, 1, Project);
    }

    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setStatus(int row, Long Status) {
      setValueInternal(row, 2, Status);
    }

    /**
     * Column 3 is the only Double in this table; setSalesPrice(0, 12.5) stores the boxed Double at
     * row 0, column 3, and getValueAt(0, 3) later returns that same value.
     */
    public Double getSalesPrice(int row) {
      return (Double) getValueInternal(row, 3);
    }

    public void setSalesPrice(int row, Double SalesPrice) {
      setValueInternal(row, 3, SalesPrice);
    }

    /**
     * Column 4 holds a java.util.Date, which is mutable, so a caller that changes the returned
     * Date affects what the cell sees unless the base class copies it.
     */
    public Date getFollowUpDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setFollowUpDate(int row, Date FollowUpDate) {
      setValueInternal(row, 4, FollowUpDate);
    }

    public Long getProbabilityProject(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setProbabilityProject(int row, Long ProbabilityProject) {
      setValueInternal(row, 5, ProbabilityProject);
    }

    public Long getProbabilityBSI(int row) {
      return (Long) getValueInternal(row, 6);
    }

    public void setProbabilityBSI(int row, Long ProbabilityBSI) {
      setValueInternal(row, 6, ProbabilityBSI);
    }

    public Long getProjectType(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setProjectType(int row, Long ProjectType) {
      setValueInternal(row, 7, ProjectType);
    }

    /**
     * Routes a generic column read to the typed getter, so each read applies the same cast as the
     * named accessor; for example, getValueAt(2, 5) returns getProbabilityProject(2), a Long.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getProjectNr(row);
        case 1:
          return getProject(row);
        case 2:
          return getStatus(row);
        case 3:
          return getSalesPrice(row);
        case 4:
          return getFollowUpDate(row);
        case 5:
          return getProbabilityProject(row);
        case 6:
          return getProbabilityBSI(row);
        case 7:
          return getProjectType(row);
        // Any column outside 0 to 7, including negative ones, yields null, which cannot be told
        // apart from a cell that holds null.
        default:
          return null;
      }
    }

    /**
     * Routes a generic write to the typed setter, which first casts the Object. A value of the
     * wrong type, such as a Long for column 1, fails the cast with ClassCastException rather than
     * the declared IllegalArgumentException; null passes every cast and is stored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setProjectNr(row, (Long) value);
          break;
        case 1:
          setProject(row, (String) value);
          break;
        case 2:
          setStatus(row, (Long) value);
          break;
        case 3:
          setSalesPrice(row, (Double) value);
          break;
        case 4:
          setFollowUpDate(row, (Date) value);
          break;
        case 5:
          setProbabilityProject(row, (Long) value);
          break;
        case 6:
          setProbabilityBSI(row, (Long) value);
          break;
        case 7:
          setProjectType(row, (Long) value);
          break;
        // Columns outside 0 to 7 are silently ignored, so a write to column 8 changes nothing and
        // reports no error.
        default:
          break;
      }
    }

    /**
     * Must equal the highest case index plus one; here cases 0 to 7 give 8.
     */
    @Override
    public int getColumnCount() {
      return 8;
    }
  }

  /**
   * Eight columns, 0 to 7: Long, String, Long, Long, String, String, String, String. Column 0
   * holds a Long number, and the rest mix Long codes with String text.
   */
  @Order(140.0)
  public class ContactPersonTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getContactPersonNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setContactPersonNr(int row, Long ContactPersonNr) {
      setValueInternal(row, 0, ContactPersonNr);
    }

    public String getPerson(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setPerson(int row, String Person) {
      setValueInternal(row, 1, Person);
    }

    public Long getLanguage(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setLanguage(int row, Long Language) {
      setValueInternal(row, 2, Language);
    }

    /**
     * The Long Position column in this table is unrelated to the outer Position value field, which
     * is also Long but lives in a separate holder.
     */
    public Long getPosition(int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setPosition(int row, Long Position) {
      setValueInternal(row, 3, Position);
    }

    public String getPhone(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setPhone(int row, String Phone) {
      setValueInternal(row, 4, Phone);
    }

    public String getMobile(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setMobile(int row, String Mobile) {
      setValueInternal(row, 5, Mobile);
    }

    public String getEMail(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setEMail(int row, String EMail) {
      setValueInternal(row, 6, EMail);
    }

    /**
     * Column 7 is the last index, so getColumnCount must stay at 8 while this is the final column.
     */
    public String getPositionDescription(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setPositionDescription(int row, String PositionDescription) {
      setValueInternal(row, 7, PositionDescription);
    }

    /**
     * Each case delegates to the matching typed getter, so getValueAt(r, 6) returns the same
     * String as getEMail(r).
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getContactPersonNr(row);
        case 1:
          return getPerson(row);
        case 2:
          return getLanguage(row);
        case 3:
          return getPosition(row);
        case 4:
          return getPhone(row);
        case 5:
          return getMobile(row);
        case 6:
          return getEMail(row);
        case 7:
          return getPositionDescription(row);
        default:
          return null;
      }
    }

    /**
     * Type checks happen only through the casts; setValueAt(r, 4, "x") stores the String in the
     * phone column, while a Long there throws ClassCastException.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setContactPersonNr(row, (Long) value);
          break;
        case 1:
          setPerson(row, (String) value);
          break;
        case 2:
          setLanguage(row, (Long) value);
          break;
        case 3:
          setPosition(row, (Long) value);
          break;
        case 4:
          setPhone(row, (String) value);
          break;
        case 5:
          setMobile(row, (String) value);
          break;
        case 6:
          setEMail(row, (String) value);
          break;
        case 7:
          setPositionDescription(row, (String) value);
          break;
        default:
          break;
      }
    }

    /**
     * Columns 0 to 7 give a count of 8; a mismatch would make generic callers miss a column or hit
     * the null default.
     */
    @Override
    public int getColumnCount() {
      return 8;
    }
  }

  /**
   * Six columns, 0 to 5: Long, Long, String, String, Long, Long. There are two Long numbers first,
   * then two String labels, then Quantity and Address as Long.
   */
  @Order(150.0)
  public class InterestsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getInterestGroupNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setInterestGroupNr(int row, Long InterestGroupNr) {
      setValueInternal(row, 0, InterestGroupNr);
    }

    public Long getInterestNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setInterestNr(int row, Long InterestNr) {
      setValueInternal(row, 1, InterestNr);
    }

    public String getInterestGroup(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setInterestGroup(int row, String InterestGroup) {
      setValueInternal(row, 2, InterestGroup);
    }

    public String getInterest(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setInterest(int row, String Interest) {
      setValueInternal(row, 3, Interest);
    }

    public Long getQuantity(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setQuantity(int row, Long Quantity) {
      setValueInternal(row, 4, Quantity);
    }

    /**
     * Here Address is a Long, not the String used by the outer Address field, so reading it with a
     * String cast would fail.
     */
    public Long getAddress(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setAddress(int row, Long Address) {
      setValueInternal(row, 5, Address);
    }

    /**
     * Six valid cases; getValueAt(r, 6) already falls to the default and returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getInterestGroupNr(row);
        case 1:
          return getInterestNr(row);
        case 2:
          return getInterestGroup(row);
        case 3:
          return getInterest(row);
        case 4:
          return getQuantity(row);
        case 5:
          return getAddress(row);
        default:
          return null;
      }
    }

    /**
     * A write to column 5 goes to setAddress and must be a Long or null; any other type fails the
     * cast.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setInterestGroupNr(row, (Long) value);
          break;
        case 1:
          setInterestNr(row, (Long) value);
          break;
        case 2:
          setInterestGroup(row, (String) value);
          break;
        case 3:
          setInterest(row, (String) value);
          break;
        case 4:
          setQuantity(row, (Long) value);
          break;
        case 5:
          setAddress(row, (Long) value);
          break;
        default:
          break;
      }
    }

    /**
     * Six columns, indices 0 to 5, so the count is 6.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }
  }

  /**
   * Nine columns, 0 to 8: Long, String, String, Date, Long, Long, Date, Long, Boolean. This is the
   * only table here with a Boolean column.
   */
  @Order(160.0)
  public class InteractionsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getMailingNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setMailingNr(int row, Long MailingNr) {
      setValueInternal(row, 0, MailingNr);
    }

    public String getCampaign(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setCampaign(int row, String Campaign) {
      setValueInternal(row, 1, Campaign);
    }

    public String getAction(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setAction(int row, String Action) {
      setValueInternal(row, 2, Action);
    }

    /**
     * Column 3 and column 6 are both Date; swapping their indices in one place but not the other
     * would silently mix sent and response dates.
     */
    public Date getSent(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setSent(int row, Date Sent) {
      setValueInternal(row, 3, Sent);
    }

    public Long getPromotionalItem(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setPromotionalItem(int row, Long PromotionalItem) {
      setValueInternal(row, 4, PromotionalItem);
    }

    public Long getQuantity(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setQuantity(int row, Long Quantity) {
      setValueInternal(row, 5, Quantity);
    }

    public Date getResponseDate(int row) {
      return (Date) getValueInternal(row, 6);
    }

    public void setResponseDate(int row, Date ResponseDate) {
      setValueInternal(row, 6, ResponseDate);
    }

    public Long getAcceptance(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setAcceptance(int row, Long Acceptance) {
      setValueInternal(row, 7, Acceptance);
    }

    /**
     * Returns a boxed Boolean, so an unset cell comes back as null; unboxing it into a primitive
     * boolean would throw NullPointerException.
     */
    public Boolean getReaction(int row) {
      return (Boolean) getValueInternal(row, 8);
    }

    public void setReaction(int row, Boolean Reaction) {
      setValueInternal(row, 8, Reaction);
    }

    /**
     * Nine cases map to nine typed getters; getValueAt(r, 8) returns the Boolean reaction cell.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getMailingNr(row);
        case 1:
          return getCampaign(row);
        case 2:
          return getAction(row);
        case 3:
          return getSent(row);
        case 4:
          return getPromotionalItem(row);
        case 5:
          return getQuantity(row);
        case 6:
          return getResponseDate(row);
        case 7:
          return getAcceptance(row);
        case 8:
          return getReaction(row);
        default:
          return null;
      }
    }

    /**
     * A Boolean for column 8 is stored, but a String such as "true" fails the cast; no parsing is
     * done.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setMailingNr(row, (Long) value);
          break;
        case 1:
          setCampaign(row, (String) value);
          break;
        case 2:
          setAction(row, (String) value);
          break;
        case 3:
          setSent(row, (Date) value);
          break;
        case 4:
          setPromotionalItem(row, (Long) value);
          break;
        case 5:
          setQuantity(row, (Long) value);
          break;
        case 6:
          setResponseDate(row, (Date) value);
          break;
        case 7:
          setAcceptance(row, (Long) value);
          break;
        case 8:
          setReaction(row, (Boolean) value);
          break;
        default:
          break;
      }
    }

    /**
     * Highest index 8 plus one gives 9.
     */
    @Override
    public int getColumnCount() {
      return 9;
    }
  }

  /**
   * Eight columns, 0 to 7: Long, String, String, String, Long, Long, Long, String. Only column 0
   * holds a number key, and columns 4 to 6 hold Long codes.
   */
  @Order(170.0)
  public class PendingTicketsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getTicketNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setTicketNr(int row, Long TicketNr) {
      setValueInternal(row, 0, TicketNr);
    }

    public String getReference(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setReference(int row, String Reference) {
      setValueInternal(row, 1, Reference);
    }

    public String getCodeName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setCodeName(int row, String CodeName) {
      setValueInternal(row, 2, CodeName);
    }

    /**
     * Project is a String in this table, unlike the ProjectsTable, which keeps a Long number and a
     * separate String name.
     */
    public String getProject(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setProject(int row, String Project) {
      setValueInternal(row, 3, Project);
    }

    public Long getClassification(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setClassification(int row, Long Classification) {
      setValueInternal(row, 4, Classification);
    }

    public Long getPriority(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setPriority(int row, Long Priority) {
      setValueInternal(row, 5, Priority);
    }

    public Long getPhase(int row) {
      return (Long) getValueInternal(row, 6);
    }

    public void setPhase(int row, Long Phase) {
      setValueInternal(row, 6, Phase);
    }

    public String getInChargeOf(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setInChargeOf(int row, String InChargeOf) {
      setValueInternal(row, 7, InChargeOf);
    }

    /**
     * Reads are dispatched by index, so getValueAt(r, 7) returns getInChargeOf(r), a String.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getTicketNr(row);
        case 1:
          return getReference(row);
        case 2:
          return getCodeName(row);
        case 3:
          return getProject(row);
        case 4:
          return getClassification(row);
        case 5:
          return getPriority(row);
        case 6:
          return getPhase(row);
        case 7:
          return getInChargeOf(row);
        default:
          return null;
      }
    }

    /**
     * Each setter casts first; a Long written to column 7 throws ClassCastException before
     * anything is stored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setTicketNr(row, (Long) value);
          break;
        case 1:
          setReference(row, (String) value);
          break;
        case 2:
          setCodeName(row, (String) value);
          break;
        case 3:
          setProject(row, (String) value);
          break;
        case 4:
          setClassification(row, (Long) value);
          break;
        case 5:
          setPriority(row, (Long) value);
          break;
        case 6:
          setPhase(row, (Long) value);
          break;
        case 7:
          setInChargeOf(row, (String) value);
          break;
        default:
          break;
      }
    }

    /**
     * Columns 0 to 7 give 8.
     */
    @Override
    public int getColumnCount() {
      return 8;
    }
  }

  /**
   * Thirteen columns, 0 to 12, the widest table here. They are Long, String, String, two Dates,
   * two Doubles, Long, three Dates, String and Long, and the three reminder dates occupy
   * consecutive columns 8, 9 and 10.
   */
  @Order(180.0)
  public class PaymentsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getPaymentNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPaymentNr(int row, Long PaymentNr) {
      setValueInternal(row, 0, PaymentNr);
    }

    public String getProject(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setProject(int row, String Project) {
      setValueInternal(row, 1, Project);
    }

    public String getInvoiceNo(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setInvoiceNo(int row, String InvoiceNo) {
      setValueInternal(row, 2, InvoiceNo);
    }

    public Date getInvoiceDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setInvoiceDate(int row, Date InvoiceDate) {
      setValueInternal(row, 3, InvoiceDate);
    }

    public Date getPaymentDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setPaymentDate(int row, Date PaymentDate) {
      setValueInternal(row, 4, PaymentDate);
    }

    /**
     * Invoice and payment amounts are Doubles in columns 5 and 6; no currency conversion happens
     * here, and the Long currency code sits separately in column 7.
     */
    public Double getInvoiceAmount(int row) {
      return (Double) getValueInternal(row, 5);
    }

    public void setInvoiceAmount(int row, Double InvoiceAmount) {
      setValueInternal(row, 5, InvoiceAmount);
    }

    public Double getPaymentAmount(int row) {
      return (Double) getValueInternal(row, 6);
    }

    public void setPaymentAmount(int row, Double PaymentAmount) {
      setValueInternal(row, 6, PaymentAmount);
    }

    public Long getCurrency(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setCurrency(int row, Long Currency) {
      setValueInternal(row, 7, Currency);
    }

    public Date getFirstReminderDate(int row) {
      return (Date) getValueInternal(row, 8);
    }

    public void setFirstReminderDate(int row, Date FirstReminderDate) {
      setValueInternal(row, 8, FirstReminderDate);
    }

    public Date getSecondReminderDate(int row) {
      return (Date) getValueInternal(row, 9);
    }

    public void setSecondReminderDate(int row, Date SecondReminderDate) {
      setValueInternal(row, 9, SecondReminderDate);
    }

    public Date getThirdReminderDate(int row) {
      return (Date) getValueInternal(row, 10);
    }

    public void setThirdReminderDate(int row, Date ThirdReminderDate) {
      setValueInternal(row, 10, ThirdReminderDate);
    }

    /**
     * PaymentNo is a String in column 11, distinct from the Long PaymentNr in column 0; both exist
     * side by side.
     */
    public String getPaymentNo(int row) {
      return (String) getValueInternal(row, 11);
    }

    public void setPaymentNo(int row, String PaymentNo) {
      setValueInternal(row, 11, PaymentNo);
    }

    public Long getBillingType(int row) {
      return (Long) getValueInternal(row, 12);
    }

    public void setBillingType(int row, Long BillingType) {
      setValueInternal(row, 12, BillingType);
    }

    /**
     * Thirteen cases mirror the typed getters; for example, getValueAt(r, 10) returns the third
     * reminder Date, and 13 or above returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPaymentNr(row);
        case 1:
          return getProject(row);
        case 2:
          return getInvoiceNo(row);
        case 3:
          return getInvoiceDate(row);
        case 4:
          return getPaymentDate(row);
        case 5:
          return getInvoiceAmount(row);
        case 6:
          return getPaymentAmount(row);
        case 7:
          return getCurrency(row);
        case 8:
          return getFirstReminderDate(row);
        case 9:
          return getSecondReminderDate(row);
        case 10:
          return getThirdReminderDate(row);
        case 11:
          return getPaymentNo(row);
        case 12:
          return getBillingType(row);
        default:
          return null;
      }
    }

    /**
     * Writes go through the same casts, so setValueAt(r, 5, 100.0) stores a Double amount, while
     * an Integer 100 throws ClassCastException because it is not a Double.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPaymentNr(row, (Long) value);
          break;
        case 1:
          setProject(row, (String) value);
          break;
        case 2:
          setInvoiceNo(row, (String) value);
          break;
        case 3:
          setInvoiceDate(row, (Date) value);
          break;
        case 4:
          setPaymentDate(row, (Date) value);
          break;
        case 5:
          setInvoiceAmount(row, (Double) value);
          break;
        case 6:
          setPaymentAmount(row, (Double) value);
          break;
        case 7:
          setCurrency(row, (Long) value);
          break;
        case 8:
          setFirstReminderDate(row, (Date) value);
          break;
        case 9:
          setSecondReminderDate(row, (Date) value);
          break;
        case 10:
          setThirdReminderDate(row, (Date) value);
          break;
        case 11:
          setPaymentNo(row, (String) value);
          break;
        case 12:
          setBillingType(row, (Long) value);
          break;
        default:
          break;
      }
    }

    /**
     * The last case is 12, so the count is 13; adding a column means a case 13 in both switches
     * and 14 here.
     */
    @Override
    public int getColumnCount() {
      return 13;
    }
  }

  /**
   * Nine columns, 0 to 8: Long, Long, String, Date, Long, String, String, Long, Long. It keeps
   * both a Long contact-person number in column 1 and a String contact-person name in column 6.
   */
  @Order(190.0)
  public class ContactsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getVisitNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setVisitNr(int row, Long VisitNr) {
      setValueInternal(row, 0, VisitNr);
    }

    /**
     * Column 1 holds the Long number, while getContactPerson reads column 6 as a String; the two
     * are stored independently and not kept in sync here.
     */
    public Long getContactPersonNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setContactPersonNr(int row, Long ContactPersonNr) {
      setValueInternal(row, 1, ContactPersonNr);
    }

    public String getSubject(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setSubject(int row, String Subject) {
      setValueInternal(row, 2, Subject);
    }

    public Date getStartDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setStartDate(int row, Date StartDate) {
      setValueInternal(row, 3, StartDate);
    }

    public Long getContactStatus(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setContactStatus(int row, Long ContactStatus) {
      setValueInternal(row, 4, ContactStatus);
    }

    public String getProject(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setProject(int row, String Project) {
      setValueInternal(row, 5, Project);
    }

    public String getContactPerson(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setContactPerson(int row, String ContactPerson) {
      setValueInternal(row, 6, ContactPerson);
    }

    public Long getContactType(int row) {
      return (Long) getValueInternal(row, 7);
    }

    public void setContactType(int row, Long ContactType) {
      setValueInternal(row, 7, ContactType);
    }

    public Long getContactReason(int row) {
      return (Long) getValueInternal(row, 8);
    }

    public void setContactReason(int row, Long ContactReason) {
      setValueInternal(row, 8, ContactReason);
    }

    /**
     * Dispatch matches the column layout; getValueAt(r, 3) returns the start Date.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getVisitNr(row);
        case 1:
          return getContactPersonNr(row);
        case 2:
          return getSubject(row);
        case 3:
          return getStartDate(row);
        case 4:
          return getContactStatus(row);
        case 5:
          return getProject(row);
        case 6:
          return getContactPerson(row);
        case 7:
          return getContactType(row);
        case 8:
          return getContactReason(row);
        default:
          return null;
      }
    }

    /**
     * Nine typed cases; writes to column 9 or beyond are dropped by the default branch.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setVisitNr(row, (Long) value);
          break;
        case 1:
          setContactPersonNr(row, (Long) value);
          break;
        case 2:
          setSubject(row, (String) value);
          break;
        case 3:
          setStartDate(row, (Date) value);
          break;
        case 4:
          setContactStatus(row, (Long) value);
          break;
        case 5:
          setProject(row, (String) value);
          break;
        case 6:
          setContactPerson(row, (String) value);
          break;
        case 7:
          setContactType(row, (Long) value);
          break;
        case 8:
          setContactReason(row, (Long) value);
          break;
        default:
          break;
      }
    }

    /**
     * Highest index 8 gives a count of 9.
     */
    @Override
    public int getColumnCount() {
      return 9;
    }
  }

  /**
   * Ten columns, 0 to 9: Long, Long, String, String, Date, Date, String, String, String, Long.
   * DueDate and Completed are both Dates in columns 4 and 5.
   */
  @Order(200.0)
  public class TasksTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getTaskNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setTaskNr(int row, Long TaskNr) {
      setValueInternal(row, 0, TaskNr);
    }

    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setPersonNr(int row, Long PersonNr) {
      setValueInternal(row, 1, PersonNr);
    }

    /**
     * Icon is kept as a String cell like any other text column; no lookup or checking of the value
     * is done here.
     */
    public String getIcon(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setIcon(int row, String Icon) {
      setValueInternal(row, 2, Icon);
    }

    public String getSubject(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setSubject(int row, String Subject) {
      setValueInternal(row, 3, Subject);
    }

    public Date getDueDate(int row) {
      return (Date) getValueInternal(row, 4);
    }

    public void setDueDate(int row, Date DueDate) {
      setValueInternal(row, 4, DueDate);
    }

    /**
     * Completed is stored as a Date, so a null cell is the only way this table can hold no
     * completion value.
     */
    public Date getCompleted(int row) {
      return (Date) getValueInternal(row, 5);
    }

    public void setCompleted(int row, Date Completed) {
      setValueInternal(row, 5, Completed);
    }

    public String getResponsible(int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setResponsible(int row, String Responsible) {
      setValueInternal(row, 6, Responsible);
    }

    public String getProject(int row) {
      return (String) getValueInternal(row, 7);
    }

    public void setProject(int row, String Project) {
      setValueInternal(row, 7, Project);
    }

    public String getContactPerson(int row) {
      return (String) getValueInternal(row, 8);
    }

    public void setContactPerson(int row, String ContactPerson) {
      setValueInternal(row, 8, ContactPerson);
    }

    public Long getTaskType(int row) {
      return (Long) getValueInternal(row, 9);
    }

    public void setTaskType(int row, Long TaskType) {
      setValueInternal(row, 9, TaskType);
    }

    /**
     * Ten cases; getValueAt(r, 9) returns the Long task type, and any other index beyond 9 returns
     * null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getTaskNr(row);
        case 1:
          return getPersonNr(row);
        case 2:
          return getIcon(row);
        case 3:
          return getSubject(row);
        case 4:
          return getDueDate(row);
        case 5:
          return getCompleted(row);
        case 6:
          return getResponsible(row);
        case 7:
          return getProject(row);
        case 8:
          return getContactPerson(row);
        case 9:
          return getTaskType(row);
        default:
          return null;
      }
    }

    /**
     * Each branch casts to that column's type; setValueAt(r, 4, new Date()) sets the due date.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setTaskNr(row, (Long) value);
          break;
        case 1:
          setPersonNr(row, (Long) value);
          break;
        case 2:
          setIcon(row, (String) value);
          break;
        case 3:
          setSubject(row, (String) value);
          break;
        case 4:
          setDueDate(row, (Date) value);
          break;
        case 5:
          setCompleted(row, (Date) value);
          break;
        case 6:
          setResponsible(row, (String) value);
          break;
        case 7:
          setProject(row, (String) value);
          break;
        case 8:
          setContactPerson(row, (String) value);
          break;
        case 9:
          setTaskType(row, (Long) value);
          break;
        default:
          break;
      }
    }

    /**
     * Columns 0 to 9 give a count of 10.
     */
    @Override
    public int getColumnCount() {
      return 10;
    }
  }

  /**
   * Seven columns, 0 to 6: Long, String, String, Long, Date, String, Long. Link is stored as a
   * Long, not as text.
   */
  @Order(210.0)
  public class DocumentsTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public Long getDocumentNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * The parameter is named Id but is written into column 0, the same cell getDocumentNr reads.
     */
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

    /**
     * The parameter named Date shadows the java.util.Date type inside this method; it still holds
     * the Date written into column 4.
     */
    public void setRegisteredOn(int row, Date Date) {
      setValueInternal(row, 4, Date);
    }

    public String getRegisteredBy(int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setRegisteredBy(int row, String Person) {
      setValueInternal(row, 5, Person);
    }

    public Long getLink(int row) {
      return (Long) getValueInternal(row, 6);
    }

    public void setLink(int row, Long Link) {
      setValueInternal(row, 6, Link);
    }

    /**
     * Seven cases matching the layout; getValueAt(r, 6) returns the Long link.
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
          return getLink(row);
        default:
          return null;
      }
    }

    /**
     * Writes cast per column; a String written to column 6 throws ClassCastException because Link
     * expects a Long.
     */
    @Override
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
          setRegisteredBy(row, (String) value);
          break;
        case 6:
          setLink(row, (Long) value);
          break;
        default:
          break;
      }
    }

    /**
     * Columns 0 to 6 give 7, the count generic callers use to iterate this table's cells.
     */
    @Override
    public int getColumnCount() {
      return 7;
    }
  }
}

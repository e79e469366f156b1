/*
 * Holds the values of a red flag form as Scout form data. Plain bean properties carry identifying
 * numbers, code ids and names. Nested field-data classes carry the form's values: four
 * single-valued fields and two seven-column tables, each reached by passing its class to
 * getFieldByClass. Table rows can be read and written either through the typed per-column
 * accessors or through the generic getValueAt and setValueAt, which map a column index onto those
 * accessors, so both paths share the same cell storage in AbstractTableFieldData.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class RedFlagFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(RedFlagFormData.class);
  private static final long serialVersionUID = 1L;

  /**
   * These are plain bean properties kept outside the field-data tree. All of them are wrapper
   * types, so each reads null until a setter stores a value, and a setter may store null again.
   */
  private Long m_redFlagNr;
  private Long m_projectNr;
  private Long m_companyNr;
  private Long m_personNr;
  private Long m_attributeUid;
  private String m_buyerName;
  private Long m_buyerTypeUid;
  private Long m_categoryUid;
  private String m_codeName;
  private String m_competitorName;
  private Long m_competitorUid;
  private Long m_influenceUid;
  private Long m_messageUid;
  private Long m_ratingUid;
  private Long m_swotId;
  private Long m_valueUid;

  public Long getRedFlagNr() {
    return this.m_redFlagNr;
  }

  public void setRedFlagNr(final Long value) {
    this.m_redFlagNr = value;
  }

  public Long getProjectNr() {
    return this.m_projectNr;
  }

  public void setProjectNr(final Long projectNr) {
    this.m_projectNr = projectNr;
  }

  public Long getCompanyNr() {
    return this.m_companyNr;
  }

  public void setCompanyNr(final Long companyNr) {
    this.m_companyNr = companyNr;
  }

  public Long getPersonNr() {
    return this.m_personNr;
  }

  public void setPersonNr(final Long personNr) {
    this.m_personNr = personNr;
  }

  public Long getAttributeUid() {
    return this.m_attributeUid;
  }

  public void setAttributeUid(final Long attributeId) {
    this.m_attributeUid = attributeId;
  }

  public String getBuyerName() {
    return this.m_buyerName;
  }

  public void setBuyerName(final String buyerName) {
    this.m_buyerName = buyerName;
  }

  public Long getBuyerTypeUid() {
    return this.m_buyerTypeUid;
  }

  public void setBuyerTypeUid(final Long buyerUid) {
    this.m_buyerTypeUid = buyerUid;
  }

  public Long getCategoryUid() {
    return this.m_categoryUid;
  }

  public void setCategoryUid(final Long categoryUid) {
    this.m_categoryUid = categoryUid;
  }

  public String getCodeName() {
    return this.m_codeName;
  }

  public void setCodeName(final String codeName) {
    this.m_codeName = codeName;
  }

  public String getCompetitorName() {
    return this.m_competitorName;
  }

  public void setCompetitorName(final String competitorName) {
    this.m_competitorName = competitorName;
  }

  public Long getCompetitorUid() {
    return this.m_competitorUid;
  }

  public void setCompetitorUid(final Long competitorUid) {
    this.m_competitorUid = competitorUid;
  }

  public Long getInfluenceUid() {
    return this.m_influenceUid;
  }

  public void setInfluenceUid(final Long influenceUid) {
    this.m_influenceUid = influenceUid;
  }

  public Long getMessageUid() {
    return this.m_messageUid;
  }

  public void setMessageUid(final Long messageUid) {
    this.m_messageUid = messageUid;
  }

  public Long getRatingUid() {
    return this.m_ratingUid;
  }

  public void setRatingUid(final Long ratingUid) {
    this.m_ratingUid = ratingUid;
  }

  public Long getSwotId() {
    return this.m_swotId;
  }

  public void setSwotId(final Long swotId) {
    this.m_swotId = swotId;
  }

  public Long getValueUid() {
    return this.m_valueUid;
  }

  public void setValueUid(final Long valueUid) {
    this.m_valueUid = valueUid;
  }

  /**
   * Returns the Name field data that AbstractFormData holds for this inner class rather than a
   * field of this class. The five getters below follow the same lookup pattern.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Registered getRegistered() {
    return getFieldByClass(Registered.class);
  }

  public Completed getCompleted() {
    return getFieldByClass(Completed.class);
  }

  public Target getTarget() {
    return getFieldByClass(Target.class);
  }

  public ContactsTable getContactsTable() {
    return getFieldByClass(ContactsTable.class);
  }

  public TasksTable getTasksTable() {
    return getFieldByClass(TasksTable.class);
  }

  /**
   * The Order values give the nested field data their sort positions, running 10 through 60 in the
   * same sequence as the getters above.
   */
  @Order(10)
  public class Name extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  @Order(20)
  public class Registered extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The value type is the Boolean wrapper, so the field may hold null as well as true or false.
   */
  @Order(30)
  public class Completed extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  @Order(40)
  public class Target extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A seven-column table with columns 0 to 6: Id, Subject, StartDate, Status, Responsible, Company
   * and ContactPerson. Each typed getter casts the raw cell object to its column type, and each
   * typed setter stores its value at the fixed column index.
   */
  @Order(50)
  public class ContactsTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public Long getId(final int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setId(final int row, final Long Id) {
      setValueInternal(row, 0, Id);
    }

    public String getSubject(final int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setSubject(final int row, final String Subject) {
      setValueInternal(row, 1, Subject);
    }

    public Date getStartDate(final int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setStartDate(final int row, final Date StartDate) {
      setValueInternal(row, 2, StartDate);
    }

    public Long getStatus(final int row) {
      return (Long) getValueInternal(row, 3);
    }

    public void setStatus(final int row, final Long Status) {
      setValueInternal(row, 3, Status);
    }

    public String getResponsible(final int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setResponsible(final int row, final String Responsible) {
      setValueInternal(row, 4, Responsible);
    }

    public String getCompany(final int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCompany(final int row, final String Company) {
      setValueInternal(row, 5, Company);
    }

    public String getContactPerson(final int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setContactPerson(final int row, final String ContactPerson) {
      setValueInternal(row, 6, ContactPerson);
    }

    /**
     * Maps a column index to its typed getter, so generic table code and the typed accessors read
     * the same cell. For example, getValueAt(2, 3) calls getStatus(2), which reads row 2, column 3
     * as a Long. Any index outside 0 to 6 returns null instead of failing.
     */
    @Override
    public Object getValueAt(final int row, final int column) {
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getSubject(row);
        case 2:
          return getStartDate(row);
        case 3:
          return getStatus(row);
        case 4:
          return getResponsible(row);
        case 5:
          return getCompany(row);
        case 6:
          return getContactPerson(row);
        default:
          return null;
      }
    }

    /**
     * The reverse of getValueAt: it casts the value to the column's type and stores it through the
     * typed setter. For example, setValueAt(0, 2, date) ends in setValueInternal(0, 2, date). A
     * value of the wrong type throws ClassCastException at the cast, null passes every cast and is
     * stored as is, and a column outside 0 to 6 is ignored without effect.
     */
    @Override
    public void setValueAt(final int row, final int column, final Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setSubject(row, (String) value);
          break;
        case 2:
          setStartDate(row, (Date) value);
          break;
        case 3:
          setStatus(row, (Long) value);
          break;
        case 4:
          setResponsible(row, (String) value);
          break;
        case 5:
          setCompany(row, (String) value);
          break;
        case 6:
          setContactPerson(row, (String) value);
          break;
        default:
          break;
      }
    }

    /**
     * This must stay equal to the number of cases handled in getValueAt and setValueAt, so adding
     * a column means changing all three together.
     */
    @Override
    public int getColumnCount() {
      return 7;
    }
  }

  /**
   * Same seven-column layout as ContactsTable, except that column 2 holds a due date and column 3
   * holds a Boolean completed flag instead of a Long status. A row written for one table therefore
   * cannot be copied cell by cell into the other through setValueAt.
   */
  @Order(60)
  public class TasksTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    public Long getId(final int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setId(final int row, final Long Id) {
      setValueInternal(row, 0, Id);
    }

    public String getSubject(final int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setSubject(final int row, final String Subject) {
      setValueInternal(row, 1, Subject);
    }

    public Date getDueDate(final int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setDueDate(final int row, final Date DueDate) {
      setValueInternal(row, 2, DueDate);
    }

    public Boolean getCompleted(final int row) {
      return (Boolean) getValueInternal(row, 3);
    }

    public void setCompleted(final int row, final Boolean Completed) {
      setValueInternal(row, 3, Completed);
    }

    public String getResponsible(final int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setResponsible(final int row, final String Responsible) {
      setValueInternal(row, 4, Responsible);
    }

    public String getCompany(final int row) {
      return (String) getValueInternal(row, 5);
    }

    public void setCompany(final int row, final String Company) {
      setValueInternal(row, 5, Company);
    }

    public String getContactPerson(final int row) {
      return (String) getValueInternal(row, 6);
    }

    public void setContactPerson(final int row, final String ContactPerson) {
      setValueInternal(row, 6, ContactPerson);
    }

    /**
     * Uses the same dispatch as in ContactsTable, but column 3 goes to getCompleted here, so
     * getValueAt(r, 3) yields a Boolean.
     */
    @Override
    public Object getValueAt(final int row, final int column) {
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getSubject(row);
        case 2:
          return getDueDate(row);
        case 3:
          return getCompleted(row);
        case 4:
          return getResponsible(row);
        case 5:
          return getCompany(row);
        case 6:
          return getContactPerson(row);
        default:
          return null;
      }
    }

    /**
     * Column 3 casts to Boolean here, so passing the Long status value used by ContactsTable
     * throws ClassCastException. Columns outside 0 to 6 are ignored.
     */
    @Override
    public void setValueAt(final int row, final int column, final Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setSubject(row, (String) value);
          break;
        case 2:
          setDueDate(row, (Date) value);
          break;
        case 3:
          setCompleted(row, (Boolean) value);
          break;
        case 4:
          setResponsible(row, (String) value);
          break;
        case 5:
          setCompany(row, (String) value);
          break;
        case 6:
          setContactPerson(row, (String) value);
          break;
        default:
          break;
      }
    }

    /**
     * This count must match the seven cases handled in getValueAt and setValueAt.
     */
    @Override
    public int getColumnCount() {
      return 7;
    }
  }
}

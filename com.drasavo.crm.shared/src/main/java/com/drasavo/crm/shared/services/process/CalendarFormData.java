/*
 * Holds the calendar view's data as a serializable Scout form data object. It carries nine boolean
 * switches named for entry kinds, two Long[] visit filters, a Date value field and a nine-column
 * table of entries. The switches and filters are plain fields of this object. The Calendar value
 * and the Table rows are inner field data instances reached through getFieldByClass, so callers
 * use getCalendar() and getTable() to read or write them. Table cells are stored by column index,
 * and the typed accessors and the generic getValueAt/setValueAt share one index mapping; for
 * example, index 5 always holds the Date column.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CalendarFormData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CalendarFormData.class);
  private static final long serialVersionUID = 1L;
  /**
   * All nine flags default to false and stay false until their setters run.
   */
  private boolean m_showTasks;
  private boolean m_showFollowups;
  private boolean m_showOffers;
  private boolean m_showBirthdays;
  private boolean m_showPayments;
  private boolean m_showDunnings;
  private boolean m_showTickets;
  private boolean m_showOpenReminders;
  private boolean m_showReminderInCalendar;
  /**
   * Both filter arrays stay null until set. The setter keeps the caller's array reference instead
   * of copying it, so changes the caller makes to that array later are seen through the getter.
   */
  private Long[] m_visitStatusFilter;
  private Long[] m_visitTypeFilter;

  public boolean isShowTasks() {
    return m_showTasks;
  }

  public void setShowTasks(boolean showTaks) {
    m_showTasks = showTaks;
  }

  public boolean isShowFollowups() {
    return m_showFollowups;
  }

  public void setShowFollowups(boolean showFollowups) {
    m_showFollowups = showFollowups;
  }

  public boolean isShowOffers() {
    return m_showOffers;
  }

  public void setShowOffers(boolean showOffers) {
    m_showOffers = showOffers;
  }

  public boolean isShowBirthdays() {
    return m_showBirthdays;
  }

  public void setShowBirthdays(boolean showBirthdays) {
    m_showBirthdays = showBirthdays;
  }

  public boolean isShowPayments() {
    return m_showPayments;
  }

  public void setShowPayments(boolean showPayments) {
    m_showPayments = showPayments;
  }

  public boolean isShowDunnings() {
    return m_showDunnings;
  }

  public void setShowDunnings(boolean showDunnings) {
    m_showDunnings = showDunnings;
  }

  public boolean isShowTickets() {
    return m_showTickets;
  }

  public void setShowTickets(boolean showTickets) {
    m_showTickets = showTickets;
  }

  public boolean isShowOpenReminders() {
    return m_showOpenReminders;
  }

  public void setShowOpenReminders(boolean showOpenReminders) {
    m_showOpenReminders = showOpenReminders;
  }

  public boolean isShowReminderInCalendar() {
    return m_showReminderInCalendar;
  }

  public void setShowReminderInCalendar(boolean showReminderInCalendar) {
    m_showReminderInCalendar = showReminderInCalendar;
  }

  public Long[] getVisitStatusFilter() {
    return m_visitStatusFilter;
  }

  public void setVisitStatusFilter(Long[] visitStatusFilter) {
    m_visitStatusFilter = visitStatusFilter;
  }

  public Long[] getVisitTypeFilter() {
    return m_visitTypeFilter;
  }

  public void setVisitTypeFilter(Long[] visitTypeFilter) {
    m_visitTypeFilter = visitTypeFilter;
  }

  /**
   * Returns the inner field data instance held under this class, not the Date itself; read or
   * change the value on the returned object. The cast through Object converts the framework's
   * return type to the inner class.
   */
  public Calendar getCalendar() {
    return (Calendar) (Object) getFieldByClass(Calendar.class);
  }

  public Table getTable() {
    return (Table) (Object) getFieldByClass(Table.class);
  }

  /**
   * The order values place Calendar (10.0) before Table (20.0) among this form data's fields.
   */
  @Order(10.0)
  public class Calendar extends AbstractValueFieldData<java.util.Date> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Row values are kept by column index: 0 Id, 1 PersonId, 2 reminder code, 3 Subject, 4 Status, 5
   * Date, 6 Company, 7 ContactPerson, 8 Project. Each typed getter casts the stored Object, so a
   * value of another type stored at that index makes the getter throw ClassCastException.
   */
  @Order(20.0)
  public class Table extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Access method for the column Id.
     */
    public Long getId(int row) {
      return (Long) getValueInternal(row, 0);
    }

    /**
     * Sets the value in the column Id.
     * 
     * @param Id
     */
    public void setId(int row, Long Id) {
      setValueInternal(row, 0, Id);
    }

    /**
     * Access method for the column PersonId.
     */
    public Long getPersonId(int row) {
      return (Long) getValueInternal(row, 1);
    }

    /**
     * Sets the value in the column PersonId.
     * 
     * @param personId
     */
    public void setPersonId(int row, Long personId) {
      setValueInternal(row, 1, personId);
    }

    /**
     * Access method for the column Reminder.
     */
    public Long getReminderCode(int row) {
      return (Long) getValueInternal(row, 2);
    }

    /**
     * Sets the value in the column Reminder.
     * 
     * @param Reminder
     */
    public void setReminderCode(int row, Long Reminder) {
      setValueInternal(row, 2, Reminder);
    }

    /**
     * Access method for the column Subject.
     */
    public String getSubject(int row) {
      return (String) getValueInternal(row, 3);
    }

    /**
     * Sets the value in the column Subject.
     * 
     * @param Subject
     */
    public void setSubject(int row, String Subject) {
      setValueInternal(row, 3, Subject);
    }

    /**
     * Access method for the column Status.
     */
    public String getStatus(int row) {
      return (String) getValueInternal(row, 4);
    }

    /**
     * Sets the value in the column Status.
     * 
     * @param Status
     */
    public void setStatus(int row, String Status) {
      setValueInternal(row, 4, Status);
    }

    /**
     * Access method for the column Date.
     */
    public Date getDate(int row) {
      return (Date) getValueInternal(row, 5);
    }

    /**
     * Sets the value in the column Date.
     * 
     * @param Date
     */
    public void setDate(int row, Date Date) {
      setValueInternal(row, 5, Date);
    }

    /**
     * Access method for the column Company.
     */
    public String getCompany(int row) {
      return (String) getValueInternal(row, 6);
    }

    /**
     * Sets the value in the column Company.
     * 
     * @param Company
     */
    public void setCompany(int row, String Company) {
      setValueInternal(row, 6, Company);
    }

    /**
     * Access method for the column ContactPerson.
     */
    public String getContactPerson(int row) {
      return (String) getValueInternal(row, 7);
    }

    /**
     * Sets the value in the column ContactPerson.
     * 
     * @param ContactPerson
     */
    public void setContactPerson(int row, String ContactPerson) {
      setValueInternal(row, 7, ContactPerson);
    }

    /**
     * Access method for the column Project.
     */
    public String getProject(int row) {
      return (String) getValueInternal(row, 8);
    }

    /**
     * Sets the value in the column Project.
     * 
     * @param Project
     */
    public void setProject(int row, String Project) {
      setValueInternal(row, 8, Project);
    }

    @Override
    public Object getValueAt(int row, int column) {
      // Maps a generic column index to its typed getter; for example, column 5 calls getDate and
      // returns a Date. Any index outside 0 to 8 matches no case and returns null instead of
      // throwing.
      switch (column) {
        case 0:
          return getId(row);
        case 1:
          return getPersonId(row);
        case 2:
          return getReminderCode(row);
        case 3:
          return getSubject(row);
        case 4:
          return getStatus(row);
        case 5:
          return getDate(row);
        case 6:
          return getCompany(row);
        case 7:
          return getContactPerson(row);
        case 8:
          return getProject(row);
      }
      return null;
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      // Casts the value to the column's type before storing it. A null passes every cast and is
      // written as is. A wrong type, such as a String for column 0, throws ClassCastException. An
      // index outside 0 to 8 matches no case, so nothing is written.
      switch (column) {
        case 0:
          setId(row, (Long) value);
          break;
        case 1:
          setPersonId(row, (Long) value);
          break;
        case 2:
          setReminderCode(row, (Long) value);
          break;
        case 3:
          setSubject(row, (String) value);
          break;
        case 4:
          setStatus(row, (String) value);
          break;
        case 5:
          setDate(row, (Date) value);
          break;
        case 6:
          setCompany(row, (String) value);
          break;
        case 7:
          setContactPerson(row, (String) value);
          break;
        case 8:
          setProject(row, (String) value);
          break;
      }
    }

    @Override
    public int getColumnCount() {
      return 10;
    }
  }
}

/*
 * Shared base for task table page data: it narrows the row accessors to AbstractTaskTableRowData
 * by casting, and its abstract row class holds the columns common to task tables. It overrides
 * neither createRow nor getRowType, so each concrete subclass must supply both with a row class
 * extending the shared one, as ActionTaskTablePageData does.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public abstract class AbstractTaskTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTaskTableRowData addRow() {
    // Valid only while the subclass's createRow returns an AbstractTaskTableRowData subtype;
    // subclasses narrow the return type again.
    return (AbstractTaskTableRowData) super.addRow();
  }

  @Override
  public AbstractTaskTableRowData addRow(int rowState) {
    return (AbstractTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTaskTableRowData[] getRows() {
    // The array cast needs the base to build the array with AbstractTaskTableRowData or one of its
    // subclasses as component type.
    return (AbstractTaskTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTaskTableRowData rowAt(int index) {
    return (AbstractTaskTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so rows come only from subclasses; each field is a nullable reference left null
   * until its setter runs.
   */
  public abstract static class AbstractTaskTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private TaskKey m_taskKey;

    public TaskKey getTaskKey() {
      return m_taskKey;
    }

    public void setTaskKey(TaskKey taskKey) {
      m_taskKey = taskKey;
    }
    private Boolean m_priority;

    public Boolean getPriority() {
      return m_priority;
    }

    public void setPriority(Boolean priority) {
      m_priority = priority;
    }
    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
    private Date m_dueDate;

    public Date getDueDate() {
      return m_dueDate;
    }

    public void setDueDate(Date dueDate) {
      m_dueDate = dueDate;
    }
    /**
     * Kept apart from dueDate; either Date may be null independently of the other.
     */
    private Date m_dateCompleted;

    public Date getDateCompleted() {
      return m_dateCompleted;
    }

    public void setDateCompleted(Date dateCompleted) {
      m_dateCompleted = dateCompleted;
    }
    private UserKey m_responsible;

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }
    private String m_company;

    public String getCompany() {
      return m_company;
    }

    public void setCompany(String company) {
      m_company = company;
    }
    private PersonKey m_contactPerson;

    public PersonKey getContactPerson() {
      return m_contactPerson;
    }

    public void setContactPerson(PersonKey contactPerson) {
      m_contactPerson = contactPerson;
    }
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
  }
}

/*
 * Table page data of the task report: each row describes one task with its key, subject, due and
 * completion dates, a priority flag, the registering and responsible users, business and company
 * names, the contact person and advisor texts. The overrides cast the results of the inherited row
 * methods to TaskReportTableRowData, and createRow and getRowType both name that class so the
 * casts hold. Every column of a new row starts null.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public class TaskReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TaskReportTableRowData addRow() {
    // Returns the row the superclass appended; the cast succeeds only while createRow below builds
    // this row type.
    return (TaskReportTableRowData) super.addRow();
  }

  @Override
  public TaskReportTableRowData addRow(int rowState) {
    return (TaskReportTableRowData) super.addRow(rowState);
  }

  @Override
  public TaskReportTableRowData createRow() {
    return new TaskReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must stay in step with createRow; the typed array returned by getRows relies on it.
    return TaskReportTableRowData.class;
  }

  @Override
  public TaskReportTableRowData[] getRows() {
    return (TaskReportTableRowData[]) super.getRows();
  }

  @Override
  public TaskReportTableRowData rowAt(int index) {
    return (TaskReportTableRowData) super.rowAt(index);
  }

  public static class TaskReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the task the row shows; the other columns describe that task.
     */
    private TaskKey m_taskKey;

    public TaskKey getTaskKey() {
      return m_taskKey;
    }

    public void setTaskKey(TaskKey taskKey) {
      m_taskKey = taskKey;
    }
    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
    /**
     * Dates are mutable java.util.Date objects, and the setters keep the given instance rather
     * than a copy.
     */
    private Date m_dueDate;

    public Date getDueDate() {
      return m_dueDate;
    }

    public void setDueDate(Date dueDate) {
      m_dueDate = dueDate;
    }
    private Date m_dateCompleted;

    public Date getDateCompleted() {
      return m_dateCompleted;
    }

    public void setDateCompleted(Date dateCompleted) {
      m_dateCompleted = dateCompleted;
    }
    /**
     * A Boolean object, so besides true and false a row may carry no priority value at all.
     */
    private Boolean m_highPriority;

    public Boolean getHighPriority() {
      return m_highPriority;
    }

    public void setHighPriority(Boolean highPriority) {
      m_highPriority = highPriority;
    }
    /**
     * Registered by and responsible are UserKey references, while the contact person below is a
     * PersonKey and business and company are plain Strings, not keys.
     */
    private UserKey m_registeredBy2;

    public UserKey getRegisteredBy2() {
      return m_registeredBy2;
    }

    public void setRegisteredBy2(UserKey registeredBy2) {
      m_registeredBy2 = registeredBy2;
    }
    private UserKey m_responsible;

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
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
    /**
     * Advisor columns hold text, not keys; the class puts no limit on what one String contains.
     */
    private String m_companyAdvisors;

    public String getCompanyAdvisors() {
      return m_companyAdvisors;
    }

    public void setCompanyAdvisors(String companyAdvisors) {
      m_companyAdvisors = companyAdvisors;
    }
    private String m_personAdvisors;

    public String getPersonAdvisors() {
      return m_personAdvisors;
    }

    public void setPersonAdvisors(String personAdvisors) {
      m_personAdvisors = personAdvisors;
    }
  }
}

/*
 * Typed table data for a report table whose rows pair a month value with six Long columns:
 * business, communication, company, person, task and ticket. Its overrides narrow the base class's
 * row methods to RegistrationReportTableRowData. createRow and getRowType tell the base class
 * which row class to instantiate and store.
 */
package com.drasavo.crm.shared.core.employee.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class RegistrationReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RegistrationReportTableRowData addRow() {
    return (RegistrationReportTableRowData) super.addRow();
  }

  @Override
  public RegistrationReportTableRowData addRow(int rowState) {
    return (RegistrationReportTableRowData) super.addRow(rowState);
  }

  @Override
  public RegistrationReportTableRowData createRow() {
    return new RegistrationReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RegistrationReportTableRowData.class;
  }

  @Override
  public RegistrationReportTableRowData[] getRows() {
    // An array cast only succeeds if the base class allocated the array with the element type from
    // getRowType; an array created as AbstractTableRowData[] would fail here even if every element
    // were a RegistrationReportTableRowData.
    return (RegistrationReportTableRowData[]) super.getRows();
  }

  @Override
  public RegistrationReportTableRowData rowAt(int index) {
    return (RegistrationReportTableRowData) super.rowAt(index);
  }

  public static class RegistrationReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Object m_month;

    public Object getMonth() {
      return m_month;
    }

    public void setMonth(Object month) {
      m_month = month;
    }
    /**
     * These Long columns are boxed and start as null, so a row whose setter was never called
     * yields null, not zero. Unboxing such a value into a long throws NullPointerException.
     */
    private Long m_business;

    public Long getBusiness() {
      return m_business;
    }

    public void setBusiness(Long business) {
      m_business = business;
    }
    private Long m_communication;

    public Long getCommunication() {
      return m_communication;
    }

    public void setCommunication(Long communication) {
      m_communication = communication;
    }
    private Long m_company;

    public Long getCompany() {
      return m_company;
    }

    public void setCompany(Long company) {
      m_company = company;
    }
    private Long m_person;

    public Long getPerson() {
      return m_person;
    }

    public void setPerson(Long person) {
      m_person = person;
    }
    private Long m_task;

    public Long getTask() {
      return m_task;
    }

    public void setTask(Long task) {
      m_task = task;
    }
    private Long m_ticket;

    public Long getTicket() {
      return m_ticket;
    }

    public void setTicket(Long ticket) {
      m_ticket = ticket;
    }
  }
}

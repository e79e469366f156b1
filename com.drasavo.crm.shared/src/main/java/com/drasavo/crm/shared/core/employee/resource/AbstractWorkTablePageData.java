/*
 * Shared base for work table data. Its rows hold resource key, employee, activity, ticket, a
 * BigDecimal durationH, date, a Boolean billable flag, billed and timesheet text. Concrete
 * subclasses supply createRow and getRowType, and the overrides narrow the base row methods to
 * AbstractWorkTableRowData so callers get typed rows for any work variant.
 */
package com.drasavo.crm.shared.core.employee.resource;

import java.util.Date;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractWorkTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractWorkTableRowData addRow() {
    // The cast relies on the subclass's createRow returning a subtype of AbstractWorkTableRowData.
    return (AbstractWorkTableRowData) super.addRow();
  }

  @Override
  public AbstractWorkTableRowData addRow(int rowState) {
    return (AbstractWorkTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractWorkTableRowData[] getRows() {
    return (AbstractWorkTableRowData[]) super.getRows();
  }

  @Override
  public AbstractWorkTableRowData rowAt(int index) {
    return (AbstractWorkTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractWorkTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ResourceKey m_resourceKey;

    public ResourceKey getResourceKey() {
      return m_resourceKey;
    }

    public void setResourceKey(ResourceKey resourceKey) {
      m_resourceKey = resourceKey;
    }

    private EmployeeKey m_person;

    public EmployeeKey getPerson() {
      return m_person;
    }

    public void setPerson(EmployeeKey person) {
      m_person = person;
    }

    private String m_activity;

    public String getActivity() {
      return m_activity;
    }

    public void setActivity(String activity) {
      m_activity = activity;
    }

    private Object m_ticket;

    public Object getTicket() {
      return m_ticket;
    }

    public void setTicket(Object ticket) {
      m_ticket = ticket;
    }

    /**
     * durationH is a BigDecimal, so sums stay exact decimals. Compare values with compareTo rather
     * than equals, because equals also compares scale: 1.0 and 1.00 are not equal.
     */
    private BigDecimal m_durationH;

    public BigDecimal getDurationH() {
      return m_durationH;
    }

    public void setDurationH(BigDecimal durationH) {
      m_durationH = durationH;
    }

    private Date m_date;

    public Date getDate() {
      return m_date;
    }

    public void setDate(Date date) {
      m_date = date;
    }

    /**
     * Boxed Boolean that starts as null; unboxing a null value in a condition throws
     * NullPointerException.
     */
    private Boolean m_billable;

    public Boolean getBillable() {
      return m_billable;
    }

    public void setBillable(Boolean billable) {
      m_billable = billable;
    }

    private Object m_billed;

    public Object getBilled() {
      return m_billed;
    }

    public void setBilled(Object billed) {
      m_billed = billed;
    }

    private String m_timesheetText;

    public String getTimesheetText() {
      return m_timesheetText;
    }

    public void setTimesheetText(String timesheetText) {
      m_timesheetText = timesheetText;
    }
  }
}

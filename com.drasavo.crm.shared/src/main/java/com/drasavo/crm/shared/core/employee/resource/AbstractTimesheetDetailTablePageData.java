/*
 * Shared base for timesheet detail table data. Its rows carry a type Uid alongside both a
 * durationH column and a costs column, together with resource key, date, business, person,
 * activity, ticket, billed, timesheet text, billable and payable. createRow and getRowType are
 * left to concrete subclasses, such as ActivityTimesheetDetailTablePageData. The overrides narrow
 * the base row methods to AbstractTimesheetDetailTableRowData.
 */
package com.drasavo.crm.shared.core.employee.resource;

import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTimesheetDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTimesheetDetailTableRowData addRow() {
    // Safe only while the concrete subclass's createRow returns a subtype of
    // AbstractTimesheetDetailTableRowData.
    return (AbstractTimesheetDetailTableRowData) super.addRow();
  }

  @Override
  public AbstractTimesheetDetailTableRowData addRow(int rowState) {
    return (AbstractTimesheetDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTimesheetDetailTableRowData[] getRows() {
    // The array cast succeeds only if the base class allocated the array with the element type
    // reported by the subclass's getRowType. A plain AbstractTableRowData[] would throw
    // ClassCastException.
    return (AbstractTimesheetDetailTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTimesheetDetailTableRowData rowAt(int index) {
    return (AbstractTimesheetDetailTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTimesheetDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ResourceKey m_resourceKey;

    public ResourceKey getResourceKey() {
      return m_resourceKey;
    }

    public void setResourceKey(ResourceKey resourceKey) {
      m_resourceKey = resourceKey;
    }

    private Date m_date;

    public Date getDate() {
      return m_date;
    }

    public void setDate(Date date) {
      m_date = date;
    }

    /**
     * Unlike the work and expense rows, business and person here are plain Object rather than
     * typed keys. Readers must cast them, and the compiler checks nothing when they are assigned.
     */
    private Object m_business;

    public Object getBusiness() {
      return m_business;
    }

    public void setBusiness(Object business) {
      m_business = business;
    }

    private Object m_person;

    public Object getPerson() {
      return m_person;
    }

    public void setPerson(Object person) {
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

    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }

    private Object m_durationH;

    public Object getDurationH() {
      return m_durationH;
    }

    public void setDurationH(Object durationH) {
      m_durationH = durationH;
    }

    private Object m_costs;

    public Object getCosts() {
      return m_costs;
    }

    public void setCosts(Object costs) {
      m_costs = costs;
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

    /**
     * Billable and payable are Object here, while the expense row uses Boolean. Code shared across
     * row types cannot assume the same value type for these columns.
     */
    private Object m_billable;

    public Object getBillable() {
      return m_billable;
    }

    public void setBillable(Object billable) {
      m_billable = billable;
    }

    private Object m_payable;

    public Object getPayable() {
      return m_payable;
    }

    public void setPayable(Object payable) {
      m_payable = payable;
    }
  }
}

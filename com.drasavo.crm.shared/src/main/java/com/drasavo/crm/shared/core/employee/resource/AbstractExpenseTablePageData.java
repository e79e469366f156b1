/*
 * Shared base for expense table data. It fixes the columns that expense tables have in common,
 * such as resource key, employee, expense type, costs, date and the payable and billable flags.
 * createRow and getRowType are left to concrete subclasses, so this class stays abstract. Its
 * overrides only narrow the return types of the base row methods to AbstractExpenseTableRowData,
 * so callers can work with any expense variant through typed rows without knowing the subclass.
 */
package com.drasavo.crm.shared.core.employee.resource;

import java.util.Date;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractExpenseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractExpenseTableRowData addRow() {
    // Relies on the concrete subclass's createRow returning a subtype of
    // AbstractExpenseTableRowData. AllExpenseTablePageData and BusinessExpenseTablePageData both
    // return row classes that extend it.
    return (AbstractExpenseTableRowData) super.addRow();
  }

  @Override
  public AbstractExpenseTableRowData addRow(int rowState) {
    return (AbstractExpenseTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractExpenseTableRowData[] getRows() {
    return (AbstractExpenseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractExpenseTableRowData rowAt(int index) {
    return (AbstractExpenseTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so only the subclasses' concrete row classes are instantiated. They inherit these
   * fields and may add columns, as AllExpenseTableRowData adds customer and business.
   */
  public abstract static class AbstractExpenseTableRowData extends AbstractTableRowData {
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

    private Uid m_expenseType;

    public Uid getExpenseType() {
      return m_expenseType;
    }

    public void setExpenseType(Uid expenseType) {
      m_expenseType = expenseType;
    }

    private Object m_costs;

    public Object getCosts() {
      return m_costs;
    }

    public void setCosts(Object costs) {
      m_costs = costs;
    }

    private Date m_date;

    public Date getDate() {
      return m_date;
    }

    public void setDate(Date date) {
      m_date = date;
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
     * Payable and billable are boxed Booleans that start as null. Treat null as a third state,
     * because unboxing it in a condition throws NullPointerException.
     */
    private Boolean m_payable;

    public Boolean getPayable() {
      return m_payable;
    }

    public void setPayable(Boolean payable) {
      m_payable = payable;
    }

    private Boolean m_billable;

    public Boolean getBillable() {
      return m_billable;
    }

    public void setBillable(Boolean billable) {
      m_billable = billable;
    }
  }
}

/*
 * Shared base for material table data. It holds the columns that material tables have in common:
 * resource key, employee, activity, ticket, a material type Uid, costs, date, billed and timesheet
 * text. createRow and getRowType are left to concrete subclasses. The overrides narrow the base
 * row methods to AbstractMaterialTableRowData so callers get typed rows for any material variant.
 */
package com.drasavo.crm.shared.core.employee.resource;

import java.util.Date;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractMaterialTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractMaterialTableRowData addRow() {
    // The cast depends on the subclass's createRow returning a subtype of
    // AbstractMaterialTableRowData. Both AllMaterialTablePageData and
    // BusinessMaterialTablePageData do so.
    return (AbstractMaterialTableRowData) super.addRow();
  }

  @Override
  public AbstractMaterialTableRowData addRow(int rowState) {
    return (AbstractMaterialTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractMaterialTableRowData[] getRows() {
    return (AbstractMaterialTableRowData[]) super.getRows();
  }

  @Override
  public AbstractMaterialTableRowData rowAt(int index) {
    return (AbstractMaterialTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so rows exist only as the subclasses' concrete row types, which inherit these fields
   * and may add columns.
   */
  public abstract static class AbstractMaterialTableRowData extends AbstractTableRowData {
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
     * This row matches the expense row except that it has materialType in place of expenseType and
     * no payable or billable flags. AllMaterialTableRowData adds its own billable column.
     */
    private Uid m_materialType;

    public Uid getMaterialType() {
      return m_materialType;
    }

    public void setMaterialType(Uid materialType) {
      m_materialType = materialType;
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
  }
}

/*
 * Typed table payload of workload rows, where each row holds an employee key plus three hours and
 * three workload values. Code that fills the table gets a WorkloadTableRowData from addRow, sets
 * its values and stores nothing else. Readers get typed rows back through getRows or rowAt without
 * casting. The overrides change no behaviour of the inherited Scout table page data; they only
 * narrow its return types to this row class.
 */
package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class WorkloadTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public WorkloadTableRowData addRow() {
    return (WorkloadTableRowData) super.addRow();
  }

  @Override
  public WorkloadTableRowData addRow(int rowState) {
    return (WorkloadTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType must name the same row class, because addRow, addRow(int), getRows
   * and rowAt all cast what the base class returns to WorkloadTableRowData and would throw
   * ClassCastException otherwise.
   */
  @Override
  public WorkloadTableRowData createRow() {
    return new WorkloadTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return WorkloadTableRowData.class;
  }

  @Override
  public WorkloadTableRowData[] getRows() {
    return (WorkloadTableRowData[]) super.getRows();
  }

  @Override
  public WorkloadTableRowData rowAt(int index) {
    return (WorkloadTableRowData) super.rowAt(index);
  }

  public static class WorkloadTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private EmployeeKey m_employeeKey;

    public EmployeeKey getEmployeeKey() {
      return m_employeeKey;
    }

    public void setEmployeeKey(EmployeeKey employeeKey) {
      m_employeeKey = employeeKey;
    }

    /**
     * The hours and workload columns are typed Object, so no number type or unit is enforced and
     * readers must cast. Hours, hours2 and hours3, and likewise the three workload columns, are
     * independent fields that nothing here relates or sums.
     */
    private Object m_hours;

    public Object getHours() {
      return m_hours;
    }

    public void setHours(Object hours) {
      m_hours = hours;
    }

    private Object m_workload;

    public Object getWorkload() {
      return m_workload;
    }

    public void setWorkload(Object workload) {
      m_workload = workload;
    }

    private Object m_hours2;

    public Object getHours2() {
      return m_hours2;
    }

    public void setHours2(Object hours2) {
      m_hours2 = hours2;
    }

    private Object m_workload2;

    public Object getWorkload2() {
      return m_workload2;
    }

    public void setWorkload2(Object workload2) {
      m_workload2 = workload2;
    }

    private Object m_hours3;

    public Object getHours3() {
      return m_hours3;
    }

    public void setHours3(Object hours3) {
      m_hours3 = hours3;
    }

    private Object m_workload3;

    public Object getWorkload3() {
      return m_workload3;
    }

    public void setWorkload3(Object workload3) {
      m_workload3 = workload3;
    }
  }
}

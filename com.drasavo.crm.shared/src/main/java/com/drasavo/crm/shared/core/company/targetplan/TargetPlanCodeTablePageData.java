/*
 * Typed page data for the target plan code table, whose rows carry a name and a type. The
 * overrides narrow the base row methods to the nested row class.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TargetPlanCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TargetPlanCodeTableRowData addRow() {
    return (TargetPlanCodeTableRowData) super.addRow();
  }

  @Override
  public TargetPlanCodeTableRowData addRow(int rowState) {
    return (TargetPlanCodeTableRowData) super.addRow(rowState);
  }

  /**
   * Rows are created here as the nested class, which is what makes the casts in addRow, getRows
   * and rowAt hold.
   */
  @Override
  public TargetPlanCodeTableRowData createRow() {
    return new TargetPlanCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TargetPlanCodeTableRowData.class;
  }

  @Override
  public TargetPlanCodeTableRowData[] getRows() {
    return (TargetPlanCodeTableRowData[]) super.getRows();
  }

  @Override
  public TargetPlanCodeTableRowData rowAt(int index) {
    return (TargetPlanCodeTableRowData) super.rowAt(index);
  }

  public static class TargetPlanCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    /**
     * Typed as Object, so any value can be stored here, and readers must check or cast it
     * themselves.
     */
    private Object m_type;

    public Object getType() {
      return m_type;
    }

    public void setType(Object type) {
      m_type = type;
    }
  }
}

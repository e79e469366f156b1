/*
 * Business pipeline page data whose overrides narrow the inherited row methods to
 * BusinessPipelineTableRowData. That row class adds a month and a foreground string to the fields
 * of AbstractBusinessPipelineTableRowData.
 */
package com.drasavo.crm.shared.core.business;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessPipelineTablePageData extends AbstractBusinessPipelineTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds because rows are made by createRow below.
   */
  @Override
  public BusinessPipelineTableRowData addRow() {
    return (BusinessPipelineTableRowData) super.addRow();
  }

  @Override
  public BusinessPipelineTableRowData addRow(int rowState) {
    return (BusinessPipelineTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessPipelineTableRowData createRow() {
    return new BusinessPipelineTableRowData();
  }

  /**
   * Must match createRow, since getRows casts the base class array to this row type.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessPipelineTableRowData.class;
  }

  @Override
  public BusinessPipelineTableRowData[] getRows() {
    return (BusinessPipelineTableRowData[]) super.getRows();
  }

  @Override
  public BusinessPipelineTableRowData rowAt(int index) {
    return (BusinessPipelineTableRowData) super.rowAt(index);
  }

  public static class BusinessPipelineTableRowData extends AbstractBusinessPipelineTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * No check ties it to the start of a month; any Date is accepted.
     */
    private Date m_month;

    public Date getMonth() {
      return m_month;
    }

    public void setMonth(Date month) {
      m_month = month;
    }
    /**
     * Kept as a free String with no format check.
     */
    private String m_foreground;

    public String getForeground() {
      return m_foreground;
    }

    public void setForeground(String foreground) {
      m_foreground = foreground;
    }
  }
}

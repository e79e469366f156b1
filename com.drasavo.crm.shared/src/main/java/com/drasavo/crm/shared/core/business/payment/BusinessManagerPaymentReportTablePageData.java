/*
 * Table page data for the business manager payment report. The overrides narrow the inherited row
 * methods of AbstractPaymentReportTablePageData to BusinessManagerPaymentReportTableRowData by
 * casting. createRow and getRowType fix which row class the base creates. Each row adds a project
 * manager key to the report columns.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.user.UserKey;

public class BusinessManagerPaymentReportTablePageData extends AbstractPaymentReportTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessManagerPaymentReportTableRowData addRow() {
    return (BusinessManagerPaymentReportTableRowData) super.addRow();
  }

  @Override
  public BusinessManagerPaymentReportTableRowData addRow(int rowState) {
    return (BusinessManagerPaymentReportTableRowData) super.addRow(rowState);
  }

  /**
   * Must build the class that getRowType names; otherwise the casts in addRow, getRows and rowAt
   * fail with a ClassCastException.
   */
  @Override
  public BusinessManagerPaymentReportTableRowData createRow() {
    return new BusinessManagerPaymentReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessManagerPaymentReportTableRowData.class;
  }

  @Override
  public BusinessManagerPaymentReportTableRowData[] getRows() {
    return (BusinessManagerPaymentReportTableRowData[]) super.getRows();
  }

  @Override
  public BusinessManagerPaymentReportTableRowData rowAt(int index) {
    return (BusinessManagerPaymentReportTableRowData) super.rowAt(index);
  }

  public static class BusinessManagerPaymentReportTableRowData extends AbstractPaymentReportTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the UserKey is held exactly as given.
     */
    private UserKey m_projectManager;

    public UserKey getProjectManager() {
      return m_projectManager;
    }

    public void setProjectManager(UserKey projectManager) {
      m_projectManager = projectManager;
    }
  }
}

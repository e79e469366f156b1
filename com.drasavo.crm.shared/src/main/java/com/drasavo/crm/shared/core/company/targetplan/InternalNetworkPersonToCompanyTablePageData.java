/*
 * Typed page data for the internal network person-to-company table, the counterpart of the
 * external one. It keeps the shared base columns and only narrows the return types of the row
 * methods to its nested row class.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class InternalNetworkPersonToCompanyTablePageData extends AbstractNetworkPersonToCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InternalNetworkPersonToCompanyTableRowData addRow() {
    return (InternalNetworkPersonToCompanyTableRowData) super.addRow();
  }

  @Override
  public InternalNetworkPersonToCompanyTableRowData addRow(int rowState) {
    return (InternalNetworkPersonToCompanyTableRowData) super.addRow(rowState);
  }

  /**
   * Every row is built here as the nested class, so the narrowing casts elsewhere in this class
   * succeed.
   */
  @Override
  public InternalNetworkPersonToCompanyTableRowData createRow() {
    return new InternalNetworkPersonToCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InternalNetworkPersonToCompanyTableRowData.class;
  }

  @Override
  public InternalNetworkPersonToCompanyTableRowData[] getRows() {
    return (InternalNetworkPersonToCompanyTableRowData[]) super.getRows();
  }

  @Override
  public InternalNetworkPersonToCompanyTableRowData rowAt(int index) {
    return (InternalNetworkPersonToCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Static and empty; because it is static, rows need no enclosing page instance.
   */
  public static class InternalNetworkPersonToCompanyTableRowData extends AbstractNetworkPersonToCompanyTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

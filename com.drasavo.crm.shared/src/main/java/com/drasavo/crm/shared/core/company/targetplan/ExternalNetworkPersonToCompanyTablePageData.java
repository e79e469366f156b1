/*
 * Typed page data for the external network person-to-company table. Each override narrows the base
 * type's row methods to the nested row class, so callers get that type without casting.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ExternalNetworkPersonToCompanyTablePageData extends AbstractNetworkPersonToCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ExternalNetworkPersonToCompanyTableRowData addRow() {
    return (ExternalNetworkPersonToCompanyTableRowData) super.addRow();
  }

  @Override
  public ExternalNetworkPersonToCompanyTableRowData addRow(int rowState) {
    return (ExternalNetworkPersonToCompanyTableRowData) super.addRow(rowState);
  }

  /**
   * Row factory for this table. The casts in the other overrides hold only because rows are built
   * here as the nested class.
   */
  @Override
  public ExternalNetworkPersonToCompanyTableRowData createRow() {
    return new ExternalNetworkPersonToCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ExternalNetworkPersonToCompanyTableRowData.class;
  }

  @Override
  public ExternalNetworkPersonToCompanyTableRowData[] getRows() {
    return (ExternalNetworkPersonToCompanyTableRowData[]) super.getRows();
  }

  @Override
  public ExternalNetworkPersonToCompanyTableRowData rowAt(int index) {
    return (ExternalNetworkPersonToCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields; its columns come from the shared base row type.
   */
  public static class ExternalNetworkPersonToCompanyTableRowData extends AbstractNetworkPersonToCompanyTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

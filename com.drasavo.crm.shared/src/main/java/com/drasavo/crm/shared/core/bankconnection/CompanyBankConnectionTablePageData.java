/*
 * Table page data for company bank connections that narrows the inherited row methods to
 * CompanyBankConnectionTableRowData by casting the base class results. createRow and getRowType
 * both name that row class. The casts succeed only while the base class hands back rows of this
 * type, so those two overrides must keep naming the same class or the getters throw
 * ClassCastException.
 */
package com.drasavo.crm.shared.core.bankconnection;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyBankConnectionTablePageData extends AbstractBankConnectionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyBankConnectionTableRowData addRow() {
    return (CompanyBankConnectionTableRowData) super.addRow();
  }

  @Override
  public CompanyBankConnectionTableRowData addRow(int rowState) {
    return (CompanyBankConnectionTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyBankConnectionTableRowData createRow() {
    return new CompanyBankConnectionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyBankConnectionTableRowData.class;
  }

  @Override
  public CompanyBankConnectionTableRowData[] getRows() {
    return (CompanyBankConnectionTableRowData[]) super.getRows();
  }

  @Override
  public CompanyBankConnectionTableRowData rowAt(int index) {
    return (CompanyBankConnectionTableRowData) super.rowAt(index);
  }

  /**
   * Declares no fields, so each column value comes from AbstractBankConnectionTableRowData.
   */
  public static class CompanyBankConnectionTableRowData extends AbstractBankConnectionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

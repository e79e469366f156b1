/*
 * Table page data for person bank connections; every row method casts the base class result to
 * PersonBankConnectionTableRowData. createRow and getRowType must both name that class, because
 * the casts fail with ClassCastException if the base class returns rows or row arrays of any other
 * type.
 */
package com.drasavo.crm.shared.core.bankconnection;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonBankConnectionTablePageData extends AbstractBankConnectionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonBankConnectionTableRowData addRow() {
    return (PersonBankConnectionTableRowData) super.addRow();
  }

  @Override
  public PersonBankConnectionTableRowData addRow(int rowState) {
    return (PersonBankConnectionTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonBankConnectionTableRowData createRow() {
    return new PersonBankConnectionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonBankConnectionTableRowData.class;
  }

  @Override
  public PersonBankConnectionTableRowData[] getRows() {
    return (PersonBankConnectionTableRowData[]) super.getRows();
  }

  @Override
  public PersonBankConnectionTableRowData rowAt(int index) {
    return (PersonBankConnectionTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields; all row values live in AbstractBankConnectionTableRowData.
   */
  public static class PersonBankConnectionTableRowData extends AbstractBankConnectionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

/*
 * Concrete communication page data with AllCommunicationContactCenterTableRowData rows, which add
 * nothing to the abstract row's columns; the overrides only narrow return types.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllCommunicationContactCenterTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Delegates to the base class, which builds the row through createRow below, then casts the
   * result.
   */
  @Override
  public AllCommunicationContactCenterTableRowData addRow() {
    return (AllCommunicationContactCenterTableRowData) super.addRow();
  }

  @Override
  public AllCommunicationContactCenterTableRowData addRow(int rowState) {
    return (AllCommunicationContactCenterTableRowData) super.addRow(rowState);
  }

  @Override
  public AllCommunicationContactCenterTableRowData createRow() {
    return new AllCommunicationContactCenterTableRowData();
  }

  /**
   * getRows relies on this type for its array cast, so keep it in step with createRow.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllCommunicationContactCenterTableRowData.class;
  }

  @Override
  public AllCommunicationContactCenterTableRowData[] getRows() {
    return (AllCommunicationContactCenterTableRowData[]) super.getRows();
  }

  @Override
  public AllCommunicationContactCenterTableRowData rowAt(int index) {
    return (AllCommunicationContactCenterTableRowData) super.rowAt(index);
  }

  /**
   * Static nested, so rows can be made without a page data instance.
   */
  public static class AllCommunicationContactCenterTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

/*
 * Table page data for external users that reuses the user table base and only narrows its row
 * type. createRow and getRowType name ExternalUserTableRowData so the base builds rows of that
 * class. The casts in addRow, getRows and rowAt depend on that.
 */
package com.drasavo.crm.shared.core.user.external;

import com.drasavo.crm.shared.core.user.AbstractUserTablePageData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ExternalUserTablePageData extends AbstractUserTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ExternalUserTableRowData addRow() {
    return (ExternalUserTableRowData) super.addRow();
  }

  @Override
  public ExternalUserTableRowData addRow(int rowState) {
    return (ExternalUserTableRowData) super.addRow(rowState);
  }

  @Override
  public ExternalUserTableRowData createRow() {
    return new ExternalUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ExternalUserTableRowData.class;
  }

  @Override
  public ExternalUserTableRowData[] getRows() {
    return (ExternalUserTableRowData[]) super.getRows();
  }

  @Override
  public ExternalUserTableRowData rowAt(int index) {
    return (ExternalUserTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields, so an external user row holds exactly the columns of the abstract user row.
   */
  public static class ExternalUserTableRowData extends AbstractUserTablePageData.AbstractUserTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

/*
 * Typed table page data for advisor rows. It reuses the person table page data and narrows each
 * row accessor to AdvisorTableRowData by casting the base class result.
 */
package com.drasavo.crm.shared.core.advisor;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.person.AbstractPersonTablePageData;

public class AdvisorTablePageData extends AbstractPersonTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AdvisorTableRowData addRow() {
    // The cast succeeds only if the row the base class creates is an AdvisorTableRowData, which
    // createRow below provides.
    return (AdvisorTableRowData) super.addRow();
  }

  @Override
  public AdvisorTableRowData addRow(int rowState) {
    return (AdvisorTableRowData) super.addRow(rowState);
  }

  @Override
  public AdvisorTableRowData createRow() {
    return new AdvisorTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AdvisorTableRowData.class;
  }

  @Override
  public AdvisorTableRowData[] getRows() {
    // The array cast succeeds only if the base class builds the array with component type
    // AdvisorTableRowData; otherwise it throws ClassCastException.
    return (AdvisorTableRowData[]) super.getRows();
  }

  @Override
  public AdvisorTableRowData rowAt(int index) {
    return (AdvisorTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns; every value comes from the person row data.
   */
  public static class AdvisorTableRowData extends AbstractPersonTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

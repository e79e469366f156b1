/*
 * Table page data for the person phase report, extending the framework AbstractTablePageData
 * directly rather than the ticket base used by the ticket pages. createRow and getRowType fix the
 * row class, and the remaining overrides cast base results to it.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonPhaseReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonPhaseReportTableRowData addRow() {
    return (PersonPhaseReportTableRowData) super.addRow();
  }

  @Override
  public PersonPhaseReportTableRowData addRow(int rowState) {
    return (PersonPhaseReportTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonPhaseReportTableRowData createRow() {
    return new PersonPhaseReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonPhaseReportTableRowData.class;
  }

  @Override
  public PersonPhaseReportTableRowData[] getRows() {
    return (PersonPhaseReportTableRowData[]) super.getRows();
  }

  @Override
  public PersonPhaseReportTableRowData rowAt(int index) {
    return (PersonPhaseReportTableRowData) super.rowAt(index);
  }

  /**
   * Empty row class: it adds nothing to the framework row data.
   */
  public static class PersonPhaseReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

package com.drasavo.crm.shared.core.configuration.country;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the PublicHolidayCalendar table page.
 */
public class PublicHolidayCalendarTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PublicHolidayCalendarTableRowData addRow() {
    return (PublicHolidayCalendarTableRowData) super.addRow();
  }

  @Override
  public PublicHolidayCalendarTableRowData addRow(int rowState) {
    return (PublicHolidayCalendarTableRowData) super.addRow(rowState);
  }

  @Override
  public PublicHolidayCalendarTableRowData createRow() {
    return new PublicHolidayCalendarTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PublicHolidayCalendarTableRowData.class;
  }

  @Override
  public PublicHolidayCalendarTableRowData[] getRows() {
    return (PublicHolidayCalendarTableRowData[]) super.getRows();
  }

  @Override
  public PublicHolidayCalendarTableRowData rowAt(int index) {
    return (PublicHolidayCalendarTableRowData) super.rowAt(index);
  }

  public static class PublicHolidayCalendarTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}

package com.drasavo.crm.shared.core.chart;

/**
 * Column chart: one column per category (x axis value, or y axis value without x axis); the categories beyond the
 * largest {@link #MAX_COLUMNS} are summed up in one "others" column.
 */
public class ColumnChart implements ICustomChart {
  public static final int MAX_COLUMNS = 10;

  @Override
  public int getNumberOfDefinedSeries() {
    // One series per column, up to the column limit.
    return MAX_COLUMNS;
  }

  @Override
  public CustomChartDimension getChartDimension() {
    // One value per category.
    return CustomChartDimension.ONE_DIMENSIONAL_CHART;
  }
}

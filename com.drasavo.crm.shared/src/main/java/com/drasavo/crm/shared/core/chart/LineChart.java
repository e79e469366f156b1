package com.drasavo.crm.shared.core.chart;

/**
 * Line chart: one line per y axis value over the x axis (e.g. dates grouped by period); the values beyond the largest
 * {@link #MAX_LINES} are summed up in one "others" line.
 */
public class LineChart implements ICustomChart {
  public static final int MAX_LINES = 5;

  @Override
  public int getNumberOfDefinedSeries() {
    // One series per line, up to the line limit.
    return MAX_LINES;
  }

  @Override
  public CustomChartDimension getChartDimension() {
    return CustomChartDimension.TWO_DIMENSIONAL_CHART;
  }
}

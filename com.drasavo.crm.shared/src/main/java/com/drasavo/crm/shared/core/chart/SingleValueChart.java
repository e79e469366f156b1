package com.drasavo.crm.shared.core.chart;

/**
 * Single value chart: the one aggregated value of the y axis attribute, held within the y axis minimum and maximum.
 */
public class SingleValueChart implements ICustomChart {

  @Override
  public int getNumberOfDefinedSeries() {
    // Exactly one series, the aggregated value.
    return 1;
  }

  @Override
  public CustomChartDimension getChartDimension() {
    return CustomChartDimension.SINGLE_VALUE_CHART;
  }
}

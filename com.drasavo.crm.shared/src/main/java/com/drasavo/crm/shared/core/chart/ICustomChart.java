package com.drasavo.crm.shared.core.chart;

/**
 * Type of a custom chart (the type class of a chart descriptor).
 */
public interface ICustomChart {

  /**
   * @return the number of value series the chart shows
   */
  int getNumberOfDefinedSeries();

  /**
   * Decides which shape of data the chart is given.
   */
  CustomChartDimension getChartDimension();
}

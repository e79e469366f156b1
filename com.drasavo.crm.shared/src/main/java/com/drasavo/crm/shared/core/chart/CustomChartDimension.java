package com.drasavo.crm.shared.core.chart;

/**
 * Shape of the data of a custom chart.
 */
public enum CustomChartDimension {
  /**
   * one value in total
   */
  SINGLE_VALUE_CHART,
  /**
   * one value per category
   */
  ONE_DIMENSIONAL_CHART,
  /**
   * several series of values per category
   */
  TWO_DIMENSIONAL_CHART
}

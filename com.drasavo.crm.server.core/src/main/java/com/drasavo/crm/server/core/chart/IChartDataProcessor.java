package com.drasavo.crm.server.core.chart;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Turns the rows from the custom column query into chart rows; an instance is made per load, and
 * processData runs before getChartData.
 */
public interface IChartDataProcessor {

  /**
   * Processes the data fetched from database.
   */
  void processData(Object[][] data) throws ProcessingException;

  /**
   * Returns the data for the chart.
   * <p>
   * The data structure is expected as follows:<br>
   * data[][],<br>
   * data[n][0] contains the dimension, data[n][1] contains the value. Optionally, data[n][2] may contain a color
   * (RGB), or a date.
   * </p>
   */
  Object[][] getChartData();

}

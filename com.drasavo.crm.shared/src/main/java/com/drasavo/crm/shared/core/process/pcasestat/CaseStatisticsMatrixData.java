/*
 * Statistics matrix for cases; it passes the labels and the data unchanged to the base and adds
 * nothing.
 */
package com.drasavo.crm.shared.core.process.pcasestat;

public class CaseStatisticsMatrixData extends AbstractStatisticsMatrixData {
  private static final long serialVersionUID = 1L;

  public CaseStatisticsMatrixData(AxisLabel[] xLabels, AxisLabel[] yLabels, Object[][] data) {
    super(xLabels, yLabels, data);
  }
}

/*
 * Statistics matrix for entry communication; it passes the labels and the data unchanged to the
 * base and adds nothing of its own.
 */
package com.drasavo.crm.shared.core.process.pcasestat;

public class EntryCommunicationStatisticsMatrixData extends AbstractStatisticsMatrixData {
  private static final long serialVersionUID = 1L;

  public EntryCommunicationStatisticsMatrixData(AxisLabel[] xLabels, AxisLabel[] yLabels, Object[][] data) {
    super(xLabels, yLabels, data);
  }
}

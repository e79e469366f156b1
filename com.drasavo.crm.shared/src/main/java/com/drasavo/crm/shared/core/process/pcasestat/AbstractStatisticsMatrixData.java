package com.drasavo.crm.shared.core.process.pcasestat;

import java.io.Serializable;

/**
 * A statistics matrix: the labels of its columns (x) and rows (y) and the cell values by row and
 * column.
 */
public abstract class AbstractStatisticsMatrixData implements Serializable {
  private static final long serialVersionUID = 1L;

  private final AxisLabel[] m_xLabels;
  private final AxisLabel[] m_yLabels;
  /**
   * Cells are indexed by row and then column, so each row should have one cell per x label. The
   * constructor checks none of this.
   */
  private final Object[][] m_data;

  protected AbstractStatisticsMatrixData(AxisLabel[] xLabels, AxisLabel[] yLabels, Object[][] data) {
    // The arrays are stored as passed, not copied.
    m_xLabels = xLabels;
    m_yLabels = yLabels;
    m_data = data;
  }

  public AxisLabel[] getXLabels() {
    return m_xLabels;
  }

  public AxisLabel[] getYLabels() {
    return m_yLabels;
  }

  public Object[][] getData() {
    return m_data;
  }
}

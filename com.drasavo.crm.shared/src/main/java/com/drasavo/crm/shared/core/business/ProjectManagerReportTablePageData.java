/*
 * Typed page data for the project manager report. The overrides narrow rows to
 * ProjectManagerReportTableRowData, a row with a project manager string and six BigDecimal
 * figures: net price, turnover, billable hours, billable hourly rate, hours and hourly rate. The
 * fields are plain get and set pairs, and no value is computed from another here. Any relation
 * between the hours, rates and turnover is left to whoever fills the rows.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigDecimal;

public class ProjectManagerReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProjectManagerReportTableRowData addRow() {
    return (ProjectManagerReportTableRowData) super.addRow();
  }

  @Override
  public ProjectManagerReportTableRowData addRow(int rowState) {
    return (ProjectManagerReportTableRowData) super.addRow(rowState);
  }

  @Override
  public ProjectManagerReportTableRowData createRow() {
    return new ProjectManagerReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProjectManagerReportTableRowData.class;
  }

  @Override
  public ProjectManagerReportTableRowData[] getRows() {
    return (ProjectManagerReportTableRowData[]) super.getRows();
  }

  @Override
  public ProjectManagerReportTableRowData rowAt(int index) {
    return (ProjectManagerReportTableRowData) super.rowAt(index);
  }

  public static class ProjectManagerReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The project manager is held as a String, not as a key.
     */
    private String m_projectManager;

    public String getProjectManager() {
      return m_projectManager;
    }

    public void setProjectManager(String projectManager) {
      m_projectManager = projectManager;
    }
    /**
     * Each BigDecimal below is null until set. Compare these values with compareTo, not equals,
     * because equals also checks scale: 8.0 and 8.00 are not equal, while compareTo returns 0.
     */
    private BigDecimal m_netPrice;

    public BigDecimal getNetPrice() {
      return m_netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
      m_netPrice = netPrice;
    }
    private BigDecimal m_turnover;

    public BigDecimal getTurnover() {
      return m_turnover;
    }

    public void setTurnover(BigDecimal turnover) {
      m_turnover = turnover;
    }
    /**
     * Billable hours and billable hourly rate are separate from the hours and hourly rate further
     * down; nothing in this class ties the pairs together.
     */
    private BigDecimal m_hoursBillable;

    public BigDecimal getHoursBillable() {
      return m_hoursBillable;
    }

    public void setHoursBillable(BigDecimal hoursBillable) {
      m_hoursBillable = hoursBillable;
    }
    private BigDecimal m_hourlyRateBillable;

    public BigDecimal getHourlyRateBillable() {
      return m_hourlyRateBillable;
    }

    public void setHourlyRateBillable(BigDecimal hourlyRateBillable) {
      m_hourlyRateBillable = hourlyRateBillable;
    }
    private BigDecimal m_hours;

    public BigDecimal getHours() {
      return m_hours;
    }

    public void setHours(BigDecimal hours) {
      m_hours = hours;
    }
    private BigDecimal m_hourlyRate;

    public BigDecimal getHourlyRate() {
      return m_hourlyRate;
    }

    public void setHourlyRate(BigDecimal hourlyRate) {
      m_hourlyRate = hourlyRate;
    }
  }
}

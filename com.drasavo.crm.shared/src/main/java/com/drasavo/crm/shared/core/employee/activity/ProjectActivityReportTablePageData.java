/*
 * Row container for the project activity report table, passed between client and server as
 * serializable page data. Each overridden accessor narrows the base result to
 * ProjectActivityReportTableRowData. That works because createRow builds that class and getRowType
 * names it, and the base uses both when adding rows and building the row array. A row describes
 * one activity: key, sort value, business and activity texts, type code, date range, planned
 * hours, planned costs, hourly rate and billable flag.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.util.Date;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProjectActivityReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * Returns the row the base just added, cast to the concrete type; the base obtains it from
   * createRow, so changing createRow to another class would make this cast fail.
   */
  @Override
  public ProjectActivityReportTableRowData addRow() {
    return (ProjectActivityReportTableRowData) super.addRow();
  }

  /**
   * Same as addRow, with the row state handed to the base for the new row.
   */
  @Override
  public ProjectActivityReportTableRowData addRow(int rowState) {
    return (ProjectActivityReportTableRowData) super.addRow(rowState);
  }

  @Override
  public ProjectActivityReportTableRowData createRow() {
    return new ProjectActivityReportTableRowData();
  }

  /**
   * Must name the same class createRow builds, since the base uses it as the component type of the
   * array getRows returns.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProjectActivityReportTableRowData.class;
  }

  /**
   * The array cast succeeds only because the base creates the array with the type from getRowType.
   */
  @Override
  public ProjectActivityReportTableRowData[] getRows() {
    return (ProjectActivityReportTableRowData[]) super.getRows();
  }

  @Override
  public ProjectActivityReportTableRowData rowAt(int index) {
    return (ProjectActivityReportTableRowData) super.rowAt(index);
  }

  /**
   * Serializable bean for one report row; every field starts null and each setter assigns without
   * checks.
   */
  public static class ProjectActivityReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ProjectActivityKey m_activityKey;

    public ProjectActivityKey getActivityKey() {
      return m_activityKey;
    }

    public void setActivityKey(ProjectActivityKey activityKey) {
      m_activityKey = activityKey;
    }

    /**
     * Long wrapper, so an unset sort value stays null rather than reading as zero.
     */
    private Long m_sort;

    public Long getSort() {
      return m_sort;
    }

    public void setSort(Long sort) {
      m_sort = sort;
    }

    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }

    /**
     * Customer, planned costs and hourly rate are typed Object, so readers must cast to whatever
     * type the filling code stored.
     */
    private Object m_customer;

    public Object getCustomer() {
      return m_customer;
    }

    public void setCustomer(Object customer) {
      m_customer = customer;
    }

    private String m_activity;

    public String getActivity() {
      return m_activity;
    }

    public void setActivity(String activity) {
      m_activity = activity;
    }

    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }

    private Date m_start;

    public Date getStart() {
      return m_start;
    }

    public void setStart(Date start) {
      m_start = start;
    }

    private Date m_end;

    public Date getEnd() {
      return m_end;
    }

    public void setEnd(Date end) {
      m_end = end;
    }

    /**
     * BigDecimal keeps values such as 7.5 exact, with no binary rounding.
     */
    private BigDecimal m_plannedH;

    public BigDecimal getPlannedH() {
      return m_plannedH;
    }

    public void setPlannedH(BigDecimal plannedH) {
      m_plannedH = plannedH;
    }

    private Object m_plannedCosts;

    public Object getPlannedCosts() {
      return m_plannedCosts;
    }

    public void setPlannedCosts(Object plannedCosts) {
      m_plannedCosts = plannedCosts;
    }

    private Object m_hourlyRate;

    public Object getHourlyRate() {
      return m_hourlyRate;
    }

    public void setHourlyRate(Object hourlyRate) {
      m_hourlyRate = hourlyRate;
    }

    private Boolean m_billable;

    public Boolean getBillable() {
      return m_billable;
    }

    public void setBillable(Boolean billable) {
      m_billable = billable;
    }
  }
}

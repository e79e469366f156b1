/*
 * Row container for the project activity table, carried between client and server as serializable
 * page data. The overridden accessors return ProjectActivityTableRowData because createRow builds
 * that class and getRowType names it. The base relies on both when it adds rows and builds the row
 * array. A row describes one activity: key, display font, name, sort code, date range, hour
 * figures, a status percentage, several cost figures and a billable value.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.util.Date;
import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProjectActivityTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds because the base creates the new row through createRow below.
   */
  @Override
  public ProjectActivityTableRowData addRow() {
    return (ProjectActivityTableRowData) super.addRow();
  }

  @Override
  public ProjectActivityTableRowData addRow(int rowState) {
    return (ProjectActivityTableRowData) super.addRow(rowState);
  }

  @Override
  public ProjectActivityTableRowData createRow() {
    return new ProjectActivityTableRowData();
  }

  /**
   * Must name the same class createRow builds; the base uses it to type the array that getRows
   * casts.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProjectActivityTableRowData.class;
  }

  @Override
  public ProjectActivityTableRowData[] getRows() {
    return (ProjectActivityTableRowData[]) super.getRows();
  }

  @Override
  public ProjectActivityTableRowData rowAt(int index) {
    return (ProjectActivityTableRowData) super.rowAt(index);
  }

  /**
   * Serializable bean for one row; every field starts null and each setter assigns without checks.
   */
  public static class ProjectActivityTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ProjectActivityKey m_activityKey;

    public ProjectActivityKey getActivityKey() {
      return m_activityKey;
    }

    public void setActivityKey(ProjectActivityKey activityKey) {
      m_activityKey = activityKey;
    }

    /**
     * Font is kept as a plain string per row; nothing here parses or validates it.
     */
    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }

    private String m_activity;

    public String getActivity() {
      return m_activity;
    }

    public void setActivity(String activity) {
      m_activity = activity;
    }

    /**
     * Typed Object, like billable below, so readers must cast to whatever the filling code stored.
     */
    private Object m_sortCode;

    public Object getSortCode() {
      return m_sortCode;
    }

    public void setSortCode(Object sortCode) {
      m_sortCode = sortCode;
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
     * Stored separately from plannedH, and no code here derives one from the other.
     */
    private BigDecimal m_initialPlannedH;

    public BigDecimal getInitialPlannedH() {
      return m_initialPlannedH;
    }

    public void setInitialPlannedH(BigDecimal initialPlannedH) {
      m_initialPlannedH = initialPlannedH;
    }

    private BigDecimal m_plannedH;

    public BigDecimal getPlannedH() {
      return m_plannedH;
    }

    public void setPlannedH(BigDecimal plannedH) {
      m_plannedH = plannedH;
    }

    private BigDecimal m_workedH;

    public BigDecimal getWorkedH() {
      return m_workedH;
    }

    public void setWorkedH(BigDecimal workedH) {
      m_workedH = workedH;
    }

    /**
     * Stored as given, and no range is enforced on the percentage.
     */
    private BigDecimal m_businessStatusPercent;

    public BigDecimal getBusinessStatusPercent() {
      return m_businessStatusPercent;
    }

    public void setBusinessStatusPercent(BigDecimal businessStatusPercent) {
      m_businessStatusPercent = businessStatusPercent;
    }

    private BigDecimal m_plannedCosts;

    public BigDecimal getPlannedCosts() {
      return m_plannedCosts;
    }

    public void setPlannedCosts(BigDecimal plannedCosts) {
      m_plannedCosts = plannedCosts;
    }

    private BigDecimal m_laborCosts;

    public BigDecimal getLaborCosts() {
      return m_laborCosts;
    }

    public void setLaborCosts(BigDecimal laborCosts) {
      m_laborCosts = laborCosts;
    }

    private BigDecimal m_expenses;

    public BigDecimal getExpenses() {
      return m_expenses;
    }

    public void setExpenses(BigDecimal expenses) {
      m_expenses = expenses;
    }

    private BigDecimal m_materialCosts;

    public BigDecimal getMaterialCosts() {
      return m_materialCosts;
    }

    public void setMaterialCosts(BigDecimal materialCosts) {
      m_materialCosts = materialCosts;
    }

    /**
     * Total costs is its own field: setting labor, expense or material costs does not change it.
     */
    private BigDecimal m_totalCosts;

    public BigDecimal getTotalCosts() {
      return m_totalCosts;
    }

    public void setTotalCosts(BigDecimal totalCosts) {
      m_totalCosts = totalCosts;
    }

    /**
     * Typed Object rather than Boolean, unlike the report row, so readers must cast.
     */
    private Object m_billable;

    public Object getBillable() {
      return m_billable;
    }

    public void setBillable(Object billable) {
      m_billable = billable;
    }
  }
}

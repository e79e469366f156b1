/*
 * Transfers rows of the project activity code table. The overrides narrow the inherited row
 * methods of AbstractTablePageData to ProjectActivityCodeTableRowData, which createRow builds and
 * getRowType names. Each row holds one code's uid, protection flag, name, type, planning figures,
 * rate, currency, billable and active values, description, sort order, external key and
 * calculation settings.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProjectActivityCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProjectActivityCodeTableRowData addRow() {
    return (ProjectActivityCodeTableRowData) super.addRow();
  }

  @Override
  public ProjectActivityCodeTableRowData addRow(int rowState) {
    return (ProjectActivityCodeTableRowData) super.addRow(rowState);
  }

  /**
   * The base addRow calls this method, which is what makes the casts in both addRow overrides
   * hold.
   */
  @Override
  public ProjectActivityCodeTableRowData createRow() {
    return new ProjectActivityCodeTableRowData();
  }

  /**
   * getRows and rowAt cast to this row type, so this method and createRow must name the same
   * class.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProjectActivityCodeTableRowData.class;
  }

  @Override
  public ProjectActivityCodeTableRowData[] getRows() {
    return (ProjectActivityCodeTableRowData[]) super.getRows();
  }

  @Override
  public ProjectActivityCodeTableRowData rowAt(int index) {
    return (ProjectActivityCodeTableRowData) super.rowAt(index);
  }

  /**
   * Columns are plain fields with no validation; a column that was never set reads as null.
   */
  public static class ProjectActivityCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_codeUid;

    public Uid getCodeUid() {
      return m_codeUid;
    }

    public void setCodeUid(Uid codeUid) {
      m_codeUid = codeUid;
    }

    private Boolean m_protected;

    public Boolean getProtected() {
      return m_protected;
    }

    /**
     * The parameter is called protectedValue because protected is a Java keyword.
     */
    public void setProtected(Boolean protectedValue) {
      m_protected = protectedValue;
    }

    /**
     * Name, billable and active are typed Object, so any value can be stored and readers have to
     * cast.
     */
    private Object m_name;

    public Object getName() {
      return m_name;
    }

    public void setName(Object name) {
      m_name = name;
    }

    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }

    /**
     * Planned hours are a BigDecimal here, while ProjectActivityCodeFormData.PlannedHours holds a
     * Long, so moving values between form and row needs a conversion.
     */
    private BigDecimal m_plannedH;

    public BigDecimal getPlannedH() {
      return m_plannedH;
    }

    public void setPlannedH(BigDecimal plannedH) {
      m_plannedH = plannedH;
    }

    private BigDecimal m_plannedCosts;

    public BigDecimal getPlannedCosts() {
      return m_plannedCosts;
    }

    public void setPlannedCosts(BigDecimal plannedCosts) {
      m_plannedCosts = plannedCosts;
    }

    private BigDecimal m_hourlyRate;

    public BigDecimal getHourlyRate() {
      return m_hourlyRate;
    }

    public void setHourlyRate(BigDecimal hourlyRate) {
      m_hourlyRate = hourlyRate;
    }

    private Uid m_currency;

    public Uid getCurrency() {
      return m_currency;
    }

    public void setCurrency(Uid currency) {
      m_currency = currency;
    }

    private Object m_billable;

    public Object getBillable() {
      return m_billable;
    }

    public void setBillable(Object billable) {
      m_billable = billable;
    }

    private String m_description;

    public String getDescription() {
      return m_description;
    }

    public void setDescription(String description) {
      m_description = description;
    }

    private Integer m_orderBy;

    public Integer getOrderBy() {
      return m_orderBy;
    }

    public void setOrderBy(Integer orderBy) {
      m_orderBy = orderBy;
    }

    private String m_extKey;

    public String getExtKey() {
      return m_extKey;
    }

    public void setExtKey(String extKey) {
      m_extKey = extKey;
    }

    /**
     * calcValue and calcSmart are a BigDecimal and a Uid stored side by side; nothing in this
     * class relates them.
     */
    private BigDecimal m_calcValue;

    public BigDecimal getCalcValue() {
      return m_calcValue;
    }

    public void setCalcValue(BigDecimal calcValue) {
      m_calcValue = calcValue;
    }

    private Uid m_calcSmart;

    public Uid getCalcSmart() {
      return m_calcSmart;
    }

    public void setCalcSmart(Uid calcSmart) {
      m_calcSmart = calcSmart;
    }

    private Object m_active;

    public Object getActive() {
      return m_active;
    }

    public void setActive(Object active) {
      m_active = active;
    }
  }
}

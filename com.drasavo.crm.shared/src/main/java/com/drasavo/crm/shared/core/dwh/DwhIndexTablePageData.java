/*
 * Table page data listing dwh indexes, one DwhIndexTableRowData per index. The overrides narrow
 * the row type of the base page data: createRow makes the row objects, getRowType names their
 * class, and addRow, getRows and rowAt cast what the base returns. Each row holds the settings of
 * one index and the statistics shaped like DwhIndexDistributionData: count, minimum, maximum, mean
 * and standard deviation.
 */
package com.drasavo.crm.shared.core.dwh;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DwhIndexTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DwhIndexTableRowData addRow() {
    return (DwhIndexTableRowData) super.addRow();
  }

  @Override
  public DwhIndexTableRowData addRow(int rowState) {
    return (DwhIndexTableRowData) super.addRow(rowState);
  }

  /**
   * The base page data calls this for each new row, which is why the casts in addRow and rowAt
   * hold.
   */
  @Override
  public DwhIndexTableRowData createRow() {
    return new DwhIndexTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DwhIndexTableRowData.class;
  }

  @Override
  public DwhIndexTableRowData[] getRows() {
    // An array cast checks the runtime type of the array itself, not of its elements, so it rests
    // on the base building the array with the class from getRowType.
    return (DwhIndexTableRowData[]) super.getRows();
  }

  @Override
  public DwhIndexTableRowData rowAt(int index) {
    return (DwhIndexTableRowData) super.rowAt(index);
  }

  public static class DwhIndexTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private BigDecimal m_stdDev;
    private BigDecimal m_avg;
    private BigDecimal m_maxValue;
    private BigDecimal m_minValue;
    /**
     * A Long wrapper, so a row can have no count at all (null), unlike the primitive long count of
     * DwhIndexDistributionData.
     */
    private Long m_rowCount;
    /**
     * Primitive, like futureValue and pointInTime, so a row never set reads as false rather than
     * null.
     */
    private boolean m_active;
    private Uid m_status;
    private boolean m_futureValue;
    private boolean m_pointInTime;
    private Uid m_unit;
    private String m_name;
    private AttributeMappingKey m_groupByEntity;
    private Uid m_id;

    public Uid getId() {
      return m_id;
    }

    public void setId(Uid id) {
      m_id = id;
    }

    public AttributeMappingKey getGroupByEntity() {
      return m_groupByEntity;
    }

    public void setGroupByEntity(AttributeMappingKey groupByEntity) {
      m_groupByEntity = groupByEntity;
    }

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }

    public Uid getUnit() {
      return m_unit;
    }

    public void setUnit(Uid unit) {
      m_unit = unit;
    }

    public boolean getPointInTime() {
      return m_pointInTime;
    }

    public void setPointInTime(boolean pointInTime) {
      m_pointInTime = pointInTime;
    }

    public boolean getFutureValue() {
      return m_futureValue;
    }

    public void setFutureValue(boolean futureValue) {
      m_futureValue = futureValue;
    }

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }

    public boolean getActive() {
      return m_active;
    }

    public void setActive(boolean active) {
      m_active = active;
    }

    public Long getRowCount() {
      return m_rowCount;
    }

    public void setRowCount(Long rowCount) {
      m_rowCount = rowCount;
    }

    public BigDecimal getMinValue() {
      return m_minValue;
    }

    public void setMinValue(BigDecimal minValue) {
      m_minValue = minValue;
    }

    public BigDecimal getMaxValue() {
      return m_maxValue;
    }

    public void setMaxValue(BigDecimal maxValue) {
      m_maxValue = maxValue;
    }

    public BigDecimal getAvg() {
      return m_avg;
    }

    public void setAvg(BigDecimal avg) {
      m_avg = avg;
    }

    public BigDecimal getStdDev() {
      return m_stdDev;
    }

    public void setStdDev(BigDecimal stdDev) {
      m_stdDev = stdDev;
    }
  }
}

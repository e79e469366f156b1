/*
 * Per-business-type report page data. The overrides narrow the base row methods to
 * BusinessTypeReportTableRowData, whose rows each carry a type Uid, a count and three averages.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;
import java.math.BigInteger;

public class BusinessTypeReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds because rows come from createRow.
   */
  @Override
  public BusinessTypeReportTableRowData addRow() {
    return (BusinessTypeReportTableRowData) super.addRow();
  }

  @Override
  public BusinessTypeReportTableRowData addRow(int rowState) {
    return (BusinessTypeReportTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessTypeReportTableRowData createRow() {
    return new BusinessTypeReportTableRowData();
  }

  /**
   * Must match createRow, because getRows casts the base array to this row type.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessTypeReportTableRowData.class;
  }

  @Override
  public BusinessTypeReportTableRowData[] getRows() {
    return (BusinessTypeReportTableRowData[]) super.getRows();
  }

  @Override
  public BusinessTypeReportTableRowData rowAt(int index) {
    return (BusinessTypeReportTableRowData) super.rowAt(index);
  }

  /**
   * Plain holder: fields start null and setters accept null.
   */
  public static class BusinessTypeReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Type as a code Uid; null if unset.
     */
    private Uid m_type;

    public Uid getType() {
      return m_type;
    }

    public void setType(Uid type) {
      m_type = type;
    }
    /**
     * Count held as a BigInteger, so it cannot overflow as an int or long would.
     */
    private BigInteger m_quantity;

    public BigInteger getQuantity() {
      return m_quantity;
    }

    public void setQuantity(BigInteger quantity) {
      m_quantity = quantity;
    }
    /**
     * Average net price as a BigDecimal; its scale is not fixed by this class.
     */
    private BigDecimal m_avgNetPrice;

    public BigDecimal getAvgNetPrice() {
      return m_avgNetPrice;
    }

    public void setAvgNetPrice(BigDecimal avgNetPrice) {
      m_avgNetPrice = avgNetPrice;
    }
    /**
     * The average order and delivery times are bare BigDecimal values, and their unit is not
     * recorded in the row.
     */
    private BigDecimal m_avgOrderTime;

    public BigDecimal getAvgOrderTime() {
      return m_avgOrderTime;
    }

    public void setAvgOrderTime(BigDecimal avgOrderTime) {
      m_avgOrderTime = avgOrderTime;
    }
    private BigDecimal m_avgDeliveryTime;

    public BigDecimal getAvgDeliveryTime() {
      return m_avgDeliveryTime;
    }

    public void setAvgDeliveryTime(BigDecimal avgDeliveryTime) {
      m_avgDeliveryTime = avgDeliveryTime;
    }
  }
}

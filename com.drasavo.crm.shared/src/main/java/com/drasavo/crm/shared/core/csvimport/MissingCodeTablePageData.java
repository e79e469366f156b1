/*
 * Table page data for missing codes. The overrides cast base row methods to
 * MissingCodeTableRowData, which createRow creates and getRowType names, and each row pairs an
 * attribute mapping key with an external number and a quantity.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class MissingCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public MissingCodeTableRowData addRow() {
    // The cast relies on createRow, which the base uses to build new rows, returning only this row
    // type.
    return (MissingCodeTableRowData) super.addRow();
  }

  @Override
  public MissingCodeTableRowData addRow(int rowState) {
    return (MissingCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public MissingCodeTableRowData createRow() {
    return new MissingCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return MissingCodeTableRowData.class;
  }

  @Override
  public MissingCodeTableRowData[] getRows() {
    return (MissingCodeTableRowData[]) super.getRows();
  }

  @Override
  public MissingCodeTableRowData rowAt(int index) {
    return (MissingCodeTableRowData) super.rowAt(index);
  }

  /**
   * All fields start as null. Quantity is a boxed Long, so an unset count stays null rather than
   * reading as 0.
   */
  public static class MissingCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private AttributeMappingKey m_attributeMappingKey;

    public AttributeMappingKey getAttributeMappingKey() {
      return m_attributeMappingKey;
    }

    public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
      m_attributeMappingKey = attributeMappingKey;
    }
    /**
     * The external number is kept as a string, so values with leading zeros or letters are stored
     * as given.
     */
    private String m_extNo;

    public String getExtNo() {
      return m_extNo;
    }

    public void setExtNo(String extNo) {
      m_extNo = extNo;
    }
    private Long m_quantity;

    public Long getQuantity() {
      return m_quantity;
    }

    public void setQuantity(Long quantity) {
      m_quantity = quantity;
    }
  }
}

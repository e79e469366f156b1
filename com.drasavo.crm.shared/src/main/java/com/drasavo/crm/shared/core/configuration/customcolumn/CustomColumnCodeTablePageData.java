/*
 * Typed table page data for custom column codes, one row per column with its active flag, uid,
 * name, position and width. The overrides cast base-class results to CustomColumnCodeTableRowData,
 * which holds only while createRow and getRowType both name that class.
 */
package com.drasavo.crm.shared.core.configuration.customcolumn;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;

/**
 * Rows of the CustomColumnCode table page.
 */
public class CustomColumnCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CustomColumnCodeTableRowData addRow() {
    return (CustomColumnCodeTableRowData) super.addRow();
  }

  @Override
  public CustomColumnCodeTableRowData addRow(int rowState) {
    return (CustomColumnCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public CustomColumnCodeTableRowData createRow() {
    return new CustomColumnCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CustomColumnCodeTableRowData.class;
  }

  @Override
  public CustomColumnCodeTableRowData[] getRows() {
    // Holds only because the base class builds the array from the class returned by getRowType.
    return (CustomColumnCodeTableRowData[]) super.getRows();
  }

  @Override
  public CustomColumnCodeTableRowData rowAt(int index) {
    return (CustomColumnCodeTableRowData) super.rowAt(index);
  }

  /**
   * Every field is a wrapper, so each can be null; width is a BigDecimal here while
   * GlobalCustomColumnDescriptor keeps width as an Integer, so moving a width between them needs a
   * conversion that may drop a fraction.
   */
  public static class CustomColumnCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private Uid m_columnUid;

    public Uid getColumnUid() {
      return m_columnUid;
    }

    public void setColumnUid(Uid columnUid) {
      m_columnUid = columnUid;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private Integer m_position;

    public Integer getPosition() {
      return m_position;
    }

    public void setPosition(Integer position) {
      m_position = position;
    }
    private BigDecimal m_width;

    public BigDecimal getWidth() {
      return m_width;
    }

    public void setWidth(BigDecimal width) {
      m_width = width;
    }
  }
}

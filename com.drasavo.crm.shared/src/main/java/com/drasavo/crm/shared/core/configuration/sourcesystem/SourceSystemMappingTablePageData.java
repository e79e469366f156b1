/*
 * Carries the rows of the source system mapping table page as typed row data, each holding a
 * domain key and an external number string. The overrides narrow the base class's row accessors to
 * SourceSystemMappingTableRowData by casting. createRow and getRowType both name that class, which
 * is what keeps the casts valid.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the SourceSystemMapping table page.
 */
public class SourceSystemMappingTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public SourceSystemMappingTableRowData addRow() {
    return (SourceSystemMappingTableRowData) super.addRow();
  }

  @Override
  public SourceSystemMappingTableRowData addRow(int rowState) {
    return (SourceSystemMappingTableRowData) super.addRow(rowState);
  }

  /**
   * Must keep naming the same class as getRowType and the casts in this class, since all of them
   * assume one row type.
   */
  @Override
  public SourceSystemMappingTableRowData createRow() {
    return new SourceSystemMappingTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return SourceSystemMappingTableRowData.class;
  }

  @Override
  public SourceSystemMappingTableRowData[] getRows() {
    // An array cast only holds when the array's runtime component type is this row class, so
    // getRowType must keep naming it.
    return (SourceSystemMappingTableRowData[]) super.getRows();
  }

  @Override
  public SourceSystemMappingTableRowData rowAt(int index) {
    return (SourceSystemMappingTableRowData) super.rowAt(index);
  }

  public static class SourceSystemMappingTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Typed as the generic IDomainKey, so the row does not fix which kind of domain key it
     * identifies.
     */
    private IDomainKey m_id;

    public IDomainKey getId() {
      return m_id;
    }

    public void setId(IDomainKey id) {
      m_id = id;
    }
    private String m_extNo;

    public String getExtNo() {
      return m_extNo;
    }

    public void setExtNo(String extNo) {
      m_extNo = extNo;
    }
  }
}

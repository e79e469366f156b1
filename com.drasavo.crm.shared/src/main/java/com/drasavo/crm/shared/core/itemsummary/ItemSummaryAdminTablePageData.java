/*
 * Table page data of the item summary admin table, with one row per item summary holding its
 * active flag, key, name, order number and partition uid. It extends AbstractTablePageData
 * directly and declares its own columns. createRow and getRowType both name the nested row class.
 * The casts in addRow, getRows and rowAt hold only while they do.
 */
package com.drasavo.crm.shared.core.itemsummary;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ItemSummaryAdminTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ItemSummaryAdminTableRowData addRow() {
    return (ItemSummaryAdminTableRowData) super.addRow();
  }

  @Override
  public ItemSummaryAdminTableRowData addRow(int rowState) {
    return (ItemSummaryAdminTableRowData) super.addRow(rowState);
  }

  @Override
  public ItemSummaryAdminTableRowData createRow() {
    // Must return the same class getRowType names, or the narrowing casts above fail with
    // ClassCastException.
    return new ItemSummaryAdminTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ItemSummaryAdminTableRowData.class;
  }

  @Override
  public ItemSummaryAdminTableRowData[] getRows() {
    return (ItemSummaryAdminTableRowData[]) super.getRows();
  }

  @Override
  public ItemSummaryAdminTableRowData rowAt(int index) {
    return (ItemSummaryAdminTableRowData) super.rowAt(index);
  }

  /**
   * All columns use wrapper types, so each one can be null when it is not filled.
   */
  public static class ItemSummaryAdminTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Boolean m_active;

    public Boolean getActive() {
      return m_active;
    }

    public void setActive(Boolean active) {
      m_active = active;
    }
    private ItemSummaryKey m_itemSummaryKey;

    public ItemSummaryKey getItemSummaryKey() {
      return m_itemSummaryKey;
    }

    public void setItemSummaryKey(ItemSummaryKey itemSummaryKey) {
      m_itemSummaryKey = itemSummaryKey;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    /**
     * Called order here, while the admin form holds an Integer field named Sortcode.
     */
    private Integer m_order;

    public Integer getOrder() {
      return m_order;
    }

    public void setOrder(Integer order) {
      m_order = order;
    }
    /**
     * Partition uid of the summary, matching the Uid type of the admin form's Partition field.
     */
    private Uid m_partition;

    public Uid getPartition() {
      return m_partition;
    }

    public void setPartition(Uid partition) {
      m_partition = partition;
    }
  }
}

/*
 * Item summary field type labelled Attribute that shows one custom column. Through
 * IItemSummaryCustomColumnDescriptor it exposes both the column descriptor and a settable result
 * column index, so code that handles any such descriptor can assign the index.
 */
package com.drasavo.crm.shared.core.itemsummary.attribute;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.itemsummary.AbstractItemSummaryFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryCustomColumnDescriptor;

/**
 * Item summary field showing the value of one attribute.
 */
public class ItemSummaryAttributeFieldDescriptor extends AbstractItemSummaryFieldDescriptor implements IItemSummaryCustomColumnDescriptor {
  private static final long serialVersionUID = 1L;

  private CustomColumnDescriptor m_colDesc;
  /**
   * Null until setResultColumnIndex is called; it is boxed, so it can also be set back to null.
   */
  private Integer m_resultColumnIndex;

  @Override
  public String getFieldTypeLabel() {
    return "Attribute";
  }

  @Override
  public CustomColumnDescriptor getColDesc() {
    return m_colDesc;
  }

  public void setColDesc(CustomColumnDescriptor colDesc) {
    m_colDesc = colDesc;
  }

  @Override
  public Integer getResultColumnIndex() {
    return m_resultColumnIndex;
  }

  @Override
  public void setResultColumnIndex(Integer resultColumnIndex) {
    m_resultColumnIndex = resultColumnIndex;
  }
}

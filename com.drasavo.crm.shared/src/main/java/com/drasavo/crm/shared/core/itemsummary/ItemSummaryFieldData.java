package com.drasavo.crm.shared.core.itemsummary;

import java.io.Serializable;

/**
 * The data loaded for one field of an item summary (or the exception that prevented loading it).
 */
public class ItemSummaryFieldData implements Serializable {
  private static final long serialVersionUID = 1L;

  private final IItemSummaryFieldDescriptor m_fieldDescriptor;
  /**
   * Either the loaded value or the exception that prevented loading it, so callers must check the
   * type before use.
   */
  private final Object m_data;

  public ItemSummaryFieldData(IItemSummaryFieldDescriptor fieldDescriptor, Object data) {
    m_fieldDescriptor = fieldDescriptor;
    m_data = data;
  }

  public IItemSummaryFieldDescriptor getFieldDescriptor() {
    return m_fieldDescriptor;
  }

  public Object getData() {
    return m_data;
  }
}

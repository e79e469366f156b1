/*
 * Holds the state shared by item summary field descriptors: a per-instance uuid, an optional
 * display label and the parent group. getFieldTypeLabel is left to subclasses.
 */
package com.drasavo.crm.shared.core.itemsummary;

import java.util.UUID;

/**
 * Base of the item summary field descriptors: a unique id, a label and the parent group.
 */
public abstract class AbstractItemSummaryFieldDescriptor implements IItemSummaryFieldDescriptor {
  private static final long serialVersionUID = 1L;

  /**
   * A new random uuid is drawn for each instance and never changes. Because the uuid keys the
   * loaded field data, two descriptors built separately never share data.
   */
  private final String m_uuid = UUID.randomUUID().toString();
  private String m_displayLabel;
  private IItemSummaryFieldDescriptor m_parentFieldDescriptor;

  @Override
  public String getUuid() {
    return m_uuid;
  }

  @Override
  public String getDisplayLabel() {
    return m_displayLabel;
  }

  public void setDisplayLabel(String displayLabel) {
    m_displayLabel = displayLabel;
  }

  @Override
  public IItemSummaryFieldDescriptor getParentFieldDescriptor() {
    return m_parentFieldDescriptor;
  }

  /**
   * Package-private, so only code in this package can attach a field to its parent group.
   */
  void setParentFieldDescriptor(IItemSummaryFieldDescriptor parentFieldDescriptor) {
    m_parentFieldDescriptor = parentFieldDescriptor;
  }
}

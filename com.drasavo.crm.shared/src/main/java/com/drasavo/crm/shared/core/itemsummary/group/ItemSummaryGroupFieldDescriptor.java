/*
 * Item summary field type labelled Group that nests other fields.
 * ItemSummaryDescriptor.getFullList walks the child list recursively, so groups may contain
 * groups, and sets each child's parent to its group.
 */
package com.drasavo.crm.shared.core.itemsummary.group;

import com.drasavo.crm.shared.core.itemsummary.AbstractItemSummaryFieldDescriptor;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryFieldDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Item summary field grouping other fields.
 */
public class ItemSummaryGroupFieldDescriptor extends AbstractItemSummaryFieldDescriptor {
  private static final long serialVersionUID = 1L;

  /**
   * Final and live: there is no setter, so callers change the children by editing this list in
   * place.
   */
  private final List<IItemSummaryFieldDescriptor> m_childFields = new ArrayList<IItemSummaryFieldDescriptor>();
  /**
   * Defaults to true, so a new group shows its label unless this is cleared.
   */
  private boolean m_labelVisible = true;

  @Override
  public String getFieldTypeLabel() {
    return "Group";
  }

  /**
   * @return the fields of the group (live list)
   */
  public List<IItemSummaryFieldDescriptor> getChildFields() {
    return m_childFields;
  }

  public boolean isLabelVisible() {
    return m_labelVisible;
  }

  public void setLabelVisible(boolean labelVisible) {
    m_labelVisible = labelVisible;
  }
}

package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.itemsummary.group.ItemSummaryGroupFieldDescriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The layout of an item summary for one kind of item: the top level fields (groups hold more), and
 * the custom column that loads the data shared by all fields in one query.
 */
public class ItemSummaryDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Serialized into the stored bytes together with the descriptor, so every field class must stay
   * serializable.
   */
  private final List<IItemSummaryFieldDescriptor> m_list = new ArrayList<IItemSummaryFieldDescriptor>();
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private CustomColumnDescriptor m_customColumn;
  private boolean m_valid = true;

  /**
   * @return the top level fields (live list)
   */
  public List<IItemSummaryFieldDescriptor> getList() {
    return m_list;
  }

  /**
   * @return all fields, groups before their children, depth first; links each child to its group
   */
  public List<IItemSummaryFieldDescriptor> getFullList() {
    // Built anew on each call, so changes to the result do not reach the layout, but the parent
    // links set on the way do.
    List<IItemSummaryFieldDescriptor> result = new ArrayList<IItemSummaryFieldDescriptor>();
    collect(m_list, null, result);
    return result;
  }

  private static void collect(List<IItemSummaryFieldDescriptor> fields, IItemSummaryFieldDescriptor parent, List<IItemSummaryFieldDescriptor> result) {
    for (IItemSummaryFieldDescriptor field : fields) {
      // Parent links are set during this walk, null at the top level. Fields of other classes keep
      // whatever parent they report themselves.
      if (field instanceof AbstractItemSummaryFieldDescriptor) {
        ((AbstractItemSummaryFieldDescriptor) field).setParentFieldDescriptor(parent);
      }
      result.add(field);
      // Children follow their group directly, which gives the depth first order.
      if (field instanceof ItemSummaryGroupFieldDescriptor) {
        collect(((ItemSummaryGroupFieldDescriptor) field).getChildFields(), field, result);
      }
    }
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public CustomColumnDescriptor getCustomColumn() {
    return m_customColumn;
  }

  public void setCustomColumn(CustomColumnDescriptor customColumn) {
    m_customColumn = customColumn;
  }

  public boolean isValid() {
    return m_valid;
  }

  public void setValid(boolean valid) {
    m_valid = valid;
  }
}

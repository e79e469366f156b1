package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of a category item (categoryKey, itemKey).
 */
public final class CategoryItemKey extends AbstractDomainCompositeKey {
  /**
   * Key components are stored in the order categoryKey, item key type id, item key, and the
   * getters read them by position, so this order must not change.
   */
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CategoryItemKey.class, 185206606L, "Category Item", "Category Items");

  private CategoryItemKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static CategoryItemKey create(Long categoryKey, Long itemKeyTypeId, Long itemKey) {
    if (categoryKey == null && itemKeyTypeId == null && itemKey == null) {
      return null;
    }
    // The key is built as soon as any one value is set; the others may stay null.
    return new CategoryItemKey(categoryKey, itemKeyTypeId, itemKey);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static CategoryItemKey createEx(CategoryKey categoryKey, IDomainRootKey itemKey) {
    if (categoryKey == null && itemKey == null) {
      return null;
    }
    // The item key goes in as two values, its type id and then its raw value, to fit the
    // three-value order of create.
    return create(rawOf(categoryKey), typeIdOf(itemKey), rawOf(itemKey));
  }

  public CategoryKey getCategoryKey() {
    return getKey(0, CategoryKey.class);
  }

  public IDomainRootKey getItemKey() {
    return getDynamicRootKey(1);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

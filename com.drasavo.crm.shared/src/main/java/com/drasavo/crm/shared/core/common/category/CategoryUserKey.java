package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Key of a category user (categoryKey, userKey).
 */
public final class CategoryUserKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CategoryUserKey.class, 216835990L, "Category User", "Category Users");

  private CategoryUserKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static CategoryUserKey create(Long categoryKey, Long userKey) {
    if (categoryKey == null && userKey == null) {
      return null;
    }
    // A key is built once either value is set. getCategoryKey reads index 0 and getUserKey reads
    // index 1, so the order must match.
    return new CategoryUserKey(categoryKey, userKey);
  }

  /**
   * @return the key of the parts, null if all are null
   */
  public static CategoryUserKey createEx(CategoryKey categoryKey, UserKey userKey) {
    if (categoryKey == null && userKey == null) {
      return null;
    }
    // Going through create keeps the all-null rule and the value order in one place.
    return create(rawOf(categoryKey), rawOf(userKey));
  }

  public CategoryKey getCategoryKey() {
    return getKey(0, CategoryKey.class);
  }

  public UserKey getUserKey() {
    return getKey(1, UserKey.class);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

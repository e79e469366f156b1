package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a category.
 */
public final class CategoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CategoryKey.class, 103915L, "Category", "Categorys");

  private CategoryKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CategoryKey create(Long value) {
    // The null test runs before longValue(), so a null never gets unboxed. Because 0 maps to null,
    // a CategoryKey that exists never holds 0.
    return value == null || value.longValue() == 0 ? null : new CategoryKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

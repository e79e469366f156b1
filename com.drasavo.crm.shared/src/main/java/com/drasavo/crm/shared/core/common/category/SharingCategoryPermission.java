/*
 * Permission to share one category, made row level so that the check is made against the category
 * key it carries rather than a partition.
 */
package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class SharingCategoryPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CategoryKey m_categoryKey;

  public SharingCategoryPermission(CategoryKey categoryKey) {
    // The partition is null here; the held category key decides which category the check is about.
    super("SharingCategoryPermission", null);
    m_categoryKey = categoryKey;
  }

  public CategoryKey getCategoryKey() {
    return m_categoryKey;
  }
}

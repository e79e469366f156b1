package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the category domain: registers its keys, code types and permissions.
 */
public class CategoryDomainSupport implements ICategoryDomain {
  public static final int ID = 71006;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(CategoryItemKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CategoryKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CategoryUserKey.DESCRIPTOR);
    DomainRegistry.registerPermission(CreateAddToCategoryPermission.class);
    DomainRegistry.registerPermission(CreateCategoryPermission.class);
    DomainRegistry.registerPermission(DeleteCategoryPermission.class);
    DomainRegistry.registerPermission(DeleteRemoveFromCategoryPermission.class);
    DomainRegistry.registerPermission(ReadCategoryPermission.class);
    DomainRegistry.registerPermission(SharingCategoryPermission.class);
    DomainRegistry.registerPermission(UpdateCategoryPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + DomainUtility.valueOf(key) : null;
  }
}

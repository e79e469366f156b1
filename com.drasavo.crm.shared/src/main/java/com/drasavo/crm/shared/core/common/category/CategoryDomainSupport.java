/*
 * Shared part of the category domain with ID 71006. On initialize it registers three key
 * descriptors and seven permission classes with DomainRegistry. It turns a category key into
 * display text through the category lookup call.
 */
package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the category domain: registers its keys, code types and permissions.
 */
public class CategoryDomainSupport implements ICategoryDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CategoryDomainSupport.class);
  public static final int ID = 71006;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Each key descriptor and permission class has to be registered here to be known to
    // DomainRegistry, so a newly added category permission must be added to this list.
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
    // Only category keys get a text. Item keys, user keys and keys of other domains all return
    // null.
    if (key instanceof CategoryKey) {
      try {
        return CoreUtility.getKeyLookupText(CategoryLookupCall.class, key);
      }
      catch (ProcessingException e) {
        // A lookup failure is logged and then swallowed, so the caller gets null instead of an
        // exception.
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}

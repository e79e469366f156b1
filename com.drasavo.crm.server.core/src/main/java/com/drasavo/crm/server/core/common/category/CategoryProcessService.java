/*
 * Exposes the category form operations to callers, checks each against category permissions and
 * hands the actual work to ICategoryBaseService. create and load run several base-service steps in
 * a fixed order: record, parent folder, sharing or links, and finally a category-user entry for
 * the caller. load also tries to lock the category and, when the lock is vetoed, continues without
 * one and fills the locked-by box. store applies each part only when its own permission holds, and
 * remove passes on only the keys the caller may delete.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.ISemaphoreBaseService;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.category.CategoryFormData;
import com.drasavo.crm.shared.core.common.category.CategoryFormParam;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.category.CreateCategoryPermission;
import com.drasavo.crm.shared.core.common.category.DeleteCategoryPermission;
import com.drasavo.crm.shared.core.common.category.DeleteRemoveFromCategoryPermission;
import com.drasavo.crm.shared.core.common.category.ICategoryProcessService;
import com.drasavo.crm.shared.core.common.category.ReadCategoryPermission;
import com.drasavo.crm.shared.core.common.category.SharingCategoryPermission;
import com.drasavo.crm.shared.core.common.category.UpdateCategoryPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CategoryProcessService extends AbstractService implements ICategoryProcessService {

  @Override
  public AbstractFormData prepareCreate(CategoryFormParam param) throws ProcessingException {
    // Check Access
    if (!CoreAccess.check(new CreateCategoryPermission(PartitionUid.get()))) {
      // The veto aborts before any form data is built.
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    // Create FormData
    CategoryFormData formData = DomainRegistry.newFormData(CategoryFormData.class);

    // Invoke BaseService
    SERVICES.getService(ICategoryBaseService.class).prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    CategoryFormData _formData = (CategoryFormData) formData;

    // Check Access
    if (!CoreAccess.check(new CreateCategoryPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    ICategoryBaseService baseService = SERVICES.getService(ICategoryBaseService.class);

    // Invoke BaseService
    baseService.create(_formData);

    // The folder placement is always stored after the record; sharing is stored only when the
    // caller holds the sharing permission for the new category key.
    baseService.storeParentFolder(_formData);

    if (CoreAccess.check(new SharingCategoryPermission(_formData.getCategoryKey()))) {
      baseService.storeSharing(_formData);
    }

    // The creator always gets a category-user entry, the row that the lookup's column 13 looks
    // for.
    baseService.storeCategoryUser(_formData.getCategoryKey());

    return _formData;
  }

  @Override
  public AbstractFormData load(CategoryFormParam param) throws ProcessingException {
    // Check valid primary key
    if (param.getCategoryKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    // Check Access
    if (!CoreAccess.check(new ReadCategoryPermission(param.getCategoryKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    // Create FormData
    CategoryFormData _formData = DomainRegistry.newFormData(CategoryFormData.class);

    // Acquire lock on object
    try {
      // The lock is tied to the category key and kept in the form data as its semaphore.
      _formData.setSemaphore(SERVICES.getService(ISemaphoreBaseService.class).acquire(param.getCategoryKey()));
    }
    catch (VetoException e) {
      // A vetoed lock does not abort the load; the form data goes out without a semaphore, and the
      // veto's details go into the locked-by box.
      _formData.setSemaphore(null);
      // Fill the locked-by box from the semaphore veto
      SemaphoreUtility.fillLockedByBoxData(_formData.getLockedByBox(), e);
    }

    // Invoke BaseService

    ICategoryBaseService baseService = SERVICES.getService(ICategoryBaseService.class);
    baseService.loadFlat(param, _formData);

    baseService.loadParentFolder(_formData);

    baseService.loadLinksTable(_formData);

    baseService.loadSharingTable(_formData);
    // Reading a category also writes the caller's category-user entry, so load is not free of side
    // effects.
    baseService.storeCategoryUser(_formData.getCategoryKey());

    return _formData;
  }

  @Override
  public AbstractFormData loadLinksTable(AbstractFormData formData) throws ProcessingException {
    CategoryFormData _formData = (CategoryFormData) formData;

    // Check Access
    if (!CoreAccess.check(new ReadCategoryPermission(_formData.getCategoryKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    SERVICES.getService(ICategoryBaseService.class).loadLinksTable(formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    // Type FormData
    CategoryFormData _formData = (CategoryFormData) formData;

    ICategoryBaseService baseService = SERVICES.getService(ICategoryBaseService.class);

    // Flat fields are written only when both the update permission and the level check in
    // checkLevelOwn pass.
    if (CoreAccess.check(new UpdateCategoryPermission(_formData.getCategoryKey()))) {
      if (checkLevelOwn(_formData.getCategoryKey())) {
        baseService.storeFlat(_formData);
      }
    }

    // The parent folder is stored with no permission check, even when the flat update was skipped.
    baseService.storeParentFolder(_formData);

    if (CoreAccess.check(new DeleteRemoveFromCategoryPermission(_formData.getCategoryKey()))) {
      baseService.storeLinksTable(_formData);
    }
    if (CoreAccess.check(new SharingCategoryPermission(_formData.getCategoryKey()))) {
      // This goes through the public storeSharing, which checks the sharing permission again and
      // vetoes if it is missing.
      storeSharing(_formData);
    }

    return _formData;
  }

  protected boolean checkLevelOwn(CategoryKey categoryKey) throws ProcessingException {
    // Level 0 always yields false, and a level above 10 always yields true. For example, a level
    // of 10 yields true only when the category's stored user key equals the session's user key.
    // The category is read as super user, so this lookup is not itself filtered by row-level
    // rules.
    int level = CoreAccess.getLevel(UpdateCategoryPermission.class, CoreAccess.getPartitionUid(categoryKey)).getValue();
    BsiCategory category = JPA.getSuperUser(BsiCategory.class, categoryKey);

    // levels above 10 may update any category, lower non-zero levels only the user's own ones
    if (level != 0 && (level > 10 || category.getUserKey().equals(AbstractCoreServerSession.get().getUserKey()))) {
      return true;
    }

    return false;
  }

  @Override
  public AbstractFormData storeSharing(AbstractFormData formData) throws ProcessingException {
    CategoryFormData _formData = (CategoryFormData) formData;

    // Check Access
    if (!CoreAccess.check(new SharingCategoryPermission(_formData.getCategoryKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToPublishThisData"));
    }

    SERVICES.getService(ICategoryBaseService.class).storeSharing(formData);

    return formData;
  }

  @Override
  public int remove(CategoryKey... categoryKeys) throws ProcessingException {
    // The public entry point never forces the removal.
    return remove(false, categoryKeys);
  }

  protected int remove(boolean force, CategoryKey... categoryKeys) throws ProcessingException {
    // A null or empty key array returns 0 before any permission check.
    if (categoryKeys == null || categoryKeys.length == 0) {
      return 0;
    }

    // Check Access
    if (!CoreAccess.quickCheck(DeleteCategoryPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    List<CategoryKey> allowedKeyList = new LinkedList<CategoryKey>();
    for (CategoryKey key : categoryKeys) {
      if (CoreAccess.check(new DeleteCategoryPermission(key))) {
        allowedKeyList.add(key);
      }
    }
    if (allowedKeyList.size() == 0) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    return SERVICES.getService(ICategoryBaseService.class).remove(force, allowedKeyList.toArray(new CategoryKey[allowedKeyList.size()]));
  }

  @Override
  public void storeCategoryUser(CategoryKey key) throws ProcessingException {
    // Delegates directly, with no permission check of its own.
    SERVICES.getService(ICategoryBaseService.class).storeCategoryUser(key);
  }

}

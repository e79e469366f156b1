/*
 * Removes one category per call inside a counting semaphore. It reads the session user and the
 * category, then uses the delete permission level to choose between two cases. In the first, the
 * user removes only their own category-user, sharing and folder-content rows. In the second, the
 * user removes every such row, the categorized objects and the category itself. Users are notified
 * before any deletion. Every delete runs with row-level constraints disabled, and each non-null
 * key increments the execution counter once.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.category.DeleteCategoryPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.service.SERVICES;

public class RemoveCategorySemaphoreRunnable extends AbstractCountingSemaphoreRunnable<CategoryKey> {

  @Override
  public void runWithinSemaphore(boolean physically, boolean singleKey, CategoryKey categoryKey) throws ProcessingException {
    // A null key returns early and is not counted.
    if (categoryKey == null) {
      return;
    }
    UserKey userKey = AbstractCoreServerSession.get().getUserKey();
    BsiCategory bsiCategory = JPA.getSuperUser(BsiCategory.class, categoryKey);
    // True when the category's stored user key equals the session user.
    boolean isSuperUserAccessToCategory = userKey.equals(bsiCategory.getUserKey());

    // The level is looked up for the partition of the category's key. For example, level OWN with
    // a different category user gives true below, so only links are removed; level OWN for the
    // category's own user gives false, so the whole category is deleted.
    IPermissionLevel permissionLevel = CoreAccess.getLevel(DeleteCategoryPermission.class, CoreAccess.getPartitionUid(bsiCategory.getKey()));
    // users with OWN level who don't own the category only remove their own links to it
    boolean userHasOwnPermission = (permissionLevel == IPermissionLevel.OWN) && !isSuperUserAccessToCategory;

    ICategoryBaseService service = SERVICES.getService(ICategoryBaseService.class);

    // step 0: notify all relevant users
    service.notifyAllRelevantUsers(categoryKey);

    // step 1: remove category users, sharings and folder contents
    CoreBinds binds = new CoreBinds();
    // Each delete filters by category, and in the OWN case also by the session user; otherwise
    // null is passed in place of that second condition.
    HQuery<?> q = binds.applyQueryParameters(JPA.createSQL92Query(
                QL.deleteFrom("BsiCategoryUser").where(
                    QL.eq("categoryKey", binds.setCategoryKey(categoryKey)),
                    userHasOwnPermission ? QL.eq("userKey", binds.setUserKey(userKey)) : null))).enableRowLevelConstraints(false);
    q.executeUpdate();
    // The binds object is reused, so the category and user binds are cleared before the next query
    // sets its own.
    binds.clear(); // clear the binds
    q = binds.applyQueryParameters(JPA.createSQL92Query(
                QL.deleteFrom("BsiSharing").where(
                    QL.eq("itemKey", binds.setCategoryKey(categoryKey)),
                    userHasOwnPermission ? QL.eq("recipientKey", binds.setUserKey(userKey)) : null))).enableRowLevelConstraints(false);
    q.executeUpdate();
    binds.clear(); // clear the binds
    // In the OWN case, folder contents are removed only from folders whose user key is the session
    // user.
    q = binds.applyQueryParameters(JPA.createSQL92Query(
                QL.deleteFrom("BsiFolderContent").where(
                    QL.eq("itemKey", binds.setCategoryKey(categoryKey)),
                    userHasOwnPermission ? QL.in("folderKey", QL.select("key").from("BsiFolder").where(QL.eq("userKey", binds.setUserKey(userKey)))) : null))).enableRowLevelConstraints(false);
    q.executeUpdate();

    // In the OWN case the category and its categorized objects stay in place for the other users
    // linked to it.
    if (!userHasOwnPermission) {
      // step 2: delete category
      service.removeCategorizedObjectsByKeyDesc(true, new CategoryKey[]{categoryKey}, null);
      JPA.delete(bsiCategory);
    }

    // Counted in both cases, so the counter reflects processed keys, not deleted categories.
    incrementExecutionCounter();
  }
}

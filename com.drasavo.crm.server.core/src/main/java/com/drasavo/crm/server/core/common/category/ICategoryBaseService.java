/*
 * Server service contract for categories, covering form handling, removal, notification and
 * ownership lookups. Form work is split by form section, with flat fields, parent folder, sharing
 * and links each loaded and stored separately through one form data object. Removal is split into
 * dropping the category and dropping the objects categorized under it. The notification and
 * ownership methods take category keys and report or inform the users linked to them.
 */
package com.drasavo.crm.server.core.common.category;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.category.CategoryFormParam;
import com.drasavo.crm.shared.core.common.category.CategoryKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy.NO_CHECK;
import org.eclipse.scout.rt.shared.validate.InputValidation;

public interface ICategoryBaseService extends IServerService {
  /**
   * Unlike the other form methods, this one declares no checked exception.
   */
  void prepareCreate(CategoryFormParam p, AbstractFormData formData);

  void create(AbstractFormData formData) throws ProcessingException;

  void loadFlat(CategoryFormParam p, AbstractFormData formData) throws ProcessingException;

  void loadParentFolder(AbstractFormData formData) throws ProcessingException;

  void loadSharingTable(AbstractFormData formData) throws ProcessingException;

  void loadLinksTable(AbstractFormData formData) throws ProcessingException;

  Object[][] loadCategoryData() throws ProcessingException;

  void storeFlat(AbstractFormData formData) throws ProcessingException;

  void storeParentFolder(AbstractFormData formData) throws ProcessingException;

  void storeSharing(AbstractFormData formData) throws ProcessingException;

  void storeLinksTable(AbstractFormData formData) throws ProcessingException;

  void setParentFolderForCategory(IDomainRootKey parentFolder, FolderKey folderKey) throws ProcessingException;

  /**
   * Input validation is turned off for this call, so its arguments are not checked on the way in.
   */
  @InputValidation(NO_CHECK.class)
  int remove(boolean physically, CategoryKey... categoryKeys) throws ProcessingException;

  /**
   * The removal runnable calls this with physically true and null item key descriptors, after
   * deleting the link rows and before deleting the category row.
   */
  int removeCategorizedObjectsByKeyDesc(boolean physically, CategoryKey[] categoryKeys, IDomainKeyDescriptor[] itemKeysToDelete) throws ProcessingException;

  void storeCategoryUser(CategoryKey categoryKey) throws ProcessingException;

  /**
   * Input validation is off here as well; the removal runnable calls this before it deletes
   * anything.
   */
  @InputValidation(NO_CHECK.class)
  void notifyAllRelevantUsers(CategoryKey... changedCategoryKeys) throws ProcessingException;

  @InputValidation(NO_CHECK.class)
  void notifySharingUsers(CategoryKey[] changedCategoryKeys) throws ProcessingException;

  /**
   * Returns a query statement rather than results, and it writes its parameters into the binds
   * object the caller passes in.
   */
  QL.ISelectStatement getCategoryKeySelectForSuperUserQuery(UserKey userKey, CoreBinds binds);

  UserKey[] getOwnerUsers(CategoryKey... changedCategoryKeys);

  void cleanupCategoryDataForUsersAfterSharingChange(UserKey... changedUserKeys) throws ProcessingException;
}

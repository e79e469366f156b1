/*
 * Server operations behind the category tree field: moving a folder under another folder, putting
 * a category into a folder, sharing a category with a recipient, reading category data for a
 * selection, and linking or unlinking items and categories.
 */
package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.common.sharing.RecipientDescriptor;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service of the category tree field process (implemented by CategoryTreeFieldProcessService).
 */
public interface ICategoryTreeFieldProcessService extends IService {
  void setParentFolderForFolder(FolderKey folderKey, FolderKey newParentKey) throws ProcessingException;

  void setFolderForCategory(FolderKey parentFolderKey, CategoryKey childKey) throws ProcessingException;

  void addSharing(CategoryKey key, RecipientDescriptor rd) throws ProcessingException;

  /**
   * The selection can mix folder and category keys, so it is typed as the general domain key.
   */
  CategoryData getCategoryData(IDomainKey[] selectedKeys) throws ProcessingException;

  /**
   * Takes arrays on both sides so that many items can be linked to many categories in one call;
   * removeEntitiesFromCategory mirrors this for unlinking.
   */
  void addEntitiesToCategory(IDomainRootKey[] itemKeys, CategoryKey[] categoryKeys) throws ProcessingException;

  void removeEntitiesFromCategory(IDomainRootKey[] itemKeys, CategoryKey[] categoryKeys) throws ProcessingException;
}

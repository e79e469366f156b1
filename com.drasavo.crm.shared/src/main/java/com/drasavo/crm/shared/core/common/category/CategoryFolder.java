/*
 * Serializable node of a category folder tree. It holds its own id, name, sort code and owner,
 * plus a list of categories and a list of sub folders that callers fill through the two add
 * methods.
 */
package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Category folder.
 */
public class CategoryFolder implements Serializable {
  private static final long serialVersionUID = 1L;
  private FolderKey m_id;
  private Long m_sortCode;
  private String m_name;
  private UserKey m_owner;

  public FolderKey getId() {
    return m_id;
  }

  public void setId(FolderKey id) {
    m_id = id;
  }

  public Long getSortCode() {
    return m_sortCode;
  }

  public void setSortCode(Long sortCode) {
    m_sortCode = sortCode;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public UserKey getOwner() {
    return m_owner;
  }

  public void setOwner(UserKey owner) {
    m_owner = owner;
  }

  /**
   * Both lists are final and are returned directly by their getters, so changes made by a caller
   * to a returned list change this folder.
   */
  private final List<Category> m_categories = new ArrayList<Category>();
  private final List<CategoryFolder> m_folders = new ArrayList<CategoryFolder>();

  /**
   * @param replace
   *          true to replace the categories held so far
   */
  public void addCategories(List<Category> categories, boolean replace) {
    // Clearing happens before the null check, so calling with replace true and a null list leaves
    // the folder with no categories.
    if (replace) {
      m_categories.clear();
    }
    if (categories != null) {
      m_categories.addAll(categories);
    }
  }

  public List<Category> getCategories() {
    return m_categories;
  }

  /**
   * @param replace
   *          true to replace a sub folder with the same id
   */
  public void addFolder(CategoryFolder folder, boolean replace) {
    if (folder == null) {
      return;
    }
    // A folder that has an equal non-null id counts as a duplicate. Without replace the folder
    // already present is kept and the new one is dropped. With replace every match is removed
    // first and the new folder goes to the end.
    for (Iterator<CategoryFolder> it = m_folders.iterator(); it.hasNext();) {
      CategoryFolder f = it.next();
      // When either id is null nothing matches, so a folder without an id is always appended, even
      // if it is the same object again.
      if (f.getId() != null && f.getId().equals(folder.getId())) {
        if (!replace) {
          return;
        }
        it.remove();
      }
    }
    m_folders.add(folder);
  }

  public List<CategoryFolder> getFolders() {
    return m_folders;
  }
}

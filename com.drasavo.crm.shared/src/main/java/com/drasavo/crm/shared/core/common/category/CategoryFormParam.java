/*
 * Serializable parameter object for opening the category form. It carries the category key, the
 * whole root folder tree, a folder key and a partition uid.
 */
package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Category form param.
 */
public class CategoryFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CategoryKey m_categoryKey;
  /**
   * This holds the full folder tree, unlike the form data, which keeps only the root folder's key.
   */
  private CategoryFolder m_categoryRootFolder;
  private FolderKey m_folderKey;
  /**
   * The partition the form works in, and it may be null until setPartitionUid is called.
   */
  private Uid m_partitionUid;

  public CategoryKey getCategoryKey() {
    return m_categoryKey;
  }

  public void setCategoryKey(CategoryKey categoryKey) {
    m_categoryKey = categoryKey;
  }

  public CategoryFolder getCategoryRootFolder() {
    return m_categoryRootFolder;
  }

  public void setCategoryRootFolder(CategoryFolder categoryRootFolder) {
    m_categoryRootFolder = categoryRootFolder;
  }

  public FolderKey getFolderKey() {
    return m_folderKey;
  }

  public void setFolderKey(FolderKey folderKey) {
    m_folderKey = folderKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}

/*
 * Serializable holder for the root of a category folder tree. The root stays null until
 * setRootFolder is called.
 */
package com.drasavo.crm.shared.core.common.category;

import java.io.Serializable;

/**
 * Category data.
 */
public class CategoryData implements Serializable {
  private static final long serialVersionUID = 1L;
  private CategoryFolder m_rootFolder;

  public CategoryFolder getRootFolder() {
    return m_rootFolder;
  }

  public void setRootFolder(CategoryFolder rootFolder) {
    m_rootFolder = rootFolder;
  }
}

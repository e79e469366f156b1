package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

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
}

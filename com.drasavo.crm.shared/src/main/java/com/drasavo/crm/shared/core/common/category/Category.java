/*
 * Serializable bean holding a category's display data: name, icon, tooltip and sort code, together
 * with its owner, a new flag and two category keys.
 */
package com.drasavo.crm.shared.core.common.category;

import com.drasavo.crm.shared.core.user.UserKey;
import java.io.Serializable;

/**
 * Category.
 */
public class Category implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * This is a Long rather than a primitive, so it may be null.
   */
  private Long m_sortCode;
  private String m_name;
  /**
   * The id and the key are set separately, and neither setter updates the other field.
   */
  private CategoryKey m_id;
  private UserKey m_owner;
  /**
   * This flag is false until setNew is called.
   */
  private boolean m_new;
  private String m_iconId;
  private CategoryKey m_key;
  private String m_toolTip;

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

  public CategoryKey getId() {
    return m_id;
  }

  public void setId(CategoryKey id) {
    m_id = id;
  }

  public UserKey getOwner() {
    return m_owner;
  }

  public void setOwner(UserKey owner) {
    m_owner = owner;
  }

  public boolean isNew() {
    return m_new;
  }

  public void setNew(boolean value) {
    m_new = value;
  }

  public String getIconId() {
    return m_iconId;
  }

  public void setIconId(String iconId) {
    m_iconId = iconId;
  }

  public CategoryKey getKey() {
    return m_key;
  }

  public void setKey(CategoryKey key) {
    m_key = key;
  }

  public String getToolTip() {
    return m_toolTip;
  }

  public void setToolTip(String toolTip) {
    m_toolTip = toolTip;
  }
}

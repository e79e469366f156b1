/*
 * Points to a groupware attachment through its own item reference, the reference of the item it
 * belongs to, and a display name. All three are mutable and null until set.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import java.io.Serializable;

public class ReferencedAttachement implements Serializable {
  private static final long serialVersionUID = 1L;

  private GroupwareItemReference m_itemReference;

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  public void setItemReference(GroupwareItemReference itemReference) {
    m_itemReference = itemReference;
  }

  /**
   * Kept apart from m_itemReference so the attachment and its owning item can be addressed
   * independently.
   */
  private GroupwareItemReference m_parentItem;

  public GroupwareItemReference getParentItem() {
    return m_parentItem;
  }

  public void setParentItem(GroupwareItemReference parentItem) {
    m_parentItem = parentItem;
  }

  private String m_displayName;

  public String getDisplayName() {
    return m_displayName;
  }

  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }
}

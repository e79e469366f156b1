package com.drasavo.crm.shared.core.groupware.beans;

import java.io.Serializable;

public class GroupwareFolderHeader implements Serializable {
  private static final long serialVersionUID = 1L;

  private GroupwareItemReference m_itemReference;

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  public void setItemReference(GroupwareItemReference itemReference) {
    m_itemReference = itemReference;
  }

  private String m_name;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  private int m_messageCount;

  public int getMessageCount() {
    return m_messageCount;
  }

  public void setMessageCount(int messageCount) {
    m_messageCount = messageCount;
  }

  private int m_unreadMessageCount;

  public int getUnreadMessageCount() {
    return m_unreadMessageCount;
  }

  public void setUnreadMessageCount(int unreadMessageCount) {
    m_unreadMessageCount = unreadMessageCount;
  }
}

/*
 * Describes one groupware folder by name, total message count and unread count. Its
 * GroupwareItemReference is built once in the constructor from the folder number and interface
 * Uid, using the folder item type.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.groupware.GroupwareItemTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class GroupwareFolderHeader implements Serializable {
  private static final long serialVersionUID = 1L;

  private final GroupwareItemReference m_itemReference;

  public GroupwareFolderHeader(String folderNo, Uid interfaceUid) {
    m_itemReference = new GroupwareItemReference(interfaceUid, GroupwareItemTypeCodeType.FolderCode.UID, folderNo);
  }

  public GroupwareItemReference getItemReference() {
    return m_itemReference;
  }

  private String m_name;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  /**
   * Both counts are plain ints that start at 0 and are stored as given. Nothing checks that the
   * unread count stays within the message count.
   */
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

package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Identifies an item by interface, type and number, all fixed after construction. Headers hand out
 * this same instance, so setMailbox on it changes the header's reference too.
 */
public class GroupwareItemReference implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * @param itemNo
   *          the item's number in the groupware, null for the root folder of the item type
   */
  public GroupwareItemReference(Uid interfaceUid, Uid typeUid, String itemNo) {
    m_interfaceUid = interfaceUid;
    m_typeUid = typeUid;
    m_itemNo = itemNo;
  }

  private Uid m_interfaceUid;

  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  private String m_itemNo;

  public String getItemNo() {
    return m_itemNo;
  }

  private Uid m_typeUid;

  public Uid getTypeUid() {
    return m_typeUid;
  }

  private MailboxReference m_mailbox;

  /**
   * @return the mailbox holding the item, null for the user's own mailbox
   */
  public MailboxReference getMailbox() {
    return m_mailbox;
  }

  public void setMailbox(MailboxReference mailbox) {
    m_mailbox = mailbox;
  }
}

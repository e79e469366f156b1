/*
 * Identifies a mailbox by interface Uid and mailbox number, with a display name. The class has
 * only the default constructor, so all three values start null and are set one by one.
 */
package com.drasavo.crm.shared.core.groupware.beans;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class MailboxReference implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_displayName;

  public String getDisplayName() {
    return m_displayName;
  }

  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }

  private Uid m_interfaceUid;

  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  public void setInterfaceUid(Uid interfaceUid) {
    m_interfaceUid = interfaceUid;
  }

  private String m_mailboxNo;

  public String getMailboxNo() {
    return m_mailboxNo;
  }

  public void setMailboxNo(String mailboxNo) {
    m_mailboxNo = mailboxNo;
  }
}

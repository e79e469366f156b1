/*
 * Serializable argument to loadChooseDisplayedEmailFoldersForm; unlike the calendar parameter it
 * carries only an interface uid and no user key.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ChooseDisplayedEmailFoldersFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private Uid m_interfaceUid;

  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  public void setInterfaceUid(Uid interfaceUid) {
    m_interfaceUid = interfaceUid;
  }
}

/*
 * Lookup call that names IGroupwareMailboxLookupService as its service and carries an interface
 * uid and an item type uid as extra criteria; both start null and are not checked here.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.beans.MailboxReference;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class GroupwareMailboxLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IGroupwareMailboxLookupService.class;
  }

  /**
   * Holds an item type uid for the service to check access against; this class only stores it.
   */
  private Uid m_checkAccessForItemTypeUid;

  public Uid getCheckAccessForItemTypeUid() {
    return m_checkAccessForItemTypeUid;
  }

  public void setCheckAccessForItemTypeUid(Uid checkAccessForItemTypeUid) {
    m_checkAccessForItemTypeUid = checkAccessForItemTypeUid;
  }

  private Uid m_interfaceUid;

  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  public void setInterfaceUid(Uid interfaceUid) {
    m_interfaceUid = interfaceUid;
  }
}

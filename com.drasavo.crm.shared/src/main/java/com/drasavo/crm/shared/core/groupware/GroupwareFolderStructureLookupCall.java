/*
 * Lookup call that names IGroupwareFolderStructureLookupService as its service and adds an
 * interface uid and a root folder reference to the inherited lookup criteria; both start null.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class GroupwareFolderStructureLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IGroupwareFolderStructureLookupService.class;
  }

  private Uid m_interfaceUid;

  public Uid getInterfaceUid() {
    return m_interfaceUid;
  }

  public void setInterfaceUid(Uid interfaceUid) {
    m_interfaceUid = interfaceUid;
  }

  /**
   * A root folder reference can come from IGroupwareDomain.createRootFolderForType, which builds
   * one with a null item number.
   */
  private GroupwareItemReference m_rootFolder;

  public GroupwareItemReference getRootFolder() {
    return m_rootFolder;
  }

  public void setRootFolder(GroupwareItemReference rootFolder) {
    m_rootFolder = rootFolder;
  }
}

package com.drasavo.crm.shared.core.common.sharing;

import com.drasavo.crm.shared.core.common.sharing.folder.FolderContentKey;
import com.drasavo.crm.shared.core.common.sharing.folder.FolderKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the sharing domain: registers its keys, code types and permissions.
 */
public class SharingDomainSupport implements ISharingDomain {
  public static final int ID = 71008;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(SharingKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(FolderContentKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(FolderKey.DESCRIPTOR);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + DomainUtility.valueOf(key) : null;
  }
}

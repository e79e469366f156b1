package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.pim.PIMPersonSynchronizationPermission;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class GroupwareDomainSupport implements IGroupwareDomain {
  public static final int ID = 14500;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(GroupwareLinkKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(GroupwareInterfaceCodeType.class);
    DomainRegistry.registerCodeType(GroupwareItemTypeCodeType.class);
    DomainRegistry.registerPermission(DeleteGroupwareEmailPermission.class);
    DomainRegistry.registerPermission(ReadGroupwareAppointmentPermission.class);
    DomainRegistry.registerPermission(ReadGroupwareEmailPermission.class);
    DomainRegistry.registerPermission(ReadGroupwarePersonPermission.class);
    DomainRegistry.registerPermission(ReadGroupwareTaskPermission.class);
    DomainRegistry.registerPermission(UpdateGroupwareEmailPermission.class);
    DomainRegistry.registerPermission(UpdateGroupwarePersonPermission.class);
    DomainRegistry.registerPermission(PIMPersonSynchronizationPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + key : null;
  }
}

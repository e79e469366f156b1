package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.sms.SMSResponseCodeType;
import com.drasavo.crm.shared.core.sms.SMSStatusCodeType;
import com.drasavo.crm.shared.core.sms.SMSTypeCodeType;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class CommunicationDomainSupport implements ICommunicationDomain {
  public static final int ID = 79620;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(CommunicationChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationPersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationReactionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationReactionListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationStatusKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(CommunicationTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(DistributorKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(DistributorPersonKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(CommunicationAttributeCodeType.class);
    DomainRegistry.registerCodeType(CommunicationOriginCodeType.class);
    DomainRegistry.registerCodeType(CommunicationRoleCodeType.class);
    DomainRegistry.registerCodeType(CommunicationStatusCodeType.class);
    DomainRegistry.registerCodeType(SMSResponseCodeType.class);
    DomainRegistry.registerCodeType(SMSStatusCodeType.class);
    DomainRegistry.registerCodeType(SMSTypeCodeType.class);
    DomainRegistry.registerPermission(CreateCommunicationPermission.class);
    DomainRegistry.registerPermission(CreateDistributorPermission.class);
    DomainRegistry.registerPermission(DeleteCommunicationPermission.class);
    DomainRegistry.registerPermission(DeleteDistributorPermission.class);
    DomainRegistry.registerPermission(ReadCommunicationPermission.class);
    DomainRegistry.registerPermission(ReadDistributorPermission.class);
    DomainRegistry.registerPermission(UpdateCommunicationPermission.class);
    DomainRegistry.registerPermission(UpdateDistributorPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return key != null ? key.getDescriptor().getName() + " " + key : null;
  }
}

package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class BankConnectionDomainSupport implements IBankConnectionDomain {
  public static final int ID = 48068;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(BankConnectionListKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(BankConnectionAttributeCodeType.class);
    DomainRegistry.registerPermission(CreateBankConnectionPermission.class);
    DomainRegistry.registerPermission(DeleteBankConnectionPermission.class);
    DomainRegistry.registerPermission(ReadBankConnectionPermission.class);
    DomainRegistry.registerPermission(UpdateBankConnectionPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}

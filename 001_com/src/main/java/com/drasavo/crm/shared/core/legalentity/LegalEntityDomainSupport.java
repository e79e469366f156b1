package com.drasavo.crm.shared.core.legalentity;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class LegalEntityDomainSupport implements ILegalEntityDomain {
  public static final int ID = 81934;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(DynamicLegalEntityKeyDescriptor.INSTANCE);
    DomainRegistry.registerDomainKeyDescriptor(LegalEntityChannelKey.DESCRIPTOR);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}

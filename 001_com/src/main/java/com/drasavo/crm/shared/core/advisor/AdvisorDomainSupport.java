package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class AdvisorDomainSupport implements IAdvisorDomain {
  public static final int ID = 76772;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(CompanyAdvisorKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonAdvisorKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(AdvisedTypeCodeType.class);
    DomainRegistry.registerCodeType(AdvisorCodeType.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}

/*
 * Domain entry point with id 25103. Its initialize method hands DomainRegistry one key descriptor,
 * two code types and two permissions.
 */
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class CtiDomainSupport implements ICtiDomain {
  public static final int ID = 25103;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // Registration happens only when initialize is called, not at construction.
    DomainRegistry.registerDomainKeyDescriptor(CtiCallKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(CtiCallPhaseCodeType.class);
    DomainRegistry.registerCodeType(CtiServiceCodeType.class);
    DomainRegistry.registerPermission(ReadCtiCallPermission.class);
    DomainRegistry.registerPermission(UpdateCtiCallPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // No display name is produced for any key; callers always get null.
    return null;
  }
}

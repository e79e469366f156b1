package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

/**
 * Shared part of the dwh domain: registers its keys and code types.
 */
public class DwhDomainSupport implements IDwhDomain {
  /**
   * Returned by getId.
   */
  public static final int ID = 2520;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // All registrations happen in initialize, which runs only after every domain is registered, as
    // stated on IDomain.
    DomainRegistry.registerDomainKeyDescriptor(DwhIndexKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(DwhDataRangeCodeType.class);
    DomainRegistry.registerCodeType(DwhIndexCodeType.class);
    DomainRegistry.registerCodeType(DwhIndexStatusCodeType.class);
    DomainRegistry.registerCodeType(DwhValueDomainCodeType.class);
    DomainRegistry.registerCodeType(PerformanceManagementDisplayCodeType.class);
    DomainRegistry.registerCodeType(DwhUnitCodeType.class);
    DomainRegistry.registerPermission(UpdateDwhValuesPermission.class);
    DomainRegistry.registerPermission(UpdateDwhTargetPermission.class);
    DomainRegistry.registerPermission(ReadDwhTargetPermission.class);
    DomainRegistry.registerPermission(RefreshDwhValuesPermission.class);
    DomainRegistry.registerPermission(ReadAbsoluteDwhValuesPermission.class);
  }

  /**
   * @return the lookup text of a key of this domain, null if it has none
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    // Always null, so DomainUtility.getDisplayName gives no text for keys owned by this domain.
    return null;
  }
}

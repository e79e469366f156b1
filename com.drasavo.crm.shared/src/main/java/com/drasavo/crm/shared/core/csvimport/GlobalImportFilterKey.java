package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a global import filter.
 */
public final class GlobalImportFilterKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Single descriptor, registered in CsvImportDomainSupport.initialize and returned by
   * getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(GlobalImportFilterKey.class, 546987195L, "Global Import Filter", "Global Import Filters");

  /**
   * Private, so instances come only from create, and no key ever holds the value 0.
   */
  private GlobalImportFilterKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static GlobalImportFilterKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new GlobalImportFilterKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an import meta.
 */
public final class ImportMetaKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ImportMetaKey.class, 504674875L, "Import Meta", "Import Metas");

  private ImportMetaKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ImportMetaKey create(Long value) {
    // Zero is treated like null, so create(0L) returns null; any other value, negative included,
    // builds a key.
    return value == null || value.longValue() == 0 ? null : new ImportMetaKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

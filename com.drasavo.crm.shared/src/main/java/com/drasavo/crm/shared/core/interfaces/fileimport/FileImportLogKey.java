package com.drasavo.crm.shared.core.interfaces.fileimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a file import log.
 */
public final class FileImportLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Registered in InterfacesDomainSupport.initialize. getDescriptor returns this same instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(FileImportLogKey.class, 127262105L, "File Import Log", "File Import Logs");

  /**
   * Private, so create is the only way to build one.
   */
  private FileImportLogKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static FileImportLogKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new FileImportLogKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

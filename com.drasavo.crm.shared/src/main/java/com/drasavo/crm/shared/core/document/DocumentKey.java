package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a document. create never makes a key of 0, so code that receives a key sees null rather
 * than a key of 0.
 */
public final class DocumentKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(DocumentKey.class, 384149215L, "Document", "Documents");

  private DocumentKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static DocumentKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new DocumentKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

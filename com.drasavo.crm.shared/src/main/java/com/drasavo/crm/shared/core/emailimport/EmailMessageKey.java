package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an email message.
 */
public final class EmailMessageKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * All keys of this class return this one shared descriptor from getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmailMessageKey.class, 514409119L, "Email Message", "Email Messages");

  private EmailMessageKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static EmailMessageKey create(Long value) {
    // A value of 0 gives null, never a key wrapping 0. Negative values still produce a key, so
    // callers must check only for null.
    return value == null || value.longValue() == 0 ? null : new EmailMessageKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

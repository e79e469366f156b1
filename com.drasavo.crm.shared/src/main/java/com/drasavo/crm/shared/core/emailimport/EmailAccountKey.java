package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an email account.
 */
public final class EmailAccountKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmailAccountKey.class, 473790220L, "Email Account", "Email Accounts");

  /**
   * Private, so keys are made only through create, which never wraps 0.
   */
  private EmailAccountKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static EmailAccountKey create(Long value) {
    // For example, create(42L) gives a key, while create(0L) and create(null) both give null.
    return value == null || value.longValue() == 0 ? null : new EmailAccountKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an email smtp.
 */
public final class EmailSmtpKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmailSmtpKey.class, 308085005L, "Email Smtp", "Email Smtps");

  /**
   * Private, so keys are only made through create, which never builds a key for 0.
   */
  private EmailSmtpKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static EmailSmtpKey create(Long value) {
    // For example, create(null) and create(0L) return null, and create(42L) returns a key of 42.
    return value == null || value.longValue() == 0 ? null : new EmailSmtpKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an email message log.
 */
public final class EmailMessageLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Every log key returns this shared descriptor, so all log keys report the same class and
   * labels.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmailMessageLogKey.class, 791871523L, "Email Message Log", "Email Message Logs");

  private EmailMessageLogKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static EmailMessageLogKey create(Long value) {
    // Zero and null both map to null. Any other value, including a negative one, becomes a key.
    return value == null || value.longValue() == 0 ? null : new EmailMessageLogKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

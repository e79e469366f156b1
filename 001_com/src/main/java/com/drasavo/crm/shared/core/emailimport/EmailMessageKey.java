package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an email message.
 */
public final class EmailMessageKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmailMessageKey.class, 514409119L, "Email Message", "Email Messages");

  private EmailMessageKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static EmailMessageKey create(Long value) {
    return value == null ? null : new EmailMessageKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

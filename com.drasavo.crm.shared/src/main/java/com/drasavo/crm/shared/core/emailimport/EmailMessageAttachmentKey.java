package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an email message attachment.
 */
public final class EmailMessageAttachmentKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * All keys of this class return this one shared descriptor from getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmailMessageAttachmentKey.class, 539233554L, "Email Message Attachment", "Email Message Attachments");

  private EmailMessageAttachmentKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static EmailMessageAttachmentKey create(Long value) {
    // Callers never get a key wrapping 0. Negative values are not filtered out and still produce a
    // key.
    return value == null || value.longValue() == 0 ? null : new EmailMessageAttachmentKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

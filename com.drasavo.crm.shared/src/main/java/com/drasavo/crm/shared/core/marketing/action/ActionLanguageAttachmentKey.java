/*
 * Key of an attachment of an action language: a single long value wrapped as a domain root key and
 * described by its own descriptor.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ActionLanguageAttachmentKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Descriptor built once with the key class, a numeric id and singular and plural names;
   * getDescriptor returns this one instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ActionLanguageAttachmentKey.class, 817573076L, "ActionLanguageAttachment", "ActionLanguageAttachments");

  private ActionLanguageAttachmentKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ActionLanguageAttachmentKey create(Long value) {
    // Example: create(5L) gives a key that wraps 5, while create(0L) and create(null) both give
    // null.
    return value == null || value.longValue() == 0 ? null : new ActionLanguageAttachmentKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

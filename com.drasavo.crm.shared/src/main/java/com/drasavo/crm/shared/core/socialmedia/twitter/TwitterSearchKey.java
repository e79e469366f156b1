package com.drasavo.crm.shared.core.socialmedia.twitter;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Root key wrapping one long. Instances come only from create, which maps both null and 0 to null.
 */
public final class TwitterSearchKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TwitterSearchKey.class, 900879734L, "TwitterSearch", "TwitterSearchs");

  /**
   * Private, so every key comes through create, and no key ever wraps 0.
   */
  private TwitterSearchKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static TwitterSearchKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new TwitterSearchKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

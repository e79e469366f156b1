package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * The class is final and its constructor is private, so create is the only way to get an instance.
 * No UserKey ever wraps 0.
 */
public final class UserKey extends AbstractDomainRootKey implements IConvertibleToPersonKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UserKey.class, 103380L, "User", "Users");

  private UserKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static UserKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new UserKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  /**
   * @return the key of the person this user is (same number)
   */
  @Override
  public PersonKey toPersonKey() {
    // A null or 0 value here would give whatever PersonKey.create returns for it. A UserKey never
    // holds 0, though.
    return PersonKey.create(unwrap());
  }
}

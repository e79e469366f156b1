package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Final with a private constructor, so create is the only way in, and no instance ever wraps 0.
 */
public final class RelationKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * One descriptor shared by every instance and returned by getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(RelationKey.class, 856611473L, "Relation", "Relations");

  private RelationKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static RelationKey create(Long value) {
    // For example, create(0L) and create(null) both give null, and create(5L) wraps 5.
    return value == null || value.longValue() == 0 ? null : new RelationKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

package com.drasavo.crm.shared.core.configuration.textsubstitution;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a global text substitution.
 */
public final class GlobalTextSubstitutionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(GlobalTextSubstitutionKey.class, 444707442L, "Global Text Substitution", "Global Text Substitutions");

  /**
   * The constructor is private, so keys come only from create, which never builds one for 0.
   */
  private GlobalTextSubstitutionKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static GlobalTextSubstitutionKey create(Long value) {
    // For example, create(null) and create(0L) give null, and create(7L) gives a key of value 7.
    return value == null || value.longValue() == 0 ? null : new GlobalTextSubstitutionKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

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

  private GlobalTextSubstitutionKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static GlobalTextSubstitutionKey create(Long value) {
    return value == null ? null : new GlobalTextSubstitutionKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

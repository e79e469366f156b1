package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

public final class CompanyKey extends AbstractDomainRootKey implements ILegalEntityKey {
  private static final long serialVersionUID = 1L;
  /**
   * The shared singleton, so every CompanyKey reports the same descriptor instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = CompanyKeyDescriptor.INSTANCE;

  /**
   * Private, so create is the only way to build a key, and no CompanyKey ever holds 0. Negative
   * values are accepted.
   */
  private CompanyKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CompanyKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new CompanyKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

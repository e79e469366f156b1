package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class PortfolioKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PortfolioKey.class, 1001599652L, "Portfolio", "Portfolios");

  /**
   * Private, so create is the only way in: a key never wraps 0, while negative values such as -1
   * are accepted.
   */
  private PortfolioKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static PortfolioKey create(Long value) {
    // value is unboxed for the constructor only after the null check.
    return value == null || value.longValue() == 0 ? null : new PortfolioKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

/*
 * Builds an immutable two-part key of a portfolio and a business for use as a domain composite
 * key. Instances come only from the static factories, which return null when both parts are null.
 * Equality, hash code and text are all based on the unwrapped array of raw values, so two keys
 * match when both parts unwrap to equal values.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of portfolioKey, businessKey.
 */
public final class PortfolioBusinessKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PortfolioBusinessKey.class, 417203447L, "PortfolioBusiness", "PortfolioBusinesss");
  private final PortfolioKey m_portfolioKey;
  private final BusinessKey m_businessKey;

  private PortfolioBusinessKey(PortfolioKey portfolioKey, BusinessKey businessKey) {
    m_portfolioKey = portfolioKey;
    m_businessKey = businessKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static PortfolioBusinessKey create(Long portfolioKey, Long businessKey) {
    // Both raw ids are wrapped into typed keys first, and the both-null check is then made in
    // createEx.
    return createEx(PortfolioKey.create(portfolioKey), BusinessKey.create(businessKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static PortfolioBusinessKey createEx(PortfolioKey portfolioKey, BusinessKey businessKey) {
    if (portfolioKey == null && businessKey == null) {
      return null;
    }
    return new PortfolioBusinessKey(portfolioKey, businessKey);
  }

  public PortfolioKey getPortfolioKey() {
    return m_portfolioKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Each part is reduced to its raw value, and a missing part becomes null. For example, a key
    // with a portfolio and no business unwraps to [portfolioValue, null] and prints as
    // PortfolioBusinessKey[portfolioValue, null].
    return new Object[]{m_portfolioKey != null ? m_portfolioKey.unwrap() : null, m_businessKey != null ? m_businessKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof PortfolioBusinessKey && Arrays.equals(unwrap(), ((PortfolioBusinessKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "PortfolioBusinessKey" + Arrays.toString(unwrap());
  }
}

/*
 * Immutable composite key of a portfolio and a week, the same as PortfolioEmployeeWeekKey without
 * the employee. The factories return null only when both parts are null. Equality, hashing and
 * text all compare the unwrapped portfolio value and the week date.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;
import java.util.Date;

/**
 * Key made of portfolioKey, week.
 */
public final class PortfolioWeekKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PortfolioWeekKey.class, 99647039L, "PortfolioWeek", "PortfolioWeeks");
  private final PortfolioKey m_portfolioKey;
  private final Date m_week;

  private PortfolioWeekKey(PortfolioKey portfolioKey, Date week) {
    m_portfolioKey = portfolioKey;
    m_week = week;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static PortfolioWeekKey create(Long portfolioKey, Date week) {
    // The raw portfolio value goes through PortfolioKey.create, which maps null and 0 to null. So
    // create(0L, null) becomes createEx(null, null) and returns null, while create(0L, week) keeps
    // the week with a null portfolio.
    return createEx(PortfolioKey.create(portfolioKey), week);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static PortfolioWeekKey createEx(PortfolioKey portfolioKey, Date week) {
    if (portfolioKey == null && week == null) {
      return null;
    }
    return new PortfolioWeekKey(portfolioKey, week);
  }

  public PortfolioKey getPortfolioKey() {
    return m_portfolioKey;
  }

  public Date getWeek() {
    return m_week;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    return new Object[]{m_portfolioKey != null ? m_portfolioKey.unwrap() : null, m_week};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The class is final and the check uses instanceof, so keys compare equal only with other
    // PortfolioWeekKey instances, and null gives false.
    return obj instanceof PortfolioWeekKey && Arrays.equals(unwrap(), ((PortfolioWeekKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "PortfolioWeekKey" + Arrays.toString(unwrap());
  }
}

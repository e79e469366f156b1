/*
 * Immutable composite key for one employee in one portfolio for one week. The factories build it
 * from raw values or from part keys, and they return null only when every part is null. Equality,
 * hashing and text all go through unwrap, so two keys match when their unwrapped portfolio values,
 * week dates and employee values are equal.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.util.Arrays;
import java.util.Date;

/**
 * Key made of portfolioKey, week, employeeKey.
 */
public final class PortfolioEmployeeWeekKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PortfolioEmployeeWeekKey.class, 1007397030L, "PortfolioEmployeeWeek", "PortfolioEmployeeWeeks");
  private final PortfolioKey m_portfolioKey;
  private final Date m_week;
  private final EmployeeKey m_employeeKey;

  private PortfolioEmployeeWeekKey(PortfolioKey portfolioKey, Date week, EmployeeKey employeeKey) {
    m_portfolioKey = portfolioKey;
    m_week = week;
    m_employeeKey = employeeKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static PortfolioEmployeeWeekKey create(Long portfolioKey, Date week, Long employeeKey) {
    return createEx(PortfolioKey.create(portfolioKey), week, EmployeeKey.create(employeeKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static PortfolioEmployeeWeekKey createEx(PortfolioKey portfolioKey, Date week, EmployeeKey employeeKey) {
    // One non-null part is enough to get a key, so parts may be null: createEx(null, week, null)
    // returns a key with no portfolio and no employee.
    if (portfolioKey == null && week == null && employeeKey == null) {
      return null;
    }
    return new PortfolioEmployeeWeekKey(portfolioKey, week, employeeKey);
  }

  public PortfolioKey getPortfolioKey() {
    return m_portfolioKey;
  }

  public Date getWeek() {
    return m_week;
  }

  /**
   * Drops the employee. It returns null when portfolio and week are both null, even if the
   * employee is set.
   */
  public PortfolioWeekKey getPortfolioWeekKey() {
    return PortfolioWeekKey.createEx(m_portfolioKey, m_week);
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Part keys are replaced by their own unwrap values and null parts stay null, so the array
    // always has three entries: portfolio, week, employee.
    return new Object[]{m_portfolioKey != null ? m_portfolioKey.unwrap() : null, m_week, m_employeeKey != null ? m_employeeKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Compares element by element with each element's equals, so weeks match on the same Date
    // instant. Null or another type gives false.
    return obj instanceof PortfolioEmployeeWeekKey && Arrays.equals(unwrap(), ((PortfolioEmployeeWeekKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "PortfolioEmployeeWeekKey" + Arrays.toString(unwrap());
  }
}

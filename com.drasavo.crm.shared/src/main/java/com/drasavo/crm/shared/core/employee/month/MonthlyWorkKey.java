/*
 * Builds an immutable two-part key of a month and a company for use as a domain composite key.
 * Instances come only from the static factories, which return null instead of a key when both
 * parts are null. Equality, hash code and text all work on the unwrapped array. Two keys therefore
 * match when their months are equal and their company keys unwrap to equal values.
 */
package com.drasavo.crm.shared.core.employee.month;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;
import java.util.Date;

/**
 * Key made of month, companyKey.
 */
public final class MonthlyWorkKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(MonthlyWorkKey.class, 181537041L, "MonthlyWork", "MonthlyWorks");
  private final Date m_month;
  private final CompanyKey m_companyKey;

  private MonthlyWorkKey(Date month, CompanyKey companyKey) {
    m_month = month;
    m_companyKey = companyKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static MonthlyWorkKey create(Date month, Long companyKey) {
    // The raw company id is wrapped by CompanyKey.create first, and the null check is then made in
    // createEx.
    return createEx(month, CompanyKey.create(companyKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static MonthlyWorkKey createEx(Date month, CompanyKey companyKey) {
    if (month == null && companyKey == null) {
      return null;
    }
    return new MonthlyWorkKey(month, companyKey);
  }

  public Date getMonth() {
    return m_month;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The month goes in as is, while the company key is reduced to its raw value. For example, a
    // key of some month and no company unwraps to [month, null] and prints as
    // MonthlyWorkKey[month, null].
    return new Object[]{m_month, m_companyKey != null ? m_companyKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof MonthlyWorkKey && Arrays.equals(unwrap(), ((MonthlyWorkKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "MonthlyWorkKey" + Arrays.toString(unwrap());
  }
}

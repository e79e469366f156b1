/*
 * Final composite key of an employee key and a month date, built only through create or createEx,
 * because the constructor is private. Equality, hashing and toString all go through unwrap, which
 * flattens the employee key to its raw value, so two keys match when their raw employee values and
 * month dates are equal.
 */
package com.drasavo.crm.shared.core.employee.month;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.util.Arrays;
import java.util.Date;

/**
 * Key made of employeeKey, month.
 */
public final class EmployeeMonthKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * One shared descriptor, returned by getDescriptor for every instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmployeeMonthKey.class, 255385776L, "EmployeeMonth", "EmployeeMonths");
  private final EmployeeKey m_employeeKey;
  private final Date m_month;

  private EmployeeMonthKey(EmployeeKey employeeKey, Date month) {
    m_employeeKey = employeeKey;
    m_month = month;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static EmployeeMonthKey create(Long employeeKey, Date month) {
    // Converts the raw Long to an EmployeeKey first, then applies the same all-null rule as
    // createEx.
    return createEx(EmployeeKey.create(employeeKey), month);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static EmployeeMonthKey createEx(EmployeeKey employeeKey, Date month) {
    // Only the all-null case yields null; a key with one null part, such as createEx(null, month),
    // is still built.
    if (employeeKey == null && month == null) {
      return null;
    }
    return new EmployeeMonthKey(employeeKey, month);
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public Date getMonth() {
    return m_month;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null employee key becomes a null first slot, so Arrays.equals and Arrays.hashCode still
    // work on keys with a missing part.
    return new Object[]{m_employeeKey != null ? m_employeeKey.unwrap() : null, m_month};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof EmployeeMonthKey && Arrays.equals(unwrap(), ((EmployeeMonthKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "EmployeeMonthKey" + Arrays.toString(unwrap());
  }
}

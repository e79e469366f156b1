/*
 * Immutable composite key of an employee key and a year, built only through the static factories.
 * create wraps a raw employee number and then calls createEx, which returns null only when both
 * parts are null. Equality, hashing and toString all go through unwrap, so two keys are equal when
 * their unwrapped employee values and years match.
 */
package com.drasavo.crm.shared.core.employee.year;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.util.Arrays;

/**
 * Key made of employeeKey, year.
 */
public final class EmployeeYearKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared descriptor naming this key type in singular and plural form.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmployeeYearKey.class, 575880904L, "EmployeeYear", "EmployeeYears");
  private final EmployeeKey m_employeeKey;
  private final Long m_year;

  private EmployeeYearKey(EmployeeKey employeeKey, Long year) {
    m_employeeKey = employeeKey;
    m_year = year;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static EmployeeYearKey create(Long employeeKey, Long year) {
    return createEx(EmployeeKey.create(employeeKey), year);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static EmployeeYearKey createEx(EmployeeKey employeeKey, Long year) {
    // Only both parts being null gives null; createEx(null, year) with a non-null year still
    // returns a key whose employee part is null.
    if (employeeKey == null && year == null) {
      return null;
    }
    return new EmployeeYearKey(employeeKey, year);
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public Long getYear() {
    return m_year;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Flattens the employee key to its own unwrapped value so the array holds raw values, and a
    // null employee stays null instead of throwing.
    return new Object[]{m_employeeKey != null ? m_employeeKey.unwrap() : null, m_year};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof EmployeeYearKey && Arrays.equals(unwrap(), ((EmployeeYearKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "EmployeeYearKey" + Arrays.toString(unwrap());
  }
}

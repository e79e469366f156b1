/*
 * Identifies a company's figures for one year by pairing a company key with a year number.
 * Equality, hashing and text form are all computed from the raw values unwrap returns, so two keys
 * match when the raw values of their parts match.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of companyKey, yearId; its raw values (see {@link #create}) are those of its parts.
 */
public final class CompanyFigureKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanyFigureKey.class, 650314266L, "CompanyFigure", "CompanyFigures");

  private final CompanyKey m_companyKey;
  private final Integer m_yearId;

  private CompanyFigureKey(CompanyKey companyKey, Integer yearId) {
    m_companyKey = companyKey;
    m_yearId = yearId;
  }

  public static CompanyFigureKey createEx(CompanyKey companyKey, Integer yearId) {
    return new CompanyFigureKey(companyKey, yearId);
  }

  /**
   * CompanyKey.create turns a raw 0 into null, and the year is narrowed to int, so it must lie
   * within int range; create(0, 2020) holds a null company key and the year 2020.
   */
  public static CompanyFigureKey create(long companyKey, long yearId) {
    return new CompanyFigureKey(CompanyKey.create(companyKey), (int) yearId);
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public Integer getYearId() {
    return m_yearId;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  /**
   * The year is returned as a Long, so both parts unwrap to values of the same kind that create
   * takes, e.g. {company raw value, 2020L}; a null part unwraps to null.
   */
  @Override
  public Object[] unwrap() {
    return new Object[]{m_companyKey != null ? m_companyKey.unwrap() : null, m_yearId != null ? m_yearId.longValue() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof CompanyFigureKey && Arrays.deepEquals(unwrap(), ((CompanyFigureKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}

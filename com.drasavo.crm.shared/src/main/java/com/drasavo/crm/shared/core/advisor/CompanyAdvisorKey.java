/*
 * Composite key of one advisor assignment on a company, made of the company key, the advisor's
 * user key and the advisor code Uid. Instances are immutable and built only by the two factories.
 * Equality, hash code and string form all work on the unwrapped raw values of the three parts. So
 * two keys built from different objects with the same raw values are equal.
 */
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Arrays;

/**
 * Key made of companyKey, advisorUserKey, advisorUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class CompanyAdvisorKey implements ILegalEntityAdvisorKey<CompanyKey> {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanyAdvisorKey.class, 795808172L, "CompanyAdvisor", "CompanyAdvisors");

  private final CompanyKey m_companyKey;
  private final UserKey m_advisorUserKey;
  private final Uid m_advisorUid;

  /**
   * Private, so createEx and create are the only ways in; neither rejects null parts.
   */
  private CompanyAdvisorKey(CompanyKey companyKey, UserKey advisorUserKey, Uid advisorUid) {
    m_companyKey = companyKey;
    m_advisorUserKey = advisorUserKey;
    m_advisorUid = advisorUid;
  }

  public static CompanyAdvisorKey createEx(CompanyKey companyKey, UserKey advisorUserKey, Uid advisorUid) {
    return new CompanyAdvisorKey(companyKey, advisorUserKey, advisorUid);
  }

  /**
   * Builds each part from a raw long and gives the Uid a null second argument. For example
   * create(5, 7, 9) equals createEx(CompanyKey.create(5L), UserKey.create(7L), Uid.create(9L,
   * null)), because both unwrap to the same values.
   */
  public static CompanyAdvisorKey create(long companyKey, long advisorUserKey, long advisorUid) {
    return new CompanyAdvisorKey(CompanyKey.create(companyKey), UserKey.create(advisorUserKey), Uid.create(advisorUid, (Long) null));
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  @Override
  public UserKey getAdvisorUserKey() {
    return m_advisorUserKey;
  }

  @Override
  public Uid getAdvisorUid() {
    return m_advisorUid;
  }

  /**
   * Same object as getCompanyKey, exposed through the ILegalEntityAdvisorKey contract.
   */
  @Override
  public CompanyKey getLegalEntityKey() {
    return m_companyKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part becomes a null slot rather than an error, so partly filled keys still hash,
    // compare and print.
    return new Object[]{m_companyKey != null ? m_companyKey.unwrap() : null, m_advisorUserKey != null ? m_advisorUserKey.unwrap() : null, m_advisorUid != null ? m_advisorUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // deepHashCode matches deepEquals below, descending into any arrays a part unwraps to, so keys
    // that are equal also hash alike.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof rejects null and other classes, so a PersonAdvisorKey with the same raw values
    // never equals this key.
    return obj instanceof CompanyAdvisorKey && Arrays.deepEquals(unwrap(), ((CompanyAdvisorKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Simple class name followed by deepToString of the three raw values.
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}

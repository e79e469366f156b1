/*
 * Immutable composite key for an installed base entry, built from a company key and a product
 * identifier. Equality, hash code and text form all come from the unwrapped values, so two keys
 * built separately from equal parts are equal. Instances come only from the two static factories,
 * because the constructor is private.
 */
package com.drasavo.crm.shared.core.company.installedbase;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of companyKey, productUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class InstalledBaseKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared descriptor with the key class, a numeric identifier and singular and plural names,
   * returned by getDescriptor for every instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(InstalledBaseKey.class, 105946364L, "InstalledBase", "InstalledBases");

  private final CompanyKey m_companyKey;
  private final Uid m_productUid;

  /**
   * The parts are stored as given; null parts are allowed and unwrap to null.
   */
  private InstalledBaseKey(CompanyKey companyKey, Uid productUid) {
    m_companyKey = companyKey;
    m_productUid = productUid;
  }

  /**
   * Builds a key from existing key objects.
   */
  public static InstalledBaseKey createEx(CompanyKey companyKey, Uid productUid) {
    return new InstalledBaseKey(companyKey, productUid);
  }

  /**
   * Builds the parts from raw long values. The product Uid gets null as its second argument.
   */
  public static InstalledBaseKey create(long companyKey, long productUid) {
    return new InstalledBaseKey(CompanyKey.create(companyKey), Uid.create(productUid, (Long) null));
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public Uid getProductUid() {
    return m_productUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Two element array in fixed order, company first and product second. A null part becomes null
    // instead of raising an exception.
    return new Object[]{m_companyKey != null ? m_companyKey.unwrap() : null, m_productUid != null ? m_productUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // A deep hash of the same array that equals compares, so equal keys get equal hash codes.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Matches only other InstalledBaseKey instances; a different key class with the same raw
    // values is not equal.
    return obj instanceof InstalledBaseKey && Arrays.deepEquals(unwrap(), ((InstalledBaseKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Class simple name followed by the unwrapped array in deepToString form.
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}

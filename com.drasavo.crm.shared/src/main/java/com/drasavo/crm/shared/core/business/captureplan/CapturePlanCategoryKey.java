/*
 * Immutable composite key of a business, a category code and a company. Instances come only from
 * the static factories, which return null instead of a key whose three parts are all null.
 * Equality, hash code and text are all built from unwrap, so two keys with equal unwrapped parts
 * are equal whichever factory made them.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of businessKey, categoryUid, companyKey.
 */
public final class CapturePlanCategoryKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * One descriptor shared by all instances and returned by getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CapturePlanCategoryKey.class, 402436179L, "CapturePlanCategory", "CapturePlanCategorys");

  private final BusinessKey m_businessKey;
  private final Uid m_categoryUid;
  private final CompanyKey m_companyKey;

  private CapturePlanCategoryKey(BusinessKey businessKey, Uid categoryUid, CompanyKey companyKey) {
    m_businessKey = businessKey;
    m_categoryUid = categoryUid;
    m_companyKey = companyKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static CapturePlanCategoryKey create(Long businessKey, Long categoryUid, Long companyKey) {
    // Wraps each raw value first, the category Uid with a null second argument, and leaves the
    // all-null rule to createEx.
    return createEx(BusinessKey.create(businessKey), Uid.create(categoryUid, (Long) null), CompanyKey.create(companyKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static CapturePlanCategoryKey createEx(BusinessKey businessKey, Uid categoryUid, CompanyKey companyKey) {
    // Example: createEx(aBusiness, null, null) still yields a key whose unwrap gives the business
    // value followed by two nulls; only all three parts null yields no key.
    if (businessKey == null && categoryUid == null && companyKey == null) {
      return null;
    }
    return new CapturePlanCategoryKey(businessKey, categoryUid, companyKey);
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public Uid getCategoryUid() {
    return m_categoryUid;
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
    // A missing part becomes null at its fixed position, so the array always has three elements
    // and the position tells the parts apart.
    return new Object[]{m_businessKey != null ? m_businessKey.unwrap() : null, m_categoryUid != null ? m_categoryUid.unwrap() : null, m_companyKey != null ? m_companyKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The class is final, so the instanceof test accepts only this class and equals stays
    // symmetric.
    return obj instanceof CapturePlanCategoryKey && Arrays.equals(unwrap(), ((CapturePlanCategoryKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "CapturePlanCategoryKey" + Arrays.toString(unwrap());
  }
}

/*
 * Immutable composite key for a company's role in a business, made of a business key, a company
 * key and a role uid. As an IBusinessLegalEntityKey it exposes the company key as the legal
 * entity. Keys come only from the static factories. equals, hashCode and toString all work on the
 * array from unwrap(), where each nested key is reduced to its own unwrapped value.
 */
package com.drasavo.crm.shared.core.business.role;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of businessKey, companyKey, roleUid.
 */
public final class BusinessCompanyKey implements IBusinessLegalEntityKey {
  private static final long serialVersionUID = 1L;
  /**
   * One descriptor instance is shared by all keys of this class and is returned by
   * getDescriptor().
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessCompanyKey.class, 106351L, "BusinessCompany", "BusinessCompanys");

  private final BusinessKey m_businessKey;
  private final CompanyKey m_companyKey;
  private final Uid m_roleUid;

  private BusinessCompanyKey(BusinessKey businessKey, CompanyKey companyKey, Uid roleUid) {
    m_businessKey = businessKey;
    m_companyKey = companyKey;
    m_roleUid = roleUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static BusinessCompanyKey create(Long businessKey, Long companyKey, Long roleUid) {
    // Each raw Long goes through its own part's factory, with the role wrapped by Uid.create and a
    // null second argument, before createEx applies its all-null check.
    return createEx(BusinessKey.create(businessKey), CompanyKey.create(companyKey), Uid.create(roleUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static BusinessCompanyKey createEx(BusinessKey businessKey, CompanyKey companyKey, Uid roleUid) {
    // A key with only some parts null is still built; null is returned only when all three parts
    // are absent.
    if (businessKey == null && companyKey == null && roleUid == null) {
      return null;
    }
    return new BusinessCompanyKey(businessKey, companyKey, roleUid);
  }

  @Override
  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  @Override
  public Uid getRoleUid() {
    return m_roleUid;
  }

  @Override
  public ILegalEntityKey getLegalEntityKey() {
    // Returns the same object as getCompanyKey(), seen through the legal entity interface that
    // BusinessPersonKey also implements.
    return m_companyKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Order is business, company, role, and each absent part becomes null in the array, so keys
    // such as (5, null, 7) and (5, 7, null) stay distinct.
    return new Object[]{m_businessKey != null ? m_businessKey.unwrap() : null, m_companyKey != null ? m_companyKey.unwrap() : null, m_roleUid != null ? m_roleUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The class check comes first, so a BusinessPersonKey with identical unwrapped values is never
    // equal to this key.
    return obj instanceof BusinessCompanyKey && Arrays.equals(unwrap(), ((BusinessCompanyKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "BusinessCompanyKey" + Arrays.toString(unwrap());
  }
}

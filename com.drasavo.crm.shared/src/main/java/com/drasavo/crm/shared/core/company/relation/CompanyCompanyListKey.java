/*
 * Identifies one attribute value of a company-to-company relation by the relation's key, an
 * attribute uid and an attribute value key. unwrap flattens these to five raw values: the relation
 * key's three followed by the other two. Equality, hash code and text all rest on that list. As an
 * IListKey over CompanyCompanyKey, it gives the relation it belongs to through getItemKey.
 */
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IListKey;
import java.util.Arrays;

/**
 * Key made of itemKey, attributeUid, attributeValueKey; its raw values (see {@link #create}) are the item key's three, then the other two.
 */
public final class CompanyCompanyListKey implements IListKey<CompanyCompanyKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanyCompanyListKey.class, 478377408L, "CompanyCompanyList", "CompanyCompanyLists");

  private final CompanyCompanyKey m_itemKey;
  private final Uid m_attributeUid;
  private final AttributeValueKey m_attributeValueKey;

  private CompanyCompanyListKey(CompanyCompanyKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    m_itemKey = itemKey;
    m_attributeUid = attributeUid;
    m_attributeValueKey = attributeValueKey;
  }

  public static CompanyCompanyListKey createEx(CompanyCompanyKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return new CompanyCompanyListKey(itemKey, attributeUid, attributeValueKey);
  }

  public static CompanyCompanyListKey create(long companyKey, long groupCompanyKey, long relationUid, long attributeUid, long attributeValueKey) {
    // Forwards the first three values to CompanyCompanyKey.create. So create(1, 2, 3, 4,
    // 5).getItemKey() equals CompanyCompanyKey.create(1, 2, 3), and unwrap keeps the five values
    // in argument order.
    return new CompanyCompanyListKey(CompanyCompanyKey.create(companyKey, groupCompanyKey, relationUid), Uid.create(attributeUid, (Long) null), AttributeValueKey.create(attributeValueKey));
  }

  public CompanyCompanyKey getItemKey() {
    return m_itemKey;
  }

  public Uid getAttributeUid() {
    return m_attributeUid;
  }

  public AttributeValueKey getAttributeValueKey() {
    return m_attributeValueKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A missing item key is replaced by three nulls, so the result always has five slots.
    // createEx(null, null, null) unwraps to five nulls.
    Object[] item = m_itemKey != null ? m_itemKey.unwrap() : new Object[3];
    return new Object[]{item[0], item[1], item[2], m_attributeUid != null ? m_attributeUid.unwrap() : null, m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Compares the flat lists. Two list keys are equal exactly when their item keys' raw values
    // and their last two raw values match.
    return obj instanceof CompanyCompanyListKey && Arrays.deepEquals(unwrap(), ((CompanyCompanyListKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}

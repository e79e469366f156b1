/*
 * Final composite key pairing a BusinessProductKey item key with an attribute Uid and an
 * AttributeValueKey, and typed as an IListKey of BusinessProductKey. The factories return null
 * only when all three parts are null. unwrap flattens the item key into its two values, and the
 * resulting four elements drive equals, hashCode and toString.
 */
package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IListKey;
import java.util.Arrays;

/**
 * Key made of itemKey, attributeUid, attributeValueKey.
 */
public final class BusinessProductListKey implements IListKey<BusinessProductKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessProductListKey.class, 687050277L, "BusinessProductList", "BusinessProductLists");

  private final BusinessProductKey m_itemKey;
  private final Uid m_attributeUid;
  private final AttributeValueKey m_attributeValueKey;

  private BusinessProductListKey(BusinessProductKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    m_itemKey = itemKey;
    m_attributeUid = attributeUid;
    m_attributeValueKey = attributeValueKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static BusinessProductListKey create(Long businessKey, Long productUid, Long attributeUid, Long attributeValueKey) {
    // BusinessProductKey.create already returns null when both of its parts are null. The outer
    // check then still requires attributeUid and attributeValueKey to be null as well before it
    // returns null.
    return createEx(BusinessProductKey.create(businessKey, productUid), Uid.create(attributeUid, (Long) null), AttributeValueKey.create(attributeValueKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static BusinessProductListKey createEx(BusinessProductKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    if (itemKey == null && attributeUid == null && attributeValueKey == null) {
      return null;
    }
    return new BusinessProductListKey(itemKey, attributeUid, attributeValueKey);
  }

  public BusinessProductKey getItemKey() {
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
    // The item key is flattened because a nested Object[] element would be compared and hashed by
    // identity in Arrays.equals and Arrays.hashCode, so equal keys would not match. For example,
    // item parts unwrapping to 5 and 7 with attribute parts unwrapping to 9 and 11 give [5, 7, 9,
    // 11].
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap()[0] : null, m_itemKey != null ? m_itemKey.unwrap()[1] : null, m_attributeUid != null ? m_attributeUid.unwrap() : null, m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof BusinessProductListKey && Arrays.equals(unwrap(), ((BusinessProductListKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "BusinessProductListKey" + Arrays.toString(unwrap());
  }
}

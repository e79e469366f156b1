/*
 * Identifies one attribute value in an employee's list by three optional parts: the employee key,
 * the attribute Uid and the attribute value key. The factories turn raw numbers into typed parts.
 * Equality, hashing and the text form all work on the raw values that unwrap returns, so two keys
 * built separately from the same numbers compare equal.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.domain.IListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of itemKey, attributeUid, attributeValueKey.
 */
public final class EmployeeListKey implements IListKey<EmployeeKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(EmployeeListKey.class, 1012236580L, "EmployeeList", "EmployeeLists");
  private final EmployeeKey m_itemKey;
  private final Uid m_attributeUid;
  private final AttributeValueKey m_attributeValueKey;

  private EmployeeListKey(EmployeeKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    m_itemKey = itemKey;
    m_attributeUid = attributeUid;
    m_attributeValueKey = attributeValueKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static EmployeeListKey create(Long itemKey, Long attributeUid, Long attributeValueKey) {
    // EmployeeKey.create turns a null or 0 item number into null. The (Long) cast picks the
    // Uid.create overload with a Long second argument; a bare null could also fit the overload
    // taking a Class, as used in EmployeeSalaryCodeType.
    return createEx(EmployeeKey.create(itemKey), Uid.create(attributeUid, (Long) null), AttributeValueKey.create(attributeValueKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static EmployeeListKey createEx(EmployeeKey itemKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    // A key with only some parts null is still created and keeps those nulls.
    if (itemKey == null && attributeUid == null && attributeValueKey == null) {
      return null;
    }
    return new EmployeeListKey(itemKey, attributeUid, attributeValueKey);
  }

  public EmployeeKey getItemKey() {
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
    // Null parts become null entries, so the array always has three slots in the order item,
    // attribute, value.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_attributeUid != null ? m_attributeUid.unwrap() : null, m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof EmployeeListKey && Arrays.equals(unwrap(), ((EmployeeListKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "EmployeeListKey" + Arrays.toString(unwrap());
  }
}

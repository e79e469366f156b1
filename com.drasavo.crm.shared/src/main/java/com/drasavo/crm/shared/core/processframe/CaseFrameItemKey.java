/*
 * Immutable composite key joining a case frame key with an item key of any root domain type.
 * create rebuilds the item key from a type id and a raw value through the domain registry, then
 * delegates to createEx, which returns null only when both parts are null. unwrap yields three
 * values, so equality and hashing see the item's type id as well as its raw value.
 */
package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.util.Arrays;

/**
 * Key made of caseFrameKey, itemKey.
 */
public final class CaseFrameItemKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CaseFrameItemKey.class, 932470543L, "CaseFrameItem", "CaseFrameItems");

  private final CaseFrameKey m_caseFrameKey;
  private final IDomainRootKey m_itemKey;

  private CaseFrameItemKey(CaseFrameKey caseFrameKey, IDomainRootKey itemKey) {
    m_caseFrameKey = caseFrameKey;
    m_itemKey = itemKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static CaseFrameItemKey create(Long caseFrameKey, Long itemKeyTypeId, Long itemKeyValue) {
    // The item part is built only when a type id is given. For example, create(5L, null, 7L) drops
    // the value 7 and keeps a null item, while a non-null id resolves its descriptor, which then
    // builds the key from the value.
    return createEx(CaseFrameKey.create(caseFrameKey), itemKeyTypeId != null ? (IDomainRootKey) DomainRegistry.getDomainKeyDescriptor(itemKeyTypeId).newInstance(itemKeyValue) : null);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static CaseFrameItemKey createEx(CaseFrameKey caseFrameKey, IDomainRootKey itemKey) {
    if (caseFrameKey == null && itemKey == null) {
      return null;
    }
    return new CaseFrameItemKey(caseFrameKey, itemKey);
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public IDomainRootKey getItemKey() {
    return m_itemKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Including the type id keeps apart items of different domain types that share a raw value,
    // e.g. [cf, idA, 7] and [cf, idB, 7] are unequal.
    return new Object[]{m_caseFrameKey != null ? m_caseFrameKey.unwrap() : null, m_itemKey != null ? m_itemKey.getDescriptor().getKeyId() : null, m_itemKey != null ? m_itemKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof CaseFrameItemKey && Arrays.equals(unwrap(), ((CaseFrameItemKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "CaseFrameItemKey" + Arrays.toString(unwrap());
  }
}

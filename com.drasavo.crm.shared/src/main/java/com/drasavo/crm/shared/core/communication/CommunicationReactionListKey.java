/*
 * Identifies one value in the attribute list of a communication reaction by nesting a
 * CommunicationReactionKey as its item and adding an attribute value key. Its raw form flattens
 * the nested key, so unwrap yields three slots. Equality, hashing and toString follow those three
 * slots rather than the nested object.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IListKey;
import java.util.Arrays;

/**
 * Key made of itemKey, attributeValueKey; its raw values (see {@link #create}) are the item key's two, then the attribute value key.
 */
public final class CommunicationReactionListKey implements IListKey<CommunicationReactionKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CommunicationReactionListKey.class, 738481831L, "CommunicationReactionList", "CommunicationReactionLists");

  private final CommunicationReactionKey m_itemKey;
  private final AttributeValueKey m_attributeValueKey;

  private CommunicationReactionListKey(CommunicationReactionKey itemKey, AttributeValueKey attributeValueKey) {
    m_itemKey = itemKey;
    m_attributeValueKey = attributeValueKey;
  }

  public static CommunicationReactionListKey createEx(CommunicationReactionKey itemKey, AttributeValueKey attributeValueKey) {
    return new CommunicationReactionListKey(itemKey, attributeValueKey);
  }

  /**
   * Builds the nested reaction key from the first two longs, so create(c, r, v) and
   * createEx(CommunicationReactionKey.create(c, r), AttributeValueKey.create(v)) give equal keys.
   */
  public static CommunicationReactionListKey create(long communicationKey, long reactionAttributeUid, long attributeValueKey) {
    return new CommunicationReactionListKey(CommunicationReactionKey.create(communicationKey, reactionAttributeUid), AttributeValueKey.create(attributeValueKey));
  }

  public CommunicationReactionKey getItemKey() {
    return m_itemKey;
  }

  public AttributeValueKey getAttributeValueKey() {
    return m_attributeValueKey;
  }

  /**
   * @return the reaction attribute of the reaction this list belongs to
   */
  public Uid getAttributeUid() {
    // Returns null when there is no item key, instead of throwing.
    return m_itemKey != null ? m_itemKey.getReactionAttributeUid() : null;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A missing item key is replaced by a two-slot array of nulls so that the result still has
    // three slots; as a result, a null item key and an item key whose two parts are both null
    // unwrap the same way and compare equal.
    Object[] item = m_itemKey != null ? m_itemKey.unwrap() : new Object[2];
    return new Object[]{item[0], item[1], m_attributeValueKey != null ? m_attributeValueKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof CommunicationReactionListKey && Arrays.deepEquals(unwrap(), ((CommunicationReactionListKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // With no parts, createEx(null, null) prints CommunicationReactionListKey[null, null, null].
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}

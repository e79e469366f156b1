/*
 * Composite key of a knowledge entry and a person that is registered with the DomainRegistry
 * through DESCRIPTOR. The create methods build it from raw ids or parts and return null only when
 * both parts are missing. unwrap flattens the parts to raw values that hashCode, equals and
 * toString share, so two keys with the same parts are equal.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of knowledgeKey, personKey.
 */
public final class KnowledgePersonKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(KnowledgePersonKey.class, 1018889882L, "KnowledgePerson", "KnowledgePersons");

  /**
   * Either part may be null, because createEx returns null only when both are null.
   */
  private final KnowledgeKey m_knowledgeKey;
  private final PersonKey m_personKey;

  private KnowledgePersonKey(KnowledgeKey knowledgeKey, PersonKey personKey) {
    m_knowledgeKey = knowledgeKey;
    m_personKey = personKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static KnowledgePersonKey create(Long knowledgeKey, Long personKey) {
    // KnowledgeKey.create maps null and 0 to null, so a knowledge id of 0 counts as a missing part
    // here.
    return createEx(KnowledgeKey.create(knowledgeKey), PersonKey.create(personKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static KnowledgePersonKey createEx(KnowledgeKey knowledgeKey, PersonKey personKey) {
    // A key with only one part is still built. For example, createEx(null, p) gives a key holding
    // just the person.
    if (knowledgeKey == null && personKey == null) {
      return null;
    }
    return new KnowledgePersonKey(knowledgeKey, personKey);
  }

  public KnowledgeKey getKnowledgeKey() {
    return m_knowledgeKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Replaces each missing part with null, so the array always holds two slots in the order
    // knowledge key, then person.
    return new Object[]{m_knowledgeKey != null ? m_knowledgeKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Compares the unwrapped pairs element by element, and a null argument or any other key type
    // gives false.
    return obj instanceof KnowledgePersonKey && Arrays.equals(unwrap(), ((KnowledgePersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "KnowledgePersonKey" + Arrays.toString(unwrap());
  }
}

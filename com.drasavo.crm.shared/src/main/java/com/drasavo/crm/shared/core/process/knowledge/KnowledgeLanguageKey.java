/*
 * Composite key of a knowledge entry and a language Uid that is registered with the DomainRegistry
 * through DESCRIPTOR. The create methods turn raw ids or parts into a key and return null only
 * when both parts are missing. unwrap flattens the parts to raw values, and hashCode, equals and
 * toString all work from that array, so two keys compare by value.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of knowledgeKey, languageUid.
 */
public final class KnowledgeLanguageKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(KnowledgeLanguageKey.class, 111951L, "KnowledgeLanguage", "KnowledgeLanguages");

  /**
   * Either part may be null, because createEx rejects only the case where both are null.
   */
  private final KnowledgeKey m_knowledgeKey;
  private final Uid m_languageUid;

  private KnowledgeLanguageKey(KnowledgeKey knowledgeKey, Uid languageUid) {
    m_knowledgeKey = knowledgeKey;
    m_languageUid = languageUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static KnowledgeLanguageKey create(Long knowledgeKey, Long languageUid) {
    // KnowledgeKey.create maps both null and 0 to null, so a knowledge id of 0 counts as a missing
    // part.
    return createEx(KnowledgeKey.create(knowledgeKey), Uid.create(languageUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static KnowledgeLanguageKey createEx(KnowledgeKey knowledgeKey, Uid languageUid) {
    // One missing part still yields a key. For example, createEx(k, null) keeps k with a null
    // language, and only createEx(null, null) returns null.
    if (knowledgeKey == null && languageUid == null) {
      return null;
    }
    return new KnowledgeLanguageKey(knowledgeKey, languageUid);
  }

  public KnowledgeKey getKnowledgeKey() {
    return m_knowledgeKey;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Keeps a null in place of each missing part, so the array always has two slots in the order
    // knowledge key, then language.
    return new Object[]{m_knowledgeKey != null ? m_knowledgeKey.unwrap() : null, m_languageUid != null ? m_languageUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Equal only to another KnowledgeLanguageKey whose unwrapped pair matches element by element,
    // and a null argument fails the instanceof test and gives false.
    return obj instanceof KnowledgeLanguageKey && Arrays.equals(unwrap(), ((KnowledgeLanguageKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Prints the unwrapped pair in brackets, for example KnowledgeLanguageKey[x, null] when the
    // language part is missing.
    return "KnowledgeLanguageKey" + Arrays.toString(unwrap());
  }
}

/*
 * Immutable two-part key pairing a KnowledgeKey with a primary process id string, with DESCRIPTOR
 * naming its domain type. create turns a raw Long into a KnowledgeKey and delegates to createEx,
 * which builds the key unless both parts are null. unwrap flattens the parts into an array, and
 * hashCode, equals and toString all derive from that array, so two keys are equal exactly when
 * their unwrapped values match element by element.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of knowledgeKey, primaryProcessId.
 */
public final class KnowledgeProcessKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(KnowledgeProcessKey.class, 992798313L, "KnowledgeProcess", "KnowledgeProcesss");

  private final KnowledgeKey m_knowledgeKey;
  private final String m_primaryProcessId;

  private KnowledgeProcessKey(KnowledgeKey knowledgeKey, String primaryProcessId) {
    m_knowledgeKey = knowledgeKey;
    m_primaryProcessId = primaryProcessId;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static KnowledgeProcessKey create(Long knowledgeKey, String primaryProcessId) {
    return createEx(KnowledgeKey.create(knowledgeKey), primaryProcessId);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static KnowledgeProcessKey createEx(KnowledgeKey knowledgeKey, String primaryProcessId) {
    // Only the both-null case yields null; a single null part still produces a key, e.g.
    // createEx(null, "P1") unwraps to [null, P1].
    if (knowledgeKey == null && primaryProcessId == null) {
      return null;
    }
    return new KnowledgeProcessKey(knowledgeKey, primaryProcessId);
  }

  public KnowledgeKey getKnowledgeKey() {
    return m_knowledgeKey;
  }

  public String getPrimaryProcessId() {
    return m_primaryProcessId;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null KnowledgeKey becomes a null element rather than failing, so toString prints
    // KnowledgeProcessKey[null, P1] for the example above.
    return new Object[]{m_knowledgeKey != null ? m_knowledgeKey.unwrap() : null, m_primaryProcessId};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof KnowledgeProcessKey && Arrays.equals(unwrap(), ((KnowledgeProcessKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "KnowledgeProcessKey" + Arrays.toString(unwrap());
  }
}

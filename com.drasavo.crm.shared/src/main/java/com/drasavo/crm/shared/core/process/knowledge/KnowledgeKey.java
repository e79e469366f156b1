package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Instances come only from create, because the constructor is private.
 */
public final class KnowledgeKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(KnowledgeKey.class, 663295330L, "Knowledge", "Knowledges");

  private KnowledgeKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static KnowledgeKey create(Long value) {
    // Any other value, including a negative one, yields a key.
    return value == null || value.longValue() == 0 ? null : new KnowledgeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}

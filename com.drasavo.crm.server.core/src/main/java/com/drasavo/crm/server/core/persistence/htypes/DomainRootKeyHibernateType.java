/*
 * Hibernate user type for a domain root key. The key's single long value is stored in one BIGINT
 * column, and keys are built through the given key descriptor.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class DomainRootKeyHibernateType<K extends IDomainRootKey> extends AbstractWrappedLongHibernateType<K> implements IDomainKeyUserType {

  private final IDomainKeyDescriptor m_keyDescriptor;

  public DomainRootKeyHibernateType(IDomainKeyDescriptor keyDescriptor) {
    super((Class<K>) keyDescriptor.getKeyClass());
    m_keyDescriptor = keyDescriptor;
  }

  @Override
  public IDomainKeyDescriptor getKeyDescriptor() {
    return m_keyDescriptor;
  }

  @Override
  public Class<K> returnedClass() {
    return (Class<K>) m_keyDescriptor.getKeyClass();
  }

  @Override
  protected K wrapLong(long scalar) {
    // The descriptor receives a one-element array holding the boxed long.
    return (K) m_keyDescriptor.newInstance(new Object[] { scalar });
  }

  @Override
  protected long unwrapLong(K domainKey) {
    // A null key is stored as 0.
    return domainKey != null ? domainKey.unwrap() : 0L;
  }
}

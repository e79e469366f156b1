/*
 * Hibernate composite user type that stores a domain root key as a type id column and one key
 * column. On read, the key class is found by looking up the type id in DomainRegistry; writes take
 * the id and the value from the key.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class DynamicDomainRootKeyHibernateType extends AbstractWrappedLongArrayHibernateType<IDomainRootKey> implements IDomainKeyUserType {

  public DynamicDomainRootKeyHibernateType() {
    super(IDomainRootKey.class, "typeId", "key0");
  }

  @Override
  public IDomainKeyDescriptor getKeyDescriptor() {
    return null;
  }

  @Override
  public Object getPropertyValue(Object component, int property) {
    IDomainRootKey key = (IDomainRootKey) component;
    if (key == null) {
      return 0L;
    }

    switch (property) {
      case 0:
        return key.getDescriptor().getKeyId();
      case 1:
        return key.unwrap();
      default:
        return 0L;
    }
  }

  protected IDomainKeyDescriptor lookupDomainKeyDescriptor(long keyTypeId) {
    return DomainRegistry.getDomainKeyDescriptor(keyTypeId);
  }

  @Override
  protected IDomainRootKey wrapLongArray(long[] values) {
    // There is no special case for 0; a type id unknown to DomainRegistry yields a null key.
    IDomainKeyDescriptor desc = lookupDomainKeyDescriptor(values[0]);
    if (desc == null) {
      return null;
    }
    return (IDomainRootKey) desc.newInstance(new Object[] { values[1] });
  }

  @Override
  protected long[] unwrapLongArray(IDomainRootKey domainKey) {
    if (domainKey == null) {
      // Returning null makes the base class write zeros to both columns.
      return null;
    }
    long[] values = new long[] { domainKey.getDescriptor().getKeyId(), domainKey.unwrap() };
    return values;
  }
}

/*
 * Hibernate composite user type that stores any domain key as a type id column followed by a fixed
 * number of long key columns. On read, the key class is found by looking up the type id in
 * DomainRegistry. Root keys fill only the first key column. Composite key parts must be Long
 * values, and unused columns hold 0.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

public class DynamicDomainKeyHibernateType extends AbstractWrappedLongArrayHibernateType<IDomainKey> implements IDomainKeyUserType {

  public DynamicDomainKeyHibernateType(int keyCount) {
    // The type id column is added, so a keyCount of 2 gives three columns: typeId, key0 and key1.
    super(IDomainKey.class, createPropertyNames(keyCount));
  }

  @Override
  public IDomainKeyDescriptor getKeyDescriptor() {
    return null;
  }

  private static String[] createPropertyNames(int keyCount) {
    String[] names = new String[1 + keyCount];
    names[0] = "typeId";
    for (int i = 1; i < names.length; i++) {
      names[i] = "key" + (i - 1);
    }
    return names;
  }

  @Override
  public Object getPropertyValue(Object component, int property) {
    IDomainKey key = (IDomainKey) component;
    if (key == null) {
      return 0L;
    }
    // Property p maps to key part p-1, so it is valid only up to the descriptor's cardinality. For
    // example, a composite key with cardinality 2 asked for property 3 returns 0L.
    if (property >= getCardinality() || property > key.getDescriptor().cardinality()) {
      return 0L;
    }

    switch (property) {
      case 0:
        return key.getDescriptor().getKeyId();
      case 1:
        if (key instanceof IDomainRootKey) {
          return ((IDomainRootKey) key).unwrap();
        }
        // Composite parts must be Long; a part of another type throws ClassCastException.
        return Long.class.cast(((IDomainCompositeKey) key).unwrap()[property - 1]);
      default:
        if (key instanceof IDomainRootKey) {
          return 0L;
        }
        return Long.class.cast(((IDomainCompositeKey) key).unwrap()[property - 1]);
    }
  }

  protected IDomainKeyDescriptor lookupDomainKeyDescriptor(long keyTypeId) {
    return DomainRegistry.getDomainKeyDescriptor(keyTypeId);
  }

  @Override
  protected IDomainKey wrapLongArray(long[] values) {
    // A type id of 0 means no key. This matches the all-zero columns written for a null key.
    if (values[0] == 0) {
      return null;// no type id
    }
    IDomainKeyDescriptor desc = lookupDomainKeyDescriptor(values[0]);
    if (desc == null) {
      return null;
    }
    // All keyCount column values are passed to newInstance, whatever the descriptor's own
    // cardinality.
    Object[] rawKeys = new Object[getCardinality() - 1];
    for (int i = 0; i < rawKeys.length; i++) {
      rawKeys[i] = values[i + 1];
    }
    return desc.newInstance(rawKeys);
  }

  @Override
  protected long[] unwrapLongArray(IDomainKey key) {
    if (key == null) {
      // Returning null makes the base class write all zeros.
      return null;
    }
    long[] values = new long[getCardinality()];
    values[0] = key.getDescriptor().getKeyId();
    if (key instanceof IDomainRootKey) {
      values[1] = ((IDomainRootKey) key).unwrap();
      return values;
    }

    Object[] rawKeys = ((IDomainCompositeKey) key).unwrap();
    for (int i = 1; i < values.length; i++) {
      // Extra parts beyond the column count are dropped. Missing ones are padded with 0.
      if (i <= rawKeys.length) {
        values[i] = Long.class.cast(rawKeys[i - 1]);
      }
      else {
        values[i] = 0L;
      }
    }
    return values;
  }
}

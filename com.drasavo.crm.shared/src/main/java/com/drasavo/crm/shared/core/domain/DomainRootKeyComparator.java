package com.drasavo.crm.shared.core.domain;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders root keys by key type id, then by value; null keys first.
 */
public class DomainRootKeyComparator implements Comparator<IDomainRootKey>, Serializable {
  private static final long serialVersionUID = 1L;

  @Override
  public int compare(IDomainRootKey a, IDomainRootKey b) {
    if (a == null || b == null) {
      // A null key sorts before a non-null one, and two nulls are equal.
      return a == b ? 0 : (a == null ? -1 : 1);
    }
    int c = Long.compare(a.getDescriptor().getKeyId(), b.getDescriptor().getKeyId());
    // Key type decides first: a key of type id 3 sorts before one of type id 7 whatever their
    // values.
    return c != 0 ? c : Long.compare(a.unwrap(), b.unwrap());
  }
}

package com.drasavo.crm.shared.core.domain;

/**
 * Domain key made of several raw values (in the order of the key's create method).
 */
public interface IDomainCompositeKey extends IDomainKey {

  /**
   * Values may be null. exportKey writes a null as an empty part, and importKey reads that part
   * back as null.
   */
  Object[] unwrap();
}

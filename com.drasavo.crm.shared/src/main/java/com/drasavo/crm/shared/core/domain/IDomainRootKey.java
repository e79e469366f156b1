package com.drasavo.crm.shared.core.domain;

/**
 * Domain key made of one long value.
 */
public interface IDomainRootKey extends IDomainKey {

  /**
   * Keys such as DummyKey never hold 0. DomainUtility.valueOf returns 0 for a null key.
   */
  long unwrap();
}

package com.drasavo.crm.shared.core.domain;

import java.io.Serializable;

/**
 * Typed primary key of a domain item; its descriptor tells the key type, its id and its owning domain.
 */
public interface IDomainKey extends Serializable {

  /**
   * DomainUtility uses the result without a null check.
   */
  IDomainKeyDescriptor getDescriptor();
}

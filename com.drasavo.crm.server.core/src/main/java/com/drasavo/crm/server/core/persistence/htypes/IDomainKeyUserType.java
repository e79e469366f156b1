package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Hibernate user type that maps a domain key. A type without a fixed key descriptor (null) is
 * dynamic: it stores the key type in a column of its own next to the key value.
 */
public interface IDomainKeyUserType {

  /**
   * @return the descriptor of the mapped key type, null for a dynamic domain key type
   */
  IDomainKeyDescriptor getKeyDescriptor();
}

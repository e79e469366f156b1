/*
 * Lets a lookup call expose the descriptor of its key type.
 */
package com.drasavo.crm.shared.core.domain;

public interface IDomainKeyLookupCall {

  IDomainKeyDescriptor getDomainKeyDescriptor();
}

package com.drasavo.crm.shared.core.domain;

/**
 * Adapter of a domain for one domain key type; registered with {@link DomainRegistry#registerAdapter(Class)}.
 */
public interface IDomainKeyAdapter {

  IDomainKeyDescriptor getDomainKeyDescriptor();
}

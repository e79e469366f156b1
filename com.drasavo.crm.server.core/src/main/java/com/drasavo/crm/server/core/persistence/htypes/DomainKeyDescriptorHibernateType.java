/*
 * Hibernate user type that stores a domain key descriptor as its numeric key id in one BIGINT
 * column. On read, the id is resolved through DomainRegistry.
 */
package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public class DomainKeyDescriptorHibernateType extends AbstractWrappedLongHibernateType<IDomainKeyDescriptor> {

  public DomainKeyDescriptorHibernateType() {
    super(IDomainKeyDescriptor.class);
  }

  @Override
  protected IDomainKeyDescriptor wrapLong(long scalar) {
    return DomainRegistry.getDomainKeyDescriptor(scalar);
  }

  @Override
  protected long unwrapLong(IDomainKeyDescriptor descriptor) {
    // A null descriptor is stored as 0.
    return descriptor != null ? descriptor.getKeyId() : 0L;
  }

}

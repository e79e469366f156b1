package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

/**
 * Descriptor of {@link ServiceLineKey}; its single instance is the key's DESCRIPTOR.
 */
public final class ServiceLineKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final ServiceLineKeyDescriptor INSTANCE = new ServiceLineKeyDescriptor();

  private ServiceLineKeyDescriptor() {
    // Naming ServiceLineKey.class does not initialize ServiceLineKey, so building INSTANCE does
    // not depend on ServiceLineKey.DESCRIPTOR being set yet.
    super(ServiceLineKey.class, 111828L, "ServiceLine", "ServiceLines");
  }
}

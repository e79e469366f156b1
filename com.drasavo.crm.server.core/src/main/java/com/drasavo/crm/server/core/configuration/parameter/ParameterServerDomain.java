/*
 * Registers the parameter domain on the server: wraps a ParameterDomainSupport and adds the
 * BsiParameter and BsiParameterPartition JPA entities to those of the superclass.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterDomain;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterDomainSupport;

public class ParameterServerDomain extends AbstractServerDomain implements IParameterServerDomain {

  public ParameterServerDomain() {
    this(new ParameterDomainSupport());
  }

  /**
   * Subclasses can pass their own IParameterDomain here; the public constructor uses the default
   * support.
   */
  protected ParameterServerDomain(IParameterDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IParameterDomain getDomainSupport() {
    // The cast holds because both constructors only accept an IParameterDomain.
    return (IParameterDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    // The superclass entities are registered first, then the two parameter tables.
    super.initializeJPAEntities();

    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiParameter.class).build());
    ServerDomainRegistry.registerJPAEntity(new JPAEntityRegistrationBuilder<>(BsiParameterPartition.class).build());
  }

  @Override
  protected void initializeRowLevelPermissionChecks() {
    super.initializeRowLevelPermissionChecks();
  }

}

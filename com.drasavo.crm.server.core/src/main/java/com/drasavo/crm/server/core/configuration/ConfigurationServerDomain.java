/*
 * Server-side configuration domain that builds on the base domain setup. It registers the JPA
 * entities for global texts and global text substitutions, the query builder parts for global
 * texts, and the transfer adapters for both. Each initialization hook calls its superclass first,
 * so the base registrations happen before these additions.
 */
package com.drasavo.crm.server.core.configuration;

import com.drasavo.crm.server.core.configuration.text.BsiGlobalText;
import com.drasavo.crm.server.core.configuration.text.GlobalTextBuilderParts;
import com.drasavo.crm.server.core.configuration.text.GlobalTextTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.textsubstitution.BsiGlobalTextSubstitution;
import com.drasavo.crm.server.core.configuration.textsubstitution.TextSubstitutionTransferServerDomainAdapter;
import com.drasavo.crm.server.core.domain.AbstractServerDomain;
import com.drasavo.crm.server.core.domain.JPAEntityRegistrationBuilder;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.ConfigurationDomainSupport;
import com.drasavo.crm.shared.core.configuration.IConfigurationDomain;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

public class ConfigurationServerDomain extends AbstractServerDomain implements IConfigurationServerDomain {

  public ConfigurationServerDomain() {
    // The default constructor supplies the standard configuration domain support; subclasses can
    // pass their own through the protected constructor.
    this(new ConfigurationDomainSupport());
  }

  protected ConfigurationServerDomain(IConfigurationDomain domainSupport) {
    super(domainSupport);
  }

  @Override
  protected IConfigurationDomain getDomainSupport() {
    // The cast holds because both constructors accept only an IConfigurationDomain.
    return (IConfigurationDomain) super.getDomainSupport();
  }

  @Override
  protected void initializeJPAEntities() {
    super.initializeJPAEntities();

    // Both entities use the default access check and no partitioning.
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiGlobalTextSubstitution>(BsiGlobalTextSubstitution.class)
            .accessCheckDefault()
            .noPartition()
            .build());
    ServerDomainRegistry.registerJPAEntity(
        new JPAEntityRegistrationBuilder<BsiGlobalText>(BsiGlobalText.class)
            .accessCheckDefault()
            .noPartition()
            .build());
  }

  @Override
  protected void initializeQueryBuilder() {
    super.initializeQueryBuilder();

    // Registers every member class declared in GlobalTextBuilderParts as a builder part.
    ServerDomainRegistry.registerBuilderParts(GlobalTextBuilderParts.class.getDeclaredClasses());
  }

  @Override
  protected void initializeAdapters() {
    super.initializeAdapters();

    DomainRegistry.registerAdapter(TextSubstitutionTransferServerDomainAdapter.class);
    DomainRegistry.registerAdapter(GlobalTextTransferServerDomainAdapter.class);
  }
}

/*
 * Domain entry for parameters, with domain ID 71004. Its initialize call registers with
 * DomainRegistry fourteen parameter classes from several packages, the key descriptors of
 * ParameterKey and ParameterPartitionKey, the DataTypeCodeType code type and
 * ReadParameterPermission. Nothing is registered until initialize runs. To add a parameter to this
 * domain, add a registerParameter line here. The domain supplies no display names for its keys.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.common.exception.DefaultLoggingAllowUsersToChangeServerLevelParameter;
import com.drasavo.crm.shared.core.common.exception.DefaultLoggingRecipientEmailParameter;
import com.drasavo.crm.shared.core.common.security.LocalPasswordManagementParameter;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultApplicationLanguageParameter;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCurrencyParameter;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.MaxOutlineRowCountParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.ldap.LdapSyncAttributesParameter;
import com.drasavo.crm.shared.core.ldap.LdapSyncDeactiveNotFoundPersonsParameter;
import com.drasavo.crm.shared.core.ldap.LdapSyncGroupDNParameter;
import com.drasavo.crm.shared.core.ldap.LdapSyncSearchFilterParameter;
import com.drasavo.crm.shared.core.scheduler.jobs.MaxJobErrorRunEntriesParameter;
import com.drasavo.crm.shared.core.scheduler.jobs.MaxJobOkRunEntriesParameter;
import com.drasavo.crm.shared.core.scheduler.jobs.MaxJobWarnRunEntriesParameter;

/**
 * Shared support of the parameter domain: registers its keys, code types and permissions.
 */
public class ParameterDomainSupport implements IParameterDomain {
  /**
   * Identifies this domain; getId returns it.
   */
  public static final int ID = 71004;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    // There is one registerParameter call per parameter, and each passes the class itself, not an
    // instance.
    DomainRegistry.registerParameter(DefaultLoggingAllowUsersToChangeServerLevelParameter.class);
    DomainRegistry.registerParameter(DefaultLoggingRecipientEmailParameter.class);
    DomainRegistry.registerParameter(LocalPasswordManagementParameter.class);
    DomainRegistry.registerParameter(DefaultApplicationLanguageParameter.class);
    DomainRegistry.registerParameter(DefaultCountryParameter.class);
    DomainRegistry.registerParameter(DefaultCurrencyParameter.class);
    DomainRegistry.registerParameter(MaxOutlineRowCountParameter.class);
    DomainRegistry.registerParameter(LdapSyncAttributesParameter.class);
    DomainRegistry.registerParameter(LdapSyncDeactiveNotFoundPersonsParameter.class);
    DomainRegistry.registerParameter(LdapSyncGroupDNParameter.class);
    DomainRegistry.registerParameter(LdapSyncSearchFilterParameter.class);
    DomainRegistry.registerParameter(MaxJobErrorRunEntriesParameter.class);
    DomainRegistry.registerParameter(MaxJobOkRunEntriesParameter.class);
    DomainRegistry.registerParameter(MaxJobWarnRunEntriesParameter.class);
    // Registers the static DESCRIPTOR of each key class so that the registry can handle
    // ParameterKey and ParameterPartitionKey values.
    DomainRegistry.registerDomainKeyDescriptor(ParameterKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(ParameterPartitionKey.DESCRIPTOR);
    // The code type and the permission are registered by class as well.
    DomainRegistry.registerCodeType(DataTypeCodeType.class);
    DomainRegistry.registerPermission(ReadParameterPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    // Returns null for every key, so this domain gives no display name of its own.
    return null;
  }
}

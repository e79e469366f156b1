/*
 * Boolean parameter stored under the id ldap_sync_deactivate_not_found with a fixed description;
 * value handling comes from AbstractSqlParameter.
 */
package com.drasavo.crm.shared.core.ldap;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Deactivate users not found in LDAP.
 */
public class LdapSyncDeactiveNotFoundPersonsParameter extends AbstractSqlParameter<Boolean> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "ldap_sync_deactivate_not_found";

  @Override
  protected String getConfiguredDescription() {
    return "Deactivate users not found in LDAP";
  }
}

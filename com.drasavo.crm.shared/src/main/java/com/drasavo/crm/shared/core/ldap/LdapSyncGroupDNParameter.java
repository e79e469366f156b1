/*
 * String-valued parameter stored under the id ldap_sync_group_dn with a fixed description; value
 * handling comes from AbstractSqlParameter.
 */
package com.drasavo.crm.shared.core.ldap;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * LDAP group whose members are synchronized.
 */
public class LdapSyncGroupDNParameter extends AbstractSqlParameter<String> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "ldap_sync_group_dn";

  @Override
  protected String getConfiguredDescription() {
    return "LDAP group whose members are synchronized";
  }
}

/*
 * String-valued parameter stored under the id ldap_sync_search_filter with a fixed description;
 * value handling comes from AbstractSqlParameter.
 */
package com.drasavo.crm.shared.core.ldap;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * LDAP search filter of the synchronization.
 */
public class LdapSyncSearchFilterParameter extends AbstractSqlParameter<String> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "ldap_sync_search_filter";

  @Override
  protected String getConfiguredDescription() {
    return "LDAP search filter of the synchronization";
  }
}

/*
 * String-valued parameter stored under the id ldap_sync_attributes with a fixed description; value
 * handling comes from AbstractSqlParameter.
 */
package com.drasavo.crm.shared.core.ldap;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * LDAP attributes synchronized.
 */
public class LdapSyncAttributesParameter extends AbstractSqlParameter<String> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "ldap_sync_attributes";

  @Override
  protected String getConfiguredDescription() {
    return "LDAP attributes synchronized";
  }
}

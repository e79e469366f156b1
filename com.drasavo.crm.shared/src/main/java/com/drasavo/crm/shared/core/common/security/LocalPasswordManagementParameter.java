/*
 * Boolean SQL parameter identified by the ID constant below; its description is the text
 * getConfiguredDescription returns.
 */
package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Passwords are managed by the application.
 */
public class LocalPasswordManagementParameter extends AbstractSqlParameter<Boolean> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "local_password_management";

  @Override
  protected String getConfiguredDescription() {
    return "Passwords are managed by the application";
  }
}

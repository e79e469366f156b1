package com.drasavo.crm.shared.core.common.exception;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Users may change the server log level.
 */
public class DefaultLoggingAllowUsersToChangeServerLevelParameter extends AbstractSqlParameter<Boolean> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "default_logging_allow_users_change_level";

  @Override
  protected String getConfiguredDescription() {
    return "Users may change the server log level";
  }

  /**
   * @return the value, false if not set
   */
  public boolean booleanValue() {
    // Boolean.TRUE.equals counts both null and false as false, so an unset parameter means no.
    // There is no unboxing, so a null value cannot throw.
    return Boolean.TRUE.equals(getValue());
  }
}

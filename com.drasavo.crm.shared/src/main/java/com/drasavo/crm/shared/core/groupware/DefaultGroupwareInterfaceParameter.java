/*
 * SQL-backed configuration parameter whose value type is Uid.
 */
package com.drasavo.crm.shared.core.groupware;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Default groupware interface of new internal users.
 */
public class DefaultGroupwareInterfaceParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;
  /**
   * Identifier string of this parameter, kept apart from the description text below.
   */
  public static final String ID = "default_groupware_interface";

  @Override
  protected String getConfiguredDescription() {
    return "Default groupware interface";
  }
}

package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Team made responsible for cases created from emails when the rule names none.
 */
public class DefaultTeamParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;
  /**
   * Key under which the parameter is stored. Its value is read as a Uid.
   */
  public static final String ID = "default_team";

  @Override
  protected String getConfiguredDescription() {
    return "Default team of cases created from emails";
  }
}

/*
 * Declares a BigDecimal parameter on the AbstractSqlParameter base, with a public string constant
 * ID and a fixed description of the default hourly rate for project activities.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class DefaultPrizeRateParameter extends AbstractSqlParameter<BigDecimal> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "default_prize_rate";

  @Override
  protected String getConfiguredDescription() {
    return "Default hourly rate of project activities";
  }
}

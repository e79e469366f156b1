/*
 * SQL-backed configuration parameter with id default_working_day holding the hours of a working
 * day as a BigDecimal, so fractional hours fit.
 */
package com.drasavo.crm.shared.core.employee;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class DefaultWorkingDayParameter extends AbstractSqlParameter<BigDecimal> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "default_working_day";

  @Override
  protected String getConfiguredDescription() {
    return "Hours of a working day";
  }
}

/*
 * Configuration parameter holding a BigDecimal value, found by the ID constant and described by
 * the text below.
 */
package com.drasavo.crm.shared.core.employee.resource;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class DefaultMileageAllowanceParameter extends AbstractSqlParameter<BigDecimal> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "default_mileage_allowance";

  @Override
  protected String getConfiguredDescription() {
    return "Mileage allowance per distance unit";
  }
}

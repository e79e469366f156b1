package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;
import java.math.BigDecimal;

/**
 * Parameter: default tax rate of new businesses and of products added by actions.
 */
public class DefaultTaxParameter extends AbstractSqlParameter<BigDecimal> {
  private static final long serialVersionUID = 1L;

  /**
   * Identifier of this parameter. The rate is a BigDecimal, so it keeps exact decimal digits.
   */
  public static final String ID = "default_tax";

  @Override
  protected String getConfiguredDescription() {
    return "Default tax rate of new businesses and of products added by actions";
  }
}

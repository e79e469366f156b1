/*
 * Parameter whose value is a Uid, stored under the id "default_currency";
 * ParameterDomainSupport.initialize registers it with the domain registry.
 */
package com.drasavo.crm.shared.core.configuration.parameter.implementation;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Default currency.
 */
public class DefaultCurrencyParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "default_currency";

  @Override
  protected String getConfiguredDescription() {
    return "Default currency";
  }
}

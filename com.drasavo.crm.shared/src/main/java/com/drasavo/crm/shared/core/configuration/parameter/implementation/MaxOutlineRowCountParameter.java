/*
 * Parameter whose value is an Integer, stored under the id "max_outline_row_count";
 * ParameterDomainSupport.initialize registers it with the domain registry.
 */
package com.drasavo.crm.shared.core.configuration.parameter.implementation;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Maximal number of rows loaded by an outline table.
 */
public class MaxOutlineRowCountParameter extends AbstractSqlParameter<Integer> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "max_outline_row_count";

  @Override
  protected String getConfiguredDescription() {
    return "Maximal number of rows loaded by an outline table";
  }
}

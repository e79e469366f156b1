/*
 * Configuration parameter holding a Uid value, found by the ID constant and described by the text
 * returned below.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

public class DefaultExpenseTypeParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "default_expense_type";

  @Override
  protected String getConfiguredDescription() {
    return "Expense type proposed for new expenses";
  }
}

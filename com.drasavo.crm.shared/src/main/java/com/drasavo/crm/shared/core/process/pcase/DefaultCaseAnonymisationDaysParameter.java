/*
 * Integer parameter read through AbstractSqlParameter. ID is its lookup string, and
 * getConfiguredDescription supplies its description text.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: days after which a closed case is anonymised.
 */
public class DefaultCaseAnonymisationDaysParameter extends AbstractSqlParameter<Integer> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "default_case_anonymisation_days";

  @Override
  protected String getConfiguredDescription() {
    return "Days after which a closed case is anonymised";
  }
}

/*
 * Integer-valued SQL parameter for the longest validity period of a knowledge entry.
 * KnowledgeDomainSupport registers it by class, and callers read it as a primitive through
 * intValue.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: longest validity period of a knowledge entry (months).
 */
public class KnowhowMaxValidityPeriodParameter extends AbstractSqlParameter<Integer> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "knowhow_max_validity_period";

  @Override
  protected String getConfiguredDescription() {
    return "Longest validity period of a knowledge entry (months)";
  }

  /**
   * Unboxes getValue(), so it throws NullPointerException when no value is set and getValue()
   * returns null.
   */
  public int intValue() {
    return getValue();
  }
}

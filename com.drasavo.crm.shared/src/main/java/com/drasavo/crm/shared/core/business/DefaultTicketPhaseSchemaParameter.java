/*
 * Uid-valued parameter built on AbstractSqlParameter with a fixed identifier and description.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: phase schema of the tickets created for a business.
 */
public class DefaultTicketPhaseSchemaParameter extends AbstractSqlParameter<Uid> {
  private static final long serialVersionUID = 1L;

  /**
   * Public identifier constant, distinct from the classification schema parameter's identifier.
   */
  public static final String ID = "default_ticket_phase_schema";

  @Override
  protected String getConfiguredDescription() {
    return "Phase schema of the tickets created for a business";
  }
}

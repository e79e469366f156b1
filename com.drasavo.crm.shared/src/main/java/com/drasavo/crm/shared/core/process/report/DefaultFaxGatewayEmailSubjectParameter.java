package com.drasavo.crm.shared.core.process.report;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: subject of the emails sent to the fax gateway.
 */
public class DefaultFaxGatewayEmailSubjectParameter extends AbstractSqlParameter<String> {
  /**
   * The value is a String. The ID string does not depend on the class name, so a rename keeps it.
   */
  private static final long serialVersionUID = 1L;

  public static final String ID = "default_fax_gateway_email_subject";

  @Override
  protected String getConfiguredDescription() {
    return "Subject of the emails sent to the fax gateway";
  }
}

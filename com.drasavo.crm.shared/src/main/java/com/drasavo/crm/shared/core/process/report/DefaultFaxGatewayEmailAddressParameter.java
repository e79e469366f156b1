/*
 * Defines a string-valued SQL parameter for the fax gateway's email address. Its identifier is in
 * ID and its description text comes from getConfiguredDescription.
 */
package com.drasavo.crm.shared.core.process.report;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Parameter: email address of the fax gateway.
 */
public class DefaultFaxGatewayEmailAddressParameter extends AbstractSqlParameter<String> {
  private static final long serialVersionUID = 1L;

  public static final String ID = "default_fax_gateway_email_address";

  @Override
  protected String getConfiguredDescription() {
    return "Email address of the fax gateway";
  }
}

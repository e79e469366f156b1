/*
 * SQL-backed string parameter holding the address that log mails go to, stored under the ID
 * constant and described by the configured text.
 */
package com.drasavo.crm.shared.core.common.exception;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Recipient of the log mails.
 */
public class DefaultLoggingRecipientEmailParameter extends AbstractSqlParameter<String> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "default_logging_recipient_email";

  @Override
  protected String getConfiguredDescription() {
    return "Recipient of the log mails";
  }
}

package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Maximal minutes a job fetching or moving emails on an IMAP server may run.
 */
public class MaxImapOperationJobRuntimeMinutes extends AbstractSqlParameter<Integer> {
  private static final long serialVersionUID = 1L;
  /**
   * Name of the parameter row in the database. The value is in minutes.
   */
  public static final String ID = "max_imap_operation_job_runtime_minutes";

  @Override
  protected String getConfiguredDescription() {
    return "Maximal minutes an IMAP fetch or move job may run";
  }
}

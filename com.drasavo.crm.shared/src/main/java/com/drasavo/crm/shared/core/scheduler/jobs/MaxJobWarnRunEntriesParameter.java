/*
 * Integer configuration parameter, keyed by ID, for the retained count of job runs that ended with
 * warnings; AbstractSqlParameter supplies everything else.
 */
package com.drasavo.crm.shared.core.scheduler.jobs;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Number of job runs with warnings kept.
 */
public class MaxJobWarnRunEntriesParameter extends AbstractSqlParameter<Integer> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "max_job_warn_run_entries";

  @Override
  protected String getConfiguredDescription() {
    return "Number of job runs with warnings kept";
  }
}

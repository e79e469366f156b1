/*
 * Integer configuration parameter, keyed by ID, for the retained count of failed job runs; beyond
 * its key and description, AbstractSqlParameter supplies all behaviour.
 */
package com.drasavo.crm.shared.core.scheduler.jobs;

import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

/**
 * Number of failed job runs kept.
 */
public class MaxJobErrorRunEntriesParameter extends AbstractSqlParameter<Integer> {
  private static final long serialVersionUID = 1L;
  public static final String ID = "max_job_error_run_entries";

  @Override
  protected String getConfiguredDescription() {
    return "Number of failed job runs kept";
  }
}

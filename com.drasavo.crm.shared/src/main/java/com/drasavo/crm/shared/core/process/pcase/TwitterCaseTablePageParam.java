/*
 * Case table page parameters that add the key of a job run, which stays null until setJobRunKey is
 * called.
 */
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

public class TwitterCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private JobRunKey m_jobRunKey;

  public JobRunKey getJobRunKey() {
    return m_jobRunKey;
  }

  public void setJobRunKey(JobRunKey jobRunKey) {
    m_jobRunKey = jobRunKey;
  }
}

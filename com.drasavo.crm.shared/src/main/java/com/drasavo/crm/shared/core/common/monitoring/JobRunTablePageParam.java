/*
 * Holds a job key and a partition Uid as a serializable pair with plain accessors. Unlike the log
 * and file params it keys on a job, not a run, and both fields start null.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Job run table page param.
 */
public class JobRunTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private JobKey m_jobKey;
  private Uid m_partitionUid;

  public JobKey getJobKey() {
    return m_jobKey;
  }

  public void setJobKey(JobKey jobKey) {
    m_jobKey = jobKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}

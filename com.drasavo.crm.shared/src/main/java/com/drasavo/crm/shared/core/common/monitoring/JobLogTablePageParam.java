/*
 * Holds a job run key and a partition Uid as a serializable pair with plain accessors. Both start
 * null, and neither setter checks its argument.
 */
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

/**
 * Job log table page param.
 */
public class JobLogTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private JobRunKey m_jobRunKey;
  private Uid m_partitionUid;

  public JobRunKey getJobRunKey() {
    return m_jobRunKey;
  }

  public void setJobRunKey(JobRunKey jobRunKey) {
    m_jobRunKey = jobRunKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}

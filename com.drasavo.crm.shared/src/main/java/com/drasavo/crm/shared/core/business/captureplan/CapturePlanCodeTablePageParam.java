/*
 * Filter for the capture plan code table page: a partition Uid and a SWOT Uid, both null until set
 * and serializable together with the request.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class CapturePlanCodeTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
  private Uid m_swotUid;

  public Uid getSwotUid() {
    return m_swotUid;
  }

  public void setSwotUid(Uid swotUid) {
    m_swotUid = swotUid;
  }
}

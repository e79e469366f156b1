package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TicketPhaseCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }
  private Uid m_key;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }
}

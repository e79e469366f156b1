package com.drasavo.crm.shared.core.user.team;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TeamCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_partitionUid;
  private Uid m_templateCodeUid;
  private Uid m_key;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Uid templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public Uid getKey() {
    return m_key;
  }
}

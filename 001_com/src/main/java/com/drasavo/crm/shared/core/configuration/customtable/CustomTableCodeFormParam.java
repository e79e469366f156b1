package com.drasavo.crm.shared.core.configuration.customtable;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Custom table code form param.
 */
public class CustomTableCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_templateCodeUid;
  private Uid m_parentUid;
  private Uid m_key;
  private Uid m_partitionUid;

  public Object getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Object templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}

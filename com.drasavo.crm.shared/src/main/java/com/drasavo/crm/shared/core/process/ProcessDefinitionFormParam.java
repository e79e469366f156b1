/*
 * Serializable holder of three Uid values, a partition uid, a key and a parent uid, each read and
 * written through its own getter and setter with no checks, so any of them may stay null.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ProcessDefinitionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  private Uid m_key;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  private Uid m_parentUid;

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }
}

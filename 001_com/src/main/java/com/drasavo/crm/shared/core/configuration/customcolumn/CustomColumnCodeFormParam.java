package com.drasavo.crm.shared.core.configuration.customcolumn;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.io.Serializable;

/**
 * Custom column code form param.
 */
public class CustomColumnCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateCodeUid;
  private Uid m_key;
  private Uid m_parentUid;
  private IDomainKeyDescriptor m_keyDesc;
  private Uid m_customTableUid;
  private Uid m_partitionUid;

  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Uid templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public IDomainKeyDescriptor getKeyDesc() {
    return m_keyDesc;
  }

  public void setKeyDesc(IDomainKeyDescriptor keyDesc) {
    m_keyDesc = keyDesc;
  }

  public Uid getCustomTableUid() {
    return m_customTableUid;
  }

  public void setCustomTableUid(Uid customTableUid) {
    m_customTableUid = customTableUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}

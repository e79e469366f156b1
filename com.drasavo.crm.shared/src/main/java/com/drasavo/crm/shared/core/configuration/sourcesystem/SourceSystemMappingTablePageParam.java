/*
 * Serializable input for loading the source system mapping table page, naming an attribute mapping
 * key, a source system and a partition. The class only stores these three values and checks none
 * of them, so any may be null.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import java.io.Serializable;

/**
 * Source system mapping table page param.
 */
public class SourceSystemMappingTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private AttributeMappingKey m_attributeMappingKey;
  private Uid m_sourceSystemUid;
  private Uid m_partitionUid;

  public AttributeMappingKey getAttributeMappingKey() {
    return m_attributeMappingKey;
  }

  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    m_attributeMappingKey = attributeMappingKey;
  }

  public Uid getSourceSystemUid() {
    return m_sourceSystemUid;
  }

  public void setSourceSystemUid(Uid sourceSystemUid) {
    m_sourceSystemUid = sourceSystemUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}

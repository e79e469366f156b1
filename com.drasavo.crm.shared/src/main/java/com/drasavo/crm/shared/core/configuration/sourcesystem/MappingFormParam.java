/*
 * Input of IMappingProcessService.prepareCreate and load. It names a mapping by its key or by its
 * parts (source system, attribute mapping key, item key and external key), plus a partition. All
 * fields start null, and nothing here checks which of them are set.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;

/**
 * Mapping form param.
 */
public class MappingFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private SourceMappingKey m_sourceMappingKey;
  private Uid m_systemUid;
  private AttributeMappingKey m_attributeMappingKey;
  /**
   * Can be any domain key, unlike the item field in MappingFormData, which holds an Object.
   */
  private IDomainKey m_itemKey;
  private String m_extKey;
  /**
   * Partition of the request; MappingFormData has no such field.
   */
  private Uid m_partitionUid;

  public SourceMappingKey getSourceMappingKey() {
    return m_sourceMappingKey;
  }

  public void setSourceMappingKey(SourceMappingKey sourceMappingKey) {
    m_sourceMappingKey = sourceMappingKey;
  }

  public Uid getSystemUid() {
    return m_systemUid;
  }

  public void setSystemUid(Uid systemUid) {
    m_systemUid = systemUid;
  }

  public AttributeMappingKey getAttributeMappingKey() {
    return m_attributeMappingKey;
  }

  public void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
    m_attributeMappingKey = attributeMappingKey;
  }

  public IDomainKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(IDomainKey itemKey) {
    m_itemKey = itemKey;
  }

  public String getExtKey() {
    return m_extKey;
  }

  public void setExtKey(String extKey) {
    m_extKey = extKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }
}

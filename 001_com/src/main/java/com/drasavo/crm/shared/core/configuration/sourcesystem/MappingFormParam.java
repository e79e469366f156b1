package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import java.io.Serializable;

/**
 * Mapping form param.
 */
public class MappingFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private SourceMappingKey m_sourceMappingKey;
  private Object m_systemUid;
  private Object m_attributeMappingKey;
  private EmailAccountKey m_itemKey;
  private String m_extKey;
  private Uid m_partitionUid;

  public SourceMappingKey getSourceMappingKey() {
    return m_sourceMappingKey;
  }

  public void setSourceMappingKey(SourceMappingKey sourceMappingKey) {
    m_sourceMappingKey = sourceMappingKey;
  }

  public Object getSystemUid() {
    return m_systemUid;
  }

  public void setSystemUid(Object systemUid) {
    m_systemUid = systemUid;
  }

  public Object getAttributeMappingKey() {
    return m_attributeMappingKey;
  }

  public void setAttributeMappingKey(Object attributeMappingKey) {
    m_attributeMappingKey = attributeMappingKey;
  }

  public EmailAccountKey getItemKey() {
    return m_itemKey;
  }

  public void setItemKey(EmailAccountKey itemKey) {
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

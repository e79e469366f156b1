package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;

import java.io.Serializable;

/**
 * Code form param.
 */
public class CodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_key;
  private Object m_templateCodeUid;
  private Uid m_partitionUid;
  private Uid[] m_languageUids;
  private Class<CommunicationReactionAttributeCodeType> m_codeTypeClass;
  private Uid m_valueUid;
  private Uid m_parentUid;
  private Object m_calcValue;

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }

  public Object getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Object templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public Uid[] getLanguageUids() {
    return m_languageUids;
  }

  public void setLanguageUids(Uid[] languageUids) {
    m_languageUids = languageUids;
  }

  public Class<CommunicationReactionAttributeCodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<CommunicationReactionAttributeCodeType> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public Uid getValueUid() {
    return m_valueUid;
  }

  public void setValueUid(Uid valueUid) {
    m_valueUid = valueUid;
  }

  public Uid getParentUid() {
    return m_parentUid;
  }

  public void setParentUid(Uid parentUid) {
    m_parentUid = parentUid;
  }

  public Object getCalcValue() {
    return m_calcValue;
  }

  public void setCalcValue(Object calcValue) {
    m_calcValue = calcValue;
  }
}

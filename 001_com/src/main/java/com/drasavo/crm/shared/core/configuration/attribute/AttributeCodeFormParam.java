package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

/**
 * Attribute code form param.
 */
public class AttributeCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_key;
  private Uid m_partitionUid;
  private Object m_fieldType;
  private Object m_order;
  private Object m_containerFieldId;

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

  public Object getFieldType() {
    return m_fieldType;
  }

  public void setFieldType(Object fieldType) {
    m_fieldType = fieldType;
  }

  public Object getOrder() {
    return m_order;
  }

  public void setOrder(Object order) {
    m_order = order;
  }

  public Object getContainerFieldId() {
    return m_containerFieldId;
  }

  public void setContainerFieldId(Object containerFieldId) {
    m_containerFieldId = containerFieldId;
  }
}

package com.drasavo.crm.shared.core.domain;

import java.io.Serializable;

/**
 * Attribute mapping definition by root code.
 */
public class AttributeMappingDefinitionByRootCode implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_rootCodeUid;

  public Object getRootCodeUid() {
    return m_rootCodeUid;
  }

  public void setRootCodeUid(Object rootCodeUid) {
    m_rootCodeUid = rootCodeUid;
  }
}

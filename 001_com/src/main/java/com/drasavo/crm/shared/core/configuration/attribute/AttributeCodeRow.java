package com.drasavo.crm.shared.core.configuration.attribute;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.relation.RelationKey;

import java.io.Serializable;

/**
 * Attribute code row.
 */
public class AttributeCodeRow implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_valueUid;
  private RelationKey m_key;
  private String m_text;
  private Boolean m_active;
  private String m_extKey;

  public Uid getValueUid() {
    return m_valueUid;
  }

  public void setValueUid(Uid valueUid) {
    m_valueUid = valueUid;
  }

  public RelationKey getKey() {
    return m_key;
  }

  public void setKey(RelationKey key) {
    m_key = key;
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  public Boolean getActive() {
    return m_active;
  }

  public void setActive(Boolean active) {
    m_active = active;
  }

  public String getExtKey() {
    return m_extKey;
  }

  public void setExtKey(String extKey) {
    m_extKey = extKey;
  }
}

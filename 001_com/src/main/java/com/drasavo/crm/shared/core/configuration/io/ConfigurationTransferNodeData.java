package com.drasavo.crm.shared.core.configuration.io;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.io.Serializable;

/**
 * Configuration transfer node data.
 */
public class ConfigurationTransferNodeData implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private String m_displayText;
  private IDomainKey m_key;
  private Object m_childNodes;
  private boolean m_leaf;
  private Integer m_order;
  private boolean m_checked;
  private ConfigurationTransferNodeData m_parentNode;

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public String getDisplayText() {
    return m_displayText;
  }

  public void setDisplayText(String displayText) {
    m_displayText = displayText;
  }

  public IDomainKey getKey() {
    return m_key;
  }

  public void setKey(IDomainKey key) {
    m_key = key;
  }

  public Object getChildNodes() {
    return m_childNodes;
  }

  public void setChildNodes(Object childNodes) {
    m_childNodes = childNodes;
  }

  public boolean isLeaf() {
    return m_leaf;
  }

  public void setLeaf(boolean leaf) {
    m_leaf = leaf;
  }

  public Integer getOrder() {
    return m_order;
  }

  public void setOrder(Integer order) {
    m_order = order;
  }

  public boolean isChecked() {
    return m_checked;
  }

  public void setChecked(boolean checked) {
    m_checked = checked;
  }

  public ConfigurationTransferNodeData getParentNode() {
    return m_parentNode;
  }

  public void setParentNode(ConfigurationTransferNodeData parentNode) {
    m_parentNode = parentNode;
  }
}

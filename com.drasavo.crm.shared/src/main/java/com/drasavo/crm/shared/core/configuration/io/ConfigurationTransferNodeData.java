/*
 * Tree node for a configuration item offered for export or import. It carries a domain key
 * descriptor, text, leaf flag, sort order and checked state, and narrows the node key to
 * IDomainKey. getOrCreateNode builds the tree one node class per child, reusing an existing child
 * of that class.
 */
package com.drasavo.crm.shared.core.configuration.io;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;

/**
 * Node of the tree of configuration items offered for transfer (export/import).
 */
public class ConfigurationTransferNodeData extends TreeNodeData {
  private static final long serialVersionUID = 1L;

  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private String m_displayText;
  private boolean m_leaf;
  private double m_order;
  private boolean m_checked;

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

  @Override
  public IDomainKey getKey() {
    // The cast throws ClassCastException if the superclass setter stored a key that is not an
    // IDomainKey; the setKey here accepts only IDomainKey.
    return (IDomainKey) super.getKey();
  }

  public void setKey(IDomainKey key) {
    super.setKey(key);
  }

  public boolean isLeaf() {
    return m_leaf;
  }

  public void setLeaf(boolean leaf) {
    m_leaf = leaf;
  }

  /**
   * @return the position of the node among its siblings (ascending)
   */
  public double getOrder() {
    return m_order;
  }

  public void setOrder(double order) {
    m_order = order;
  }

  public boolean isChecked() {
    return m_checked;
  }

  public void setChecked(boolean checked) {
    m_checked = checked;
  }

  /**
   * @return the child node of the class, created and added if there is none
   */
  public <T extends ConfigurationTransferNodeData> T getOrCreateNode(Class<T> nodeClass) {
    for (Object child : getChildNodes()) {
      // Matches the exact class only, so a child that is merely a subclass of nodeClass does not
      // count and a new node is added. Only the first match is returned.
      if (child != null && child.getClass() == nodeClass) {
        return nodeClass.cast(child);
      }
    }
    try {
      // Requires an accessible no-argument constructor. A non-static inner class or a missing
      // constructor ends in the IllegalArgumentException below.
      T node = nodeClass.newInstance();
      node.setParentNode(this);
      getChildNodes().add(node);
      return node;
    }
    catch (Exception e) {
      throw new IllegalArgumentException("cannot create " + nodeClass, e);
    }
  }
}

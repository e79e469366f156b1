/*
 * Stand-in for the framework's tree node data (one node of a tree or composer field), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.form.fields.treefield;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreeNodeData implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;

  private TreeNodeData m_parentNode;
  private List<TreeNodeData> m_childNodes = new ArrayList<TreeNodeData>();
  private Object m_key;
  private String m_text;

  public TreeNodeData getParentNode() {
    return m_parentNode;
  }

  public void setParentNode(TreeNodeData parentNode) {
    m_parentNode = parentNode;
  }

  public List<TreeNodeData> getChildNodes() {
    return m_childNodes;
  }

  public void setChildNodes(List<TreeNodeData> childNodes) {
    m_childNodes = childNodes == null ? new ArrayList<TreeNodeData>() : childNodes;
  }

  public Object getKey() {
    return m_key;
  }

  public void setKey(Object key) {
    m_key = key;
  }

  public String getText() {
    return m_text;
  }

  public void setText(String text) {
    m_text = text;
  }

  /**
   * A copy with copies of the child nodes (whose parent is the copy); the parent node is the same.
   */
  @Override
  public Object clone() {
    TreeNodeData copy;
    try {
      copy = (TreeNodeData) super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
    copy.m_childNodes = new ArrayList<TreeNodeData>();
    for (TreeNodeData child : m_childNodes) {
      TreeNodeData c = (TreeNodeData) child.clone();
      c.m_parentNode = copy;
      copy.m_childNodes.add(c);
    }
    return copy;
  }
}

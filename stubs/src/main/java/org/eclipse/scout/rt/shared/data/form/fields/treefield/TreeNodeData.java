/*
 * Stand-in for the framework's tree node data (one node of a tree or composer field), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.form.fields.treefield;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreeNodeData implements Serializable {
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
}

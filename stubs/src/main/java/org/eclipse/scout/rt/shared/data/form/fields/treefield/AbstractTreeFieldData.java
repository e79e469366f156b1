/*
 * Stand-in for the framework's tree field data, written from the project's callers: holds the root nodes.
 */
package org.eclipse.scout.rt.shared.data.form.fields.treefield;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractTreeFieldData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  private List<TreeNodeData> m_roots = new ArrayList<TreeNodeData>();

  public List<TreeNodeData> getRoots() {
    return m_roots;
  }

  public void setRoots(List<TreeNodeData> roots) {
    m_roots = roots == null ? new ArrayList<TreeNodeData>() : roots;
    setValueSet(true);
  }
}

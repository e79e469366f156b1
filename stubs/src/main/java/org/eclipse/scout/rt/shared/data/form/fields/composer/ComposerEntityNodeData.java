/*
 * Stand-in for the framework's composer entity node (a "has related entity" condition), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.form.fields.composer;

import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;

public class ComposerEntityNodeData extends TreeNodeData {
  private static final long serialVersionUID = 1L;

  private String m_entityExternalId;
  private boolean m_negative;

  public String getEntityExternalId() {
    return m_entityExternalId;
  }

  public void setEntityExternalId(String entityExternalId) {
    m_entityExternalId = entityExternalId;
  }

  public boolean isNegative() {
    return m_negative;
  }

  public void setNegative(boolean negative) {
    m_negative = negative;
  }
}

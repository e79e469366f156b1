/*
 * Stand-in for the framework's composer either/or node (one branch of an OR run), written from the project's callers.
 */
package org.eclipse.scout.rt.shared.data.form.fields.composer;

import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;

public class ComposerEitherOrNodeData extends TreeNodeData {
  private static final long serialVersionUID = 1L;

  private boolean m_beginOfEitherOr;
  private boolean m_negative;

  public boolean isBeginOfEitherOr() {
    return m_beginOfEitherOr;
  }

  public void setBeginOfEitherOr(boolean beginOfEitherOr) {
    m_beginOfEitherOr = beginOfEitherOr;
  }

  public boolean isNegative() {
    return m_negative;
  }

  public void setNegative(boolean negative) {
    m_negative = negative;
  }
}

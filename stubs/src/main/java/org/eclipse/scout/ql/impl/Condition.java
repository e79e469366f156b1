// Stand-in for the framework's QL condition (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

import org.eclipse.scout.ql.QL;

/**
 * A condition rendered from the text (or statement) it wraps.
 */
public class Condition extends AbstractText implements QL.ICondition {
  private final CharSequence m_text;

  public Condition(CharSequence text) {
    m_text = text;
  }

  /**
   * The text as condition; null stays null.
   */
  public static QL.ICondition of(CharSequence cs) {
    if (cs == null || cs instanceof QL.ICondition) {
      return (QL.ICondition) cs;
    }
    return new Condition(cs);
  }

  @Override
  public String toString() {
    return m_text.toString();
  }
}

// Stand-in for the framework's QL expression helper (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

/**
 * Helpers for expression text.
 */
public final class ExpressionBuilderUtility {

  private ExpressionBuilderUtility() {
  }

  /**
   * Puts the expression in parentheses, so it stays one operand wherever it is placed.
   */
  public static CharSequence wrap(CharSequence expr) {
    return "(" + expr + ")";
  }
}

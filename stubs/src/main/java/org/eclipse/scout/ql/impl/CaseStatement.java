// Stand-in for the framework's QL case expression (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.QL;

/**
 * CASE expression, searched (no operand) or simple (an operand compared with each WHEN value).
 */
public class CaseStatement extends AbstractText implements QL.ISearchedCaseStatementAfterElse, QL.ISimpleCaseStatementAfterWhen, QL.ISearchedCaseStatementAfterWhen {
  private final Object m_operand;
  private final List<String> m_whens = new ArrayList<String>();
  private String m_else;

  public CaseStatement(Object operand) {
    m_operand = operand;
  }

  @Override
  public CaseStatement when(Object whenExpr, Object thenExpr) {
    m_whens.add(" WHEN " + QLText.operand(whenExpr) + " THEN " + QLText.operand(thenExpr));
    return this;
  }

  @Override
  public CaseStatement otherwise(Object elseExpr) {
    m_else = QLText.operand(elseExpr);
    return this;
  }

  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder("(CASE");
    if (m_operand != null) {
      buf.append(" ").append(QLText.operand(m_operand));
    }
    for (String w : m_whens) {
      buf.append(w);
    }
    if (m_else != null) {
      buf.append(" ELSE ").append(m_else);
    }
    return buf.append(" END)").toString();
  }
}

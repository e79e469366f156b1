// Stand-in for the framework's QL join part (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;

/**
 * One table part of a query. An implicit join names an association path ("a.joinX") and an alias; the session
 * resolves its table and ON columns from the entity mapping.
 */
public class Join implements QL.IJoin {
  private final JoinType m_joinType;
  private final CharSequence m_table;
  private final CharSequence m_implicitAlias;
  private final List<QL.ICondition> m_conditions;

  public Join(JoinType joinType, CharSequence table, CharSequence implicitAlias, CharSequence... conditions) {
    m_joinType = joinType;
    m_table = table;
    m_implicitAlias = implicitAlias;
    List<QL.ICondition> list = new ArrayList<QL.ICondition>();
    if (conditions != null) {
      for (CharSequence c : conditions) {
        if (c != null) {
          list.add(Condition.of(c));
        }
      }
    }
    m_conditions = Collections.unmodifiableList(list);
  }

  @Override
  public JoinType getJoinType() {
    return m_joinType;
  }

  /**
   * Renders the part including its leading keyword; the first FROM part has none.
   */
  public String render(boolean first) {
    StringBuilder buf = new StringBuilder();
    if (!first) {
      buf.append(m_joinType == JoinType.FROM ? ", " : " " + m_joinType.getKeyword() + " ");
    }
    buf.append(QLText.operand(m_table));
    if (m_implicitAlias != null) {
      buf.append(" AS ").append(m_implicitAlias);
    }
    boolean needsOn = m_joinType != JoinType.FROM && m_joinType != JoinType.CROSS_JOIN;
    if (needsOn && !m_conditions.isEmpty()) {
      buf.append(" ON ").append(Contribution.conjunction(m_conditions));
    }
    else if (needsOn && m_implicitAlias == null) {
      buf.append(" ON 1=1");
    }
    return buf.toString();
  }
}

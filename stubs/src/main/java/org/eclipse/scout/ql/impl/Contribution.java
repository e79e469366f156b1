// Stand-in for the framework's QL contribution (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.IJoin;
import org.eclipse.scout.ql.QL.ISelectElement;
import org.eclipse.scout.ql.SelectElement;

/**
 * Holds the parts of one select and renders them; see {@link IContribution}.
 */
public class Contribution extends AbstractText implements IContribution<Contribution> {
  private boolean m_distinct;
  private final List<ISelectElement> m_selectParts = new ArrayList<ISelectElement>();
  private final List<IJoin> m_joinParts = new ArrayList<IJoin>();
  private final List<ICondition> m_whereParts = new ArrayList<ICondition>();
  private final List<CharSequence> m_groupByParts = new ArrayList<CharSequence>();
  private final List<CharSequence> m_implicitGroupByParts = new ArrayList<CharSequence>();
  private final List<ICondition> m_havingParts = new ArrayList<ICondition>();
  private final List<CharSequence> m_orderByParts = new ArrayList<CharSequence>();
  private UnionType m_unionType;
  private IContribution<?> m_next;

  @Override
  public Contribution select(CharSequence... columns) {
    if (columns != null) {
      for (CharSequence c : columns) {
        if (c == null) {
          continue;
        }
        m_selectParts.add(c instanceof ISelectElement ? (ISelectElement) c : new SelectElement(c, null, null));
      }
    }
    return this;
  }

  @Override
  public Contribution select(CharSequence column, CharSequence alias, AggregationType aggregationType, CharSequence... groupByExpressions) {
    m_selectParts.add(new SelectElement(column, alias, aggregationType, groupByExpressions));
    return this;
  }

  @Override
  public Contribution selectDistinct(CharSequence... columns) {
    m_distinct = true;
    return select(columns);
  }

  @Override
  public Contribution from(CharSequence... tables) {
    if (tables != null) {
      for (CharSequence t : tables) {
        if (t != null) {
          m_joinParts.add(new Join(JoinType.FROM, t, null));
        }
      }
    }
    return this;
  }

  @Override
  public Contribution join(IJoin join) {
    if (join != null) {
      m_joinParts.add(join);
    }
    return this;
  }

  @Override
  public Contribution join(JoinType joinType, CharSequence table, ICondition... conditions) {
    // no table: no join (callers pick the table of one branch and pass null for the other)
    if (table != null) {
      m_joinParts.add(new Join(joinType, table, null, conditions));
    }
    return this;
  }

  @Override
  public Contribution join(CharSequence table, ICondition... conditions) {
    return join(JoinType.JOIN, table, conditions);
  }

  @Override
  public Contribution leftOuterJoin(CharSequence table, ICondition... conditions) {
    return join(JoinType.LEFT_OUTER_JOIN, table, conditions);
  }

  @Override
  public Contribution joinImplicit(CharSequence path, CharSequence alias, ICondition... conditions) {
    m_joinParts.add(new Join(JoinType.JOIN, path, alias, conditions));
    return this;
  }

  @Override
  public Contribution joinImplicit(JoinType joinType, CharSequence path, CharSequence alias, ICondition... conditions) {
    m_joinParts.add(new Join(joinType, path, alias, conditions));
    return this;
  }

  @Override
  public Contribution leftOuterJoinImplicit(CharSequence path, CharSequence alias, ICondition... conditions) {
    m_joinParts.add(new Join(JoinType.LEFT_OUTER_JOIN, path, alias, conditions));
    return this;
  }

  @Override
  public Contribution fullOuterJoinImplicit(CharSequence path, CharSequence alias, ICondition... conditions) {
    m_joinParts.add(new Join(JoinType.FULL_OUTER_JOIN, path, alias, conditions));
    return this;
  }

  @Override
  public Contribution crossJoin(CharSequence table) {
    m_joinParts.add(new Join(JoinType.CROSS_JOIN, table, null));
    return this;
  }

  @Override
  public Contribution where(CharSequence... conditions) {
    addConditions(m_whereParts, conditions);
    return this;
  }

  @Override
  public Contribution groupBy(CharSequence... expressions) {
    addAll(m_groupByParts, expressions);
    return this;
  }

  @Override
  public Contribution implicitGroupBy(CharSequence expression) {
    if (expression != null) {
      m_implicitGroupByParts.add(expression);
    }
    return this;
  }

  @Override
  public Contribution having(CharSequence... conditions) {
    addConditions(m_havingParts, conditions);
    return this;
  }

  @Override
  public Contribution orderBy(CharSequence... expressions) {
    addAll(m_orderByParts, expressions);
    return this;
  }

  @Override
  public Contribution add(IContribution<?> other) {
    if (other == null) {
      return this;
    }
    Contribution o = (Contribution) other;
    m_distinct |= o.m_distinct;
    m_selectParts.addAll(o.m_selectParts);
    m_joinParts.addAll(o.m_joinParts);
    m_whereParts.addAll(o.m_whereParts);
    m_groupByParts.addAll(o.m_groupByParts);
    m_implicitGroupByParts.addAll(o.m_implicitGroupByParts);
    m_havingParts.addAll(o.m_havingParts);
    m_orderByParts.addAll(o.m_orderByParts);
    if (o.m_next != null) {
      last().setNext(o.m_next.copy(true));
    }
    return this;
  }

  @Override
  public Contribution union() {
    return appendUnion(UnionType.UNION);
  }

  @Override
  public Contribution unionAll() {
    return appendUnion(UnionType.UNION_ALL);
  }

  /**
   * Appends a new empty part of the given union type to the end of the chain and returns it.
   */
  public Contribution appendUnion(UnionType type) {
    Contribution c = new Contribution();
    c.setUnionType(type);
    last().setNext(c);
    return c;
  }

  @Override
  public Contribution copy(boolean deep) {
    Contribution c = new Contribution();
    c.m_distinct = m_distinct;
    c.m_selectParts.addAll(m_selectParts);
    c.m_joinParts.addAll(m_joinParts);
    c.m_whereParts.addAll(m_whereParts);
    c.m_groupByParts.addAll(m_groupByParts);
    c.m_implicitGroupByParts.addAll(m_implicitGroupByParts);
    c.m_havingParts.addAll(m_havingParts);
    c.m_orderByParts.addAll(m_orderByParts);
    c.m_unionType = m_unionType;
    if (deep && m_next != null) {
      c.m_next = m_next.copy(true);
    }
    return c;
  }

  @Override
  public List<ISelectElement> getSelectParts() {
    return m_selectParts;
  }

  @Override
  public List<IJoin> getJoinParts() {
    return m_joinParts;
  }

  @Override
  public void clearJoinParts() {
    m_joinParts.clear();
  }

  @Override
  public void clearSelectParts() {
    m_selectParts.clear();
  }

  @Override
  public void clearWhereParts() {
    m_whereParts.clear();
  }

  @Override
  public List<ICondition> getHavingParts() {
    return m_havingParts;
  }

  @Override
  public void clearHavingParts() {
    m_havingParts.clear();
  }

  @Override
  public void clearOrderByParts() {
    m_orderByParts.clear();
  }

  @Override
  public void clearGroupByParts(boolean explicitParts, boolean implicitParts) {
    if (explicitParts) {
      m_groupByParts.clear();
    }
    if (implicitParts) {
      m_implicitGroupByParts.clear();
    }
  }

  @Override
  public List<ICondition> getWhereParts() {
    return m_whereParts;
  }

  @Override
  public boolean hasGroupByParts() {
    return !groupByExpressions().isEmpty();
  }

  @Override
  public boolean isDistinct() {
    return m_distinct;
  }

  public void setDistinct(boolean distinct) {
    m_distinct = distinct;
  }

  @Override
  public UnionType getUnionType() {
    return m_unionType;
  }

  @Override
  public void setUnionType(UnionType unionType) {
    m_unionType = unionType;
  }

  @Override
  public IContribution<?> next() {
    return m_next;
  }

  @Override
  public void setNext(IContribution<?> next) {
    m_next = next;
  }

  @Override
  public IContribution<?> last() {
    IContribution<?> c = this;
    while (c.next() != null) {
      c = c.next();
    }
    return c;
  }

  /**
   * A contribution without columns, tables and conditions; an empty union part renders nothing.
   */
  public boolean isEmpty() {
    return m_selectParts.isEmpty() && m_joinParts.isEmpty() && m_whereParts.isEmpty();
  }

  /**
   * Group by: the explicit parts, and once the select groups (explicit parts or an AGGREGATED column), the
   * NOT_AGGREGATED columns and the implicit group by parts.
   */
  protected List<String> groupByExpressions() {
    Set<String> result = new LinkedHashSet<String>();
    for (CharSequence cs : m_groupByParts) {
      result.add(QLText.operand(cs));
    }
    boolean aggregated = !result.isEmpty();
    for (ISelectElement e : m_selectParts) {
      if (e.getAggregationType() == AggregationType.AGGREGATED) {
        aggregated = true;
      }
    }
    if (aggregated) {
      for (ISelectElement e : m_selectParts) {
        if (e.getAggregationType() == AggregationType.NOT_AGGREGATED) {
          List<CharSequence> groupBy = e instanceof SelectElement ? ((SelectElement) e).getGroupByExpressions() : null;
          if (groupBy == null || groupBy.isEmpty()) {
            result.add(QLText.operand(e.getColumn()));
          }
          else {
            for (CharSequence cs : groupBy) {
              result.add(QLText.operand(cs));
            }
          }
        }
      }
      for (CharSequence cs : m_implicitGroupByParts) {
        result.add(QLText.operand(cs));
      }
    }
    return new ArrayList<String>(result);
  }

  /**
   * The text of this part alone, without the union chain.
   */
  public String renderSingle() {
    StringBuilder buf = new StringBuilder("SELECT ");
    if (m_distinct) {
      buf.append("DISTINCT ");
    }
    if (m_selectParts.isEmpty()) {
      // no columns named: "1" in a union (its other parts name theirs), else the rows of the tables (the entity of the
      // query's result type)
      buf.append(next() == null && m_unionType == null ? "*" : "1");
    }
    else {
      for (int i = 0; i < m_selectParts.size(); i++) {
        buf.append(i > 0 ? ", " : "").append(m_selectParts.get(i));
      }
    }
    if (!m_joinParts.isEmpty()) {
      buf.append(" FROM ");
      boolean first = true;
      for (IJoin j : m_joinParts) {
        buf.append(((Join) j).render(first));
        first = false;
      }
    }
    if (!m_whereParts.isEmpty()) {
      buf.append(" WHERE ").append(conjunction(m_whereParts));
    }
    List<String> groupBy = groupByExpressions();
    if (!groupBy.isEmpty()) {
      buf.append(" GROUP BY ").append(join(groupBy));
    }
    if (!m_havingParts.isEmpty()) {
      buf.append(" HAVING ").append(conjunction(m_havingParts));
    }
    if (!m_orderByParts.isEmpty()) {
      List<String> order = new ArrayList<String>();
      for (CharSequence cs : m_orderByParts) {
        order.add(cs.toString());
      }
      buf.append(" ORDER BY ").append(join(order));
    }
    return buf.toString();
  }

  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    for (IContribution<?> c = this; c != null; c = c.next()) {
      Contribution part = (Contribution) c;
      if (part.isEmpty()) {
        continue;
      }
      if (buf.length() > 0) {
        buf.append(" ").append((part.m_unionType != null ? part.m_unionType : UnionType.UNION).getKeyword()).append(" ");
      }
      buf.append(part.renderSingle());
    }
    return buf.toString();
  }

  /**
   * Conditions joined by AND; with more than one, each stands in parentheses.
   */
  public static String conjunction(List<? extends CharSequence> conditions) {
    if (conditions.size() == 1) {
      return conditions.get(0).toString();
    }
    StringBuilder buf = new StringBuilder();
    for (CharSequence c : conditions) {
      buf.append(buf.length() > 0 ? " AND " : "").append("(").append(c).append(")");
    }
    return buf.toString();
  }

  private static String join(List<String> parts) {
    StringBuilder buf = new StringBuilder();
    for (String s : parts) {
      buf.append(buf.length() > 0 ? ", " : "").append(s);
    }
    return buf.toString();
  }

  private static void addConditions(List<ICondition> target, CharSequence... conditions) {
    if (conditions == null) {
      return;
    }
    for (CharSequence c : conditions) {
      if (c != null) {
        target.add(Condition.of(c));
      }
    }
  }

  private static void addAll(List<CharSequence> target, CharSequence... items) {
    if (items == null) {
      return;
    }
    for (CharSequence c : items) {
      if (c != null) {
        target.add(c);
      }
    }
  }
}

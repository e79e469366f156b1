// Stand-in for the framework's QL select statement (org.eclipse.scout.ql.impl), written from its callers.
package org.eclipse.scout.ql.impl;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;

/**
 * Fluent select: a chain of contributions (one per union part) plus an optional text around it (INSERT ... prefix,
 * EXISTS (...) wrapper).
 */
public class SelectStatement extends AbstractText implements QL.IExistsStatement {
  private final Contribution m_root;
  private Contribution m_current;
  private final String m_prefix;
  private final String m_suffix;

  public SelectStatement(String prefix, String suffix) {
    m_root = new Contribution();
    m_current = m_root;
    m_prefix = prefix;
    m_suffix = suffix;
  }

  public SelectStatement select(boolean distinct, CharSequence... columns) {
    if (distinct) {
      m_current.setDistinct(true);
    }
    m_current.select(columns);
    return this;
  }

  @Override
  public SelectStatement from(CharSequence... tables) {
    m_current.from(tables);
    return this;
  }

  @Override
  public SelectStatement join(CharSequence table, QL.ICondition... conditions) {
    m_current.join(table, conditions);
    return this;
  }

  @Override
  public SelectStatement join(JoinType joinType, CharSequence table, QL.ICondition... conditions) {
    m_current.join(joinType, table, conditions);
    return this;
  }

  @Override
  public SelectStatement leftOuterJoin(CharSequence table, QL.ICondition... conditions) {
    m_current.leftOuterJoin(table, conditions);
    return this;
  }

  @Override
  public SelectStatement joinImplicit(CharSequence path, CharSequence alias, QL.ICondition... conditions) {
    m_current.joinImplicit(path, alias, conditions);
    return this;
  }

  @Override
  public SelectStatement leftOuterJoinImplicit(CharSequence path, CharSequence alias, QL.ICondition... conditions) {
    m_current.leftOuterJoinImplicit(path, alias, conditions);
    return this;
  }

  @Override
  public SelectStatement fullOuterJoinImplicit(CharSequence path, CharSequence alias, QL.ICondition... conditions) {
    m_current.fullOuterJoinImplicit(path, alias, conditions);
    return this;
  }

  @Override
  public SelectStatement crossJoin(CharSequence table) {
    m_current.crossJoin(table);
    return this;
  }

  @Override
  public SelectStatement where(CharSequence... conditions) {
    m_current.where(conditions);
    return this;
  }

  @Override
  public SelectStatement groupBy(CharSequence... expressions) {
    m_current.groupBy(expressions);
    return this;
  }

  @Override
  public SelectStatement having(CharSequence... conditions) {
    m_current.having(conditions);
    return this;
  }

  @Override
  public SelectStatement orderBy(CharSequence... expressions) {
    m_current.orderBy(expressions);
    return this;
  }

  @Override
  public SelectStatement unionSelect(CharSequence... columns) {
    return appendUnion(IContribution.UnionType.UNION, false, columns);
  }

  @Override
  public SelectStatement unionAllSelect(CharSequence... columns) {
    return appendUnion(IContribution.UnionType.UNION_ALL, false, columns);
  }

  @Override
  public SelectStatement unionAllSelectDistinct(CharSequence... columns) {
    return appendUnion(IContribution.UnionType.UNION_ALL, true, columns);
  }

  @Override
  public SelectStatement unionSelectDistinct(CharSequence... columns) {
    return appendUnion(IContribution.UnionType.UNION, true, columns);
  }

  @Override
  public SelectStatement intersectSelect(CharSequence... columns) {
    return appendUnion(IContribution.UnionType.INTERSECT, false, columns);
  }

  private SelectStatement appendUnion(IContribution.UnionType type, boolean distinct, CharSequence... columns) {
    m_current = m_root.appendUnion(type);
    return select(distinct, columns);
  }

  @SuppressWarnings("rawtypes")
  @Override
  public IContribution toContribution() {
    return m_root;
  }

  @Override
  public String toString() {
    return m_prefix + m_root + m_suffix;
  }
}

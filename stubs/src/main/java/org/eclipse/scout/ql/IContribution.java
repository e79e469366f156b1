// Stand-in for the framework's QL contribution (org.eclipse.scout.ql), written from its callers.
package org.eclipse.scout.ql;

import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.ql.QL.IJoin;
import org.eclipse.scout.ql.impl.IContributionParts;

/**
 * The parts of one select (columns, tables, conditions, grouping, order) that query builders collect and merge.
 * Contributions chain through {@link #next()} into a union; {@link #toString()} renders the whole chain. The fluent
 * methods return T, the contribution itself; the other members come from {@link IContributionParts}, so they keep
 * their types where the contribution is used as raw type.
 */
public interface IContribution<T extends IContribution<?>> extends IContributionParts {

  enum UnionType {
    UNION("UNION"),
    UNION_ALL("UNION ALL"),
    INTERSECT("INTERSECT");

    private final String m_keyword;

    private UnionType(String keyword) {
      m_keyword = keyword;
    }

    public String getKeyword() {
      return m_keyword;
    }
  }

  T select(CharSequence... columns);

  /**
   * Adds a column; when the select groups and the column is NOT_AGGREGATED, it is grouped by the given group by
   * expressions, or by itself if there are none.
   */
  T select(CharSequence column, CharSequence alias, AggregationType aggregationType, CharSequence... groupByExpressions);

  T selectDistinct(CharSequence... columns);

  T from(CharSequence... tables);

  T join(IJoin join);

  T join(JoinType joinType, CharSequence table, ICondition... conditions);

  T join(CharSequence table, ICondition... conditions);

  T leftOuterJoin(CharSequence table, ICondition... conditions);

  T joinImplicit(CharSequence path, CharSequence alias, ICondition... conditions);

  T joinImplicit(JoinType joinType, CharSequence path, CharSequence alias, ICondition... conditions);

  T leftOuterJoinImplicit(CharSequence path, CharSequence alias, ICondition... conditions);

  T fullOuterJoinImplicit(CharSequence path, CharSequence alias, ICondition... conditions);

  T crossJoin(CharSequence table);

  T where(CharSequence... conditions);

  T groupBy(CharSequence... expressions);

  T implicitGroupBy(CharSequence expression);

  T having(CharSequence... conditions);

  T orderBy(CharSequence... expressions);

  /**
   * Merges the other contribution's parts into this one.
   */
  T add(IContribution<?> other);
}

// Stand-in for the framework's QL select column (org.eclipse.scout.ql), written from its callers.
package org.eclipse.scout.ql;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.impl.AbstractText;
import org.eclipse.scout.ql.impl.QLText;

/**
 * One column of a select list: an expression, an optional alias and how it behaves when the query groups.
 */
public class SelectElement extends AbstractText implements QL.ISelectElement {
  private final CharSequence m_column;
  private final CharSequence m_alias;
  private AggregationType m_aggregationType;
  private final List<CharSequence> m_groupByExpressions;

  /**
   * @param groupByExpressions
   *          what a grouping select groups by for this NOT_AGGREGATED column instead of the column itself
   */
  public SelectElement(CharSequence column, CharSequence alias, AggregationType aggregationType, CharSequence... groupByExpressions) {
    m_column = column;
    m_alias = alias;
    m_aggregationType = aggregationType;
    m_groupByExpressions = new ArrayList<CharSequence>();
    if (groupByExpressions != null) {
      for (CharSequence cs : groupByExpressions) {
        if (cs != null) {
          m_groupByExpressions.add(cs);
        }
      }
    }
  }

  public List<CharSequence> getGroupByExpressions() {
    return m_groupByExpressions;
  }

  @Override
  public CharSequence getColumn() {
    return m_column;
  }

  @Override
  public CharSequence getAlias() {
    return m_alias;
  }

  @Override
  public AggregationType getAggregationType() {
    return m_aggregationType;
  }

  @Override
  public void setAggregationType(AggregationType aggregationType) {
    m_aggregationType = aggregationType;
  }

  @Override
  public String toString() {
    String col = QLText.operand(m_column);
    if (m_alias == null || m_alias.length() == 0) {
      return col;
    }
    // a column alias is one name: a qualified one (an aliased property "emx_1.month") stands by its last part
    String alias = m_alias.toString();
    return col + " AS " + alias.substring(alias.lastIndexOf('.') + 1);
  }
}

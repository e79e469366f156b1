/*
 * For each parent row, selects the user key of the most recent change recorded in a caller-named
 * change table. The outer query reads rows at the latest change event, while an inner subquery
 * computes that event for the same item, so two aliases of the table are needed. The column is
 * emitted as a non-aggregated select, paired with the parent's primary attribute.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.timemachine.IBsiChange_aliased;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedByAttribute;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public abstract class AbstractChangeCountAttributePart<PARENT extends IEntityPart, A extends AbstractLastModifiedByAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

  private final IBsiChange_aliased m_change;
  private final IBsiChange_aliased m_change2;

  public AbstractChangeCountAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data, String changeTableName) {
    super(parent, attribute, data);
    // changeTableName chooses the table that both aliases read; each alias comes from the builder,
    // so it is distinct within the query.
    m_change = new IBsiChange_aliased(changeTableName, getBuilder().newAlias("chg"));
    m_change2 = new IBsiChange_aliased(changeTableName, getBuilder().newAlias("chg2"));
  }

  @Override
  protected CharSequence columnClause() {
    // MAX over the user key turns several rows at the latest event into one scalar. For example,
    // changes by users 5 and 9 at the same latest event give 9, and an item with no change rows
    // gives NULL.
    return "(" + select(max(m_change.changeUserKey)).
        from(m_change.TABLE).
        where(
            eq(m_change.itemKey, getParent().getPrimaryAttribute()),
            eq(m_change.evtChange,
                select(max(m_change2.evtChange)).
                    from(m_change2.TABLE).
                    where(
                        eq(m_change2.itemKey, getParent().getPrimaryAttribute()))))
        + ")";
  }

  @Override
  public IContribution createColumns() {
    // Emits the subselect as NOT_AGGREGATED without consulting any aggregation setting on the
    // node.
    return contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
  }
}

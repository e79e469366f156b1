/*
 * For each parent row, produces the user key of the latest change in a caller-named change table,
 * using a correlated subselect over two aliases of that table. The SQL matches the change-count
 * part's. In addition, the constructor resets the node's aggregation type to 0, and the column is
 * always emitted as NOT_AGGREGATED.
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

public abstract class AbstractLastModifiedByAttributePart<PARENT extends IEntityPart, A extends AbstractLastModifiedByAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

  private final IBsiChange_aliased m_change;
  private final IBsiChange_aliased m_change2;

  public AbstractLastModifiedByAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data, String changeTableName) {
    super(parent, attribute, data);
    m_change = new IBsiChange_aliased(changeTableName, getBuilder().newAlias("chg"));
    m_change2 = new IBsiChange_aliased(changeTableName, getBuilder().newAlias("chg2"));
    // Writes into the node data passed in by the caller, so the reset aggregation type stays on
    // that node after this part is built.
    data.setAggregationType(0);
  }

  @Override
  protected CharSequence columnClause() {
    // The inner select finds the item's newest evtChange through the second alias, and the outer
    // select takes the highest user key among rows at that event, giving NULL when the item has no
    // changes.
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
    // Non-aggregated select of the subselect, paired with the parent's primary attribute.
    return contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
  }
}

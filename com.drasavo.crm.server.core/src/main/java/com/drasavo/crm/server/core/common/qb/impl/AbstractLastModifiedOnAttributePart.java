/*
 * For each parent row, yields the newest change event from a caller-named change table, read
 * through one aliased correlated subselect. Unlike the user-key parts, it keeps an aggregated
 * path. When isAggregation() holds, the inherited createColumns builds the column. Otherwise the
 * subselect is emitted as a plain non-aggregated select.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.timemachine.IBsiChange_aliased;
import com.drasavo.crm.shared.core.common.AbstractLastModifiedOnAttribute;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public abstract class AbstractLastModifiedOnAttributePart<PARENT extends IEntityPart, A extends AbstractLastModifiedOnAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

  private final IBsiChange_aliased m_change;

  public AbstractLastModifiedOnAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data, String changeTableName) {
    super(parent, attribute, data);
    // One alias is enough because only MAX(evtChange) per item is needed, with no second lookup of
    // which row holds that event.
    m_change = new IBsiChange_aliased(changeTableName, getBuilder().newAlias("chg"));
  }

  @Override
  protected CharSequence columnClause() {
    // For example, changes at events 10 and 42 for one item give 42, and an item without change
    // rows gives NULL.
    return "(" + select(max(m_change.evtChange)).
        from(m_change.TABLE).
        where(
            eq(m_change.itemKey, getParent().getPrimaryAttribute()))
        + ")";
  }

  @Override
  public IContribution createColumns() {
    // Aggregated queries use the inherited column construction; only the non-aggregated case is
    // built here.
    if (isAggregation()) {
      return super.createColumns();
    }
    else {
      return contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }
  }
}

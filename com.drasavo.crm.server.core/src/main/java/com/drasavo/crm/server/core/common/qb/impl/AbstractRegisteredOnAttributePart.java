/*
 * Adds a query column holding the earliest change-event time for each row of the parent entity,
 * taken from a change table as a correlated subquery. The constructor binds an aliased view of the
 * named change table. columnClause wraps a min-select over that table in parentheses, filtered by
 * one fixed change type and by the parent's primary key. createColumns uses the inherited
 * aggregation path when aggregating, and otherwise selects the subquery unaggregated, keyed by the
 * parent's primary attribute.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.timemachine.IBsiChange_aliased;
import com.drasavo.crm.shared.core.common.AbstractRegisteredOnAttribute;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public abstract class AbstractRegisteredOnAttributePart<PARENT extends IEntityPart, A extends AbstractRegisteredOnAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {
  private final IBsiChange_aliased m_change;

  public AbstractRegisteredOnAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data, String changeTableName) {
    super(parent, attribute, data);
    // The alias comes from the builder, so several such parts in one query each reference the
    // change table under a separate alias.
    m_change = new IBsiChange_aliased(changeTableName, getBuilder().newAlias("chg"));
  }

  @Override
  protected CharSequence columnClause() {
    // earliest change event of the given change type for this item
    CharSequence contrib = QL.min(m_change.evtChange);
    // The parentheses let the whole select stand as a single scalar value inside the outer select
    // list.
    return new StringBuilder("(")
        .append(
            QL.select(contrib)
            .from(m_change.TABLE)
            .where(
                QL.eq(m_change.changeUid, 75966L),
                QL.eq(m_change.itemKey, getParent().getPrimaryAttribute()))
            )
            .append(")")
            .toString();
  }

  @Override
  public IContribution createColumns() {
    if (isAggregation()) {
      return super.createColumns();
    }
    else {
      return QL.contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    }
  }
}

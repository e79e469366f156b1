/*
 * For each parent row, selects the user key on change rows whose changeUid equals the fixed value
 * 75966, taken from a caller-named change table through one aliased correlated subselect. As with
 * the last-modified-by part, the constructor resets the node's aggregation type. The column is
 * always emitted as non-aggregated.
 */
package com.drasavo.crm.server.core.common.qb.impl;

import static org.eclipse.scout.ql.QL.contribution;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.max;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.timemachine.IBsiChange_aliased;
import com.drasavo.crm.shared.core.common.AbstractRegisteredByAttribute;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

public abstract class AbstractRegisteredByAttributePart<PARENT extends IEntityPart, A extends AbstractRegisteredByAttribute> extends AbstractColumnPartByAttribute<PARENT, A> {

  private final IBsiChange_aliased m_change;

  public AbstractRegisteredByAttributePart(PARENT parent, A attribute, ComposerAttributeNodeData data, String changeTableName) {
    super(parent, attribute, data);
    m_change = new IBsiChange_aliased(changeTableName, getBuilder().newAlias("chg"));
    // Writes into the caller's node data, so the reset persists on that node beyond this part.
    data.setAggregationType(0);
  }

  @Override
  protected CharSequence columnClause() {
    // Filters on the fixed changeUid and the parent key. MAX collapses several matching rows to
    // one value, so user keys 3 and 7 give 7, and no match gives NULL.
    return "(" + select(max(m_change.changeUserKey)).
        from(m_change.TABLE).
        where(
            eq(m_change.changeUid, 75966L),
            eq(m_change.itemKey, getParent().getPrimaryAttribute()))
        + ")";
  }

  @Override
  public IContribution createColumns() {
    // Emits the subselect as NOT_AGGREGATED, paired with the parent's primary attribute.
    return contribution().select(columnClause(), getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
  }
}

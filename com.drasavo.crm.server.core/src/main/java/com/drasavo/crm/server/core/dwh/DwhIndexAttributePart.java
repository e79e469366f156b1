/*
 * Adds a per-row DWH index total to a composed query. A scalar subquery sums actualValue over
 * BsiDwhIndex rows that match the attribute's index uid, the session user, timestamps in a
 * resolved time range, and an object id equal to the parent's primary attribute. createColumns
 * selects that sum under this part's alias without aggregating it. createConstraints wraps the
 * same subquery in EXISTS with a HAVING clause built by defaultConstraintClause. Both methods add
 * their values to the builder's shared binds.
 */
package com.drasavo.crm.server.core.dwh;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.dwh.DwhIndexDataModelInjector;
import com.drasavo.crm.shared.core.dwh.IDwhDataService;

import org.eclipse.scout.ql.AggregationType;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.service.SERVICES;

public class DwhIndexAttributePart extends AbstractColumnPartByAttribute<IEntityPart, DwhIndexDataModelInjector.DwhIndexOwnYTDAttribute> {
  /**
   * A new alias from the builder keeps this subquery's columns apart from other uses of the same
   * table; as a field initializer it runs after the superclass constructor, so getBuilder is
   * already available.
   */
  private final BsiDwhIndex_aliased m_dwhIndex = new BsiDwhIndex_aliased(getBuilder().newAlias("dwh"));
  private final Long[] m_timeRangeArray;

  public DwhIndexAttributePart(IEntityPart parent, DwhIndexDataModelInjector.DwhIndexOwnYTDAttribute attribute, ComposerAttributeNodeData composerAttributeData) {
    super(parent, attribute, composerAttributeData);
    // The time range is resolved once, when the part is built, into the timestamps that both
    // queries match with IN.
    m_timeRangeArray = SERVICES.getService(IDwhDataService.class).resolveTimeRangeForPIT(getAttribute().getDwhIndexdUid(), getAttribute().getDwhTimeRange()).expandToArray();
  }


  @Override
  protected CharSequence columnClause() {
    // Both the selected value and the HAVING test work on this sum.
    return QL.sum(m_dwhIndex.actualValue);
  }


  @Override
  public IContribution createColumns() {
    CoreBinds binds = getBuilder().getBinds();
    // Comparing objectId with the parent's primary attribute ties the subquery to each outer row,
    // so one total is computed per row; the parentheses make it a scalar expression.
    IContribution cols = QL.contribution()
        //add total performance
        .select(
            "("+QL.select(columnClause()).from(m_dwhIndex.TABLE).where(
                QL.eq(m_dwhIndex.dwhIndexUid, binds.setUid(getAttribute().getDwhIndexdUid())),
                QL.in(m_dwhIndex.ts, binds.setList(m_timeRangeArray)),
                QL.eq(m_dwhIndex.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
                QL.eq(m_dwhIndex.objectId, getParent().getPrimaryAttribute())
                )+")"
            , getAlias(), AggregationType.NOT_AGGREGATED, getParent().getPrimaryAttribute());
    return cols;
  }


  @Override
  public IContribution createConstraints() {
    //having constraints for select total performance
    CoreBinds binds = getBuilder().getBinds();
    // The aggregate subquery has no GROUP BY and so yields at most one row, which HAVING keeps
    // only if the sum passes the constraint; EXISTS then drops outer rows whose total fails.
    IContribution conditions = QL.contribution()
        .where(QL.exists(QL.select(columnClause()).from(m_dwhIndex.TABLE).where(
            QL.eq(m_dwhIndex.dwhIndexUid, binds.setUid(getAttribute().getDwhIndexdUid())),
            QL.in(m_dwhIndex.ts, binds.setList(m_timeRangeArray)),
            QL.eq(m_dwhIndex.userKey, binds.setUserKey(AbstractCoreServerSession.get().getUserKey())),
            QL.eq(m_dwhIndex.objectId, getParent().getPrimaryAttribute())).having(defaultConstraintClause(columnClause()))))
        ;
    return conditions;
  }


}

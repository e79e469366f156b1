/*
 * Query-builder parts that bring the target plan table into generated queries. Each part takes its
 * own alias of the table from the builder, with the "tp" prefix, and exposes the table key as its
 * primary attribute. The root TargetPlanEntityPart has no parent, uses the aliased table as its
 * table clause and adds a default condition that excludes rows whose key equals the null key.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class TargetPlanBuilderParts implements DataModelConstants {

  /**
   * Not meant to be instantiated; the class only groups the nested part types.
   */
  private TargetPlanBuilderParts() {
  }

  public static interface ITargetPlanEntityPart extends IEntityPart {

    BsiTargetPlan_aliased getTargetPlan();
  }

  public static class TargetPlanEntityPart extends AbstractTargetPlanEntityPart<IEntityPart> implements ITargetPlanEntityPart {

    public TargetPlanEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getTargetPlan().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      // The inherited defaults are kept, and the null-key filter is added on top of them.
      super.appendPartDefaults(defaults);

      defaults.where(QL.ne(getTargetPlan().key, QL.NULL_KEY));
    }

  }

  // TODO assert correct parent
  public static abstract class AbstractTargetPlanEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ITargetPlanEntityPart {

    private final BsiTargetPlan_aliased m_targetPlan;

    protected AbstractTargetPlanEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // Each instance gets a new alias, so two target plan parts in one query refer to separate
      // table instances.
      m_targetPlan = new BsiTargetPlan_aliased(getBuilder().newAlias("tp"));
    }

    @Override
    public BsiTargetPlan_aliased getTargetPlan() {
      return m_targetPlan;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_targetPlan.key;
    }
  }

}

/*
 * Supplies the query-builder pieces that let a case query reach its steps and filter on step
 * columns. A case-step entity part owns one aliased case-step table, which is joined one-to-many
 * to the parent case on the step's case key. The attribute parts read their columns through that
 * part's alias, so every attribute under one entity node refers to the same joined step row. Most
 * attributes map straight to a column, while the status attribute is computed in SQL from the
 * step's end and planned dates.
 */
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.process.ProcessStatusCodeType;
import com.drasavo.crm.shared.core.process.pcase.CaseDataModelItems;

import java.util.Date;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public class CaseStepBuilderParts implements DataModelConstants {

  public interface ICaseStepEntityPart extends IEntityPart {
    BsiCaseStep_aliased getCaseStep();
  }

  public interface ICaseStepToCaseEntityPart extends IJoinedEntityPart<CaseBuilderParts.ICaseEntityPart> {
    BsiCaseStep_aliased getCaseStep();
  }

  /**
   * Base class for step entity parts. Each instance asks the builder for a new alias with the
   * prefix "cs", so two step nodes in one query get separate joins instead of sharing one table
   * alias.
   */
  public static abstract class AbstractCaseStepEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICaseStepEntityPart {

    private final BsiCaseStep_aliased m_caseStep;

    protected AbstractCaseStepEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_caseStep = new BsiCaseStep_aliased(getBuilder().newAlias("cs"));
    }

    @Override
    public BsiCaseStep_aliased getCaseStep() {
      return m_caseStep;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_caseStep.key;
    }
  }

  /**
   * Joins a case to all of its steps. Because the join is one-to-many, this part returns no
   * many-to-one attribute and relies on joinConstraint instead.
   */
  public static class CaseToCaseStepEntityPart extends AbstractCaseStepEntityPart<CaseBuilderParts.ICaseEntityPart> implements ICaseStepEntityPart, ICaseStepToCaseEntityPart {

    public CaseToCaseStepEntityPart(CaseBuilderParts.ICaseEntityPart parent, CaseDataModelItems.CaseStepEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    protected CharSequence tableClause() {
      return getCaseStep().TABLE;
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public CharSequence manyToOneJoinAttribute() {
      return null;
    }

    @Override
    public QL.ICondition joinConstraint() {
      // The parent's primary attribute is the case key column, which is matched against each
      // step's caseKey.
      return QL.eq(getParent().getPrimaryAttribute(), getCaseStep().caseKey);
    }
  }

  public static class CaseStepStatusAttributePart extends AbstractColumnPartByAttribute<ICaseStepEntityPart, CaseDataModelItems.CaseStepStatusAttribute> {

    public CaseStepStatusAttributePart(ICaseStepEntityPart parent, CaseDataModelItems.CaseStepStatusAttribute attribute,
        ComposerAttributeNodeData data) {

      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      // The branches are tested in order, so a finished step reads as done even when its planned
      // date is past, and an unfinished step with no planned date is in progress. The current time
      // is bound once, when the clause is built, not per row. Example: with no end date and the
      // planned date yesterday the step is overdue; with the planned date tomorrow it is in
      // progress.
      CoreBinds binds = getBuilder().getBinds();

      // overdue: planned date already passed
      return QL.caseWhen()
          .when(QL.isNotNull(getParent().getCaseStep().evtEnd),
              binds.setUid(ProcessStatusCodeType.DoneCode.UID))
          .when(QL.and(
              QL.isNotNull(getParent().getCaseStep().evtPlanned),
              QL.gt(binds.setDate(new Date()), getParent().getCaseStep().evtPlanned)),
              binds.setUid(ProcessStatusCodeType.OverdueStepCode.UID))
          .otherwise(binds.setUid(ProcessStatusCodeType.InProgessCode.UID));

    }

  }

  /**
   * Exposes a raw column of the parent's step alias, here the responsible user key, so a filter on
   * it applies to the same joined step row.
   */
  public static class CaseStepResponsibleUserAttributePart extends AbstractColumnPartByAttribute<ICaseStepEntityPart, CaseDataModelItems.CaseStepResponsibleUserAttribute> {

    public CaseStepResponsibleUserAttributePart(ICaseStepEntityPart parent,
        CaseDataModelItems.CaseStepResponsibleUserAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().responsibleUserKey;
    }
  }

  /**
   * Exposes the responsible team uid column of the same step alias.
   */
  public static class CaseStepResponsibleTeamAttributePart extends AbstractColumnPartByAttribute<ICaseStepEntityPart, CaseDataModelItems.CaseStepResponsibleTeamAttribute> {

    public CaseStepResponsibleTeamAttributePart(ICaseStepEntityPart parent,
        CaseDataModelItems.CaseStepResponsibleTeamAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().responsibleTeamUid;
    }
  }

  public static class CaseStepStartAttributePart extends AbstractColumnPartByAttribute<ICaseStepEntityPart, CaseDataModelItems.CaseStepStartAttribute> {

    public CaseStepStartAttributePart(ICaseStepEntityPart parent, CaseDataModelItems.CaseStepStartAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().evtStart;
    }
  }

  /**
   * evtEnd is the same column that the status part treats as completion, so any step that has an
   * end date also has done status.
   */
  public static class CaseStepEndAttributePart extends AbstractColumnPartByAttribute<ICaseStepEntityPart, CaseDataModelItems.CaseStepEndAttribute> {

    public CaseStepEndAttributePart(ICaseStepEntityPart parent, CaseDataModelItems.CaseStepEndAttribute attribute,
        ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCaseStep().evtEnd;
    }
  }

}

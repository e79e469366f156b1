/*
 * Builds the query-builder parts for searching job runs. An entity part binds one aliased job-run
 * table into the query. Each field part maps one field of the job-run search form data to a column
 * of that table or, for status, to a computed expression. Field parts reach the table through
 * their parent's getJobRun(), so they must be attached to an entity part implementing
 * IJobRunEntityPart and share its alias.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.common.monitoring.JobRunSearchFormData;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class JobRunBuilderParts implements DataModelConstants {

  private JobRunBuilderParts() {
  }

  /**
   * Base for job-run entity parts. The aliased table is created once in the constructor from the
   * builder's newAlias("jr") and stays fixed, so every child field part sees the same alias
   * through getJobRun().
   */
  public static abstract class AbstractJobRunEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IJobRunEntityPart {

    private final BsiJobRun_aliased m_jobRun;

    protected AbstractJobRunEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_jobRun = new BsiJobRun_aliased(getBuilder().newAlias("jr"));
    }

    @Override
    public BsiJobRun_aliased getJobRun() {
      return m_jobRun;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_jobRun.key;
    }
  }

  /**
   * Root job-run entity with no parent part; it selects directly from the job-run table.
   */
  public static class JobRunEntityPart extends AbstractJobRunEntityPart<IEntityPart> implements IJobRunEntityPart {

    public JobRunEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getJobRun().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // This default condition goes into every query that uses this part and drops rows whose key
      // equals QL.NULL_KEY. Calling super first keeps the inherited defaults.
      defaults.where(QL.ne(getJobRun().key, QL.NULL_KEY));
    }
  }

  /**
   * Filters on the job run's nodeId column; the comparison itself comes from
   * AbstractColumnPartByField.
   */
  public static class JobRunNodeFieldPart extends AbstractColumnPartByField<IJobRunEntityPart, JobRunSearchFormData.Node> {

    public JobRunNodeFieldPart(IJobRunEntityPart parent, JobRunSearchFormData.Node data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJobRun().nodeId;
    }
  }

  /**
   * Status is not held in a single column, so columnClause returns null and createConstraints
   * builds the whole filter itself.
   */
  public static class JobRunStatusFieldPart extends AbstractColumnPartByField<IJobRunEntityPart, JobRunSearchFormData.Status> {

    public JobRunStatusFieldPart(IJobRunEntityPart parent, JobRunSearchFormData.Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      // The outer CASE yields the running status uid while evtEnd is null. Otherwise the inner
      // CASE maps maxLogLevelUid to a status uid, with each of three level uids mapped to one
      // status uid. The result must be among the selected values, which getData().getValue()
      // supplies as an array bound as a list. Example: a run whose evtEnd is null matches only
      // when RunningCode.UID is selected, whatever its log level.
      CoreBinds binds = getBuilder().getBinds();
      // a run without end is running, otherwise its status derives from the highest log level
      return QL.contribution()
          .where(QL.in(
              QL.caseWhen()
                  .when(QL.isNull(getParent().getJobRun().evtEnd), binds.setUid(JobStatusCodeType.RunningCode.UID))
                  .otherwise(
                      QL.caseWhen(getParent().getJobRun().maxLogLevelUid)
                          .when(113897L, 113888L)
                          .when(113898L, 113890L)
                          .when(113899L, 113891L)),
              binds.setList((Object[]) getData().getValue()))
      );
    }
  }

  public static class JobRunTypeFieldPart extends AbstractColumnPartByField<IJobRunEntityPart, JobRunSearchFormData.Type> {

    public JobRunTypeFieldPart(IJobRunEntityPart parent, JobRunSearchFormData.Type data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJobRun().typeUid;
    }
  }

  /**
   * The From and To parts filter the same evtStart column and differ only in the third constructor
   * argument (52 versus 56), which the base class interprets; the end-time pair below works the
   * same way on evtEnd.
   */
  public static class JobRunJobStartFromFieldPart extends AbstractColumnPartByField<IJobRunEntityPart, JobRunSearchFormData.JobStartFrom> {

    public JobRunJobStartFromFieldPart(IJobRunEntityPart parent, JobRunSearchFormData.JobStartFrom data) {
      super(parent, data, 52);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJobRun().evtStart;
    }
  }

  public static class JobRunJobStartToFieldPart extends AbstractColumnPartByField<IJobRunEntityPart, JobRunSearchFormData.JobStartTo> {

    public JobRunJobStartToFieldPart(IJobRunEntityPart parent, JobRunSearchFormData.JobStartTo data) {
      super(parent, data, 56);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJobRun().evtStart;
    }
  }

  public static class JobRunJobEndFromFieldPart extends AbstractColumnPartByField<IJobRunEntityPart, JobRunSearchFormData.JobEndFrom> {

    public JobRunJobEndFromFieldPart(IJobRunEntityPart parent, JobRunSearchFormData.JobEndFrom data) {
      super(parent, data, 52);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJobRun().evtEnd;
    }
  }

  public static class JobRunJobEndToFieldPart extends AbstractColumnPartByField<IJobRunEntityPart, JobRunSearchFormData.JobEndTo> {

    public JobRunJobEndToFieldPart(IJobRunEntityPart parent, JobRunSearchFormData.JobEndTo data) {
      super(parent, data, 56);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJobRun().evtEnd;
    }
  }

  /**
   * Contract shared by job-run entity parts, so field parts can reach the aliased table without
   * knowing the concrete entity class.
   */
  public static interface IJobRunEntityPart extends IEntityPart {

    public BsiJobRun_aliased getJobRun();
  }
}

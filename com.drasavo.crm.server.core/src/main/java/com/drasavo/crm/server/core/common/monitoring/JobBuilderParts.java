/*
 * Supplies query-builder parts for searching jobs. JobEntityPart is the root over an aliased job
 * table. Each field part takes it as parent and reads columns through getParent().getJob(), so all
 * fields of one search refer to the same job alias. Status searching treats inactive jobs in a
 * special way. The next-run fields are checked in an EXISTS subquery on the job lock table,
 * correlated by the job key.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.common.monitoring.JobSearchFormData;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class JobBuilderParts implements DataModelConstants {

  /**
   * The constructor is private because the class only groups nested types.
   */
  private JobBuilderParts() {
  }

  public interface IJobEntityPart extends IEntityPart {

    BsiJob_aliased getJob();

  }

  public abstract static class AbstractJobEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IJobEntityPart {

    private final BsiJob_aliased m_job;

    /**
     * Creates the job alias once per entity part through the builder; getJob then returns that
     * same instance every time.
     */
    protected AbstractJobEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_job = new BsiJob_aliased(getBuilder().newAlias("j"));
    }

    @Override
    public BsiJob_aliased getJob() {
      return m_job;
    }

    @Override
    public String getPrimaryAttribute() {
      // The job key column is the primary attribute, and the next-run parts correlate their lock
      // subquery with it.
      return m_job.key;
    }

  }

  public static class JobEntityPart extends AbstractJobEntityPart<IEntityPart> implements IJobEntityPart {

    public JobEntityPart(IQueryBuilder builder) {
      // A null parent makes this part the root entity of the query.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getJob().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // Runs the inherited defaults first, then excludes rows whose key equals QL.NULL_KEY.
      defaults.where(QL.ne(getJob().key, QL.NULL_KEY));
    }

  }

  public static class JobNameFieldPart extends AbstractColumnPartByField<IJobEntityPart, JobSearchFormData.Name> {

    public JobNameFieldPart(IJobEntityPart parent, JobSearchFormData.Name data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJob().name;
    }

  }

  public static class JobTypeFieldPart extends AbstractColumnPartByField<IJobEntityPart, JobSearchFormData.Type> {

    public JobTypeFieldPart(IJobEntityPart parent, JobSearchFormData.Type data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJob().jobTypeUid;
    }
  }

  public static class JobStatusFieldPart extends AbstractColumnPartByField<IJobEntityPart, JobSearchFormData.Status> {

    public JobStatusFieldPart(IJobEntityPart parent, JobSearchFormData.Status data) {
      super(parent, data, 24);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJob().jobStatusUid;
    }

    /**
     * Active jobs (active = 1) match through the default constraint on the status column. Inactive
     * jobs (active = 0) match only when InactiveCode's UID is among the selected values, whatever
     * status they have stored. For example, selecting only some other status never returns an
     * inactive job, even one whose stored status equals that status.
     */
    @Override
    public IContribution createConstraints() {
      // inactive jobs match when the inactive status is among the selected values
      return QL.contribution().where(
          QL.or(
              QL.and(
                  QL.eq(getParent().getJob().active, 1L),
                  defaultConstraintClause(columnClause())),
              QL.and(
                  QL.eq(getParent().getJob().active, 0L),
                  QL.in(
                      getBuilder().getBinds().setUid(JobStatusCodeType.InactiveCode.UID),
                      getBuilder().getBinds().setList((Object[]) getData().getValue())))
          )
          );
    }

  }

  public static class JobNextRunFromFieldPart extends AbstractColumnPartByField<IJobEntityPart, JobSearchFormData.NextRunFrom> {

    private final BsiJobLock_aliased m_jobLock;

    /**
     * Builds its own job lock alias, so this part's subquery stays separate from the one in
     * JobNextRunToFieldPart.
     */
    public JobNextRunFromFieldPart(IJobEntityPart parent, JobSearchFormData.NextRunFrom data) {
      super(parent, data, 52);
      m_jobLock = new BsiJobLock_aliased(getBuilder().newAlias("jl"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_jobLock.evtNext;
    }

    @Override
    public IContribution createConstraints() {
      // A job matches only if a lock row with the same job key has an evtNext that meets the
      // field's constraint; jobs without a lock row never match.
      return QL.contribution().
          where(
              QL.existsInTable(m_jobLock.TABLE).where(
                  QL.eq(getParent().getPrimaryAttribute(), m_jobLock.jobKey),
                  defaultConstraintClause(columnClause())
                  )
              );
    }
  }

  public static class JobNextRunToFieldPart extends AbstractColumnPartByField<IJobEntityPart, JobSearchFormData.NextRunTo> {

    private final BsiJobLock_aliased m_jobLock;

    public JobNextRunToFieldPart(IJobEntityPart parent, JobSearchFormData.NextRunTo data) {
      super(parent, data, 56);
      m_jobLock = new BsiJobLock_aliased(getBuilder().newAlias("jl"));
    }

    @Override
    protected CharSequence columnClause() {
      return m_jobLock.evtNext;
    }

    /**
     * Applies the same correlated EXISTS check as the From part, here for the To field's value.
     */
    @Override
    public IContribution createConstraints() {
      return QL.contribution().
          where(
              QL.existsInTable(m_jobLock.TABLE).where(
                  QL.eq(getParent().getPrimaryAttribute(), m_jobLock.jobKey),
                  defaultConstraintClause(columnClause())
                  )
              );
    }
  }
}

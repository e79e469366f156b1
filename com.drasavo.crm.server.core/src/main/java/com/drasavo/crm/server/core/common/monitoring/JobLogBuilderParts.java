/*
 * Supplies query-builder parts for searching job log entries. JobLogEntityPart is the root over
 * the log table, aliased through the builder. The field parts read their columns through
 * getParent().getJobLog(). The message field targets the textLob column, and both timestamp fields
 * target evtLog.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.common.monitoring.JobLogSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

public final class JobLogBuilderParts implements DataModelConstants {

  private JobLogBuilderParts() {
  }

  public interface IJobLogEntityPart extends IEntityPart {

    BsiJobLog_aliased getJobLog();

  }

  public abstract static class AbstractJobLogEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IJobLogEntityPart {

    private final BsiJobLog_aliased m_jobLog;

    /**
     * Creates the log alias once per entity part, and every field part with this parent uses that
     * instance.
     */
    protected AbstractJobLogEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_jobLog = new BsiJobLog_aliased(getBuilder().newAlias("jl"));
    }

    @Override
    public BsiJobLog_aliased getJobLog() {
      return m_jobLog;
    }

    @Override
    public String getPrimaryAttribute() {
      // The log key column serves as this entity's primary attribute.
      return m_jobLog.key;
    }

  }

  public static class JobLogEntityPart extends AbstractJobLogEntityPart<IEntityPart> implements IJobLogEntityPart {

    public JobLogEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getJobLog().TABLE;
    }

    @Override
    protected void appendPartDefaults(IContribution defaults) {
      super.appendPartDefaults(defaults);
      // After the inherited defaults, rows whose key equals QL.NULL_KEY are excluded.
      defaults.where(QL.ne(getJobLog().key, QL.NULL_KEY));
    }

  }

  public static class JobLogMessageFieldPart extends AbstractColumnPartByField<IJobLogEntityPart, JobLogSearchFormData.Message> {

    public JobLogMessageFieldPart(IJobLogEntityPart parent, JobLogSearchFormData.Message data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      // The message constraint is applied to the log's large text column.
      return getParent().getJobLog().textLob;
    }

  }

  /**
   * This part constrains the job log's evtLog column, the same column that
   * JobLogTimestampToFieldPart uses.
   */
  public static class JobRunTimestampFromFieldPart extends AbstractColumnPartByField<IJobLogEntityPart, JobLogSearchFormData.TimestampFrom> {

    public JobRunTimestampFromFieldPart(IJobLogEntityPart parent, JobLogSearchFormData.TimestampFrom data) {
      super(parent, data, 52);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJobLog().evtLog;
    }
  }

  public static class JobLogTimestampToFieldPart extends AbstractColumnPartByField<IJobLogEntityPart, JobLogSearchFormData.TimestampTo> {

    public JobLogTimestampToFieldPart(IJobLogEntityPart parent, JobLogSearchFormData.TimestampTo data) {
      super(parent, data, 56);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getJobLog().evtLog;
    }
  }
}

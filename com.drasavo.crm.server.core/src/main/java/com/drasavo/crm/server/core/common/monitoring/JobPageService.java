/*
 * Serves the four job monitoring tables: all jobs, the runs of one job, the log lines of one run
 * and the files of one run. Each public method builds a new query object from its page parameter
 * and passes the search form data and custom columns to its execute method, inherited from
 * AbstractTablePageQuery. Each nested query checks ReadJobPermission for the current partition and
 * contributes a QL select whose column aliases name the fields of its row data. Only the job query
 * post-processes its rows, filling two menu flags from the job objects held in
 * ServerDomainRegistry.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;
import com.drasavo.crm.server.core.marketing.campaign.BsiCampaign_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.monitoring.JobLogTablePageData;
import com.drasavo.crm.shared.core.common.monitoring.JobLogTablePageParam;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileTablePageData;
import com.drasavo.crm.shared.core.common.monitoring.JobRunFileTablePageParam;
import com.drasavo.crm.shared.core.common.monitoring.JobRunTablePageData;
import com.drasavo.crm.shared.core.common.monitoring.JobRunTablePageParam;
import com.drasavo.crm.shared.core.common.monitoring.JobTablePageData;
import com.drasavo.crm.shared.core.common.monitoring.JobTablePageParam;
import com.drasavo.crm.shared.core.common.monitoring.ReadJobPermission;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.scheduler.IJobPageService;
import com.drasavo.crm.shared.core.scheduler.JobLogLevelCodeType;
import com.drasavo.crm.shared.core.scheduler.JobStatusCodeType;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class JobPageService extends AbstractService implements IJobPageService {

  @Override
  public AbstractTablePageData getJobTableData(JobTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query per call keeps the aliases and binds it registers on its builder tied to this
    // one request.
    JobTablePageQuery pageQuery = new JobTablePageQuery(param);
    return pageQuery.execute(searchFormData, customColumns);
  }

  @Override
  public AbstractTablePageData getJobRunTableData(JobRunTablePageParam pageParam, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    JobRunTablePageQuery pageQuery = new JobRunTablePageQuery(pageParam);
    return pageQuery.execute(searchFormData, customColumns);
  }

  @Override
  public AbstractTablePageData getJobLogTableData(JobLogTablePageParam pageParam, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    JobLogTablePageQuery pageQuery = new JobLogTablePageQuery(pageParam);
    return pageQuery.execute(searchFormData, customColumns);
  }

  @Override
  public AbstractTablePageData getJobRunFileTableData(JobRunFileTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    JobRunFileTablePageQuery pageQuery = new JobRunFileTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  /**
   * Lists every job with a type-dependent name, an effective status, the next and last run, and
   * counts of finished runs per worst log level.
   */
  protected static class JobTablePageQuery extends AbstractTablePageQuery<JobTablePageData> {

    private final JobTablePageParam m_param;
    private final JobBuilderParts.IJobEntityPart m_entityPart;
    private final BsiAction_aliased m_action;
    private final BsiCampaign_aliased m_campaign;
    private final BsiJobLock_aliased m_jobLock;
    private final BsiJobRun_aliased m_jobRun;

    /**
     * The root entity part supplies the job alias; the four extra aliases are registered on the
     * same builder so the join and subqueries below refer to distinct names.
     */
    public JobTablePageQuery(JobTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(JobBuilderParts.IJobEntityPart.class);
      m_action = new BsiAction_aliased(getBuilder().newAlias("a"));
      m_campaign = new BsiCampaign_aliased(getBuilder().newAlias("c"));
      m_jobLock = new BsiJobLock_aliased(getBuilder().newAlias("jl"));
      m_jobRun = new BsiJobRun_aliased(getBuilder().newAlias("jr"));
    }

    public JobTablePageParam getParam() {
      return m_param;
    }

    @Override
    public JobBuilderParts.IJobEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiJob_aliased getJob() {
      return getRootEntityPart().getJob();
    }

    public BsiAction_aliased getAction() {
      return m_action;
    }

    public BsiCampaign_aliased getCampaign() {
      return m_campaign;
    }

    public BsiJobLock_aliased getJobLock() {
      return m_jobLock;
    }

    public BsiJobRun_aliased getJobRun() {
      return m_jobRun;
    }

    /**
     * A caller without ReadJobPermission for the current partition gets a VetoException with a
     * message instead of an empty table; the other three queries repeat this check.
     */
    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadJobPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // showEditMenu and showRunJobNowMenu are selected as null placeholders and filled later in
      // postProcessData. Action jobs take their name from a subquery that matches the job's
      // itemKey to an action and joins "campaign - action"; the left outer join keeps an action
      // that has no campaign, and every other job type shows its own name. Only an active value of
      // 1 shows the stored status. The left outer join to the lock table keeps jobs without a lock
      // row, whose nextRun is then null. lastRun counts only runs that have an evtEnd, so a run
      // still in progress does not move it.
      IContribution contrib = QL.select(
          QL.col(getJob().key, "jobKey"),
          QL.col(QL.NULL_LONG, "showEditMenu"),
          QL.col(QL.NULL_LONG, "showRunJobNowMenu"),
          QL.col(QL.caseWhen(getJob().jobTypeUid)
              .when(getBinds().setUid(JobTypeCodeType.ActionJobCode.UID),
                  QL.castString(QL.select(
                      getCampaign().displayName + "||' - '||" + getAction().displayName)
                      .from(getAction().TABLE)
                      .leftOuterJoinImplicit(getAction().joinCampaign, getCampaign().ALIAS)
                      .where(
                          QL.eq(getJob().itemKey, getAction().key))))
              .otherwise(getJob().name),
              "name"),
          QL.col(getJob().jobTypeUid, "type"),
          QL.col(QL.caseWhen(getJob().active)
              .when(1L, getJob().jobStatusUid)
              // inactive jobs keep status 113889, any other status is shown as 113918
              .otherwise(QL.caseWhen(getJob().jobStatusUid)
                  .when(113889L, 113889L)
                  .otherwise(113918L)),
              "status"),
          QL.col(getJobLock().evtNext, "nextRun"),
          QL.col(QL.select(QL.max(getJobRun().evtStart))
              .from(getJobRun().TABLE)
              .where(
                  QL.eq(getJobRun().jobKey, getJob().key),
                  QL.isNotNull(getJobRun().evtEnd)),
              "lastRun"))
          .from(getJob().TABLE)
          .leftOuterJoin(getJobLock().TABLE, QL.eq(getJobLock().jobKey, getJob().key))
          .toContribution();

      // Adds one count column per log level; the column aliases must match the row data fields.
      selectCountColumnByLogLevel(contrib, JobLogLevelCodeType.InfoCode.UID, "nrOfOk");
      selectCountColumnByLogLevel(contrib, JobLogLevelCodeType.WarnCode.UID, "nrOfWarning");
      selectCountColumnByLogLevel(contrib, JobLogLevelCodeType.ErrorCode.UID, "nrOfError");

      return contrib;
    }

    /**
     * Appends a scalar subquery that counts this job's finished runs whose maxLogLevelUid equals
     * levelUid. For example, a job with three finished runs whose worst levels were info, warn and
     * info gets 2 for that job in nrOfOk and 1 in nrOfWarning; a run without evtEnd is not
     * counted.
     */
    protected void selectCountColumnByLogLevel(IContribution contrib, Uid levelUid, String alias) {
      contrib.select(QL.col(QL.select(QL.count(getJobRun().key))
          .from(getJobRun().TABLE)
          .where(
              QL.eq(getJobRun().jobKey, getJob().key),
              QL.isNotNull(getJobRun().evtEnd),
              QL.eq(getJobRun().maxLogLevelUid, levelUid.unwrap())),
          alias));
    }

    @Override
    public void postProcessData(JobTablePageData tablePageData) throws ProcessingException {
      // Rows whose job key finds no job in ServerDomainRegistry keep the null flags from the
      // query.
      for (JobTablePageData.JobTableRowData row : tablePageData.getRows()) {
        IJob job = ServerDomainRegistry.getJob(row.getJobKey());
        if (job != null) {
          // Backend user jobs get neither menu; for other types, run-now is also hidden when the
          // job runs on every node. For example, a non-backend-user job with runOnEveryNode true
          // shows edit but not run-now.
          row.setShowEditMenu(job.getJobType() != JobTypeCodeType.BackendUserJobCode.UID);
          row.setShowRunJobNowMenu(!job.runOnEveryNode() && job.getJobType() != JobTypeCodeType.BackendUserJobCode.UID);
        }
      }
    }
  }

  /**
   * Lists the runs of the single job named by the page parameter.
   */
  protected static class JobRunTablePageQuery extends AbstractTablePageQuery<JobRunTablePageData> {

    private final JobRunTablePageParam m_param;
    private final JobRunBuilderParts.IJobRunEntityPart m_entityPart;
    private final BsiJob_aliased m_job;

    public JobRunTablePageQuery(JobRunTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(JobRunBuilderParts.IJobRunEntityPart.class);
      m_job = new BsiJob_aliased(getBuilder().newAlias("j"));
    }

    public JobRunTablePageParam getParam() {
      return m_param;
    }

    @Override
    public JobRunBuilderParts.IJobRunEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiJob_aliased getJob() {
      return m_job;
    }

    public BsiJobRun_aliased getJobRun() {
      return getRootEntityPart().getJobRun();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadJobPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // A run with no evtEnd is still running and gets the bound RunningCode uid. A finished run
      // maps its maxLogLevelUid through the three listed pairs; there is no otherwise branch, so
      // any other level maps to no listed status. The inner join drops runs whose job row is
      // missing, and the job key from the parameter enters the where clause as a bind.
      return QL.select(
          QL.col(getJobRun().key, "jobRunKey"),
          QL.col(
              QL.caseWhen()
                  .when(QL.isNull(getJobRun().evtEnd), getBinds().setUid(JobStatusCodeType.RunningCode.UID))
                  .otherwise(QL.caseWhen(getJobRun().maxLogLevelUid)
                      .when(113897L, 113888L)
                      .when(113898L, 113890L)
                      .when(113899L, 113891L)), "status"),
          QL.col(getJobRun().nodeId, "node"),
          QL.col(getJobRun().evtStart, "jobStart"),
          QL.col(getJobRun().evtEnd, "jobEnd"),
          QL.col(getJobRun().typeUid, "type"),
          QL.col(getJobRun().userKey, "user"))
          .from(getJobRun().TABLE)
          .join(getJob().TABLE, QL.eq(getJobRun().jobKey, getJob().key))
          .where(QL.eq(getJobRun().jobKey, getBinds().setJobKey(getParam().getJobKey())))
          .toContribution();
    }
  }

  /**
   * Lists the log lines of one run, ordered by key so the page keeps a fixed order across loads.
   */
  protected static class JobLogTablePageQuery extends AbstractTablePageQuery<JobLogTablePageData> {

    private final JobLogTablePageParam m_param;
    private final JobLogBuilderParts.IJobLogEntityPart m_entityPart;

    public JobLogTablePageQuery(JobLogTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(JobLogBuilderParts.IJobLogEntityPart.class);
    }

    public JobLogTablePageParam getParam() {
      return m_param;
    }

    @Override
    public JobLogBuilderParts.IJobLogEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiJobLog_aliased getJobLog() {
      return getRootEntityPart().getJobLog();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadJobPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getJobLog().key, "jobLogKey"),
          QL.col(getJobLog().logLevelUid, "logLevel"),
          QL.col(getJobLog().evtLog, "timestamp"),
          QL.col(getJobLog().textLob, "message"))
          .from(getJobLog().TABLE)
          .where(
              QL.eq(getJobLog().jobRunKey, getBinds().setJobRunKey(getParam().getJobRunKey())))
          .orderBy(getJobLog().key)
          .toContribution();
    }
  }

  /**
   * Lists the files attached to one run together with their names and sizes.
   */
  protected static class JobRunFileTablePageQuery extends AbstractTablePageQuery<JobRunFileTablePageData> {

    private final JobRunFileTablePageParam m_param;
    private final JobRunFileBuilderParts.IJobRunFileEntityPart m_entityPart;

    public JobRunFileTablePageQuery(JobRunFileTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(JobRunFileBuilderParts.IJobRunFileEntityPart.class);
    }

    public JobRunFileTablePageParam getParam() {
      return m_param;
    }

    @Override
    public JobRunFileBuilderParts.IJobRunFileEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiJobRunFile_aliased getJobRunFile() {
      return getRootEntityPart().getJobRunFile();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadJobPermission(PartitionUid.get()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The size is divided as a decimal by 1024 and then cast to int, so 2048 bytes gives 2; rows
      // are ordered by key.
      return QL.select(
          QL.col(getJobRunFile().key, "jobRunFileKey"),
          QL.col(getJobRunFile().fileName, "fileName"),
          QL.col(QL.castInt(QL.divideDec(getJobRunFile().fileSize, "1024")), "sizeInKB"))
          .from(getJobRunFile().TABLE)
          .where(
              QL.eq(getJobRunFile().jobRunKey, getBinds().setJobRunKey(getParam().getJobRunKey())))
          .orderBy(getJobRunFile().key)
          .toContribution();
    }
  }
}

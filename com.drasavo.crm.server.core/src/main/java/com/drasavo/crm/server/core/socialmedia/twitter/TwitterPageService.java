/*
 * Serves two table pages for Twitter searches: one row per job bound to a search, and one row per
 * run of the jobs bound to a given search. Each service call builds a fresh query object whose
 * constructor creates the root entity part and extra aliases on its builder.
 * createQueryContribution then assembles the select from those aliases plus subquery aliases, and
 * execute applies the form data and custom columns. Of the two queries, only the run page
 * overrides checkPermissions, requiring read permission on the requested search key.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.common.monitoring.BsiJobRun_aliased;
import com.drasavo.crm.server.core.common.monitoring.BsiJob_aliased;
import com.drasavo.crm.server.core.common.monitoring.JobBuilderParts;
import com.drasavo.crm.server.core.common.monitoring.JobRunBuilderParts;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.process.pcase.BsiCase_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.socialmedia.twitter.ITwitterPageService;
import com.drasavo.crm.shared.core.socialmedia.twitter.ReadTwitterSearchDefinitionPermission;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterJobRunTablePageData;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterJobRunTablePageParam;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterJobTablePageData;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterJobTablePageParam;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class TwitterPageService extends AbstractService implements ITwitterPageService {

  /**
   * Lists every job whose item key matches a Twitter search, with the search's keywords, primary
   * process id and a case count. The inner join drops jobs that have no matching search.
   */
  protected static class TwitterJobTablePageQuery extends AbstractTablePageQuery<TwitterJobTablePageData> {

    private final TwitterJobTablePageParam m_param;
    private final JobBuilderParts.IJobEntityPart m_entityPart;
    private final BsiTwitterSearch_aliased m_twitterSearch;

    public TwitterJobTablePageQuery(TwitterJobTablePageParam param) {
      m_param = param;
      // The root entity part supplies the job alias, and the search alias "t" is added to the same
      // builder so both can appear in one select.
      m_entityPart = getBuilder().newRootEntityPart(JobBuilderParts.IJobEntityPart.class);
      m_twitterSearch = new BsiTwitterSearch_aliased(getBuilder().newAlias("t"));
    }

    public TwitterJobTablePageParam getParam() {
      return m_param;
    }

    @Override
    public JobBuilderParts.IJobEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiJob_aliased getJob() {
      return getRootEntityPart().getJob();
    }

    public BsiTwitterSearch_aliased getTwitterSearch() {
      return m_twitterSearch;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // These aliases serve only the numberOfCases subquery.
      BsiJobRun_aliased innerJobRun = new BsiJobRun_aliased(getBuilder().newAlias("tj"));
      BsiTwitterJobRunCase_aliased innerTwitterJobRunCase = new BsiTwitterJobRunCase_aliased(getBuilder().newAlias("tjc"));
      // numberOfCases counts run-case rows across all runs of the row's job, joining each run to
      // its cases by run key. For example, a job with three runs that created 2, 0 and 5 cases
      // shows 7.
      return QL.select(
          QL.col(getTwitterSearch().key, "twitterSearchKey"),
          QL.col(getJob().key, "jobKey"),
          QL.col(getJob().name, "name"),
          QL.col(getTwitterSearch().keywords, "keyword"),
          QL.col(getJob().active, "active"),
          QL.col(getTwitterSearch().primaryProcessId, "processToRun"),
          QL.col(QL.select(
              QL.count("1"))
              .from(innerJobRun.TABLE)
              .join(innerTwitterJobRunCase.TABLE, QL.eq(innerJobRun.key, innerTwitterJobRunCase.jobRunKey))
              .where(
                  QL.eq(innerJobRun.jobKey, getJob().key)), "numberOfCases"))
          .from(getJob().TABLE)
          .join(getTwitterSearch().TABLE, QL.eq(getJob().itemKey, getTwitterSearch().key))
          .toContribution();
    }
  }

  /**
   * Lists the runs of the jobs bound to one Twitter search, given by the param's job key, with
   * start time, a derived status and counts of created and open cases.
   */
  protected static class TwitterJobRunTablePageQuery extends AbstractTablePageQuery<TwitterJobRunTablePageData> {

    private final TwitterJobRunTablePageParam m_param;
    private final JobRunBuilderParts.IJobRunEntityPart m_entityPart;
    private final BsiTwitterSearch_aliased m_twitterSearch;
    private final BsiJob_aliased m_job;

    public TwitterJobRunTablePageQuery(TwitterJobRunTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(JobRunBuilderParts.IJobRunEntityPart.class);
      // Here the alias "tj" names the search table, unlike in the job page query, where it names
      // an inner job run.
      m_twitterSearch = new BsiTwitterSearch_aliased(getBuilder().newAlias("tj"));
      m_job = new BsiJob_aliased(getBuilder().newAlias("j"));
    }

    public TwitterJobRunTablePageParam getParam() {
      return m_param;
    }

    @Override
    public JobRunBuilderParts.IJobRunEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiJobRun_aliased getJobRun() {
      return getRootEntityPart().getJobRun();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Read permission is checked against the same key the where clause filters on, so a caller
      // sees runs only for a search it may read.
      if (!CoreAccess.check(new ReadTwitterSearchDefinitionPermission(getParam().getTwitterJobKey()))) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    public BsiTwitterSearch_aliased getTwitterSearch() {
      return m_twitterSearch;
    }

    public BsiJob_aliased getJob() {
      return m_job;
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // Subquery aliases: "c" joins each run-case row to its case so the open count can test the
      // case status.
      BsiTwitterJobRunCase_aliased innerJobRunCase = new BsiTwitterJobRunCase_aliased(getBuilder().newAlias("tjc"));
      BsiCase_aliased innerCase = new BsiCase_aliased(getBuilder().newAlias("c"));
      // Outside the first branch, the status maps three max log level codes to three status codes.
      // nrOfCreatedCases counts every run-case row of the run. nrOfOpenCases counts only rows
      // whose joined case has a nonzero key and a status other than one fixed code, so a run with
      // 4 cases, 1 of them in that status, shows 4 and 3.
      return QL.select(
          QL.col(getJobRun().key, "jobRunKey"),
          QL.col(getJobRun().evtStart, "executed"),
          // an unfinished run of a running job keeps the job status, otherwise the status follows the run's highest log level
          QL.col(
              QL.caseWhen()
                  .when(
                      QL.and(
                          QL.eq(getJob().jobStatusUid, 113889L),
                          QL.isNull(getJobRun().evtEnd)), getJob().jobStatusUid)
                  .otherwise(
                      QL.caseWhen(getJobRun().maxLogLevelUid)
                          .when(113897L, 113888L)
                          .when(113898L, 113890L)
                          .when(113899L, 113891L)), "status"),
          QL.col(
              QL.select(QL.count("1")).from(innerJobRunCase.TABLE).where(QL.eq(innerJobRunCase.jobRunKey, getJobRun().key)), "nrOfCreatedCases"),
          QL.col(
              QL.select(QL.count("1")).from(innerJobRunCase.TABLE).joinImplicit(innerJobRunCase.joinCase, innerCase.ALIAS, QL.ne(innerCase.key, 0L)).where(
                  QL.eq(innerJobRunCase.jobRunKey, getJobRun().key),
                  QL.ne(innerCase.statusUid, 75959L)), "nrOfOpenCases"))
          .from(getJobRun().TABLE)
          .join(getJob().TABLE, QL.eq(getJob().key, getJobRun().jobKey))
          .join(getTwitterSearch().TABLE, QL.eq(getJob().itemKey, getTwitterSearch().key))
          .where(QL.eq(getTwitterSearch().key, getBinds().setTwitterSearchKey(getParam().getTwitterJobKey())))
          .toContribution();
    }
  }

  @Override
  public AbstractTablePageData getTwitterJobTableData(TwitterJobTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query is built per call, because each query instance holds its own param and aliases.
    TwitterJobTablePageQuery pageQuery = new TwitterJobTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getTwitterJobRunTableData(TwitterJobRunTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    TwitterJobRunTablePageQuery pageQuery = new TwitterJobRunTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}

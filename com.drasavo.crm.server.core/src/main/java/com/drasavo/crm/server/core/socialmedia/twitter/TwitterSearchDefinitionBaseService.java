/*
 * Maps the Twitter search form to the stored search entity and its scheduled job. create and store
 * copy form fields into a search entity, make sure a series pattern exists and is stored, and then
 * push name, pattern and active flag to the job service under the search key. load reads the
 * search, and the job whose item key is that search, back into the form, and removal is delegated
 * to the job service. storeSeries must run before the job update because it may create the pattern
 * the update passes on.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.monitoring.BsiJob_aliased;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IProcessDefinitionBaseService;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.process.ProcessResponsibleCodeType;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchDefinitionFormData;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchDefinitionFormParam;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;

import java.util.Date;

import org.eclipse.scout.commons.BooleanUtility;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TwitterSearchDefinitionBaseService extends AbstractService implements ITwitterSearchDefinitionBaseService {

  /**
   * One hour in milliseconds, 1 × 60 × 60 × 1000 = 3,600,000, used as the start time of the
   * default daily pattern.
   */
  public static final long START_TIME = 1 * 60 * 60 * 1000;  // 1 hour

  @Override
  public void prepareCreate(TwitterSearchDefinitionFormParam param, AbstractFormData formData) {
    TwitterSearchDefinitionFormData searchFormData = (TwitterSearchDefinitionFormData) formData;
    searchFormData.getActive().setValue(true);
    searchFormData.getMinTweetId().setValue(0L);
    searchFormData.getCaseResponsibleType().setValue(ProcessResponsibleCodeType.Team.UID);
  }

  @Override
  public void create(AbstractFormData formData) throws ProcessingException {
    TwitterSearchDefinitionFormData searchFormData = (TwitterSearchDefinitionFormData) formData;

    BsiTwitterSearch twitterSearch = ServerDomainRegistry.newJPAEntity(BsiTwitterSearch.class);
    formDataToBean(searchFormData, twitterSearch);

    // The key is read after persisting and written back into the form, so storeSeries and the job
    // update below refer to the new search.
    JPA.persist(twitterSearch);
    searchFormData.setTwitterJobKey(twitterSearch.getKey());

    storeSeries(searchFormData);
    // A null active value is passed on as false through nvl.
    SERVICES.getService(IJobBaseService.class).updateTwitterJobDefinition(searchFormData.getTwitterJobKey(), searchFormData.getName().getValue(), searchFormData.getSeriesPattern(),
        BooleanUtility.nvl(searchFormData.getActive().getValue()));
  }

  @Override
  public void load(TwitterSearchDefinitionFormParam param, AbstractFormData formData) throws ProcessingException {
    TwitterSearchDefinitionFormData searchFormData = (TwitterSearchDefinitionFormData) formData;

    searchFormData.setTwitterJobKey(param.getTwitterJobKey());

    BsiTwitterSearch twitterSearch = JPA.get(BsiTwitterSearch.class, searchFormData.getTwitterJobKey());
    // An unknown key vetoes instead of returning an empty form.
    if (twitterSearch == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    searchFormData.getKeyword().setValue(twitterSearch.getKeywords());
    searchFormData.getTwitterAccountName().setValue(twitterSearch.getTwitterAccountName());
    searchFormData.getLanguage().setValue(twitterSearch.getLanguageUid());
    searchFormData.getMaxNumberOfResults().setValue(twitterSearch.getMaxResults());
    // The form's min tweet id field is filled from the entity's max tweet number, and
    // formDataToBean writes it back the same way.
    searchFormData.getMinTweetId().setValue(twitterSearch.getMaxTweetNo());
    // The entity stores a primary process id, while the form holds the active version uid of that
    // process, converted here and back in formDataToBean.
    searchFormData.setProcessUid(SERVICES.getService(IProcessDefinitionBaseService.class).getActiveVersionByPrimaryProcessId(twitterSearch.getPrimaryProcessId()));
    searchFormData.getCaseResponsibleType().setValue(twitterSearch.getResponsibleUid());
    searchFormData.getCaseResponsibleUser().setValue(twitterSearch.getResponsibleUserKey());
    searchFormData.getCaseResponsibleAdvisor().setValue(twitterSearch.getResponsibleAdvisorUid());
    searchFormData.getCaseResponsibleTeam().setValue(twitterSearch.getResponsibleTeamUid());
    searchFormData.getCaseResponsibleTeamRole().setValue(twitterSearch.getResponsibleTeamRoleUid());

    CoreBinds binds = new CoreBinds();
    BsiJob_aliased bsiJob = new BsiJob_aliased("j");
    // Finds the job record whose item key equals this search key, bound through CoreBinds.
    BsiJob job = binds.applyQueryParameters(JPA.createSQL92Query(
        BsiJob.class,
        QL.select(bsiJob.ALIAS)
            .from(bsiJob.TABLE)
            .where(
                QL.eq(bsiJob.itemKey, binds.setTwitterSearchKey(searchFormData.getTwitterJobKey())))))
        .uniqueResult();
    searchFormData.getName().setValue(job.getName());
    searchFormData.getActive().setValue(job.getActive());
    // A job without a series pattern key leaves the form's pattern unset, and a later store
    // creates a default one through storeSeries.
    if (job.getSeriesPatternKey() != null) {
      SeriesPattern seriesPattern = new SeriesPattern(job.getSeriesPatternKey());
      SERVICES.getService(ISeriesPatternBaseService.class).load(seriesPattern);
      searchFormData.setSeriesPattern(seriesPattern);
    }
  }

  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    TwitterSearchDefinitionFormData searchFormData = (TwitterSearchDefinitionFormData) formData;

    // Unlike create, the existing entity is loaded by the form's key and updated in place.
    BsiTwitterSearch twitterSearch = JPA.get(BsiTwitterSearch.class, searchFormData.getTwitterJobKey());
    formDataToBean(searchFormData, twitterSearch);

    storeSeries(searchFormData);
    SERVICES.getService(IJobBaseService.class).updateTwitterJobDefinition(searchFormData.getTwitterJobKey(), searchFormData.getName().getValue(), searchFormData.getSeriesPattern(),
        BooleanUtility.nvl(searchFormData.getActive().getValue()));
  }

  @Override
  public int remove(TwitterSearchKey... twitterJobKeys) throws ProcessingException {
    return SERVICES.getService(IJobBaseService.class).removeTwitterJobs(twitterJobKeys);
  }

  /**
   * Copies form values onto the entity field by field, turning the form's process uid into that
   * process's primary id.
   */
  protected void formDataToBean(TwitterSearchDefinitionFormData formData, BsiTwitterSearch twitterJob) throws ProcessingException {
    twitterJob.setKeywords(formData.getKeyword().getValue());
    twitterJob.setTwitterAccountName(formData.getTwitterAccountName().getValue());
    twitterJob.setLanguageUid(formData.getLanguage().getValue());
    twitterJob.setMaxResults(formData.getMaxNumberOfResults().getValue());
    twitterJob.setMaxTweetNo(formData.getMinTweetId().getValue());
    twitterJob.setPrimaryProcessId(SERVICES.getService(IProcessDefinitionBaseService.class).getPrimaryProcessId(formData.getProcessUid()));
    twitterJob.setResponsibleUid(formData.getCaseResponsibleType().getValue());
    twitterJob.setResponsibleUserKey(formData.getCaseResponsibleUser().getValue());
    twitterJob.setResponsibleAdvisorUid(formData.getCaseResponsibleAdvisor().getValue());
    twitterJob.setResponsibleTeamUid(formData.getCaseResponsibleTeam().getValue());
    twitterJob.setResponsibleTeamRoleUid(formData.getCaseResponsibleTeamRole().getValue());
  }

  /**
   * Ensures the form carries a stored series pattern. With no pattern, a default is created and
   * attached to the form: daily, every 1 day, starting today at START_TIME. Start and end are then
   * truncated to whole days, so a start of 14:35 becomes 00:00 on the same day, and a missing
   * start also clears the start time before the pattern is stored.
   */
  protected void storeSeries(TwitterSearchDefinitionFormData formData) throws ProcessingException {
    SeriesPattern seriesPattern = null;
    seriesPattern = formData.getSeriesPattern();
    if (seriesPattern == null) {
      seriesPattern = new SeriesPattern();
      formData.setSeriesPattern(seriesPattern);
      seriesPattern.setStartTime(START_TIME);
      seriesPattern.setPatternStart(new Date());
      seriesPattern.setItemInterval(1);
      seriesPattern.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.DailyCode.UID);
    }
    seriesPattern.setPatternStart(DateUtility.truncDate(seriesPattern.getPatternStart()));
    seriesPattern.setPatternEnd(DateUtility.truncDate(seriesPattern.getPatternEnd()));
    if (seriesPattern.getPatternStart() == null) {
      seriesPattern.setStartTime(null);
    }
    SERVICES.getService(ISeriesPatternBaseService.class).store(seriesPattern);
  }
}

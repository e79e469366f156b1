/*
 * Schedules a recurring Twitter search as a job; each run hands the stored search key and the
 * current run's key to the Twitter service.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.scheduler.JobTypeCodeType;
import com.drasavo.crm.shared.core.scheduler.jobs.NoJobLogCleanup;
import com.drasavo.crm.shared.core.socialmedia.twitter.ITwitterService;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

@NoJobLogCleanup
public class TwitterJob extends AbstractJob {
   /**
    * Set once in the constructor; identifies which stored search each run executes.
    */
   private TwitterSearchKey m_twitterSearchKey;

   public TwitterJob(JobKey jobKey, String jobName, SeriesPattern seriesPattern, TwitterSearchKey twitterSearchKey) {
      // Registers the job with the Twitter job type code and the given series pattern for
      // scheduling.
      super(jobKey, jobName, JobTypeCodeType.TwitterJobCode.UID, seriesPattern, null);
      this.m_twitterSearchKey = twitterSearchKey;
   }

   public TwitterSearchKey getTwitterSearchKey() {
      return this.m_twitterSearchKey;
   }

   @Override
   protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
      // If no service is registered, the run does nothing and raises no error.
      ITwitterService svc = SERVICES.getService(ITwitterService.class);
      if(svc != null) {
         svc.searchTwitter(this.getTwitterSearchKey(), jobRunDesc.getJobRunKey());
      }

   }
}

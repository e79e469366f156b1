/*
 * Creates Twitter jobs from stored job records and tells the inherited cleanup which jobs lack a
 * linked search. execCreateJob passes the record's key, name, loaded series pattern and item key
 * to a new TwitterJob, and isNoEntityLinked flags a TwitterJob only when its search key is null.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.scheduler.AbstractRemoveJobsWithoutLinkedEntityJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public class TwitterJobFactory extends AbstractRemoveJobsWithoutLinkedEntityJobFactory {

  @Override
  protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
    SeriesPattern seriesPattern = loadSeriesPattern(bsiJob);
    // The item key must be a TwitterSearchKey, or the cast throws a ClassCastException.
    TwitterJob job = new TwitterJob(bsiJob.getKey(), bsiJob.getName(), seriesPattern, (TwitterSearchKey) bsiJob.getItemKey());
    return job;
  }

  @Override
  protected boolean isNoEntityLinked(IJob job) {
    if (job instanceof TwitterJob && ((TwitterJob) job).getTwitterSearchKey() == null) {
      return true;
    }
    return false;
  }
}

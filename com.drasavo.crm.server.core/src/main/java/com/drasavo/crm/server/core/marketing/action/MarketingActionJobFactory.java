/*
 * Builds MarketingActionJob instances from stored job records and tells the inherited removal
 * logic which jobs have no linked marketing action.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.scheduler.AbstractRemoveJobsWithoutLinkedEntityJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public class MarketingActionJobFactory extends AbstractRemoveJobsWithoutLinkedEntityJobFactory {

  @Override
  protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
    SeriesPattern seriesPattern = loadSeriesPattern(bsiJob);
    // The record's item key is cast to ActionKey. A null item key still passes the cast and gives
    // a job that isNoEntityLinked reports as unlinked.
    return new MarketingActionJob(bsiJob.getKey(), bsiJob.getName(), seriesPattern, (ActionKey) bsiJob.getItemKey());
  }

  @Override
  protected boolean isNoEntityLinked(IJob job) {
    // Only a MarketingActionJob whose action key is null counts as unlinked; every other job
    // returns false.
    if (job instanceof MarketingActionJob && ((MarketingActionJob) job).getActionKey() == null) {
      return true;
    }
    return false;
  }
}

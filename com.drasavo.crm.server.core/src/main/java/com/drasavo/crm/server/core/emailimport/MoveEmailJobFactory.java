/*
 * Builds a MoveEmailAsyncJob from a stored job record, taking its key, name, series pattern and
 * account from that record.
 */
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.scheduler.AbstractJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public class MoveEmailJobFactory extends AbstractJobFactory {

	@Override
	protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
		SeriesPattern seriesPattern = loadSeriesPattern(bsiJob);
		// The record's item key is cast to EmailAccountKey, so a record holding another key type
		// fails here with a ClassCastException.
		return new MoveEmailAsyncJob(bsiJob.getKey(), bsiJob.getName(), seriesPattern, (EmailAccountKey) bsiJob.getItemKey());
	}
}

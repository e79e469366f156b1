/*
 * Base for job factories. createJob runs a one-time lazy initialization and then delegates to
 * execCreateJob. loadSeriesPattern resolves a job's schedule pattern, either from its stored key
 * or from the registered job's default. The initialized flag belongs to each factory instance, so
 * execInitJobFactory runs on the first createJob of each object. By default, the integrity check
 * simply stores the job in the database.
 */
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.server.core.scheduler.jobs.IJobFactory;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractJobFactory implements IJobFactory {

  private boolean m_initialized;

  public AbstractJobFactory() {
  }

  @Override
  public final IJob createJob(BsiJob bsiJob) throws ProcessingException {
    ensureInitialized();
    return execCreateJob(bsiJob);
  }

  protected void ensureInitialized() throws ProcessingException {
    if (!m_initialized) {
      execInitJobFactory();
      // The flag is set only after initialization returns, so if execInitJobFactory throws, the
      // next createJob tries again.
      m_initialized = true;
    }
  }

  protected void execInitJobFactory() throws ProcessingException {
  }

  /**
   * Method invoked to create the job object of the factory.
   *
   * @return created job instance
   */
  protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
    // Returns null unless a subclass overrides it.
    return null;
  }

  protected SeriesPattern loadSeriesPattern(BsiJob bsiJob) {
    SeriesPattern seriesPattern = null;

    SeriesPatternKey seriesPatternKey = bsiJob.getSeriesPatternKey();
    // With no stored key, the default pattern of the job registered under the job's key is used,
    // and nothing at all if no job is registered.
    if (seriesPatternKey == null) {
      // get the default pattern from the job
      IJob job = ServerDomainRegistry.getJob(bsiJob.getKey());
      if (job != null) {
        seriesPattern = job.getDefaultSeriesPattern();
      }

      // put series pattern into the DB
      if (seriesPattern != null) {
        try {
          // The default is written back so the job gets a stored pattern.
          SERVICES.getService(IJobBaseService.class).setDefaultSeriesPatternForJob(bsiJob.getKey().unwrap(), seriesPattern, false);
        }
        catch (ProcessingException e) {
          // If the write fails, the default is dropped and the caller gets null rather than a
          // pattern that was never stored.
          seriesPattern = null;
        }
      }
    }
    else {
      try {
        seriesPattern = new SeriesPattern(seriesPatternKey);
        SERVICES.getService(ISeriesPatternBaseService.class).load(seriesPattern);
      }
      catch (ProcessingException e) {
        // A failed load also yields null, so every caller must handle a null pattern.
        seriesPattern = null;
      }
    }
    return seriesPattern;
  }

  @Override
  public void checkAndRepairJobIntegrity(IJob job) throws ProcessingException {
    // standard implementation stores the job to the DB
    SERVICES.getService(IJobBaseService.class).storeJobToDb(job);
  }

}

/*
 * Maps job type ids to factory classes and hands out one lazily created instance per class. Types
 * with no registered class, and classes that cannot be instantiated, get a shared factory that
 * creates no jobs and checks nothing. Callers therefore always receive a factory, never null.
 */
package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Creates and manages the {@link IJobFactory} concrete classes.
 */
public class JobFactories {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(JobFactories.class);
  /**
   * Shared fallback: createJob returns null and the integrity check does nothing.
   */
  private static final IJobFactory NULL_JOB_FACTORY = new IJobFactory() {

    @Override
    public IJob createJob(BsiJob jobEntity) throws ProcessingException {
      return null;
    }

    @Override
    public void checkAndRepairJobIntegrity(IJob job) throws ProcessingException {
    }
  };

  /**
   * Kept as passed in, without copying, so later changes to the caller's map affect lookups here.
   */
  private final Map<Uid, Class<? extends IJobFactory>> m_factoryTypes;
  private Map<Class<? extends IJobFactory>, IJobFactory> m_factories;

  public JobFactories(Map<Uid, Class<? extends IJobFactory>> jobFactoriesByJobTypes) {
    m_factoryTypes = jobFactoriesByJobTypes;
    m_factories = new HashMap<>();
  }

  /**
   * @return factory or {@link #NULL_JOB_FACTORY}
   */
  public IJobFactory getFactory(Uid jobTypeUid) {
    Class<? extends IJobFactory> factoryType = m_factoryTypes.get(jobTypeUid);
    if (factoryType == null) {
      LOG.info("no job factory registered for jobTypeUid " + jobTypeUid);
      return NULL_JOB_FACTORY;
    }

    /*
     * Create the job factory once per factory type and cache it. If it cannot be instantiated, NULL_JOB_FACTORY is cached instead.
     */
    IJobFactory factory = m_factories.get(factoryType);
    if (factory == null) {
      try {
        // newInstance needs an accessible no-argument constructor. Any failure, including errors,
        // is swallowed without logging, and the fallback is cached in its place. That class is
        // then not tried again by this JobFactories instance.
        factory = factoryType.newInstance();
      }
      catch (Throwable t) {
        factory = NULL_JOB_FACTORY;
      }
      m_factories.put(factoryType, factory);
    }
    return factory;
  }
}

/*
 * OSGi bundle activator that keeps one shared instance together with the bundle's long-lived
 * helpers. These are a time-limited mobile-phone registration cache, cluster synchronization info,
 * and a scheduler and web-service logger supplied through setters. start creates the cache and
 * sync info and registers the activator as a diagnostic status provider. stop removes the
 * provider, stops the scheduler, flushes and closes the logger's file handler, and unregisters the
 * cluster sync service. Only after that does it clear the shared instance.
 */
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.clustersync.ClusterSynchronizationInfo;
import com.drasavo.crm.server.core.common.monitoring.WebserviceLogger;

import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.scout.commons.TTLCache;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.admin.diagnostic.DiagnosticFactory;
import org.eclipse.scout.rt.server.admin.diagnostic.IDiagnostic;
import org.eclipse.scout.rt.server.scheduler.IScheduler;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin implements IDiagnostic {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(Activator.class);

  // The plug-in ID
  public static final String PLUGIN_ID = "com.drasavo.crm.server.core";

  // The shared instance
  private static Activator plugin;

  private TTLCache<Integer, String> m_mobilePhoneRegistrationCache;
  private IScheduler m_scheduler;
  private WebserviceLogger m_webserviceLogger;
  private ClusterSynchronizationInfo m_clusterSynchronizationInfo;

  public Activator() {
  }

  /**
   * Returns the shared instance
   *
   * @return the shared instance
   */
  public static Activator getDefault() {
    return plugin;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    plugin = this;

    m_mobilePhoneRegistrationCache = new TTLCache<Integer, String>();
    // Entries expire after 1000 * 60 = 60000, which is one minute when the TTL is read as
    // milliseconds.
    m_mobilePhoneRegistrationCache.setTTL(1000 * 60);

    m_clusterSynchronizationInfo = new ClusterSynchronizationInfo();

    DiagnosticFactory.addDiagnosticStatusProvider(this);
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  @Override
  public void stop(BundleContext context) throws Exception {
    DiagnosticFactory.removeDiagnosticStatusProvider(this);

    // The scheduler is cleared after stopping, so a second stop call skips it.
    if(m_scheduler != null){
      m_scheduler.stop();
      m_scheduler = null;
    }

    if(m_webserviceLogger != null && m_webserviceLogger.getFileHandler() != null){
      m_webserviceLogger.getFileHandler().flush();
      m_webserviceLogger.getFileHandler().close();
    }

    // Any Throwable from unregistering is only logged, so the shared instance is still cleared and
    // super.stop still runs.
    if(m_clusterSynchronizationInfo != null && m_clusterSynchronizationInfo.getClusterSyncService() != null){
      try{
        m_clusterSynchronizationInfo.getClusterSyncService().unregister();
      }
      catch(Throwable t){
        LOG.error("Error while unregistering JMS message listener", t);
      }
    }

    plugin = null;
    super.stop(context);
  }

  public TTLCache<Integer, String> getMobilePhoneRegistrationCache(){
    return m_mobilePhoneRegistrationCache;
  }

  public IScheduler getScheduler(){
    return m_scheduler;
  }

  public void setScheduler(IScheduler scheduler){
    m_scheduler = scheduler;
  }

  public WebserviceLogger getWebserviceLogger(){
    return m_webserviceLogger;
  }

  public void setWebserviceLogger(WebserviceLogger webserviceLogger){
    m_webserviceLogger = webserviceLogger;
  }

  public ClusterSynchronizationInfo getClusterSynchronizationInfo(){
    return m_clusterSynchronizationInfo;
  }

  @Override
  public void addDiagnosticItemToList(List<List<String>> result){
    // Reports the bundle's state location as a single INFO row in the diagnostic table.
    DiagnosticFactory.addDiagnosticItemToList(result, "State Location", getStateLocation().toString(), "INFO");
  }

  @Override
  public String[] getPossibleActions(){
    // Offers no diagnostic actions. call and addSubmitButtonsHTML likewise do nothing.
    return null;
  }

  @Override
  public void call(String action, Object[] value){
  }

  @Override
  public void addSubmitButtonsHTML(List<List<String>> arg){
  }
}

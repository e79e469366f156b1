/*
 * Builds a cluster status report for one family of partitioned caches and answers reload requests
 * addressed by service name. getClusterStatus creates a fresh status, first fills the generic
 * fields from initializeClusterServiceStatus and then lets each registered
 * IPartitionedCacheServerService whose upper bound class matches add its last-change data.
 * Subclasses supply the name and description.
 */
package com.drasavo.crm.server.core.common.cache;

import com.drasavo.crm.server.core.clustersync.IClusterSynchronizationStatusProviderService;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;

import java.util.Date;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * to access all {@link AbstractPartitionedCacheService} instances this service can be
 * used.
 * {@link IClusterSynchronizationStatusProviderService#getClusterStatus()}
 */
public abstract class AbstractPartitionedCacheClusterStatusProviderService<S> extends AbstractService implements IClusterSynchronizationStatusProviderService {

  /**
   * Selects which partitioned cache services report into this status: only those whose
   * getUpperBoundClass() equals this class.
   */
  private final Class<S> m_upperBoundClass;

  @SuppressWarnings("unchecked")
  public AbstractPartitionedCacheClusterStatusProviderService(Class<?> upperBoundClass) {
    // Unchecked cast: the constructor accepts any class, and the caller must pass the same upper
    // bound S that the matching cache services use.
    m_upperBoundClass = (Class<S>) upperBoundClass;
  }

  @Override
  public ClusterServiceStatus getClusterStatus() throws ProcessingException {
    ClusterServiceStatus serviceStatus = new ClusterServiceStatus();
    // Generic fields are set before the services fill theirs, so a service may overwrite them.
    initializeClusterServiceStatus(serviceStatus);
    fillClusterServiceStatus(serviceStatus);
    return serviceStatus;
  }

  protected void initializeClusterServiceStatus(ClusterServiceStatus status) {
    status.setStatusDate(new Date());
    status.setReloadClusterCacheMenuText("");
    status.setServiceName(getServiceName());
    status.setDescription(getDescription());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  protected void fillClusterServiceStatus(ClusterServiceStatus serviceStatus) {
    // fill fields
    for (IPartitionedCacheServerService service : SERVICES.getServices(IPartitionedCacheServerService.class)) {
      // Matched with equals, so a service whose bound is a subclass or superclass of this one is
      // not included.
      if (m_upperBoundClass.equals(service.getUpperBoundClass())) {
        service.fillClusterServiceStatus(serviceStatus);
      }
    }
  }

  protected abstract String getServiceName();

  protected abstract String getDescription();

  @Override
  public boolean reloadClusterCache(String resourceName) throws ProcessingException {
    // Returns true only when resourceName equals this service's name; this method itself triggers
    // no reload.
    if (CompareUtility.notEquals(getServiceName(), resourceName)) {
      return false;
    }
    return true;
  }
}

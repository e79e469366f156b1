/*
 * Reports cluster status for the partitioned parameter cache. It works on IParameter items, uses
 * the id "ParameterStore" and gives a translated description.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.common.cache.AbstractPartitionedCacheClusterStatusProviderService;
import com.drasavo.crm.shared.core.configuration.parameter.IParameter;

import org.eclipse.scout.rt.shared.TEXTS;

public class PartitionedParameterClusterStatusProviderService extends AbstractPartitionedCacheClusterStatusProviderService<IParameter<?, ?>> {

  private static final String CLUSTER_STATUS_PROVIDER_ID = "ParameterStore";

  public PartitionedParameterClusterStatusProviderService() {
    super(IParameter.class);
  }

  @Override
  protected String getServiceName() {
    return CLUSTER_STATUS_PROVIDER_ID;
  }

  @Override
  protected String getDescription() {
    return TEXTS.get("ParameterStoreDescription");
  }
}

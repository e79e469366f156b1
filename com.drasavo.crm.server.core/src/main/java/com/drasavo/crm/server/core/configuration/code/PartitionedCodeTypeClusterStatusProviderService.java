/*
 * Cluster status provider for the partitioned ICodeType cache, identified as CodeTypeStore and
 * given a translated description.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.common.cache.AbstractPartitionedCacheClusterStatusProviderService;

import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public class PartitionedCodeTypeClusterStatusProviderService extends AbstractPartitionedCacheClusterStatusProviderService<ICodeType<?>> {

  public PartitionedCodeTypeClusterStatusProviderService() {
    super(ICodeType.class);
  }

  /**
   * Identifier that getServiceName reports for this provider in the cluster status.
   */
  private static final String CLUSTER_STATUS_PROVIDER_ID = "CodeTypeStore";

  @Override
  protected String getServiceName() {
    return CLUSTER_STATUS_PROVIDER_ID;
  }

  @Override
  protected String getDescription() {
    return TEXTS.get("CodeTypeStoreDescription");
  }
}

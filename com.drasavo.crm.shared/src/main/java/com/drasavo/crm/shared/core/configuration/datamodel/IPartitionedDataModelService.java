package com.drasavo.crm.shared.core.configuration.datamodel;

import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheProviderService;
import org.eclipse.scout.rt.shared.data.model.IDataModel;

/**
 * The data models, cached per partition.
 */
public interface IPartitionedDataModelService extends IPartitionedCacheProviderService<IDataModel> {
}

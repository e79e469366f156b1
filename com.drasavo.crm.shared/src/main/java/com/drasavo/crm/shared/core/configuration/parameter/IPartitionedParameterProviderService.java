package com.drasavo.crm.shared.core.configuration.parameter;

/**
 * The partitioned parameter service as provided by the server.
 */
public interface IPartitionedParameterProviderService extends IPartitionedParameterService {
}

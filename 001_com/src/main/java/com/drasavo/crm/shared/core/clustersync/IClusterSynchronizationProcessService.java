package com.drasavo.crm.shared.core.clustersync;

public interface IClusterSynchronizationProcessService {
}

package com.drasavo.crm.shared.core.configuration.datamodel;

public interface IPartitionedDataModelService {
}

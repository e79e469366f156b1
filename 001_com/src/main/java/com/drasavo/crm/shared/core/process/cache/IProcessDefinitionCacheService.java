package com.drasavo.crm.shared.core.process.cache;

import org.eclipse.scout.service.IService;

public interface IProcessDefinitionCacheService extends IService {
}

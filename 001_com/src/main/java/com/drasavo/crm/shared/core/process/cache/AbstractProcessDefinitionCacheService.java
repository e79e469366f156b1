package com.drasavo.crm.shared.core.process.cache;

public abstract class AbstractProcessDefinitionCacheService {
}

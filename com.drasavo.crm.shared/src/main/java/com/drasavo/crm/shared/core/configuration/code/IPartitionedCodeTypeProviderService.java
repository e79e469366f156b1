/*
 * Server side code type service joining the partitioned code type service and cache provider,
 * adding lookup of a code type class by code id and the language uid map.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheProviderService;
import java.util.Map;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * The partitioned code type service as provided by the server.
 */
public interface IPartitionedCodeTypeProviderService extends IPartitionedCodeTypeService, IPartitionedCacheProviderService<ICodeType<?>> {

  Class<? extends ICodeType<?>> findCodeTypeClassByCodeId(Long codeId);

  Map<String, Uid> retrieveLocaleLanguageUidMap();
}

package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheImpl;
import java.util.Map;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Code type cache that also holds the language uid of each ISO language.
 */
public interface IPartitionedCodeTypeCacheImpl extends IPartitionedCacheImpl<ICodeType<?>> {

  /**
   * @return a copy of the ISO language (lower case) to language uid map
   */
  Map<String, Uid> getLocaleLanguageUidMap();

  /**
   * Use the lower case ISO language as key, matching getLocaleLanguageUidMap.
   */
  void putLocaleLanguage(String isoLanguage, Uid languageUid);

  void removeLocaleLanguage(String isoLanguage);
}

/*
 * Extends the partitioned code type cache with a map from ISO language strings to language uids.
 * Each accessor of the map is synchronized on the instance. The getter returns a copy, so callers
 * can iterate it while other threads put or remove entries.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.common.cache.PartitionedCacheImpl;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheValue;
import java.util.HashMap;
import java.util.Map;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * In-memory code type cache storage.
 */
public class PartitionedCodeTypeCacheImpl extends PartitionedCacheImpl<ICodeType<?>> implements IPartitionedCodeTypeCacheImpl {
  /**
   * Guarded by this. As a HashMap it accepts a null key or a null uid.
   */
  private final Map<String, Uid> m_localeLanguageUidMap = new HashMap<String, Uid>();

  public PartitionedCodeTypeCacheImpl(Map<PartitionedCacheKey<ICodeType<?>>, PartitionedCacheValue<ICodeType<?>>> initialEntries) {
    // The initial entries go to the parent cache, and the language map starts empty.
    super(initialEntries);
  }

  @Override
  public synchronized Map<String, Uid> getLocaleLanguageUidMap() {
    return new HashMap<String, Uid>(m_localeLanguageUidMap);
  }

  @Override
  public synchronized void putLocaleLanguage(String isoLanguage, Uid languageUid) {
    // A second put for the same language replaces the uid stored before.
    m_localeLanguageUidMap.put(isoLanguage, languageUid);
  }

  @Override
  public synchronized void removeLocaleLanguage(String isoLanguage) {
    m_localeLanguageUidMap.remove(isoLanguage);
  }
}

/*
 * Per-transaction record of locale language changes for the code type cache, held beside the base
 * member's state until commit.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.server.core.common.cache.PartitionedCacheTransactionMember;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public class PartitionedCodeTypeCacheTransactionMember extends PartitionedCacheTransactionMember<ICodeType<?>> {
  /**
   * Maps a locale language to its new Uid, where a key with a null value means the language is
   * removed. An absent key means no change, so callers tell the two apart with
   * containsLocaleLanguage.
   */
  private final Map<String, Uid> m_localeLanguageDifferenceMap;

  public PartitionedCodeTypeCacheTransactionMember(String transactionMemberIdentifier, ITransactionalCacheCommitCallback<PartitionedCacheTransactionMember<ICodeType<?>>> commitCallback) {
    super(transactionMemberIdentifier, commitCallback);
    m_localeLanguageDifferenceMap = new HashMap<>();
  }

  public boolean containsLocaleLanguage(String localeLanguage) {
    return m_localeLanguageDifferenceMap.containsKey(localeLanguage);
  }

  public Uid getLocaleLanguageUid(String localeLanguage) {
    return m_localeLanguageDifferenceMap.get(localeLanguage);
  }

  public Uid putLocaleLanguage(String localeLanguage, Uid languageUid) {
    return m_localeLanguageDifferenceMap.put(localeLanguage, languageUid);
  }

  public Uid removeLocaleLanguage(String localeLanguage) {
    return m_localeLanguageDifferenceMap.remove(localeLanguage);
  }

  public void clearLocaleLanguages() {
    m_localeLanguageDifferenceMap.clear();
  }

  public Set<String> localeLanguageKeySet() {
    return m_localeLanguageDifferenceMap.keySet();
  }

  /**
   * Returns the map's live entry set; PartitionedCodeTypeCacheServerImpl iterates it both to
   * overlay the differences and to publish them.
   */
  public Set<Map.Entry<String, Uid>> localeLanguageEntrySet() {
    return m_localeLanguageDifferenceMap.entrySet();
  }
}

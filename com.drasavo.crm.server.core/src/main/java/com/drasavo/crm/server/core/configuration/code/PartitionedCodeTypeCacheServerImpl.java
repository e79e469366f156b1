/*
 * Server-side partitioned code type cache that also keeps a map from locale language to language
 * Uid. Changes made inside a transaction are recorded as differences in a
 * PartitionedCodeTypeCacheTransactionMember, where a null value marks a removal. Reads overlay
 * these differences on the global cache, and publishTransactionLocalChanges applies them to the
 * global cache when the transaction commits. Mutators go through ensureTransactionMember so the
 * member exists, while readers use getTransactionMember and fall back to global state when it is
 * null.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.server.core.common.cache.PartitionedCacheServerImpl;
import com.drasavo.crm.server.core.common.cache.PartitionedCacheTransactionMember;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheImpl;
import com.drasavo.crm.shared.core.common.cache.ITransactionalCacheLockingStrategy;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeCacheImpl;
import com.drasavo.crm.shared.core.configuration.code.PartitionedCodeTypeCacheImpl;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Map;
import java.util.Set;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public class PartitionedCodeTypeCacheServerImpl extends PartitionedCacheServerImpl<ICodeType<?>> implements IPartitionedCodeTypeCacheImpl {

  public PartitionedCodeTypeCacheServerImpl(String transactionMemberIdentifier, ITransactionalCacheLockingStrategy lockingStrategy) {
    super(transactionMemberIdentifier, lockingStrategy);
  }

  @Override
  public PartitionedCacheTransactionMember<ICodeType<?>> createTransactionMember(ITransactionalCacheCommitCallback<PartitionedCacheTransactionMember<ICodeType<?>>> commitCallback) {
    return new PartitionedCodeTypeCacheTransactionMember(getTransactionMemberIdentifier(), commitCallback);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected IPartitionedCacheImpl<ICodeType<?>> createGlobalCacheImpl() {
    // The global cache is created with a null argument; getGlobalCacheImpl depends on it being an
    // IPartitionedCodeTypeCacheImpl.
    return (IPartitionedCacheImpl) new PartitionedCodeTypeCacheImpl(null);
  }

  @Override
  protected IPartitionedCodeTypeCacheImpl getGlobalCacheImpl() {
    return (IPartitionedCodeTypeCacheImpl) super.getGlobalCacheImpl();
  }

  @Override
  protected PartitionedCodeTypeCacheTransactionMember getTransactionMember() {
    return (PartitionedCodeTypeCacheTransactionMember) super.getTransactionMember();
  }

  @Override
  protected PartitionedCodeTypeCacheTransactionMember ensureTransactionMember() {
    return (PartitionedCodeTypeCacheTransactionMember) super.ensureTransactionMember();
  }

  @Override
  public Map<String, Uid> getLocaleLanguageUidMap() {
    PartitionedCodeTypeCacheTransactionMember tm = getTransactionMember();
    Map<String, Uid> globalMap = getGlobalCacheImpl().getLocaleLanguageUidMap();

    // When a transaction member exists, its differences are applied to the map read from the
    // global cache: null values delete the key, and other values insert or replace it.
    if (tm != null) {
      // merge
      for (Map.Entry<String, Uid> entry : tm.localeLanguageEntrySet()) {
        if (entry.getValue() == null) {
          // remove
          globalMap.remove(entry.getKey());
        }
        else {
          // insert or update
          globalMap.put(entry.getKey(), entry.getValue());
        }
      }
      return globalMap;
    }
    else {
      return globalMap;
    }
  }

  public boolean isLocaleLanguageUidMapEmpty() {
    return getLocaleLanguageUidMap().isEmpty();
  }

  public void clearLocaleLanguageUidMap() {
    // Drops any pending differences first, then marks every key in the global map as removed.
    // Reads in this transaction then see an empty map, and the commit deletes each key.
    PartitionedCodeTypeCacheTransactionMember tm = ensureTransactionMember();
    tm.clearLocaleLanguages();

    Map<String, Uid> globalMap = getGlobalCacheImpl().getLocaleLanguageUidMap();
    Set<String> localeLanguages = globalMap.keySet();
    for (String localeLanguage : localeLanguages) {
      tm.putLocaleLanguage(localeLanguage, null);
    }
  }

  @Override
  public void putLocaleLanguage(String localeLanguage, Uid languageUid) {
    PartitionedCodeTypeCacheTransactionMember tm = ensureTransactionMember();
    tm.putLocaleLanguage(localeLanguage, languageUid);
  }

  @Override
  public void removeLocaleLanguage(String localeLanguage) {
    // Drops only the pending difference for the key, not the global entry, so later reads in the
    // transaction fall back to the global value.
    PartitionedCodeTypeCacheTransactionMember tm = ensureTransactionMember();
    tm.removeLocaleLanguage(localeLanguage);
  }

  public Uid getLocaleLanguageUid(String localeLanguage) {
    PartitionedCodeTypeCacheTransactionMember tm = getTransactionMember();
    // Uses containsKey rather than a null check, because a null difference is a removal marker and
    // must hide the global value instead of falling through to it.
    if (tm != null && tm.containsLocaleLanguage(localeLanguage)) {
      return tm.getLocaleLanguageUid(localeLanguage);
    }
    else {
      return getGlobalCacheImpl().getLocaleLanguageUidMap().get(localeLanguage);
    }
  }

  @Override
  protected void publishTransactionLocalChanges(PartitionedCacheTransactionMember<ICodeType<?>> transactionMember) {
    PartitionedCodeTypeCacheTransactionMember typedTransactionMember = (PartitionedCodeTypeCacheTransactionMember) transactionMember;
    // Base entries are published first; then each locale difference is replayed on the global
    // cache as a remove or a put.
    super.publishTransactionLocalChanges(typedTransactionMember);

    for (Map.Entry<String, Uid> entry : typedTransactionMember.localeLanguageEntrySet()) {
      if (entry.getValue() == null) {
        // remove
        getGlobalCacheImpl().removeLocaleLanguage(entry.getKey());
      }
      else {
        // insert or update
        getGlobalCacheImpl().putLocaleLanguage(entry.getKey(), entry.getValue());
      }
    }
  }
}

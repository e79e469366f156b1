/*
 * Serves code types from a partitioned cache and decides, for each request, which partition on the
 * requesting partition's path to the root owns the code type, by querying the code tables. The
 * constructor installs an inner support object, built with the shared PartitionedCachesLock.LOCK,
 * that hands the cache's loading callbacks (instance creation, cache keys, the language map and
 * cache creation) back to this service. Most public lookup methods forward straight to that
 * support. Reloads go through the inherited reloadItems, and the locale-to-language map is read
 * from one fixed code type in BsiUc.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.common.cache.AbstractPartitionedCacheService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheRequest;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheResponse;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheUtility;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionedCodeTypeServiceSupport;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeCacheImpl;
import com.drasavo.crm.shared.core.configuration.code.IPartitionedCodeTypeProviderService;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.osgi.BundleClassDescriptor;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeService;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Code type service that resolves code types along the partition hierarchy and keeps them in a partitioned cache
 * ({@link PartitionedCodeTypeCacheServerImpl}) managed by {@link AbstractPartitionedCacheService}.
 */
@Priority(0)
public class PartitionedCodeTypeService extends AbstractPartitionedCacheService<ICodeType<?>> implements IPartitionedCodeTypeProviderService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PartitionedCodeTypeService.class);

  public PartitionedCodeTypeService() {
    // The support must be set here, before any lookup, because every forwarding method below
    // reaches the cache through getSupport(); a subclass can replace it by overriding
    // createSupport.
    setSupport(createSupport());
  }

  protected AbstractPartitionedCodeTypeServiceSupport createSupport() {
    // The lock passed in is the shared PartitionedCachesLock.LOCK rather than a lock of this
    // instance.
    return new P_PartitionedCodeTypeServiceSupport(PartitionedCachesLock.LOCK);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected AbstractPartitionedCodeTypeServiceSupport getSupport() {
    // The cast holds as long as createSupport returns the code-type support that the constructor
    // stores.
    return (AbstractPartitionedCodeTypeServiceSupport) super.getSupport();
  }

  /**
   * The owner key's partition is found by walking the requesting partition's path to the root and
   * taking the first partition that holds the code type. Example: a path of [P3, P2, Master] with
   * rows found for Master and P2 gives P2. If no partition on the path matches, the key is built
   * with a null partition uid.
   */
  @Override
  public PartitionedCacheKey<ICodeType<?>> calculateOwnerCacheKey(PartitionedCacheKey<ICodeType<?>> requestKey) {
    if (requestKey.getItemClass() == PartitionCodeType.class) {
      // The code type connected to the partition code type is always local on the master partition.
      return new PartitionedCacheKey<>(requestKey.getItemClass(), requestKey.getLanguageUid(), PartitionCodeType.MasterPartitionCode.UID);
    }

    // The item class and language uid are copied unchanged into the result key, so only the
    // partition part is recomputed.
    Uid partitionUid = requestKey.getPartitionUid();

    Long codeTypeId = CoreUtility.getCodeTypeId(requestKey.getItemClass());

    // The path starts at the requesting partition and ends at the root, and the loop below depends
    // on that order.
    Uid ucPathList[] = getCodeType(PartitionCodeType.class).getPathToRoot(partitionUid);
    BsiUc_aliased u = new BsiUc_aliased("u");
    BsiUcPartition_aliased o = new BsiUcPartition_aliased("o");
    CoreBinds binds = new CoreBinds();

    // The union collects path partitions that either store a code of this type directly in BsiUc
    // or are linked to such a code through BsiUcPartition (joined on ucUid). Both halves bind the
    // same code type id and path list. The set only answers membership, so the order of its rows
    // does not matter.
    HashSet<Uid> usedPartitionUidSet = new HashSet<>(binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, QL
        .select(u.partitionUid)
        .from(u.TABLE)
        .where(QL.eq(u.codeType, binds.setLong(codeTypeId)), QL.in(u.partitionUid, binds.setList(ucPathList)))
        .unionSelect(o.partitionUid)
        .from(o.TABLE)
        .join(u.TABLE, QL.eq(u.key, o.ucUid), QL.eq(u.codeType, binds.setLong(codeTypeId)))
        .where(QL.in(o.partitionUid, binds.setList(ucPathList)))))
            .list());

    Uid mostSpecificUsedPartitionUid = null;
    // The first path entry found in the set is the one nearest the requesting partition, so the
    // loop stops there.
    for (Uid candidateUid : ucPathList) {
      if (usedPartitionUidSet.contains(candidateUid)) {
        mostSpecificUsedPartitionUid = candidateUid;
        break;
      }
    }

    return new PartitionedCacheKey<>(requestKey.getItemClass(), requestKey.getLanguageUid(), mostSpecificUsedPartitionUid);
  }

  /**
   * Returns the first reloaded code type, or null when the reload returned nothing.
   */
  public <T extends ICodeType> T reloadCodeType(Class<T> type) {
    ICodeType[] reloadedCodeTypes = reloadCodeTypes(type);
    if (reloadedCodeTypes == null || reloadedCodeTypes.length == 0) {
      return null;
    }
    return (T) reloadedCodeTypes[0];
  }

  public ICodeType<?>[] reloadCodeTypes(Class... types) {
    // The raw List cast only adapts the varargs classes to the generic type that reloadItems
    // expects; no element is checked.
    List<ICodeType<?>> resultList = reloadItems((List<Class<? extends ICodeType<?>>>) (List) PartitionedCacheUtility.<Class>toList(types));
    return resultList.toArray(new ICodeType[0]);
  }

  /**
   * Builds a Uid from the code id with a null second part, reads that code's codeType column from
   * BsiUc, and maps the type id to its class through DomainRegistry.
   */
  public Class<? extends ICodeType<?>> findCodeTypeClassByCodeId(Long codeId) {
    CoreBinds b = new CoreBinds();
    Long codeTypeId = b.applyQueryParameters(JPA
        .createSQL92Query(Long.class, QL.select("codeType").from("BsiUc").where(QL.eq("key", b.setUid(Uid.create(codeId, (Long) null))))))
        .uniqueResult();
    return DomainRegistry.getCodeTypeClass(codeTypeId);
  }

  /**
   * Not supported, logs a warning; use {@link DomainRegistry#getAllCodeTypeClasses()} instead.
   */
  @SuppressWarnings("unchecked")
  public BundleClassDescriptor[] getAllCodeTypeClasses(String classPrefix) {
    LOG.warn("Method " + ICodeService.class.getName() + "#getAllCodeTypeClasses() is not supported in bsi crm, use DomainRegistry.getAllCodeTypeClasses");

    // A set is used so that equal descriptors collapse; each descriptor pairs the class's bundle
    // symbolic name with the class name.
    Set<BundleClassDescriptor> bundles = new HashSet<>();
    for (Class<? extends ICodeType<?>> clazz : DomainRegistry.getAllCodeTypeClasses()) {
      final Bundle bundle = FrameworkUtil.getBundle(clazz);
      bundles.add(new BundleClassDescriptor(bundle.getSymbolicName(), clazz.getName()));
    }
    return bundles.toArray(new BundleClassDescriptor[bundles.size()]);
  }

  public Map<String, Uid> retrieveLocaleLanguageUidMap() {
    // The map is held by the cache and is filled through the support's createLocaleLanguageUidMap
    // callback.
    return getSupport().getCacheInternal().getLocaleLanguageUidMap();
  }

  /**
   * Reads key and shortcut of every code of one code type and treats the trimmed shortcut as an
   * ISO 639 language code. Example: shortcut " DE " becomes the map key "de". Rows whose shortcut
   * or derived language is empty are skipped, and a later row for the same language overwrites an
   * earlier one. On any exception the error is logged and null is returned instead of an empty
   * map.
   */
  protected Map<String, Uid> createLocaleLanguageUidMap() {
    Map<String, Uid> map = new HashMap<>();
    try {
      List<Object[]> list = JPA.createSQL92Query(Object[].class, QL.select("key", "shortcut").from("BsiUc").where(QL.eq("codeType", "71099"))).list();

      for (Object[] row : list) {
        Uid languageUid = (Uid) row[0];
        String isoCode639 = StringUtility.trim((String) row[1]);
        if (StringUtility.isNullOrEmpty(isoCode639)) { // Ignore language
          continue;
        }

        Locale locale = new Locale(isoCode639.trim());
        String isoLanguage = locale.getLanguage();
        if (StringUtility.isNullOrEmpty(isoLanguage)) { // Ignore language
          continue;
        }

        // The key is lowercased again so lookups can match regardless of case.
        map.put(StringUtility.lowercase(isoLanguage), languageUid);
      }
      return map;
    }
    catch (Exception e) {
      LOG.error("Failed to execute load statement for language locale map.", e);
      return null;
    }
  }

  @Override
  public IPartitionedCodeTypeCacheImpl createCacheInternal(ReentrantReadWriteLock lock) {
    // The cache is named after the runtime class, so a subclass gets its own cache name.
    return new PartitionedCodeTypeCacheServerImpl(getClass().getSimpleName(), createLockingStrategy(lock));
  }

  /**
   * Bridges the abstract support's callbacks back to the enclosing service, so overriding those
   * methods in a subclass of the service changes what the cache loads.
   */
  protected class P_PartitionedCodeTypeServiceSupport extends AbstractPartitionedCodeTypeServiceSupport {

    public P_PartitionedCodeTypeServiceSupport(ReentrantReadWriteLock cacheLock) {
      super(cacheLock);
    }

    public Class<? extends ICodeType<?>> findCodeTypeClassByCodeId(Long codeId) {
      return PartitionedCodeTypeService.this.findCodeTypeClassByCodeId(codeId);
    }

    public PartitionedCacheKey<ICodeType<?>> createCacheKey(Class<? extends ICodeType<?>> itemClass) {
      return PartitionedCodeTypeService.this.createCacheKey(itemClass);
    }

    public List<PartitionedCacheResponse<ICodeType<?>>> createInstances(List<PartitionedCacheRequest<ICodeType<?>>> requests) {
      return PartitionedCodeTypeService.this.createInstances(requests);
    }

    public Map<String, Uid> createLocaleLanguageUidMap() {
      return PartitionedCodeTypeService.this.createLocaleLanguageUidMap();
    }

    @Override
    public IPartitionedCodeTypeCacheImpl createCacheInternal(ReentrantReadWriteLock lock) {
      return PartitionedCodeTypeService.this.createCacheInternal(lock);
    }
  }

  /**
   * This and the following lookups forward unchanged to the support. The overloads without a
   * partitionId leave the choice of partition to the support, and the generic casts are unchecked.
   */
  public ICodeType findCodeTypeById(Long partitionId, Object id) {
    return getSupport().findCodeTypeById(partitionId, id);
  }

  public ICodeType findCodeTypeById(Object id) {
    return getSupport().findCodeTypeById(id);
  }

  public Uid getLanguageUidForLocale(Locale locale) {
    return getSupport().getLanguageUidForLocale(locale);
  }

  public List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType<?>> codeType, Uid parentUid) {
    return getSupport().getAllChildrenOrderedBySiblings(codeType, parentUid);
  }

  public List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType<?>> codeType, Uid parentUid, boolean onlyActiveChildren) {
    return getSupport().getAllChildrenOrderedBySiblings(codeType, parentUid, onlyActiveChildren);
  }

  public ICodeType[] getAllCodeTypes(String classPrefix) {
    return getSupport().getAllCodeTypes(classPrefix);
  }

  public ICodeType[] getAllCodeTypes(String classPrefix, Long partitionId) {
    return getSupport().getAllCodeTypes(classPrefix, partitionId);
  }

  public <T extends ICode> T getCode(Class<T> type) {
    return (T) getSupport().getCode(type);
  }

  public <T extends ICode> T getCode(Long partitionId, Class<T> type) {
    return (T) getSupport().getCode(partitionId, type);
  }

  public <T extends ICodeType> T getCodeType(Class<T> type) {
    return (T) getSupport().getCodeType(type);
  }

  public <T extends ICodeType> T getCodeType(Long partitionId, Class<T> type) {
    return (T) getSupport().getCodeType(partitionId, type);
  }

  public ICodeType[] getCodeTypes(Class... types) {
    return getSupport().getCodeTypes(types);
  }

  public ICodeType[] getCodeTypes(Long partitionId, Class... types) {
    return getSupport().getCodeTypes(partitionId, types);
  }
}

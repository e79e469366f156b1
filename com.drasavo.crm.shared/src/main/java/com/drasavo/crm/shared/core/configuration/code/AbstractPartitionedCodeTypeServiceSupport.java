/*
 * Looks up code types and codes on top of the partitioned cache, always by class. A lookup can be
 * made as seen from another partition: it then runs inside PartitionUidThreadLocal.runAs with that
 * partition's uid. Numeric ids and class-name prefixes are turned into classes through
 * DomainRegistry before the cache is asked. Subclasses supply the cache implementation, the
 * code-id-to-class lookup and the map from ISO language to language uid; that map is copied into
 * the cache the first time it is needed. Code trees are flattened depth first into lists of uids.
 */
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.PartitionUidThreadLocal;
import com.drasavo.crm.shared.core.common.cache.AbstractPartitionedCacheServiceSupport;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import org.eclipse.scout.commons.RunnableWithException;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Code service logic on the partitioned cache: code types per partition and language, codes, and the
 * language uid of a locale.
 */
public abstract class AbstractPartitionedCodeTypeServiceSupport extends AbstractPartitionedCacheServiceSupport<ICodeType<?>> {

  protected AbstractPartitionedCodeTypeServiceSupport(ReentrantReadWriteLock cacheLock) {
    super(cacheLock);
  }

  /**
   * @return the class of the code type a code id belongs to
   */
  public abstract Class<? extends ICodeType<?>> findCodeTypeClassByCodeId(Long codeId);

  /**
   * @return ISO language (lower case) to language uid
   */
  public abstract Map<String, Uid> createLocaleLanguageUidMap();

  @Override
  public abstract IPartitionedCodeTypeCacheImpl createCacheInternal(ReentrantReadWriteLock lock);

  /**
   * Narrows the base cache to the code-type cache. The cast holds because createCacheInternal is
   * declared to return IPartitionedCodeTypeCacheImpl.
   */
  @Override
  public synchronized IPartitionedCodeTypeCacheImpl getCacheInternal() {
    return (IPartitionedCodeTypeCacheImpl) super.getCacheInternal();
  }

  @SuppressWarnings("unchecked")
  public <T extends ICodeType> T getCodeType(Class<T> type) {
    // A null class gives null without asking the cache.
    if (type == null) {
      return null;
    }
    // The double cast through Class<?> only turns the raw ICodeType class into the key type the
    // cache uses.
    return (T) getItem((Class<? extends ICodeType<?>>) (Class<?>) type);
  }

  /**
   * @return the code type as seen from the partition (by its id)
   */
  public <T extends ICodeType> T getCodeType(Long partitionId, final Class<T> type) {
    // Without a partition id, the lookup runs in the current context with no partition switch.
    if (partitionId == null) {
      return getCodeType(type);
    }
    try {
      // The partition uid is built from the id as a key of PartitionCodeType. For example, id 5
      // gives Uid.create(5, PartitionCodeType.class), which is set for the nested lookup.
      return PartitionUidThreadLocal.runAs(Uid.create(partitionId, PartitionCodeType.class), new RunnableWithException<T>() {
        @Override
        public T run() throws Throwable {
          return getCodeType(type);
        }
      });
    }
    catch (RuntimeException e) {
      // Runtime exceptions pass through unchanged. Any other throwable from runAs is wrapped in
      // IllegalStateException, so callers need not handle checked exceptions.
      throw e;
    }
    catch (Throwable t) {
      throw new IllegalStateException(t);
    }
  }

  public ICodeType[] getCodeTypes(Class... types) {
    return getCodeTypes(null, types);
  }

  @SuppressWarnings("unchecked")
  public ICodeType[] getCodeTypes(Long partitionId, Class... types) {
    List<ICodeType> list = new ArrayList<ICodeType>();
    if (types != null) {
      for (Class c : types) {
        // Null classes and types the cache does not have become null elements. The result
        // therefore keeps the length and order of the arguments.
        list.add(getCodeType(partitionId, c));
      }
    }
    return list.toArray(new ICodeType[list.size()]);
  }

  public ICodeType findCodeTypeById(Object id) {
    return findCodeTypeById(null, id);
  }

  public ICodeType findCodeTypeById(Long partitionId, Object id) {
    // Only numeric ids are accepted, and any Number is read with longValue. Anything else, a Uid
    // for instance, gives null.
    if (!(id instanceof Number)) {
      return null;
    }
    Class<? extends ICodeType<?>> c = DomainRegistry.getCodeTypeClass(((Number) id).longValue());
    return c != null ? getCodeType(partitionId, c) : null;
  }

  public ICodeType[] getAllCodeTypes(String classPrefix) {
    return getAllCodeTypes(classPrefix, null);
  }

  public ICodeType[] getAllCodeTypes(String classPrefix, Long partitionId) {
    List<Class> list = new ArrayList<Class>();
    for (Class<? extends ICodeType<?>> c : DomainRegistry.getAllCodeTypeClasses()) {
      // A null prefix takes every registered code type. Otherwise the prefix is compared with the
      // fully qualified class name, not the simple name.
      if (classPrefix == null || c.getName().startsWith(classPrefix)) {
        list.add(c);
      }
    }
    return getCodeTypes(partitionId, list.toArray(new Class[list.size()]));
  }

  public <T extends ICode> T getCode(Class<T> type) {
    return getCode(null, type);
  }

  /**
   * @return the code declared by the class (nested in its code type, with a static UID)
   */
  @SuppressWarnings("unchecked")
  public <T extends ICode> T getCode(Long partitionId, Class<T> type) {
    // Walks outward through the enclosing classes until it reaches one that is a code type. This
    // way a code class nested inside another code class still finds its code type.
    Class<?> declaring = type.getDeclaringClass();
    while (declaring != null && !ICodeType.class.isAssignableFrom(declaring)) {
      declaring = declaring.getDeclaringClass();
    }
    // A top-level class, or one with no enclosing code type, has no code.
    if (declaring == null) {
      return null;
    }
    ICodeType ct = getCodeType(partitionId, (Class<? extends ICodeType>) declaring);
    if (ct == null) {
      return null;
    }
    try {
      // The code is found by the value of its public UID field. A missing UID field, a non-static
      // one, or any other reflection failure gives null instead of an exception.
      Field f = type.getField("UID");
      return (T) ct.getCode(f.get(null));
    }
    catch (Exception e) {
      return null;
    }
  }

  public Uid getLanguageUidForLocale(Locale locale) {
    if (locale == null) {
      return null;
    }
    // The language map is built lazily. When the cached map is empty, the subclass builds one, and
    // its entries are stored in the cache for later calls. If the subclass returns null, the
    // lookup runs on the empty map and gives null.
    IPartitionedCodeTypeCacheImpl cache = getCacheInternal();
    Map<String, Uid> map = cache.getLocaleLanguageUidMap();
    if (map.isEmpty()) {
      Map<String, Uid> created = createLocaleLanguageUidMap();
      if (created != null) {
        for (Map.Entry<String, Uid> e : created.entrySet()) {
          cache.putLocaleLanguage(e.getKey(), e.getValue());
        }
        map = created;
      }
    }
    // The key is the locale's language in lower case, using Locale.US rules; for example,
    // Locale.GERMANY gives "de".
    return map.get(locale.getLanguage().toLowerCase(Locale.US));
  }

  public List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType<?>> codeType, Uid parentUid) {
    return getAllChildrenOrderedBySiblings(codeType, parentUid, false);
  }

  /**
   * @return the parent code and all codes below it, depth first in sibling order; for a null parent
   *         all codes
   */
  @SuppressWarnings("unchecked")
  public List<Uid> getAllChildrenOrderedBySiblings(Class<? extends ICodeType<?>> codeType, Uid parentUid, boolean onlyActiveChildren) {
    // Always returns a new list, which is empty when the code type or the parent code is not
    // found.
    List<Uid> list = new ArrayList<Uid>();
    // The code type is taken in the current context only; no partition can be given here.
    ICodeType<Uid> ct = (ICodeType<Uid>) getCodeType(codeType);
    if (ct == null) {
      return list;
    }
    if (parentUid == null) {
      // With a null parent, every root code (only active ones if the flag is set) is added
      // together with all codes below it.
      for (ICode<Uid> c : ct.getCodes(onlyActiveChildren)) {
        collect(c, onlyActiveChildren, list);
      }
      return list;
    }
    ICode<Uid> parent = ct.getCode(parentUid);
    if (parent != null) {
      collect(parent, onlyActiveChildren, list);
    }
    return list;
  }

  /**
   * Pre-order walk: a code's uid is added before its children's uids, and children come in the
   * order getChildCodes returns them. For example, A with children B (which has child C) and D
   * gives A, B, C, D.
   */
  private static void collect(ICode<Uid> code, boolean activeOnly, List<Uid> list) {
    list.add(code.getId());
    for (ICode<Uid> c : code.getChildCodes(activeOnly)) {
      collect(c, activeOnly, list);
    }
  }
}

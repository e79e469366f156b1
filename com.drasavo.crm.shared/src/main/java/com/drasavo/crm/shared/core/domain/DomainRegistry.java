/*
 * Keeps every registration in static collections that all share one lock, and each getter returns
 * a copied list so callers can iterate without holding it. Registration and lookup go through
 * reflection in several places: a key's public static DESCRIPTOR field, a code type's public
 * static ID field, public no-arg constructors and a public setPartitionUid(Uid) method.
 * registerDomainKeyDescriptor reads the public initializingDomainId, so a descriptor with domain
 * id 0 that is registered while a caller has set it takes that domain's id. The data-model maps
 * form a tree keyed by parent entity class, with null as the root.
 */
package com.drasavo.crm.shared.core.domain;

import com.drasavo.crm.shared.core.chart.ICustomChart;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.IParameter;
import com.drasavo.crm.shared.core.report.extension.IDocumentModelExtension;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Static registry of the domains and what they contribute: key descriptors, code types, adapters,
 * permissions, parameters, data model parts, charts and document model extensions. It also creates
 * form data, params, page data and the facades over them.
 */
public final class DomainRegistry {
  /**
   * Single monitor for all the maps below; reflection and instantiation run outside it where
   * possible so that a foreign constructor never runs under the lock.
   */
  private static final Object LOCK = new Object();

  /**
   * id of the domain whose initialize is running, 0 outside
   */
  public static int initializingDomainId;

  /**
   * Keyed by domain id; a later domain with the same id replaces the earlier one but keeps its
   * iteration slot.
   */
  private static final Map<Integer, IDomain> s_domains = new LinkedHashMap<Integer, IDomain>();
  /**
   * Key id to descriptor; ids must be unique across all registered descriptors, which
   * registerDomainKeyDescriptor enforces.
   */
  private static final Map<Long, IDomainKeyDescriptor> s_keyDescById = new LinkedHashMap<Long, IDomainKeyDescriptor>();
  /**
   * Reverse index for getDomainKeyDescriptor(Class); filled together with s_keyDescById.
   */
  private static final Map<Class<?>, IDomainKeyDescriptor> s_keyDescByClass = new HashMap<Class<?>, IDomainKeyDescriptor>();
  private static final Map<Long, Class<? extends ICodeType<?>>> s_codeTypes = new LinkedHashMap<Long, Class<? extends ICodeType<?>>>();
  /**
   * Keyed by adapter class, holding the single instance created at registration.
   */
  private static final Map<Class<?>, IDomainKeyAdapter> s_adapters = new LinkedHashMap<Class<?>, IDomainKeyAdapter>();
  private static final Set<Class<? extends Permission>> s_permissions = new LinkedHashSet<Class<? extends Permission>>();
  private static final Map<Integer, IPermissionLevel> s_permissionLevels = new HashMap<Integer, IPermissionLevel>();
  private static final Set<Class<? extends IParameter<?, ?>>> s_parameters = new LinkedHashSet<Class<? extends IParameter<?, ?>>>();
  private static final Map<Class<?>, ICustomChart> s_customCharts = new HashMap<Class<?>, ICustomChart>();
  private static final List<IDocumentModelExtension> s_documentModelExtensions = new ArrayList<IDocumentModelExtension>();
  /* parent entity (null for root) to child entities */
  private static final Map<Class<?>, Set<Class<? extends IDataModelEntity>>> s_dataModelEntities = new HashMap<Class<?>, Set<Class<? extends IDataModelEntity>>>();
  private static final Map<Class<?>, Set<Class<? extends IDataModelAttribute>>> s_dataModelAttributes = new HashMap<Class<?>, Set<Class<? extends IDataModelAttribute>>>();

  static {
    // Seeds the three built-in levels by their int value; registerPermissionLevel can later
    // replace one that has the same value.
    for (IPermissionLevel level : new IPermissionLevel[]{IPermissionLevel.NONE, IPermissionLevel.OWN, IPermissionLevel.ALL}) {
      s_permissionLevels.put(level.getValue(), level);
    }
    // Runs after the field initializers above, because static initializers run in textual order,
    // so the maps already exist; initializingDomainId is still 0 here.
    registerDomainKeyDescriptor(Uid.DESCRIPTOR);
  }

  private DomainRegistry() {
  }

  /* ---------- domains ---------- */

  public static void registerDomain(IDomain domain) {
    synchronized (LOCK) {
      // Replaces any domain already registered with the same id.
      s_domains.put(domain.getId(), domain);
    }
  }

  public static IDomain getDomain(int domainId) {
    synchronized (LOCK) {
      return s_domains.get(domainId);
    }
  }

  /**
   * @return the first registered domain that is an instance of the type, null if none
   */
  public static <T> T getDomain(Class<T> type) {
    // Scans in registration order, so with several matching domains the first registered wins.
    synchronized (LOCK) {
      for (IDomain d : s_domains.values()) {
        if (type.isInstance(d)) {
          return type.cast(d);
        }
      }
    }
    return null;
  }

  /* ---------- domain keys ---------- */

  public static void registerDomainKeyDescriptor(IDomainKeyDescriptor desc) {
    synchronized (LOCK) {
      // Only a DomainKeyDescriptor whose domain id is still 0 is stamped; outside a domain's
      // initialize the stamped value is 0 again, so it stays unowned.
      if (desc instanceof DomainKeyDescriptor && ((DomainKeyDescriptor) desc).getDomainId() == 0) {
        ((DomainKeyDescriptor) desc).setDomainId(initializingDomainId);
      }
      // Re-registering the very same descriptor instance is allowed, which lets the class lookup
      // below register concurrently without failing; a different descriptor with the same id
      // aborts before anything is stored.
      IDomainKeyDescriptor old = s_keyDescById.get(desc.getKeyId());
      if (old != null && old != desc) {
        throw new IllegalArgumentException("key id " + desc.getKeyId() + " of " + desc.getKeyClass() + " is already used by " + old.getKeyClass());
      }
      s_keyDescById.put(desc.getKeyId(), desc);
      s_keyDescByClass.put(desc.getKeyClass(), desc);
    }
  }

  public static IDomainKeyDescriptor getDomainKeyDescriptor(long keyId) {
    synchronized (LOCK) {
      return s_keyDescById.get(keyId);
    }
  }

  /**
   * A null boxed id yields null instead of failing on unboxing.
   */
  public static IDomainKeyDescriptor getDomainKeyDescriptor(Long keyId) {
    return keyId != null ? getDomainKeyDescriptor(keyId.longValue()) : null;
  }

  /**
   * @return the descriptor of a key class; a key class not yet registered is registered through its
   *         static DESCRIPTOR field. Null for classes without one (e.g. key interfaces).
   */
  public static IDomainKeyDescriptor getDomainKeyDescriptor(Class<?> keyClass) {
    if (keyClass == null) {
      return null;
    }
    // Only this cache check runs under the lock; the reflective read below runs unlocked, and two
    // threads may both reach registerDomainKeyDescriptor with the same instance, which it accepts.
    synchronized (LOCK) {
      IDomainKeyDescriptor desc = s_keyDescByClass.get(keyClass);
      // Interfaces and classes that are not IDomainKey return the cached value, normally null,
      // without any reflection.
      if (desc != null || keyClass.isInterface() || !IDomainKey.class.isAssignableFrom(keyClass)) {
        return desc;
      }
    }
    try {
      // getField finds only public fields, inherited ones included, so a subclass can see its
      // parent's DESCRIPTOR.
      Field f = keyClass.getField("DESCRIPTOR");
      if (Modifier.isStatic(f.getModifiers()) && f.get(null) instanceof IDomainKeyDescriptor) {
        IDomainKeyDescriptor desc = (IDomainKeyDescriptor) f.get(null);
        // Rejects a descriptor that names another class, such as one inherited from a parent key
        // class, so no class is registered under a foreign descriptor.
        if (desc.getKeyClass() == keyClass) {
          registerDomainKeyDescriptor(desc);
          return desc;
        }
      }
    }
    catch (NoSuchFieldException e) {
      // no descriptor
    }
    catch (IllegalAccessException e) {
      // no descriptor
    }
    // Reached when the field is missing, not static, not a descriptor or describes another class.
    return null;
  }

  public static Collection<IDomainKeyDescriptor> getAllDomainKeyDescriptors() {
    synchronized (LOCK) {
      // Values come back in the order their ids were first registered.
      return new ArrayList<IDomainKeyDescriptor>(s_keyDescById.values());
    }
  }

  /* ---------- code types ---------- */

  public static void registerCodeType(Class<? extends ICodeType<?>> codeTypeClass) {
    // The id is read before locking because it may instantiate the code type.
    Long id = readCodeTypeId(codeTypeClass);
    synchronized (LOCK) {
      // A later class with the same id replaces the earlier one.
      s_codeTypes.put(id, codeTypeClass);
    }
  }

  /**
   * Tries a public static ID field first; any failure there, such as a missing field, a null or a
   * non-Number value, falls through to creating an instance and asking its getId. Example: a field
   * ID holding the Integer 42 yields 42L.
   */
  private static Long readCodeTypeId(Class<? extends ICodeType<?>> codeTypeClass) {
    try {
      Field f = codeTypeClass.getField("ID");
      if (Modifier.isStatic(f.getModifiers())) {
        return ((Number) f.get(null)).longValue();
      }
    }
    catch (Exception e) {
      // fall through: ask an instance
    }
    try {
      Object id = codeTypeClass.newInstance().getId();
      return ((Number) id).longValue();
    }
    catch (Exception e) {
      // Both ways failed, so the class cannot be registered at all.
      throw new IllegalArgumentException("cannot read the id of " + codeTypeClass, e);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends ICodeType<?>> Class<? extends T> getCodeTypeClass(long codeTypeId) {
    synchronized (LOCK) {
      // Unchecked: the caller's T is not verified against the stored class, so a wrong T surfaces
      // only when the result is used.
      return (Class<? extends T>) s_codeTypes.get(codeTypeId);
    }
  }

  public static <T extends ICodeType<?>> Class<? extends T> getCodeTypeClass(Long codeTypeId) {
    return codeTypeId != null ? DomainRegistry.<T> getCodeTypeClass(codeTypeId.longValue()) : null;
  }

  public static Collection<Class<? extends ICodeType<?>>> getAllCodeTypeClasses() {
    synchronized (LOCK) {
      return new ArrayList<Class<? extends ICodeType<?>>>(s_codeTypes.values());
    }
  }

  public static Collection<Long> getAllCodeTypeIds() {
    synchronized (LOCK) {
      return new ArrayList<Long>(s_codeTypes.keySet());
    }
  }

  /* ---------- adapters ---------- */

  public static void registerAdapter(Class<? extends IDomainKeyAdapter> adapterClass) {
    // Instantiated once here, outside the lock; every later getAdapters call hands out this same
    // instance.
    IDomainKeyAdapter adapter;
    try {
      adapter = adapterClass.newInstance();
    }
    catch (Exception e) {
      throw new IllegalArgumentException("cannot instantiate " + adapterClass, e);
    }
    synchronized (LOCK) {
      // Registering the same class again replaces the stored instance.
      s_adapters.put(adapterClass, adapter);
    }
  }

  /**
   * Filters in registration order; type may be any interface, not only IDomainKeyAdapter.
   */
  public static <T> Collection<T> getAdapters(Class<T> type) {
    List<T> list = new ArrayList<T>();
    synchronized (LOCK) {
      for (IDomainKeyAdapter a : s_adapters.values()) {
        if (type.isInstance(a)) {
          list.add(type.cast(a));
        }
      }
    }
    return list;
  }

  /**
   * @return the adapters of the type that are made for the key type
   */
  public static <T> Collection<T> getKeyAdapters(Class<T> type, IDomainKeyDescriptor keyDesc) {
    List<T> list = new ArrayList<T>();
    for (T a : getAdapters(type)) {
      // A null keyDesc gives an empty result; matching uses equals on the descriptors. The cast
      // holds because every stored entry is an IDomainKeyAdapter.
      if (keyDesc != null && keyDesc.equals(((IDomainKeyAdapter) a).getDomainKeyDescriptor())) {
        list.add(a);
      }
    }
    return list;
  }

  /* ---------- permissions, parameters ---------- */

  public static void registerPermission(Class<? extends Permission> permissionClass) {
    synchronized (LOCK) {
      // Set semantics: a repeated class is ignored and first-registration order is kept.
      s_permissions.add(permissionClass);
    }
  }

  public static Collection<Class<? extends Permission>> getAllPermissionClasses() {
    synchronized (LOCK) {
      return new ArrayList<Class<? extends Permission>>(s_permissions);
    }
  }

  public static void registerPermissionLevel(IPermissionLevel level) {
    synchronized (LOCK) {
      s_permissionLevels.put(level.getValue(), level);
    }
  }

  public static IPermissionLevel getPermissionLevel(int value) {
    synchronized (LOCK) {
      // Null for a value that no level has registered.
      return s_permissionLevels.get(value);
    }
  }

  public static void registerParameter(Class<? extends IParameter<?, ?>> parameterClass) {
    synchronized (LOCK) {
      s_parameters.add(parameterClass);
    }
  }

  public static Collection<Class<? extends IParameter<?, ?>>> getAllParameterClasses() {
    synchronized (LOCK) {
      return new ArrayList<Class<? extends IParameter<?, ?>>>(s_parameters);
    }
  }

  /* ---------- charts, document model extensions ---------- */

  /**
   * @return the custom chart of the type class (one instance per class)
   */
  public static ICustomChart getCustomChart(Class<?> typeClass) {
    // Null for null or for a class that does not implement ICustomChart, so callers may pass any
    // type class.
    if (typeClass == null || !ICustomChart.class.isAssignableFrom(typeClass)) {
      return null;
    }
    synchronized (LOCK) {
      // Creating the chart inside the lock ensures each class gets exactly one instance even under
      // concurrent calls.
      ICustomChart chart = s_customCharts.get(typeClass);
      if (chart == null) {
        try {
          chart = (ICustomChart) typeClass.newInstance();
        }
        catch (Exception e) {
          throw new IllegalArgumentException("cannot instantiate " + typeClass, e);
        }
        s_customCharts.put(typeClass, chart);
      }
      return chart;
    }
  }

  public static void registerDocumentModelExtension(IDocumentModelExtension extension) {
    synchronized (LOCK) {
      // A list, so the same extension registered twice is held twice.
      s_documentModelExtensions.add(extension);
    }
  }

  public static Collection<IDocumentModelExtension> getAllDocumentModelExtensions() {
    synchronized (LOCK) {
      return new ArrayList<IDocumentModelExtension>(s_documentModelExtensions);
    }
  }

  /* ---------- data model ---------- */

  /**
   * @param parentEntity
   *          null for a root entity
   */
  public static void registerDataModelEntity(Class<? extends IDataModelEntity> parentEntity, Class<? extends IDataModelEntity> entityClass) {
    synchronized (LOCK) {
      // A null parent is a valid HashMap key and marks root entities.
      Set<Class<? extends IDataModelEntity>> set = s_dataModelEntities.get(parentEntity);
      if (set == null) {
        set = new LinkedHashSet<Class<? extends IDataModelEntity>>();
        s_dataModelEntities.put(parentEntity, set);
      }
      // A repeated child under the same parent is ignored; order of first registration is kept.
      set.add(entityClass);
    }
  }

  public static void registerDataModelAttribute(Class<? extends IDataModelEntity> entity, Class<? extends IDataModelAttribute> attributeClass) {
    synchronized (LOCK) {
      Set<Class<? extends IDataModelAttribute>> set = s_dataModelAttributes.get(entity);
      if (set == null) {
        set = new LinkedHashSet<Class<? extends IDataModelAttribute>>();
        s_dataModelAttributes.put(entity, set);
      }
      set.add(attributeClass);
    }
  }

  public static Collection<Constructor<? extends IDataModelEntity>> getDataModelRootEntities() {
    // Roots are exactly the entities registered with a null parent.
    return getDataModelChildEntities(null);
  }

  public static Collection<Constructor<? extends IDataModelEntity>> getDataModelChildEntities(Class<? extends IDataModelEntity> parent) {
    List<Constructor<? extends IDataModelEntity>> list = new ArrayList<Constructor<? extends IDataModelEntity>>();
    synchronized (LOCK) {
      Set<Class<? extends IDataModelEntity>> set = s_dataModelEntities.get(parent);
      if (set != null) {
        for (Class<? extends IDataModelEntity> c : set) {
          // A class without a public no-arg constructor throws here and aborts the whole listing,
          // not just that entry.
          list.add(defaultConstructor(c));
        }
      }
    }
    return list;
  }

  public static Collection<Constructor<? extends IDataModelAttribute>> getDataModelAttributes(Class<? extends IDataModelEntity> entity) {
    List<Constructor<? extends IDataModelAttribute>> list = new ArrayList<Constructor<? extends IDataModelAttribute>>();
    synchronized (LOCK) {
      Set<Class<? extends IDataModelAttribute>> set = s_dataModelAttributes.get(entity);
      if (set != null) {
        for (Class<? extends IDataModelAttribute> c : set) {
          list.add(defaultConstructor(c));
        }
      }
    }
    return list;
  }

  private static <T> Constructor<T> defaultConstructor(Class<T> c) {
    try {
      return c.getConstructor();
    }
    catch (NoSuchMethodException e) {
      throw new IllegalArgumentException(c + " has no public no-arg constructor", e);
    }
  }

  /* ---------- data objects and facades ---------- */

  public static <T> T newFormData(Class<? extends T> formDataClass) {
    // Plain no-arg instantiation; no partition is set, unlike the param factories below.
    return newInstance(formDataClass);
  }

  public static <T> T newPageData(Class<T> pageDataClass) {
    return newInstance(pageDataClass);
  }

  /**
   * @return a new param of the class whose partition (setPartitionUid) is set to the given one
   */
  public static <T> T newFormParam(Class<T> paramClass, Uid partitionUid) {
    T param = newInstance(paramClass);
    // Skipped silently when the param class has no public setPartitionUid(Uid).
    setPartitionUid(param, partitionUid);
    return param;
  }

  public static <T> T newPageParam(Class<T> paramClass, Uid partitionUid) {
    T param = newInstance(paramClass);
    setPartitionUid(param, partitionUid);
    return param;
  }

  /**
   * @return a facade over the form data: its getters and setters read and write the form data's
   *         fields and properties of the same name
   */
  public static <T> T newObjectFacade(Class<T> facadeType, Object data) {
    // The proxy implements only facadeType and uses its class loader; Proxy requires facadeType to
    // be an interface. Every call on it goes to a DataFacadeHandler bound to data.
    return facadeType.cast(Proxy.newProxyInstance(facadeType.getClassLoader(), new Class<?>[]{facadeType}, new DataFacadeHandler(data)));
  }

  /**
   * @return a facade over a table (field) data, see {@link #newObjectFacade(Class, Object)}
   */
  public static <T> T newItemsFacade(Class<T> facadeType, Object tableData) {
    // Same proxy as newObjectFacade; only the kind of data passed differs.
    return newObjectFacade(facadeType, tableData);
  }

  private static <T> T newInstance(Class<T> c) {
    try {
      // Needs an accessible no-arg constructor; any failure, including an exception thrown by that
      // constructor, is wrapped.
      return c.newInstance();
    }
    catch (Exception e) {
      throw new IllegalArgumentException("cannot instantiate " + c, e);
    }
  }

  private static void setPartitionUid(Object param, Uid partitionUid) {
    try {
      // getMethod matches only a public method whose single parameter type is exactly Uid,
      // inherited ones included.
      Method m = param.getClass().getMethod("setPartitionUid", Uid.class);
      m.invoke(param, partitionUid);
    }
    catch (NoSuchMethodException e) {
      // param without partition
    }
    catch (Exception e) {
      // Failures of the invocation itself, such as an exception thrown by the setter, are wrapped;
      // only a missing method is tolerated.
      throw new IllegalArgumentException("cannot set the partition of " + param.getClass(), e);
    }
  }

}

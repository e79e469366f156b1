/*
 * Keeps static, process-wide lookup tables that let server code find pluggable implementations by
 * a class, a key type or a Uid, plus plain static slots for single factories and helpers. Callers
 * register entries, typically when a component starts, and the lookup methods read them later;
 * most maps are guarded by the one REGISTRY_LOCK monitor, while the single-valued slots are read
 * and written without it. Builder part registration inspects each public constructor by reflection
 * and files it under the type its parameters name. The query lookups then pick constructors by
 * matching the parent entity type recorded with each one. Other entries store classes and create
 * instances lazily when first looked up.
 */
package com.drasavo.crm.server.core.domain;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.qb.IBuilderPart;
import com.drasavo.crm.server.core.common.qb.IColumnPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IPostFetchServerFactory;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.IQueryBuilderFactory;
import com.drasavo.crm.server.core.configuration.CodeTransferHandlerRegistryHelper;
import com.drasavo.crm.server.core.configuration.code.ICodeTransferHandler;
import com.drasavo.crm.server.core.configuration.code.export.ICodeExportHandler;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.interfaces.IInterfacesProcessor;
import com.drasavo.crm.server.core.interfaces.IStage1Bean;
import com.drasavo.crm.server.core.interfaces.IStage2Bean;
import com.drasavo.crm.server.core.interfaces.IStageBadBean;
import com.drasavo.crm.server.core.itemsummary.IItemSummaryServerHandler;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.report.extension.IVariableExtension;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.server.core.scheduler.jobs.IJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.JobFactories;
import com.drasavo.crm.server.core.tokensearch.IDuplicateDetectorFactory;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainService;
import com.drasavo.crm.shared.core.itemsummary.IItemSummaryFieldDescriptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.BeanUtility;
import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.persistence.IDatabaseManager;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.RowLevelAccessType;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.model.IDataModel;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;
import org.eclipse.scout.rt.shared.data.model.IDataModelEntity;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.SERVICES;
import org.eclipse.scout.service.ServiceUtility;
import org.hibernate.HibernateException;

public final class ServerDomainRegistry {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ServerDomainRegistry.class);
  /**
   * Single monitor for every map below; several lookups only copy a reference out under it and
   * then construct or invoke outside it.
   */
  private static final Object REGISTRY_LOCK = new Object();

  /**
   * This and the other single-valued fields (factories, helpers, database manager) are written and
   * read without REGISTRY_LOCK, and the last register call wins.
   */
  private static Class<? extends AbstractCoreServerSession> s_serverSessionClass;
  private static ISuperUserJobFactory s_superUserJobFactory;
  private static IRowLevelHelper s_rowLevelHelper;
  /**
   * Keyed by contribution class, so registering the same class again replaces its instance with a
   * freshly created one.
   */
  private static HashMap<Class<? extends IRowLevelDynamicItemContribution>, IRowLevelDynamicItemContribution> s_rowLevelDynamicItemContributions = new HashMap<>();
  private static Map<Class<? extends ICoreRowLevelPermission>, IRowLevelPermissionEvaluator<?>> s_rowLevelPermissionReg = new HashMap<>();
  private static IQueryBuilderFactory s_queryBuilderFactory;
  private static IPostFetchServerFactory s_postFetchServerFactory;
  private static IDuplicateDetectorFactory s_duplicateDetectorFactory;
  private static IDatabaseManager s_databaseManager;
  /**
   * Maps each registration type of a JPA entity registration to one shared JPAEntityRef, so
   * several types resolve to the same registration.
   */
  private static Map<Class<?>/* entityType or formdata type or fielddata type */, JPAEntityRef<?, ?>> s_jpaEntityReg = new HashMap<>();
  /**
   * Maps a key type to the registration marked as key owner; checkDomainKeyAccess and
   * getPartitionUid look keys up here by their runtime class.
   */
  private static Map<Class<?>/* entityType or formdata type or fielddata type */, JPAEntityRef<?, ?>> s_jpaEntityPerOwnerKeyReg = new HashMap<>();
  /**
   * Per entity part interface, the single root constructor chosen by registerEntityPart for parts
   * whose constructors start with IQueryBuilder.
   */
  private static Map<Class<? extends IEntityPart>, BuilderPartRef> s_rootEntityParts = new HashMap<>();
  /**
   * Per joined entity interface, every joined part constructor whose class implements it; the
   * parent type in each ref decides which one a query gets.
   */
  private static Map<Class<? extends IJoinedEntityPart<?>>, Set<BuilderPartRef>> s_joinedEntityParts = new HashMap<>();
  /**
   * Keyed by the second constructor parameter type: a data model attribute, form field data, form
   * data or data model entity class.
   */
  private static Map<Class<?>/* entityType or formdata type or fielddata type */, Set<BuilderPartRef>> s_builderParts = new HashMap<>();
  private static Map<Uid, InterfacesProcessorRef> s_interfacesProcessors = new HashMap<>();
  private static Map<JobKey, IJob> s_jobs = new HashMap<JobKey, IJob>();

  private static Map<Uid, Class<? extends IJobFactory>> s_jobFactories = new HashMap<Uid, Class<? extends IJobFactory>>();

  private static CodeTransferHandlerRegistryHelper s_codeTransferHandlerRegistryHelper = new CodeTransferHandlerRegistryHelper();
  private static HashMap<Long, Class<? extends ICodeExportHandler>> s_codeExportHandlerMap = new HashMap<Long, Class<? extends ICodeExportHandler>>();

  private static HashMap<Class<? extends IItemSummaryFieldDescriptor>, ItemSummaryServerHandlerRef> s_itemSummaryFieldToHandlerMap = new HashMap<>();

  private static HashMap<Class<? extends IVariableExtension>, ReportVariableExtensionRef> s_reportVariableExtensionMap = new HashMap<>();
  /**
   * Lazily built read-only list of extension instances; reset to null on every register or
   * unregister so the next getAllReportVariableExtensions rebuilds it.
   */
  private static Collection<IVariableExtension> s_reportVariableExtensionsCached;

  private ServerDomainRegistry() {
  }

  static {
    //load optional scoutified interface registration service
    IDomainService svc = SERVICES.getService(IDomainService.class);
    // Runs once when the class is first initialized; a missing IDomainService is tolerated and
    // nothing is set up.
    if (svc != null) {
      svc.setup();
    }
  }

  public static void registerServerSessionClass(Class<? extends AbstractCoreServerSession> serverSessionClass) {
    s_serverSessionClass = serverSessionClass;
  }

  public static Class<? extends AbstractCoreServerSession> getServerSessionClass() {
    return s_serverSessionClass;
  }

  public static void registerSuperUserJobFactory(ISuperUserJobFactory factory) {
    s_superUserJobFactory = factory;
  }

  public static ISuperUserJobFactory getSuperUserJobFactory() {
    return s_superUserJobFactory;
  }

  public static void registerRowLevelHelper(IRowLevelHelper helper) {
    s_rowLevelHelper = helper;
  }

  public static IRowLevelHelper getRowLevelHelper() {
    return s_rowLevelHelper;
  }

  /**
   * Instantiates right away with the no-arg constructor, so a class that cannot be created fails
   * here with IllegalArgumentException rather than at lookup; null is ignored.
   */
  public static void registerRowLevelDynamicItemContribution(Class<? extends IRowLevelDynamicItemContribution> contributionClass) {
    if (contributionClass == null) {
      return;
    }
    synchronized (REGISTRY_LOCK) {
      try {
        s_rowLevelDynamicItemContributions.put(contributionClass, contributionClass.newInstance());
      }
      catch (Exception e) {
        throw new IllegalArgumentException("Cannot instantiate " + contributionClass, e);
      }
    }
  }

  public static void unregisterRowLevelDynamicItemContribution(Class<? extends IRowLevelDynamicItemContribution> contributionClass) {
    if (contributionClass == null) {
      return;
    }
    synchronized (REGISTRY_LOCK) {
      s_rowLevelDynamicItemContributions.remove(contributionClass);
    }
  }

  public static Collection<IRowLevelDynamicItemContribution> getRowLevelDynamicItemContributions() {
    synchronized (REGISTRY_LOCK) {
      // The returned view is read-only but backed by the map, so it reflects later registrations
      // and removals.
      return Collections.unmodifiableCollection(s_rowLevelDynamicItemContributions.values());
    }
  }

  public static void registerDuplicateDetectorFactory(IDuplicateDetectorFactory factory) {
    s_duplicateDetectorFactory = factory;
  }

  public static IDuplicateDetectorFactory getDuplicateDetectorFactory() {
    return s_duplicateDetectorFactory;
  }

  public static void registerQueryBuilderFactory(IQueryBuilderFactory factory) {
    s_queryBuilderFactory = factory;
  }

  public static IQueryBuilderFactory getQueryBuilderFactory() {
    return s_queryBuilderFactory;
  }

  /**
   * Delegates to the registered factory; if none has been registered yet this throws
   * NullPointerException.
   */
  public static IQueryBuilder newQueryBuilder() {
    return getQueryBuilderFactory().create();
  }

  public static IQueryBuilder newQueryBuilder(CoreBinds binds) {
    return getQueryBuilderFactory().create(binds);
  }

  public static IQueryBuilder newQueryBuilder(CoreBinds binds, IDataModel dataModel) {
    return getQueryBuilderFactory().create(binds, dataModel);
  }

  public static void registerPostFetchServerFactory(IPostFetchServerFactory factory) {
    s_postFetchServerFactory = factory;
  }

  public static IPostFetchServerFactory getPostFetchServerFactory() {
    return s_postFetchServerFactory;
  }

  /**
   * Invokes either
   * {@link ServerDomainRegistry#registerColumnPart(Class)} or
   * {@link ServerDomainRegistry#registerEntityPart(Class)}
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void registerBuilderParts(Class<?>... implTypes) {
    // Classes that are interfaces, abstract or not public are skipped silently here, whereas
    // calling registerColumnPart or registerEntityPart directly with such a class throws. A class
    // implementing both IColumnPart and IEntityPart is registered only as a column part.
    for (Class<?> implType : implTypes) {
      int mod = implType.getModifiers();
      if (!Modifier.isInterface(mod) && !Modifier.isAbstract(mod) && Modifier.isPublic(mod)) {
        if (IColumnPart.class.isAssignableFrom(implType)) {
          registerColumnPart((Class) implType);
        }
        else if (IEntityPart.class.isAssignableFrom(implType)) {
          registerEntityPart((Class) implType);
        }
      }
    }
  }

  /**
   * Invokes either
   * {@link ServerDomainRegistry#unregisterColumnPart(Class)} or
   * {@link ServerDomainRegistry#unregisterEntityPart(Class)}
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void unregisterBuilderParts(Class<?>... implTypes) {
    // No modifier filter on unregistering; each class is routed by the same column-before-entity
    // test as registration.
    for (Class<?> implType : implTypes) {
      if (IColumnPart.class.isAssignableFrom(implType)) {
        unregisterColumnPart((Class) implType);
      }
      else if (IEntityPart.class.isAssignableFrom(implType)) {
        unregisterEntityPart((Class) implType);
      }
    }
  }

  /**
   * The column part implementation must be marked to support either a special
   * {@link IDataModelAttribute}, {@link AbstractFormFieldData} or
   * {@link AbstractFormData} with public constructors with the dynamic
   * parameter
   * list [{@link IEntityPart},{@link IDataModelAttribute}] or
   * [{@link IEntityPart},{@link AbstractFormFieldData}] or
   * [{@link IEntityPart},{@link AbstractFormData}]
   */
  public static <PARENT extends IEntityPart, IMPL extends IColumnPart<PARENT>> void registerColumnPart(Class<IMPL> impl) {
    // Rejects an invalid class before taking the lock, so nothing is filed for it.
    checkBuilderPartImplementation(impl, IColumnPart.class);
    synchronized (REGISTRY_LOCK) {
      // Each public constructor becomes one BuilderPartRef filed under its second parameter type,
      // and its first parameter type becomes the parent that lookups must match. Example: a
      // constructor (AccountPart, NameAttribute) lands in the set for NameAttribute with parent
      // AccountPart. A public constructor of any other shape rejects the class with
      // IllegalArgumentException.
      for (Constructor<?> constr : impl.getConstructors()) {
        if (Modifier.isPublic(constr.getModifiers())) {
          Class<?>[] paramTypes = constr.getParameterTypes();
          if (compatibleParams(paramTypes, IEntityPart.class, IDataModelAttribute.class) ||
              compatibleParams(paramTypes, IEntityPart.class, AbstractFormFieldData.class) ||
              compatibleParams(paramTypes, IEntityPart.class, AbstractFormData.class)) {
            // compatibleParams has already required at least two parameters, so index 1 exists.
            Class<?> type = paramTypes[1];
            Set<BuilderPartRef> implSet = s_builderParts.get(type);
            if (implSet == null) {
              implSet = new HashSet<BuilderPartRef>();
              s_builderParts.put(type, implSet);
            }
            // Refs compare by constructor alone, so registering the same class twice leaves one
            // ref per constructor.
            implSet.add(new BuilderPartRef(constr, paramTypes[0]));
          }
          else {
            throw new IllegalArgumentException(impl + " has an unknown public constructor " + constr + " in its role as " + IColumnPart.class);
          }
        }
      }
    }
  }

  /**
   * Mirrors registerColumnPart: each public constructor is rebuilt into a ref and removed from the
   * set for its second parameter type; a missing set is ignored by removePartImpl.
   */
  public static <PARENT extends IEntityPart, IMPL extends IColumnPart<PARENT>> void unregisterColumnPart(Class<IMPL> impl) {
    synchronized (REGISTRY_LOCK) {
      for (Constructor<?> constr : impl.getConstructors()) {
        if (Modifier.isPublic(constr.getModifiers())) {
          Class<?>[] paramTypes = constr.getParameterTypes();
          if (!compatibleParams(paramTypes, IEntityPart.class, IDataModelAttribute.class) &&
              !compatibleParams(paramTypes, IEntityPart.class, AbstractFormFieldData.class) &&
              !compatibleParams(paramTypes, IEntityPart.class, AbstractFormData.class)) {
            throw new IllegalArgumentException(impl + " has an unknown public constructor " + constr + " in its role as " + IColumnPart.class);
          }
          Class<?> type = paramTypes[1];
          BuilderPartRef wantedImpl = new BuilderPartRef(constr, paramTypes[0]);
          removePartImpl(s_builderParts.get(type), wantedImpl);

        }
      }
    }
  }

  /**
   * The entity part implementation must be marked to support either a special
   * {@link IDataModelEntity} or generically as {@link IQueryBuilder} with
   * public constructors with the dynamic parameter list
   * [{@link IEntityPart},{@link IDataModelEntity}] or
   * [{@link IQueryBuilder}].
   * In the case of {@link IJoinedEntityPart} the former is always used.
   */
  public static <IMPL extends IEntityPart> void registerEntityPart(Class<IMPL> impl) {
    checkBuilderPartImplementation(impl, IEntityPart.class);
    synchronized (REGISTRY_LOCK) {
      for (Constructor<?> constr : impl.getConstructors()) {
        if (Modifier.isPublic(constr.getModifiers())) {
          Class<?>[] paramTypes = constr.getParameterTypes();
          // Two shapes are accepted. A joined part needs (IEntityPart, IDataModelEntity, ...) and
          // is filed by entity type and under each of its joined interfaces, keeping the parent
          // type. Any other entity part needs IQueryBuilder as first parameter and becomes a root
          // part with no parent. A joined part with a query-builder constructor, or a plain part
          // with the joined shape, falls through to the exception.
          if (IJoinedEntityPart.class.isAssignableFrom(impl) && compatibleParams(paramTypes, IEntityPart.class, IDataModelEntity.class)) {
            Class<?> entityType = paramTypes[1];
            Set<BuilderPartRef> implSet = s_builderParts.get(entityType);
            if (implSet == null) {
              implSet = new HashSet<BuilderPartRef>();
              s_builderParts.put(entityType, implSet);
            }
            implSet.add(new BuilderPartRef(constr, paramTypes[0]));
            // all joined entity interfaces (up to IJoinedEntityPart exclusive) point to that constructor
            for (Class<? extends IJoinedEntityPart<?>> partInterface : ServiceUtility.<IJoinedEntityPart>getInterfacesHierarchy(impl, IJoinedEntityPart.class)) {
              // The base interface itself is skipped, so no constructor is ever filed under
              // IJoinedEntityPart by this method.
              if (!CompareUtility.equals(IJoinedEntityPart.class, partInterface)) {
                implSet = s_joinedEntityParts.get(partInterface);
                if (implSet == null) {
                  implSet = new HashSet<BuilderPartRef>();
                  s_joinedEntityParts.put(partInterface, implSet);
                }
                // The ref keeps the first parameter type as parent so getJoinedEntityPart can tell
                // parts for different parents apart.
                implSet.add(new BuilderPartRef(constr, paramTypes[0]));
              }
            }
          }
          else if (!IJoinedEntityPart.class.isAssignableFrom(impl) && compatibleParams(paramTypes, IQueryBuilder.class)) {
            // register it for the given entity type, if any, and as root part
            if (paramTypes.length >= 2 && IDataModelEntity.class.isAssignableFrom(paramTypes[1])) {
              // Only reached when the second parameter is a data model entity class; a constructor
              // taking just the query builder is registered as a root part only. Example:
              // (IQueryBuilder, PersonEntity) becomes the entry for PersonEntity.
              Class<? extends IDataModelEntity> entityType = (Class<? extends IDataModelEntity>) paramTypes[1];
              Set<BuilderPartRef> implSet = s_builderParts.get(entityType);
              // complain if not the same type is already in the table
              if (implSet == null) {
                implSet = new HashSet<BuilderPartRef>(1);
                s_builderParts.put(entityType, implSet);
              }
              else {
                // Any existing entries for the entity are cleared, and a warning names both
                // classes if the first one came from a different class. Another public constructor
                // of the same class therefore replaces the previous one without a warning.
                if (implSet.size() > 0) {
                  Class<?> oldImpl = implSet.iterator().next().getConstructor().getDeclaringClass();
                  if (oldImpl != impl) {
                    LOG.warn(entityType + " has the implementation " + oldImpl + ". Now this is overloaded by the new implementation " + impl);
                  }
                }
                implSet.clear();
              }
              // A null parent matches only a null query parent in matchesParentEntity, so
              // getJoinedEntityPartForEntity, which requires a parent, skips this ref;
              // getRootEntityPartForEntity ignores parents.
              implSet.add(new BuilderPartRef(constr, null));
            }
            // all entity interfaces up to IEntityPart exclusive point to that constructor
            for (Class<? extends IEntityPart> partInterface : ServiceUtility.<IEntityPart>getInterfacesHierarchy(impl, IEntityPart.class)) {
              if (!CompareUtility.equals(IEntityPart.class, partInterface)) {
                // When an interface already has a root part: the same class is left as is;
                // otherwise BeanUtility.computeTypeDistance from the interface to each class
                // decides. Example: old distance 1, new 2 keeps the old entry; old 2, new 1
                // replaces it silently; both 1 replaces it and logs a warning; both 3 replaces it
                // silently.
                BuilderPartRef oldRef = s_rootEntityParts.get(partInterface);
                BuilderPartRef newRef = new BuilderPartRef(constr, null);
                if (oldRef != null) {
                  // the implementation closer to the interface wins
                  Class<?> oldImpl = oldRef.getConstructor().getDeclaringClass();
                  if (oldImpl == impl) {
                    continue;
                  }
                  Class<?> newImpl = newRef.getConstructor().getDeclaringClass();
                  int oldDist = BeanUtility.computeTypeDistance(partInterface, oldImpl);
                  int newDist = BeanUtility.computeTypeDistance(partInterface, newImpl);
                  if (newDist > oldDist) {
                    // keep old
                    continue;
                  }
                  if (newDist == oldDist && newDist <= 1) {
                    // both are direct implementations of the interface
                    LOG.warn(partInterface + " has the implementation " + oldImpl + ". Now this is overloaded by the new implementation " + impl);
                  }
                }
                // Reached for an interface without an entry or when the new class is at least as
                // close, so a tie goes to the later registration.
                s_rootEntityParts.put(partInterface, newRef);
              }
            }
          }
          else {
            // Any public constructor fitting neither shape rejects the class, including a joined
            // part whose constructor starts with IQueryBuilder.
            throw new IllegalArgumentException(impl + " has an unknown public constructor " + constr + " in its role as " + IEntityPart.class);
          }
        }
      }
    }
  }

  /**
   * Rebuilds the refs that registration would create and removes them; since refs compare by
   * constructor, the parent type given here need not match.
   */
  public static <IMPL extends IEntityPart> void unregisterEntityPart(Class<IMPL> impl) {
    synchronized (REGISTRY_LOCK) {
      for (Constructor<?> constr : impl.getConstructors()) {
        if (Modifier.isPublic(constr.getModifiers())) {
          Class<?>[] paramTypes = constr.getParameterTypes();
          if (IJoinedEntityPart.class.isAssignableFrom(impl) && compatibleParams(paramTypes, IEntityPart.class, IDataModelEntity.class)) {
            Class<?> entityType = paramTypes[1];
            BuilderPartRef wantedImpl = new BuilderPartRef(constr, paramTypes[0]);
            Set<BuilderPartRef> implSet = s_builderParts.get(entityType);
            removePartImpl(implSet, wantedImpl);
            for (Class<?> partInterface : ServiceUtility.<IJoinedEntityPart>getInterfacesHierarchy(impl, IJoinedEntityPart.class)) {
              if (!CompareUtility.equals(IJoinedEntityPart.class, partInterface)) {
                implSet = s_joinedEntityParts.get(partInterface);
                removePartImpl(implSet, wantedImpl);
              }
            }
          }
          else if (!IJoinedEntityPart.class.isAssignableFrom(impl) && compatibleParams(paramTypes, IQueryBuilder.class)) {
            BuilderPartRef wantedImpl = new BuilderPartRef(constr, null);
            if (paramTypes.length >= 2 && IDataModelEntity.class.isAssignableFrom(paramTypes[1])) {
              Class<?> entityType = paramTypes[1];
              Set<BuilderPartRef> implSet = s_builderParts.get(entityType);
              removePartImpl(implSet, wantedImpl);
            }
            // Root entries are removed only when they still point at this class's constructor; an
            // entry dropped here is not refilled from any other registered class.
            for (Class<?> partInterface : ServiceUtility.<IEntityPart>getInterfacesHierarchy(impl, IEntityPart.class)) {
              if (!CompareUtility.equals(IEntityPart.class, partInterface)) {
                // remove from register only if it is registered as this entry
                if (s_rootEntityParts.get(partInterface) != null && wantedImpl.equals(s_rootEntityParts.get(partInterface))) {
                  s_rootEntityParts.remove(partInterface);
                }
              }
            }
          }
          else {
            throw new IllegalArgumentException(impl + " has an unknown public constructor " + constr + " in its role as " + IEntityPart.class);
          }
        }
      }
    }
  }

  /**
   * Returns the root constructor for an entity part interface, or null if none is registered; the
   * caller supplies the constructor arguments.
   */
  public static <T extends IEntityPart> Constructor<T> getRootEntityPart(Class<T> partInterface) {
    BuilderPartRef ref;
    synchronized (REGISTRY_LOCK) {
      ref = s_rootEntityParts.get(partInterface);
    }
    return ref != null ? ref.<T> getConstructor() : null;
  }

  /**
   * Returns the first ref in the entity's set regardless of parent type; joined parts filed under
   * the same entity type share this set, and then HashSet iteration order decides which is
   * returned.
   */
  public static <P extends IEntityPart> Constructor<P> getRootEntityPartForEntity(Class<? extends IDataModelEntity> entityType) {
    Set<BuilderPartRef> refSet;
    synchronized (REGISTRY_LOCK) {
      refSet = s_builderParts.get(entityType);
    }
    if (refSet == null || refSet.isEmpty()) {
      return null;
    }
    else {
      return refSet.iterator().next().<P> getConstructor();
    }
  }

  /**
   * Both joined lookups require a parent and leave the choice to uniqueBuilderPart, which filters
   * refs by that parent.
   */
  public static <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> Constructor<P> getJoinedEntityPart(Class<PARENT> parentEntityType, Class<P> partInterface) {
    if (parentEntityType == null) {
      throw new IllegalArgumentException("Cannot query for joined entity with null parentEntityType");
    }
    Set<BuilderPartRef> refSet;
    synchronized (REGISTRY_LOCK) {
      refSet = s_joinedEntityParts.get(partInterface);
    }
    return uniqueBuilderPart(parentEntityType, partInterface, refSet);
  }

  public static <PARENT extends IEntityPart, P extends IJoinedEntityPart<PARENT>> Constructor<P> getJoinedEntityPartForEntity(Class<PARENT> parentEntityType, Class<? extends IDataModelEntity> entityType) {
    if (parentEntityType == null) {
      throw new IllegalArgumentException("Cannot query for joined entity with null parentEntityType");
    }
    Set<BuilderPartRef> refSet;
    synchronized (REGISTRY_LOCK) {
      refSet = s_builderParts.get(entityType);
    }
    return uniqueBuilderPart(parentEntityType, entityType, refSet);
  }

  /**
   * Returns all column part implementations registered for the given
   * parent entity, for the given form data type and its form data
   * superclasses
   */
  public static <PARENT extends IEntityPart, P extends IColumnPart<PARENT>> Collection<Constructor<P>> getColumnPartsForFormData(Class<PARENT> parentEntityType, Class<? extends AbstractFormData> formDataType) {
    // For form data the lookup collects every matching constructor rather than choosing one.
    if (formDataType == null) {
      throw new IllegalArgumentException("Cannot query for column part with null formDataType");
    }
    Set<Constructor<P>> resultSet = new HashSet<>();
    synchronized (REGISTRY_LOCK) {
      // Walks from the given class up through its superclasses while they are still
      // AbstractFormData types, so parts registered for a base form data also apply. Example:
      // MyFormData extends BaseFormData extends AbstractFormData queries MyFormData, BaseFormData
      // and AbstractFormData, then stops.
      for (Class<? extends AbstractFormData> iterType = formDataType;;) {
        Set<BuilderPartRef> refSet = s_builderParts.get(iterType);
        if (refSet != null) {
          for (BuilderPartRef ref : refSet) {
            if (ref.matchesParentEntity(parentEntityType)) {
              Constructor<P> constr = ref.getConstructor();
              resultSet.add(constr);
            }
          }
        }
        if (AbstractFormData.class.isAssignableFrom(iterType.getSuperclass())) {
          iterType = (Class<? extends AbstractFormData>) iterType.getSuperclass();
        }
        else {
          break;
        }
      }
    }
    // A new mutable set owned by the caller; empty when nothing matches.
    return resultSet;
  }

  /**
   * Returns all column part implementations registered for the given
   * parent entity, for the given field data type and its field data
   * superclasses
   */
  public static <PARENT extends IEntityPart, P extends IColumnPart<PARENT>> Collection<Constructor<P>> getColumnPartsForForFieldData(Class<PARENT> parentEntityType, Class<? extends AbstractFormFieldData> fieldDataType) {
    if (fieldDataType == null) {
      throw new IllegalArgumentException("Cannot query for column part with null fieldDataType");
    }
    Set<Constructor<P>> resultSet = new HashSet<>();
    synchronized (REGISTRY_LOCK) {
      // Same superclass walk as for form data, bounded by AbstractFormFieldData.
      for (Class<? extends AbstractFormFieldData> iterType = fieldDataType;;) {
        Set<BuilderPartRef> refSet = s_builderParts.get(iterType);
        if (refSet != null) {
          for (BuilderPartRef ref : refSet) {
            if (ref.matchesParentEntity(parentEntityType)) {
              Constructor<P> constr = ref.getConstructor();
              resultSet.add(constr);
            }
          }
        }
        if (AbstractFormFieldData.class.isAssignableFrom(iterType.getSuperclass())) {
          iterType = (Class<? extends AbstractFormFieldData>) iterType.getSuperclass();
        }
        else {
          break;
        }
      }
    }
    return resultSet;
  }

  /**
   * Attributes resolve to one constructor via uniqueBuilderPart; column refs always record a
   * non-null parent, so a null parentEntityType finds nothing.
   */
  public static <PARENT extends IEntityPart, P extends IColumnPart<PARENT>> Constructor<P> getColumnPartForAttribute(Class<PARENT> parentEntityType, Class<? extends IDataModelAttribute> attributeType) {
    if (attributeType == null) {
      throw new IllegalArgumentException("Cannot query for column part with null attributeType");
    }
    Set<BuilderPartRef> refSet;
    synchronized (REGISTRY_LOCK) {
      refSet = s_builderParts.get(attributeType);
    }
    return uniqueBuilderPart(parentEntityType, attributeType, refSet);
  }

  /**
   * Shared precondition for registerColumnPart and registerEntityPart: the class must implement
   * the role interface and be a public, non-abstract class.
   */
  private static void checkBuilderPartImplementation(Class<?> impl, Class<?> requieredImplentation) {
    if (!requieredImplentation.isAssignableFrom(impl)) {
      throw new IllegalArgumentException(impl + " does not implement " + requieredImplentation.getName());
    }
    int mod = impl.getModifiers();
    if (Modifier.isAbstract(mod)) {
      throw new IllegalArgumentException(impl + " is abstract");
    }
    if (Modifier.isInterface(mod)) {
      throw new IllegalArgumentException(impl + " is an interface");
    }
    if (!Modifier.isPublic(mod)) {
      throw new IllegalArgumentException(impl + " is not public");
    }
  }

  private static void removePartImpl(Set<BuilderPartRef> set, BuilderPartRef wantedImpl) {
    // Tolerates a missing set, so unregistering something never registered does nothing.
    if (set != null && wantedImpl != null) {
      set.remove(wantedImpl);
    }
  }

  /**
   * Checks only a prefix: each expected type must be a supertype of the parameter at the same
   * position, and extra trailing parameters are allowed. Example: a one-parameter constructor
   * (IQueryBuilder) fails against two expected types because 1 < 2, while (AccountPart,
   * NameAttribute, String) passes against (IEntityPart, IDataModelAttribute) if AccountPart
   * implements IEntityPart.
   */
  private static <IMPL extends IBuilderPart> boolean compatibleParams(Class<?>[] paramTypes, Class<?>... expectedParamSuperTypes) {
    // A null expected list accepts any constructor; the callers here always pass at least one
    // type.
    if (expectedParamSuperTypes == null) {
      return true;
    }
    if (paramTypes.length < expectedParamSuperTypes.length) {
      return false;
    }
    for (int i = 0; i < expectedParamSuperTypes.length; i++) {
      if (!expectedParamSuperTypes[i].isAssignableFrom(paramTypes[i])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Picks one constructor among refs whose parent matches. A later ref from the same declaring
   * class replaces the current winner, while one from a different class only logs a warning and
   * the first is kept. Example: refs from classes A and B both matching parent P return whichever
   * HashSet iteration yields first, with one warning.
   */
  private static <T extends IBuilderPart> Constructor<T> uniqueBuilderPart(Class<?> parentEntityType, Class<?> queryType, Set<BuilderPartRef> refSet) {
    if (refSet == null || refSet.isEmpty()) {
      return null;
    }
    else {
      BuilderPartRef winner = null;
      for (BuilderPartRef ref : refSet) {
        if (ref.matchesParentEntity(parentEntityType)) {
          if (winner == null || winner.getConstructor().getDeclaringClass() == ref.getConstructor().getDeclaringClass()) {
            winner = ref;
          }
          else {
            LOG.warn("Found multiple builder parts for " + queryType + " and parent " + parentEntityType + ": " + ref.getConstructor().getDeclaringClass() + ", " + winner.getConstructor().getDeclaringClass());
          }
        }
      }
      if (winner == null) {
        return null;
      }
      else {
        return winner.<T> getConstructor();
      }
    }
  }

  /**
   * row level permission check
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void registerRowLevelPermissionCheck(Class<? extends ICoreRowLevelPermission> permissionClass, IRowLevelPermissionEvaluator<?> evaluator) {
    // Keyed by exact permission class; a second evaluator for the same class replaces the first.
    synchronized (REGISTRY_LOCK) {
      s_rowLevelPermissionReg.put(permissionClass, (IRowLevelPermissionEvaluator) evaluator);
    }
  }

  public static void unregisterRowLevelPermissionCheck(Class<? extends ICoreRowLevelPermission> permissionClass) {
    synchronized (REGISTRY_LOCK) {
      s_rowLevelPermissionReg.remove(permissionClass);
    }
  }

  /**
   * Fails closed: a null permission, no evaluator for the exact runtime class, or any Throwable
   * from the evaluator all give false and a log entry. A subclass of a registered permission class
   * finds no evaluator, because the lookup uses getClass().
   */
  public static Boolean checkRowLevelPermission(ICoreRowLevelPermission permission) {
    if (permission == null) {
      LOG.warn("row level check with null permission", new IllegalArgumentException("permission is null"));
      return false;
    }
    IRowLevelPermissionEvaluator<ICoreRowLevelPermission> eval;
    synchronized (REGISTRY_LOCK) {
      eval = (IRowLevelPermissionEvaluator<ICoreRowLevelPermission>) s_rowLevelPermissionReg.get(permission.getClass());
    }
    if (eval == null) {
      LOG.error("no row level permission evaluator found for " + permission.getClass());
      return false;
    }
    try {
      return eval.evaluate(permission);
    }
    catch (Throwable t) {
      LOG.error("row level check failed for " + permission, t);
      return false;
    }
  }

  /**
   * domain key access check
   */
  public static <KEY, ENTITY extends IPersistenceEntity<KEY>> void registerJPAEntity(IJPAEntityRegistration<ENTITY, KEY> reg) {
    // Every registration type points to the same ref, and a later registration for a type replaces
    // an earlier one.
    synchronized (REGISTRY_LOCK) {
      JPAEntityRef<ENTITY, KEY> ref = new JPAEntityRef<ENTITY, KEY>(reg);
      for (Class<?> regType : reg.getRegistrationTypes()) {
        s_jpaEntityReg.put(regType, ref);
      }
      if (reg.isKeyOwner()) {
        final Class<?> pkClass = reg.getKeyType();
        // When another registration already owns this key type, the new one replaces it in every
        // case; the warning is skipped only when the new entity type is the old one or a subclass
        // of it. Example: old owner Person, new owner Employee extends Person replaces silently;
        // new owner Company logs a warning first.
        JPAEntityRef<?, ?> oldRef = s_jpaEntityPerOwnerKeyReg.get(pkClass);
        if (oldRef != null) {
          Class<?> oldEntityType = oldRef.getRegistration().getEntityType();
          Class<?> entityType = reg.getEntityType();
          boolean isSubclass = false;
          for (; entityType != null; entityType = entityType.getSuperclass()) {
            if (entityType.equals(oldEntityType)) {
              isSubclass = true;
              break;
            }
          }
          if (!isSubclass) {
            LOG.warn("The ownership for key " + pkClass.getSimpleName() + " was registered under " + oldRef.getRegistration().getEntityType().getSimpleName() + " and is now overridden by " + reg.getEntityType().getSimpleName());
          }
        }
        s_jpaEntityPerOwnerKeyReg.put(pkClass, ref);
      }
    }
  }

  /**
   * Accepts any one of the registration types and removes all types listed by that registration,
   * plus its key ownership entry.
   */
  public static void unregisterJPAEntity(Class<?> registrationType) {
    synchronized (REGISTRY_LOCK) {
      JPAEntityRef<?, ?> ref = s_jpaEntityReg.remove(registrationType);
      if (ref == null) {
        return;
      }
      IJPAEntityRegistration<?, ?> reg = ref.getRegistration();
      for (Class<?> regType : reg.getRegistrationTypes()) {
        s_jpaEntityReg.remove(regType);
      }
      if (reg.isKeyOwner()) {
        Class<?> pkClass = reg.getKeyType();
        s_jpaEntityPerOwnerKeyReg.remove(pkClass);
      }
    }
  }

  /**
   * Returns a new set of distinct entity classes, since several registration types share one ref.
   */
  public static Collection<Class<?>> getAllJPAEntities() {
    synchronized (REGISTRY_LOCK) {
      HashSet<Class<?>> set = new HashSet<Class<?>>();
      for (JPAEntityRef<?, ?> ref : s_jpaEntityReg.values()) {
        set.add(ref.getRegistration().getEntityType());
      }
      return set;
    }
  }

  /**
   * Unregistered types raise HibernateException; the no-arg instantiation happens after the lock
   * is released.
   */
  public static <ENTITY> ENTITY newJPAEntity(Class<ENTITY> entityType) {
    @SuppressWarnings("unchecked")
    JPAEntityRef<ENTITY, ?> ref;
    synchronized (REGISTRY_LOCK) {
      ref = (JPAEntityRef<ENTITY, ?>) s_jpaEntityReg.get(entityType);
      if (ref == null) {
        throw new HibernateException("the entity type " + entityType.getName() + " is not registered");
      }
    }
    return ref.newInstance();
  }

  @SuppressWarnings("unchecked")
  public static <ENTITY> IJPAEntityRegistration<ENTITY, ?> getJPAEntityRegistration(Class<ENTITY> entityType) {
    JPAEntityRef<ENTITY, ?> ref;
    synchronized (REGISTRY_LOCK) {
      ref = (JPAEntityRef<ENTITY, ?>) s_jpaEntityReg.get(entityType);
      if (ref == null) {
        return null;
      }
    }
    return ref.getRegistration();
  }

  @SuppressWarnings("unchecked")
  public static <ENTITY> IJPAEntityRegistration<ENTITY, ?> getJPAEntityRegistrationByKey(Class<? extends IDomainKey> keyType) {
    JPAEntityRef<ENTITY, ?> ref;
    synchronized (REGISTRY_LOCK) {
      ref = (JPAEntityRef<ENTITY, ?>) s_jpaEntityPerOwnerKeyReg.get(keyType);
      if (ref == null) {
        return null;
      }
    }
    return ref.getRegistration();
  }

  /**
   * Returns null for a null key, false when no owner is registered for the key's exact runtime
   * class, and otherwise the owner's access check, which itself turns failures into false.
   */
  public static <ENTITY, KEY> Boolean checkDomainKeyAccess(RowLevelAccessType accessType, KEY key) throws ProcessingException {
    if (key == null) {
      return null;
    }
    @SuppressWarnings("unchecked")
    JPAEntityRef<ENTITY, KEY> ref;
    synchronized (REGISTRY_LOCK) {
      ref = (JPAEntityRef<ENTITY, KEY>) s_jpaEntityPerOwnerKeyReg.get(key.getClass());
    }
    if (ref == null) {
      LOG.error("no row level key evaluator found for " + key.getClass());
      return false;
    }
    return ref.checkKeyAccess(key, accessType);
  }

  /**
   * Like checkDomainKeyAccess, but a missing owner or a missing partition evaluator gives null
   * instead of false, and exceptions from the evaluator are not caught.
   */
  public static <ENTITY, KEY> Uid getPartitionUid(KEY key) throws ProcessingException {
    if (key == null) {
      return null;
    }
    @SuppressWarnings("unchecked")
    JPAEntityRef<ENTITY, KEY> ref;
    synchronized (REGISTRY_LOCK) {
      ref = (JPAEntityRef<ENTITY, KEY>) s_jpaEntityPerOwnerKeyReg.get(key.getClass());
    }
    if (ref == null) {
      LOG.error("no partition evaluator found for " + key.getClass());
      return null;
    }
    return ref.getPartitionUid(key);
  }

  /**
   * database manager
   */
  public static IDatabaseManager getDatabaseManager() {
    return s_databaseManager;
  }

  public static void setDatabaseManager(IDatabaseManager db) {
    s_databaseManager = db;
  }

  /**
   * interfaces processor
   */
  public static void registerInterfacesProcessor(Uid uid, Class<? extends IInterfacesProcessor> interfacesProcessorClass, Class<? extends IStage1Bean> stage1BeanClass, Class<? extends IStage2Bean> stage2BeanClass, Class<? extends IStageBadBean> stageBadBeanClass) {
    // Only classes are stored; getInterfacesProcessor builds a new processor from them on each
    // call.
    synchronized (REGISTRY_LOCK) {
      s_interfacesProcessors.put(uid, new InterfacesProcessorRef(interfacesProcessorClass, stage1BeanClass, stage2BeanClass, stageBadBeanClass));
    }
  }

  public static Collection<Uid> getAllInterfacesProcessorUids() {
    synchronized (REGISTRY_LOCK) {
      // Copies the keys so the caller can iterate after the lock is released.
      ArrayList<Uid> list = new ArrayList<Uid>();
      for (Uid uid : s_interfacesProcessors.keySet()) {
        list.add(uid);
      }
      return list;
    }
  }

  public static IInterfacesProcessor getInterfacesProcessor(Uid uid) {
    // An unknown uid throws IllegalArgumentException from getInterfacesProcessorRef; a processor
    // that fails to construct yields null instead.
    return getInterfacesProcessorRef(uid).getInstance();
  }

  public static Class<? extends IStageBadBean> getInterfacesProcessorBadBeanClass(Uid uid) {
    return getInterfacesProcessorRef(uid).getStageBadBeanClass();
  }

  public static Class<? extends IStage2Bean> getInterfacesProcessorStage2BeanClass(Uid uid) {
    return getInterfacesProcessorRef(uid).getStage2BeanClass();
  }

  private static InterfacesProcessorRef getInterfacesProcessorRef(Uid uid) {
    synchronized (REGISTRY_LOCK) {
      InterfacesProcessorRef ref = s_interfacesProcessors.get(uid);
      if (ref == null) {
        throw new IllegalArgumentException("there is no interface processor for " + uid + " in the domain registry");
      }
      return ref;
    }
  }

  public static void unregisterInterfacesProcessor(Uid uid) {
    synchronized (REGISTRY_LOCK) {
      s_interfacesProcessors.remove(uid);
    }
  }

  /*
   * Scheduling
   */
  public static void registerJob(IJob job) {
    synchronized (REGISTRY_LOCK) {
      // Keyed by the job's own key, so registering a job with an equal key replaces the earlier
      // one.
      s_jobs.put(job.getJobKey(), job);
    }
  }

  public static void unregisterJob(JobKey jobKey) {
    synchronized (REGISTRY_LOCK) {
      s_jobs.remove(jobKey);
    }
  }

  public static Collection<IJob> getAllJobs() {
    synchronized (REGISTRY_LOCK) {
      // A read-only view backed by the map, not a copy as in getJobFactories.
      return Collections.unmodifiableCollection(s_jobs.values());
    }
  }

  public static IJob getJob(JobKey jobKey) {
    synchronized (REGISTRY_LOCK) {
      return s_jobs.get(jobKey);
    }
  }

  public static void registerJobFactory(Class<? extends IJobFactory> factoryType, Uid... jobTypeUids) {
    synchronized (REGISTRY_LOCK) {
      // One factory class can serve several job type uids; null uids are skipped, and a uid
      // already mapped is taken over by this factory.
      for (Uid jobTypeUid : jobTypeUids) {
        if (jobTypeUid != null) {
          s_jobFactories.put(jobTypeUid, factoryType);
        }
      }
    }
  }

  public static void unregisterJobFactory(Uid jobTypeUid) {
    synchronized (REGISTRY_LOCK) {
      s_jobFactories.remove(jobTypeUid);
    }
  }

  public static JobFactories getJobFactories() {
    Map<Uid, Class<? extends IJobFactory>> jobFactoriesByJobTypes;
    synchronized (REGISTRY_LOCK) {
      // Copies under the lock so the returned JobFactories is a snapshot unaffected by later
      // registrations.
      jobFactoriesByJobTypes = new HashMap<Uid, Class<? extends IJobFactory>>(s_jobFactories);
    }
    return new JobFactories(jobFactoriesByJobTypes);
  }

  /*
   * Code transfer
   */
  public static void registerCodeTransferHandler(Class<? extends ICodeType> codeType, Class<? extends ICodeTransferHandler> handlerClass) {
    synchronized (REGISTRY_LOCK) {
      // Every code transfer call delegates to the helper while holding the lock, so the helper is
      // only reached under REGISTRY_LOCK from here.
      s_codeTransferHandlerRegistryHelper.registerCodeTransferHandler(codeType, handlerClass);
    }
  }

  public static void unregisterCodeTransferHandler(Class<? extends ICodeTransferHandler> handlerClass) {
    synchronized (REGISTRY_LOCK) {
      s_codeTransferHandlerRegistryHelper.unregisterCodeTransferHandler(handlerClass);
    }
  }

  public static ICodeTransferHandler getCodeTransferHandler(String codeTransferHandlerClass) {
    synchronized (REGISTRY_LOCK) {
      return s_codeTransferHandlerRegistryHelper.getCodeTransferHandler(codeTransferHandlerClass);
    }
  }

  public static ICodeTransferHandler getBestMatchingCodeTransferHandler(ConfigurationExportSession session, Class<? extends ICoreCodeType> codeTypeClass, Uid sourceSystemUid) throws ProcessingException {
    synchronized (REGISTRY_LOCK) {
      return s_codeTransferHandlerRegistryHelper.getBestMatchingCodeTransferHandler(session, codeTypeClass, sourceSystemUid);
    }
  }

  /*
   * Code export
   */
  public static void registerCodeExportHandler(long codeTypeId, Class<? extends ICodeExportHandler> handlerClass) {
    synchronized (REGISTRY_LOCK) {
      // One handler class per code type id; registering the same id again replaces it.
      s_codeExportHandlerMap.put(codeTypeId, handlerClass);
    }
  }

  public static Class<? extends ICodeExportHandler> getCodeExportHandler(long codeTypeId) {
    synchronized (REGISTRY_LOCK) {
      return s_codeExportHandlerMap.get(codeTypeId);
    }
  }

  /*
   * Item Summary
   */

  public static <F extends IItemSummaryFieldDescriptor> void registerItemSummaryServerHandlerFor(Class<F> fieldDescClass, Class<? extends IItemSummaryServerHandler<F>> handlerClass) {
    synchronized (REGISTRY_LOCK) {
      // Each registration makes a new ref, so a re-registered descriptor gets a fresh lazily
      // created handler instance.
      s_itemSummaryFieldToHandlerMap.put(fieldDescClass, new ItemSummaryServerHandlerRef(handlerClass));
    }
  }

  public static <F extends IItemSummaryFieldDescriptor> void unregisterItemSummaryServerHandlerFor(Class<F> fieldDescClass, Class<? extends IItemSummaryServerHandler<F>> handlerClass) {
    synchronized (REGISTRY_LOCK) {
      // Removes by descriptor class alone; handlerClass is not consulted.
      s_itemSummaryFieldToHandlerMap.remove(fieldDescClass);
    }
  }

  public static <T extends IItemSummaryFieldDescriptor> IItemSummaryServerHandler<T> getItemSummaryServerHandlerFor(Class<T> fieldDescClass) {
    ItemSummaryServerHandlerRef ref;
    synchronized (REGISTRY_LOCK) {
      ref = s_itemSummaryFieldToHandlerMap.get(fieldDescClass);
    }
    // The shared handler is created on first lookup, outside the lock; creation failures surface
    // as IllegalArgumentException.
    return ref == null ? null : (IItemSummaryServerHandler<T>) ref.getSharedInstance();
  }

  /*
   * Report extensions (variables)
   */

  public static void registerReportVariableExtension(Class<? extends IVariableExtension> reportVariableExtension) {
    synchronized (REGISTRY_LOCK) {
      // Clears the cache before changing the map so the next getAllReportVariableExtensions
      // rebuilds from the new contents.
      s_reportVariableExtensionsCached = null;
      s_reportVariableExtensionMap.put(reportVariableExtension, new ReportVariableExtensionRef(reportVariableExtension));
    }
  }

  public static void unregisterReportVariableExtension(Class<? extends IVariableExtension> reportVariableExtension) {
    synchronized (REGISTRY_LOCK) {
      s_reportVariableExtensionsCached = null;
      s_reportVariableExtensionMap.remove(reportVariableExtension);
    }
  }

  public static Collection<IVariableExtension> getAllReportVariableExtensions() {
    // Builds the list once per change of the map; each ref keeps its own instance, so a rebuild
    // reuses instances already created. An extension whose construction throws is logged and left
    // out, and is tried again only after the next register or unregister.
    if (s_reportVariableExtensionsCached == null) {
      ArrayList<IVariableExtension> list = new ArrayList<>();

      synchronized (REGISTRY_LOCK) {
        for (ReportVariableExtensionRef ref : s_reportVariableExtensionMap.values()) {
          try {
            list.add(ref.getSharedInstance());
          }
          catch (Throwable t) {
            LOG.error("could not create a new instanceof of " + ref.getClazz(), t);
          }
        }
      }
      s_reportVariableExtensionsCached = Collections.unmodifiableCollection(list);
    }
    return s_reportVariableExtensionsCached;
  }

  //
  // helper classes
  //

  private static class JPAEntityRef<ENTITY, KEY> {
    /**
     * Wraps one registration; the unchecked cast in the constructor lets the loosely typed maps
     * hand back typed refs.
     */
    private final IJPAEntityRegistration<ENTITY, KEY> m_reg;

    @SuppressWarnings("unchecked")
    JPAEntityRef(IJPAEntityRegistration<?, ?> reg) {
      m_reg = (IJPAEntityRegistration<ENTITY, KEY>) reg;
    }

    IJPAEntityRegistration<ENTITY, KEY> getRegistration() {
      return m_reg;
    }

    /**
     * Fails closed: a registration without an access check, or any Throwable from the check,
     * returns false with an error log.
     */
    boolean checkKeyAccess(KEY key, RowLevelAccessType accessType) {
      IDomainKeyAccessCheck<KEY> eval = m_reg.getAccessCheck();
      if (eval == null) {
        LOG.error("no row level key evaluator found for " + key.getClass() + " on " + m_reg.getEntityType());
        return false;
      }
      try {
        return eval.check(key, accessType);
      }
      catch (Throwable t) {
        LOG.error("row level check failed for " + key + ", " + accessType, t);
        return false;
      }
    }

    Uid getPartitionUid(KEY key) throws ProcessingException {
      IDomainKeyToPartitionEvaluator<KEY> eval = m_reg.getPartitionEvaluator();
      if (eval == null) {
        LOG.error("no partition evaluator found for " + key.getClass() + " on " + m_reg.getEntityType());
        return null;
      }
      return eval.getPartitionUid(key);
    }

    /**
     * Uses the entity class's no-arg constructor; any failure is rethrown as
     * IllegalArgumentException.
     */
    ENTITY newInstance() {
      try {
        return m_reg.getEntityType().newInstance();
      }
      catch (Throwable t) {
        throw new IllegalArgumentException("could not create a new instanceof of " + m_reg.getEntityType(), t);
      }
    }
  }

  /**
   * Pairs a part constructor with the parent entity type its first parameter expects; the parent
   * is null for root parts.
   */
  private static class BuilderPartRef {
    private final Constructor<?> m_constructor;
    private final Class<?> m_parentEntityType;

    BuilderPartRef(Constructor<?> constructor, Class<?> parentEntityType) {
      m_constructor = constructor;
      m_parentEntityType = parentEntityType;
    }

    /**
     * Example: a ref with parent AccountPart matches queries for AccountPart or any subclass of
     * it, but not for a superclass.
     */
    boolean matchesParentEntity(Class<?> inputParentEntityType) {
      // note that both m_parentEntityType and inputParentEntityType may be null at the same time
      if (m_parentEntityType == inputParentEntityType) {
        return true;
      }
      // a registered parent entity also matches its subclasses
      else if (m_parentEntityType != null && inputParentEntityType != null && m_parentEntityType.isAssignableFrom(inputParentEntityType)) {
        return true;
      }
      else {
        return false;
      }
    }

    <T> Constructor<T> getConstructor() {
      return (Constructor<T>) m_constructor;
    }

    @Override
    public int hashCode() {
      return m_constructor.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
      // Identity is the constructor alone, so refs differing only in parent type are equal and a
      // set keeps one of them; this is what lets unregistering rebuild a ref and remove it.
      return m_constructor.equals(((BuilderPartRef) obj).m_constructor);
    }
  }

  private static class InterfacesProcessorRef {
    private final Class<? extends IInterfacesProcessor> m_interfacesProcessorClass;
    private final Class<? extends IStage1Bean> m_stage1BeanClass;
    private final Class<? extends IStage2Bean> m_stage2BeanClass;
    private final Class<? extends IStageBadBean> m_stageBadBeanClass;

    public InterfacesProcessorRef(Class<? extends IInterfacesProcessor> interfacesProcessorClass, Class<? extends IStage1Bean> stage1BeanClass, Class<? extends IStage2Bean> stage2BeanClass, Class<? extends IStageBadBean> stageBadBeanClass) {
      m_interfacesProcessorClass = interfacesProcessorClass;
      m_stage1BeanClass = stage1BeanClass;
      m_stage2BeanClass = stage2BeanClass;
      m_stageBadBeanClass = stageBadBeanClass;
    }

    public Class<? extends IStageBadBean> getStageBadBeanClass() {
      return m_stageBadBeanClass;
    }

    public Class<? extends IStage2Bean> getStage2BeanClass() {
      return m_stage2BeanClass;
    }

    public IInterfacesProcessor getInstance() {
      try {
        // The processor class must have a public constructor taking three Class arguments, which
        // receive the stage 1, stage 2 and bad bean classes in that order.
        Constructor<? extends IInterfacesProcessor> constructor = m_interfacesProcessorClass.getConstructor(Class.class, Class.class, Class.class);
        return constructor.newInstance(m_stage1BeanClass, m_stage2BeanClass, m_stageBadBeanClass);
      }
      catch (Exception e) {
        LOG.error("Exception occured creating an instance of the interfaces processor", e);
        return null;
      }
    }
  }

  private static class ItemSummaryServerHandlerRef {
    private final Class<? extends IItemSummaryServerHandler<?>> m_clazz;
    private IItemSummaryServerHandler<?> m_instance;

    ItemSummaryServerHandlerRef(Class<? extends IItemSummaryServerHandler<?>> clazz) {
      m_clazz = clazz;
    }

    /**
     * Creates the handler on first use and returns the same object afterwards.
     */
    IItemSummaryServerHandler<?> getSharedInstance() {
      if (m_instance == null) {
        try {
          m_instance = m_clazz.newInstance();
        }
        catch (Throwable t) {
          throw new IllegalArgumentException("could not create a new instanceof of " + m_clazz, t);
        }
      }
      return m_instance;
    }
  }

  private static class ReportVariableExtensionRef {
    private final Class<? extends IVariableExtension> m_clazz;
    private IVariableExtension m_instance;

    ReportVariableExtensionRef(Class<? extends IVariableExtension> clazz) {
      m_clazz = clazz;
    }

    public Class<? extends IVariableExtension> getClazz() {
      return m_clazz;
    }

    /**
     * Exceptions from construction propagate unchanged; getAllReportVariableExtensions catches and
     * logs them.
     */
    IVariableExtension getSharedInstance() throws Exception {
      if (m_instance == null) {
        m_instance = m_clazz.newInstance();
      }
      return m_instance;
    }
  }
}

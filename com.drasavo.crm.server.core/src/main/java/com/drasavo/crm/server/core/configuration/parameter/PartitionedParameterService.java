/*
 * A partitioned cache of parameter instances. The cache work is done by an inner support object,
 * which calls back into this service to create keys, instances and caches. Getters such as
 * getAllParameters read through the same support. calculateOwnerCacheKey maps a requested
 * partition to the nearest partition on its path to the root that actually stores a value, so that
 * partitions without their own value share the cache entry of that owner.
 */
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.server.core.common.cache.AbstractPartitionedCacheService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheImpl;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheKey;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheRequest;
import com.drasavo.crm.shared.core.common.cache.PartitionedCacheResponse;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractPartitionedParameterServiceSupport;
import com.drasavo.crm.shared.core.configuration.parameter.IParameter;
import com.drasavo.crm.shared.core.configuration.parameter.IPartitionedParameterProviderService;
import com.drasavo.crm.shared.core.configuration.parameter.ParameterKey;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.osgi.framework.FrameworkUtil;

/**
 * A priority of -1 ranks this service below registered services of the same interface with a
 * higher priority.
 */
@Priority(-1)
public class PartitionedParameterService extends AbstractPartitionedCacheService<IParameter<?, ?>> implements IPartitionedParameterProviderService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PartitionedParameterService.class);

  public PartitionedParameterService() {
    super();
    // The support is created inside the constructor. An overriding createSupport therefore runs
    // before any field initializers of a subclass.
    setSupport(createSupport());
  }

  protected AbstractPartitionedParameterServiceSupport createSupport() {
    // All partitioned caches share the global lock from PartitionedCachesLock.
    return new P_PartitionedParameterServiceSupport(PartitionedCachesLock.LOCK);
  }

  @Override
  protected AbstractPartitionedParameterServiceSupport getSupport() {
    return (AbstractPartitionedParameterServiceSupport) super.getSupport();
  }

  /**
   * Determines the most specific partition on the path to the root that holds a value for the requested parameter.
   */
  @Override
  public PartitionedCacheKey<IParameter<?, ?>> calculateOwnerCacheKey(final PartitionedCacheKey<IParameter<?, ?>> requestKey) {
    // This is the fallback answer, kept when the query fails or when no partition on the path
    // holds a value.
    Uid mostSpecificUsedPartitionUid = requestKey.getPartitionUid();
    try {
      String parameterId = CoreUtility.getParameterId(requestKey.getItemClass());
      Uid partitionUid = requestKey.getPartitionUid();

      ParameterKey parameterKey = ParameterKey.create(parameterId);
      // The loop below takes the first match, so the path is read from the most specific partition
      // toward the root. For example, with path [C, B, master] and values stored for B and master,
      // the owner is B.
      Uid[] pathToRoot = CODES.getCodeType(PartitionCodeType.class).getPathToRoot(partitionUid);
      BsiParameter_aliased parameter = new BsiParameter_aliased("u");
      BsiParameterPartition_aliased parameterPartition = new BsiParameterPartition_aliased("o");
      CoreBinds binds = new CoreBinds();

      // Collects, as raw Long ids, the partitions on the path that have a stored row for this
      // parameter key. The union also always adds the literal 1 from BsiDual to the result.
      HashSet<Long> usedPartitionUidSet = new HashSet<>(binds.applyQueryParameters(JPA.createSQL92Query(Long.class, (
          QL.select("1")
              .from("BsiDual")
              .unionSelect(parameterPartition.partitionUid)
              .from(parameterPartition.TABLE)
              .joinImplicit(parameterPartition.joinParameter, parameter.ALIAS, QL.eq(parameter.key, binds.setParameterKey(parameterKey)))
              .where(QL.in(parameterPartition.partitionUid, binds.setList(pathToRoot)))))
      ).list());

      for (Uid p : pathToRoot) {
        // Uid values are unwrapped to compare them with the Long ids the query returns.
        if (usedPartitionUidSet.contains(p.unwrap())) {
          mostSpecificUsedPartitionUid = p;
          break;
        }
      }

    }
    catch (Exception e) {
      // Any failure is logged instead of thrown, so the cache lookup still continues, keyed by the
      // request partition.
      LOG.error("error calculating owner partition for cache key: " + requestKey + ", using request partition: " + requestKey.getPartitionUid(), e);
    }
    // The key keeps the item class and the owner partition, with null in the middle argument.
    return new PartitionedCacheKey<IParameter<?, ?>>(requestKey.getItemClass(), null, mostSpecificUsedPartitionUid);
  }

  /**
   * Every callback delegates to the outer service, so overriding the outer methods also changes
   * how the cache behaves.
   */
  protected class P_PartitionedParameterServiceSupport extends AbstractPartitionedParameterServiceSupport {

    public P_PartitionedParameterServiceSupport(ReentrantReadWriteLock cacheLock) {
      super(cacheLock);
    }

    @Override
    public PartitionedCacheKey<IParameter<?, ?>> createCacheKey(Class<? extends IParameter<?, ?>> itemClass) {
      return PartitionedParameterService.this.createCacheKey(itemClass);
    }

    @Override
    public List<PartitionedCacheResponse<IParameter<?, ?>>> createInstances(List<PartitionedCacheRequest<IParameter<?, ?>>> requests) {
      return PartitionedParameterService.this.createInstances(requests);
    }

    @Override
    public String getSystemIdentification() throws ProcessingException {
      return PartitionedParameterService.this.getSystemIdentification();
    }

    @Override
    public IPartitionedCacheImpl<IParameter<?, ?>> createCacheInternal(ReentrantReadWriteLock lock) {
      return PartitionedParameterService.this.createCacheInternal(lock);
    }
  }

  @Override
  public String getSystemIdentification() throws ProcessingException {
    // Read from the OSGi bundle context property. This gives null when the property is not set.
    return FrameworkUtil.getBundle(getClass()).getBundleContext().getProperty("com.drasavo.crm.server.core.systemidentification");
  }

  @Override
  public Collection<IParameter<?, ?>> getAllParameters() {
    // These getters only delegate to the support created in the constructor.
    return getSupport().getAllParameters();
  }

  @Override
  public Integer getMaxOutlineRowCountForCurrentUserAgent() throws ProcessingException {
    return getSupport().getMaxOutlineRowCountForCurrentUserAgent();
  }

  @Override
  public String getDefaultCountryISOCode() throws ProcessingException {
    return getSupport().getDefaultCountryISOCode();
  }

}

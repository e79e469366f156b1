/*
 * Resolves the calling user from the JAAS subject, builds and caches that user's permission
 * collection, and answers permission and permission-level checks from it. initializeService
 * creates the cache, and the cache calls back into execCreateUserPermissionMap, which finds the
 * user key in BsiUser and builds a read-only collection. Row-level permissions are first put to
 * the domain registry. Clearing methods clear locally, record who changed what when cluster
 * synchronization is enabled, and publish a cluster notification.
 */
package com.drasavo.crm.server.core.common.security;

import static org.eclipse.scout.ql.QL.addDays;
import static org.eclipse.scout.ql.QL.and;
import static org.eclipse.scout.ql.QL.coalesce;
import static org.eclipse.scout.ql.QL.currentDate;
import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.gt;
import static org.eclipse.scout.ql.QL.lower;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.clustersync.ClusterSynchronizationStatusInfo;
import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.server.core.common.cache.TransactionalCacheServerLockingStrategy;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.common.cache.PartitionedCachesLock;
import com.drasavo.crm.shared.core.common.security.CoreAllPermissionCollection;
import com.drasavo.crm.shared.core.common.security.CorePermissionCache;
import com.drasavo.crm.shared.core.common.security.CorePermissionCollection;
import com.drasavo.crm.shared.core.common.security.ICoreAccessControlService;
import com.drasavo.crm.shared.core.common.security.ICorePermissionCacheCallbackProvider;
import com.drasavo.crm.shared.core.common.security.ICorePermissionCacheImpl;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.common.security.IPermissionLevel;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.security.AccessController;
import java.security.Permission;
import java.security.Permissions;
import java.security.Principal;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.Subject;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.services.common.clientnotification.AllUserFilter;
import org.eclipse.scout.rt.server.services.common.clientnotification.SingleUserFilter;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.security.AccessControlChangedNotification;
import org.eclipse.scout.rt.shared.services.common.security.IAccessControlService;
import org.eclipse.scout.rt.shared.services.common.security.ResetAccessControlChangedNotification;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.ServiceRegistration;

public class CoreAccessControlService extends AbstractService implements IClusterSynchronizationAccessControlService,ICoreAccessControlService, IAccessControlService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreAccessControlService.class);

  /**
   * Assigned in initializeService and read by request threads without locking, hence volatile;
   * initializeService must run before any check, since every lookup dereferences it.
   */
  private volatile CorePermissionCache m_cache;
  /**
   * Tried in array order by getUserIdOfCurrentSubject; the first pattern that matches a principal
   * name decides the user id.
   */
  private final Pattern[] m_userIdSearchPatterns;
  /**
   * fillClusterServiceStatus reads the three status values under this lock so they are copied as
   * one set.
   */
  private final Object m_statusInfoLock = new Object();
  private final ClusterSynchronizationStatusInfo m_statusInfo = new ClusterSynchronizationStatusInfo();

  public CoreAccessControlService() {
    m_userIdSearchPatterns = createUserIdSearchPatterns();
  }

  @Override
  public void initializeService(ServiceRegistration registration) {
    super.initializeService(registration);
    m_cache = createCache();
  }

  protected Pattern[] createUserIdSearchPatterns() {
    return new Pattern[]{
        Pattern.compile(".*\\\\([^/@]+)"),
        Pattern.compile(".*\\\\([^/@]+)[/@].*"),
        Pattern.compile("([^/@]+)"),
        Pattern.compile("([^/@]+)[/@].*")
    };
  }

  /**
   * Returns a copy, so callers cannot change the array used for matching. Matching reads the field
   * directly, so overriding this getter does not change which patterns are applied;
   * createUserIdSearchPatterns does.
   */
  protected Pattern[] getUserIdSearchPatterns() {
    Pattern[] userIdSearchPatternCopy = new Pattern[m_userIdSearchPatterns.length];
    System.arraycopy(m_userIdSearchPatterns, 0, userIdSearchPatternCopy, 0, m_userIdSearchPatterns.length);
    return userIdSearchPatternCopy;
  }

  protected CorePermissionCache createCache() {
    return new CorePermissionCache(new ICorePermissionCacheCallbackProvider() {
      @Override
      public String normalize(String userId) {
        // Lower-cases with a fixed locale so the result does not depend on the server's default
        // locale.
        return (userId != null ? userId.toLowerCase(Locale.US) : null);
      }

      @Override
      public CorePermissionCollection create(String userId) {
        try {
          // Any failure is logged and the cache receives null for that user instead of an
          // exception.
          return execCreateUserPermissionMap(userId);
        }
        catch (Throwable t) {
          LOG.error("failed building user permission map: userId=" + userId, t);
        }
        return null;
      }

      @Override
      public void notifyUsers(String... userIds) {
        for (String userId : userIds) {
          try {
            // Each user gets a separate notification with a 120000 ms (two-minute) filter timeout.
            // Failures are caught per user, so one failure does not stop the rest from being
            // notified.
            SERVICES.getService(ICoreClientNotificationService.class).putNotification(new AccessControlChangedNotification(null), new SingleUserFilter(userId, 2 * 60 * 1000));
          }
          catch (Throwable t) {
            LOG.error("failed notifying client for permission changes: userId=" + userId, t);
          }
        }
      }

      @Override
      public ICorePermissionCacheImpl createCacheInternal() {
        return new CorePermissionCacheServerImpl(new TransactionalCacheServerLockingStrategy(PartitionedCachesLock.LOCK));
      }

    });
  }

  protected CorePermissionCollection execCreateUserPermissionMap(String userId) throws ProcessingException {
    // The superuser id, compared without regard to case, gets an all-permissions collection with
    // no database lookup.
    if (ServerDomainRegistry.getSuperUserJobFactory().getSuperUserId().equalsIgnoreCase(userId)) {
      return new CoreAllPermissionCollection();
    }
    else {
      // Marked read-only before it is handed to the cache and shared among all callers for that
      // user.
      CorePermissionCollection pc = new CorePermissionCollectionBuilder().build(getUserKey(userId));
      pc.setReadOnly();
      return pc;
    }
  }

  @Override
  public UserKey getUserKey(String userId) {
    // The account must be unlocked and active, and its expiry must lie after today. A missing
    // expiry is replaced by tomorrow, so it passes; an expiry equal to today is not greater and
    // fails.
    QL.ICondition nonSuperuser = and(eq("accountLocked", 0L),
        eq("active", 1L),
        gt(
            coalesce("evtAccountExpiry", addDays(currentDate(), "1")),
            currentDate()
        )
        );

    // For the superuser id the account-state condition is replaced by null, leaving the username
    // comparison as the only real condition.
    if (ServerDomainRegistry.getSuperUserJobFactory().getSuperUserId().equalsIgnoreCase(userId)) {
      nonSuperuser = null;
    }
    CoreBinds binds = new CoreBinds();
    // Both sides of the username comparison are lower-cased, so the match ignores case. The query
    // runs as superuser and expects at most one row.
    return binds.applyQueryParameters(JPA.createSuperUserSQL92Query(
        UserKey.class,
        select("key")
        .from("BsiUser")
        .where(
            eq(lower("username"), lower(binds.setString(userId))),
            nonSuperuser)
            )).uniqueResult();
  }

  public String getUserIdOfCurrentSubject() {
    // Subject.getSubject returns null when the current code runs without an associated subject, so
    // no user id is resolved then.
    Subject s = Subject.getSubject(AccessController.getContext());
    if (s == null) return null;
    if (m_userIdSearchPatterns == null) return null;
    for (Principal p : s.getPrincipals()) {
      // Lower-cased with the default locale, unlike normalize in the cache callbacks, which uses
      // Locale.US.
      String name = p.getName().toLowerCase();
      for (Pattern pat : m_userIdSearchPatterns) {
        Matcher m = pat.matcher(name);
        // matches() needs the whole name to fit. Group 1 is the account part, and the first
        // principal with any matching pattern decides the result.
        if (m.matches()) {
          return m.group(1);
        }
      }
    }
    return null;
  }

  public CorePermissionCollection getUserPermissionMap(String userId) {
    // Reads through the cache created in initializeService, which uses the callbacks above to
    // normalize ids and build collections.
    return m_cache.get(userId);
  }

  @Override
  public boolean checkPermission(Permission p) {
    if(p instanceof ICoreRowLevelPermission){
      Boolean returnValue = ServerDomainRegistry.checkRowLevelPermission((ICoreRowLevelPermission)p);
      // A row-level check the registry cannot decide (null) counts as denied.
      return returnValue == null ? false: returnValue;
    }
    return getUserPermissionMap(getUserIdOfCurrentSubject()).implies(p);
  }


  @Override
  public boolean checkPermissionOrLevel(Permission p, Uid partitionUid) {
    if(p instanceof ICoreRowLevelPermission){
      Boolean returnValue = ServerDomainRegistry.checkRowLevelPermission((ICoreRowLevelPermission)p);
      // Unlike checkPermission, an undecided row-level check here falls back to the permission
      // level in the given partition. The partition is required only on this path, and any level
      // other than NONE grants.
      if(returnValue == null){
        if(partitionUid == null){
          throw new IllegalArgumentException("partitionUid must be set");
        }
        if(getPermissionLevel(p.getName(), partitionUid) != IPermissionLevel.NONE){
          return true;
        }
        return false;
      }
      return returnValue;
    }
    return getUserPermissionMap(getUserIdOfCurrentSubject()).implies(p);
  }

  @Override
  public Uid getPartitionUid(IDomainKey objectKey) throws ProcessingException {
    Uid partitionUid = ServerDomainRegistry.getPartitionUid(objectKey);
    if(partitionUid == null){
      // Objects the registry maps to no partition fall back to the current partition.
      partitionUid = PartitionUid.get();
    }
    return partitionUid;
  }

  @Override
  public IPermissionLevel getPermissionLevel(String permissionName, Uid scopePartitionUid) {
    if (permissionName == null) return IPermissionLevel.NONE;
    if (scopePartitionUid == null) {
      // A null scope means the master partition. The collection is then queried with the partition
      // chain from the scope up to the root.
      scopePartitionUid = PartitionCodeType.MasterPartitionCode.UID;
    }
    return getUserPermissionMap(getUserIdOfCurrentSubject()).getPermissionLevel(permissionName, CODES.getCodeType(PartitionCodeType.class).getPathToRoot(scopePartitionUid));
  }

  @Override
  public int getPermissionLevel(Permission p) {
    LOG.error("This method is not supported. Example Suite uses an advanced granting system");
    // Always 0: levels are served only by getPermissionLevel(String, Uid).
    return 0;
  }

  @Override
  public Permissions getPermissions() {
    LOG.error("This method is not supported. Example Suite uses an advanced granting system");
    return null;
  }

  @Override
  public boolean isProxyService() {
    return false;
  }

  @Override
  public void clearCache() {
    String changedUserId = AbstractCoreServerSession.get().getUserId();
    String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();
    // Clears this node first, then publishes a notification without user ids. A failed publish is
    // only logged, so the local clear still stands.
    clearCacheInternal(changedUserId, changedClusterNodeId);
    try {
      SERVICES.getService(IClusterSynchronizationJmsAdapterService.class)
      .publishClusterNotification(new AccessControlCacheChangedClusterNotification());
    }
    catch (Throwable t) {
      LOG.error("failed notifying cluster for permission changes", t);
    }

  }

  @Override
  public void clearCacheInternal(String changedUserId, String changedClusterNodeId) {
    // Status is recorded only with cluster synchronization enabled; the user and node id passed in
    // are those of the node that started the change.
    if (Activator.getDefault().getClusterSynchronizationInfo().isEnabled()) {
      m_statusInfo.setLastChangedDate(new Date());
      m_statusInfo.setLastChangedClusterNodeId(changedClusterNodeId);
      m_statusInfo.setLastChangedUserId(changedUserId); // last change user of cluster node = userId from publishing client
    }

    m_cache.clearAll();
    // Sent without cluster distribution, so it goes to this node's client sessions only; the 2 *
    // 60 * 1000 value is 120000 ms.
    SERVICES.getService(ICoreClientNotificationService.class).putNonClusterDistributedNotification(new ResetAccessControlChangedNotification(), new AllUserFilter(2 * 60 * 1000));
  }

  @Override
  public void clearCacheOfUserIds(String... userIds) {
    String changedUserId = AbstractCoreServerSession.get().getUserId();
    String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();
    // Same order as clearCache: local clear first, then a cluster notification carrying the same
    // ids.
    clearCacheOfUserIdsInternal(changedUserId, changedClusterNodeId, userIds);
    try {
      AccessControlCacheChangedClusterNotification clusterNotification = new AccessControlCacheChangedClusterNotification();
      clusterNotification.setUserIds(userIds);
      SERVICES.getService(IClusterSynchronizationJmsAdapterService.class)
      .publishClusterNotification(clusterNotification);
    }
    catch (Throwable t) {
      LOG.error("failed notifying cluster for permission changes", t);
    }
  }

  @Override
  public void clearCacheOfUserIdsInternal(String changedUserId, String changedClusterNodeId, String... userIds) {
    if (Activator.getDefault().getClusterSynchronizationInfo().isEnabled()) {
      m_statusInfo.setLastChangedDate(new Date());
      m_statusInfo.setLastChangedClusterNodeId(changedClusterNodeId);
      m_statusInfo.setLastChangedUserId(changedUserId); // last change user of cluster node = userId from publishing client
    }
    // Only the listed users' entries are cleared; other users keep their cached collections.
    m_cache.clear(userIds);
  }

  @Override
  public void fillClusterServiceStatus(ClusterServiceStatus serviceStatus) {
    synchronized (m_statusInfoLock) {
      serviceStatus.setLastChangedDate(m_statusInfo.getLastChangedDate());
      serviceStatus.setLastChangedUserId(m_statusInfo.getLastChangedUserId());
      serviceStatus.setLastChangedClusterNodeId(m_statusInfo.getLastChangedClusterNodeId());
    }
  }

}

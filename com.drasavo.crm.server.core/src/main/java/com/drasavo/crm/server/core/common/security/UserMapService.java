/*
 * Builds a map of the users allowed to log in from the user and employee tables, keyed by
 * lower-case user name. A publish keeps the new map in a transaction member, and the static
 * UserMapCache receives it only when that transaction commits. Readers inside the same transaction
 * see the local map, and all others see the last committed one. Each publish also records who
 * changed the map and where, for cluster status, and publishUserMap alone notifies the other
 * nodes.
 */
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.clustersync.ClusterSynchronizationStatusInfo;
import com.drasavo.crm.server.core.clustersync.jms.IClusterSynchronizationJmsAdapterService;
import com.drasavo.crm.server.core.common.cache.ITransactionalCacheCommitCallback;
import com.drasavo.crm.server.core.employee.BsiEmployee_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.clustersync.ClusterServiceStatus;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.common.security.LocalPasswordManagementParameter;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.transform.BasicTransformerAdapter;

/**
 * Creates a User-Map, that contains all infos that are needed for every user ascertaining the login
 *
 */
public class UserMapService extends AbstractService implements IUserMapService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(UserMapService.class);

  private final Object m_statusInfoLock = new Object();
  private final ClusterSynchronizationStatusInfo m_statusInfo = new ClusterSynchronizationStatusInfo();
  /**
   * Static, so every service instance in the JVM shares one cache; it stays null until the first
   * commit.
   */
  private static final UserMapCache s_userMapCache = new UserMapCache();

  @Override
  public final void publishUserMapInternal(String changedUserId, String changedClusterNodeId) throws ProcessingException {
    publishUserMapImpl(false, changedUserId, changedClusterNodeId);
  }

  @Override
  public final void publishUserMap() throws ProcessingException {
    String changedUserId = AbstractCoreServerSession.get().getUserId();
    String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();
    publishUserMapImpl(true, changedUserId, changedClusterNodeId);
  }

  /**
   * A DB connection is acquired before the query. The built map goes only to the transaction
   * member, so the cache changes at commit. If registering the member failed, only a warning is
   * logged and the map is never published.
   */
  protected final void publishUserMapImpl(boolean doClusterSync, String changedUserId, String changedClusterNodeId) throws ProcessingException {
    JPA.acquireDBConnectionInCurrentSession();

    UserMapCacheTransactionMember tm = ensureTransactionMember();
    tm.setGlobalUserMap(initUserMap());

    // Last-change details are recorded only when cluster synchronization is enabled.
    if (Activator.getDefault().getClusterSynchronizationInfo().isEnabled()) {
      m_statusInfo.setLastChangedDate(new Date());
      m_statusInfo.setLastChangedClusterNodeId(changedClusterNodeId);
      m_statusInfo.setLastChangedUserId(changedUserId);
    }

    if (doClusterSync) {
      // Notification errors are logged and not rethrown, so the local rebuild still commits.
      try {
        SERVICES.getService(IClusterSynchronizationJmsAdapterService.class).publishClusterNotification(new UserMapCacheChangedClusterNotification());
      }
      catch (Throwable t) {
        LOG.error("failed notifying cluster for UserMap changes", t);
      }
    }
  }

  /**
   * Selects the lower-cased name, the password and a flag for whether a local password is needed,
   * for active, unlocked users. The left join keeps only active employees. A null expiry is
   * replaced by tomorrow, so it always passes the "after today" test. For example, a user whose
   * expiry is today is left out, and one whose expiry is tomorrow is kept.
   */
  protected Map<String, UserBean> initUserMap() throws ProcessingException {
    BsiEmployee_aliased employee = new BsiEmployee_aliased("E");
    BsiUser_aliased user = new BsiUser_aliased("U");

    Boolean checkLocalPassword = PARAMETERS.get(LocalPasswordManagementParameter.class).getValue();

    // With the parameter true every row needs a local password; otherwise only users with no
    // active employee do. For example, with the parameter false a user with an active employee row
    // is kept even when the password is null.
    List<UserBean> list = JPA.createSuperUserSQL92Query(UserBean.class,
        QL.select(QL.lower(user.username),
            user.password,
            checkLocalPassword ? QL.TRUE : QL.caseWhen().when(QL.isNull(employee.key), QL.TRUE).otherwise(QL.FALSE))
            .from(user.TABLE)
            .leftOuterJoin(employee.TABLE, QL.eq(user.key, employee.key), QL.eq(employee.active, QL.TRUE))
            .where(QL.eq(user.accountLocked, QL.FALSE),
                QL.eq(user.active, QL.TRUE),
                QL.gt(QL.coalesce(user.evtAccountExpiry, QL.addDays(QL.currentDate(), "1")), QL.currentDate())
            )

        )

        .setResultTransformer(new UserBeanResultTransformer())
        .list();

    Map<String, UserBean> newMap = new HashMap<>();
    // Rows with a null name are skipped, and so are rows that need a local password but have none.
    // When names match after lower-casing, the later row replaces the earlier one.
    for (UserBean userBean : list) {
      if ((userBean.getUsername() != null)) {
        if (!userBean.checkLocalPassword() || (userBean.getPassword() != null)) {
          newMap.put(userBean.getUsername(), userBean);
        }
      }
    }
    return newMap;
  }

  /**
   * Returns the map of all active users, keyed by lower case user name.
   *
   * If there is a transaction local map then it will be returned.
   *
   * @see PublishUserMapJob
   */
  public static Map<String, UserBean> getGlobalUserMap() {
    // The transaction-local map is returned even before commit. It is null if the member was
    // created but no map was set on it.
    UserMapCacheTransactionMember tm = getTransactionMember();
    if (tm != null) {
      return tm.getGlobalUserMap();
    }
    return s_userMapCache.getGlobalUserMap();
  }

  /**
   * Reuses the member already in the transaction, so several publishes in one transaction
   * overwrite the same staged map. The callback sends commit-time publishing to
   * publishTransactionLocalChanges.
   */
  protected UserMapCacheTransactionMember ensureTransactionMember() {
    UserMapCacheTransactionMember m = getTransactionMember();
    if (m == null) {
      m = new UserMapCacheTransactionMember(new ITransactionalCacheCommitCallback<UserMapCacheTransactionMember>() {

        @Override
        public void publishTransactionLocalChanges(UserMapCacheTransactionMember transactionMember) {
          UserMapService.this.publishTransactionLocalChanges(transactionMember);
        }
      });

      try {
        ThreadContext.getTransaction().registerMember(m);
      }
      catch (ProcessingException e) {
        LOG.warn("Error while registering transaction member, possibly the transaction has been cancelled", e);
      }
    }
    return m;
  }

  protected static UserMapCacheTransactionMember getTransactionMember() {
    ITransaction t = ThreadContext.getTransaction();
    if (t != null) {
      // The cast relies on this id being used only by UserMapCacheTransactionMember.
      return (UserMapCacheTransactionMember) t.getMember(UserMapCacheTransactionMember.TRANSACTION_MEMBER_ID);
    }
    return null;
  }

  protected void publishTransactionLocalChanges(UserMapCacheTransactionMember transactionMember) {
    // Runs from commit phase 2 and replaces the whole cache with an unmodifiable view of the
    // committed map.
    s_userMapCache.setGlobalUserMap(transactionMember.getGlobalUserMap());
  }

  private static class UserBeanResultTransformer extends BasicTransformerAdapter {
    private static final long serialVersionUID = -3349375174943937417L;

    @Override
    public Object transformTuple(Object[] tuple, String[] aliases) {
      String username = TypeCastUtility.castValue(tuple[0], String.class); // BsiUser.username
      String password = TypeCastUtility.castValue(tuple[1], String.class); // BsiUser.password
      boolean checkLocalPassword = TypeCastUtility.castValue(tuple[2], Boolean.class);
      UserBean bean = new UserBean(username, password, checkLocalPassword);
      return bean;
    }

  }

  @Override
  public void fillClusterServiceStatus(ClusterServiceStatus serviceStatus) {
    // Copies all three values under one lock so a single status report takes them together.
    synchronized (m_statusInfoLock) {
      serviceStatus.setLastChangedDate(m_statusInfo.getLastChangedDate());
      serviceStatus.setLastChangedUserId(m_statusInfo.getLastChangedUserId());
      serviceStatus.setLastChangedClusterNodeId(m_statusInfo.getLastChangedClusterNodeId());
    }
  }
}

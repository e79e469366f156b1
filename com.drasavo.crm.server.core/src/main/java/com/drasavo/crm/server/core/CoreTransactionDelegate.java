/*
 * Adds three gates to the default transaction delegate: a client version check, a partition access
 * check and a name-based choice of input validation strategy. invokeImpl first answers a version
 * mismatch with an error response. It then reads a PartitionContext from the request metadata.
 * Without a partition uid the call runs directly; with one, the user's access is checked against a
 * partition set cached in the server session, and the call runs under
 * PartitionUidThreadLocal.runAs. Exceptions from the call pass through processException, and input
 * is validated by CoreValidator.
 */
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.exceptions.FullTextException;
import com.drasavo.crm.server.core.persistence.exceptions.ValueTooLargeException;
import com.drasavo.crm.shared.core.PartitionContext;
import com.drasavo.crm.shared.core.PartitionUidThreadLocal;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.RunnableWithException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.server.DefaultTransactionDelegate;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.rt.shared.servicetunnel.VersionMismatchException;
import org.eclipse.scout.rt.shared.validate.IValidationStrategy;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class CoreTransactionDelegate extends DefaultTransactionDelegate {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreTransactionDelegate.class);

  /**
   * Matching method names get the QUERY strategy; any suffix must start with an upper-case letter,
   * so validate and validateForm match but validated does not.
   */
  public static final Pattern DEFAULT_CRM_QUERY_NAMES_PATTERN = Pattern.compile("(prepareCreate|validate|handleFieldChange|report|checkPermission)([A-Z].*)?");
  public static final String USER_PARTITIONS_SESSION_ATTRIBUTE = "userPartitionSet";

  private final Version m_requestExpectedVersion;

  public CoreTransactionDelegate(Bundle[] loaderBundles, Version requestExpectedVersion, boolean debug) {
    super(loaderBundles, null, debug);
    m_requestExpectedVersion = requestExpectedVersion;
  }

  protected Version getRequestExpectedVersion() {
    return m_requestExpectedVersion;
  }

  @Override
  protected ServiceTunnelResponse invokeImpl(final ServiceTunnelRequest serviceReq) throws Throwable {
    // A non-null result is an error response carrying a VersionMismatchException, returned without
    // running the service.
    ServiceTunnelResponse errorServiceResponse = checkRequestVersion(serviceReq);
    if (errorServiceResponse != null) {
      return errorServiceResponse;
    }

    Uid specificPartitionUid = null;
    Object meta = serviceReq.getMetaData();
    // Metadata that is not a PartitionContext, including null, leaves the uid null and sends the
    // call down the global branch.
    if (meta instanceof PartitionContext) {
      specificPartitionUid = ((PartitionContext) meta).getPartitionUid();
    }
    if (specificPartitionUid == null) {
      // global data
      ServiceTunnelResponse response = null;
      try {
        response = super.invokeImpl(serviceReq);
      }
      catch (Throwable t) {
        // processException always throws, so response is returned only when the call succeeds.
        processException(t);
      }
      return response;
    }
    else {
      // client data
      // check partition access
      if (!checkPartitionAccess(specificPartitionUid)) {
        // Denied access is reported inside the response as a SecurityException instead of being
        // thrown.
        return new ServiceTunnelResponse(null, null, new SecurityException("Calling as partition " + specificPartitionUid.unwrap() + ": access denied"));
      }
      
      // CoreTransactionDelegate.super is needed because a plain super inside the anonymous class
      // would refer to the anonymous class's own superclass.
      return PartitionUidThreadLocal.runAs(specificPartitionUid, new RunnableWithException<ServiceTunnelResponse>() {

        @Override
        public ServiceTunnelResponse run() throws Throwable {
          ServiceTunnelResponse response = null;
          try {
            response = CoreTransactionDelegate.super.invokeImpl(serviceReq);
          }
          catch (Throwable t) {
            processException(t);
          }
          return response;
        }

      });
    }
  }

  /**
   * Every path ends in a throw: the first FullTextException or ValueTooLargeException found
   * becomes a VetoException with a translated message, and anything else is rethrown unchanged.
   */
  protected void processException(Throwable t) throws Throwable {
    // search the first 10 levels of the cause chain for full text and value size errors
    int i = 0;
    Throwable current = t;
    // At most ten throwables are examined, t itself plus nine causes, which also ends the loop on
    // a cyclic cause chain.
    while (current != null && i < 10) {
      if (current instanceof FullTextException) {
        throw new VetoException(TEXTS.get("FulltextSearchArgumentsToGeneral"));
      }
      else if (current instanceof ValueTooLargeException) {
        LOG.error("", current);
        throw new VetoException(TEXTS.get("ValueTooLargeForDatabaseColumn"));
      }
      current = current.getCause();
      i++;
    }
    throw t;
  }

  /**
   * Checks whether the request client version matches the expected version.
   * <p>
   * The versions must be equal. A client qualifier of the string literal
   * "qualifier" matches any expected version with the same major, minor and
   * micro parts.
   */
  protected ServiceTunnelResponse checkRequestVersion(ServiceTunnelRequest serviceReq) {
    // A null expected version turns the check off entirely.
    Version expectedVersion = getRequestExpectedVersion();
    if (expectedVersion == null) {
      return null;
    }

    String v = serviceReq.getVersion();
    if (v == null) {
      // A client that sends no version counts as 0.0.0, which passes only when the expected
      // version is also 0.0.0.
      v = "0.0.0";
    }

    Version requestVersion = Version.parseVersion(v);

    if (CompareUtility.equals(requestVersion, expectedVersion)) {
      return null;
    }

    // Matched case-insensitively. Example: expected 2.1.0.v7 and client 2.1.0.qualifier differ as
    // full versions, but both reduce to 2.1.0 and are accepted; a client 2.1.1.qualifier reduces
    // to 2.1.1 and is rejected.
    if ("qualifier".equalsIgnoreCase(requestVersion.getQualifier())) {
      Version requestVersionWithoutQualifier = new Version(requestVersion.getMajor(), requestVersion.getMinor(), requestVersion.getMicro());
      Version expectedVersionWithoutQualifier = new Version(expectedVersion.getMajor(), expectedVersion.getMinor(), expectedVersion.getMicro());
      if (CompareUtility.equals(requestVersionWithoutQualifier, expectedVersionWithoutQualifier)) {
        if (LOG.isDebugEnabled()) {
          LOG.debug("Client connecting with '.qualifier' version. " + getCallingClientInfo());
        }
        return null;
      }
    }
    if (LOG.isInfoEnabled()) {
      LOG.info("Unsupported requestVersion. Expected version [" + expectedVersion + "], actual version [" + requestVersion + "], " + getCallingClientInfo());
    }
    return new ServiceTunnelResponse(null, null, new VersionMismatchException(requestVersion.toString(), expectedVersion.toString()));
  }

  /**
   * Builds the client description used in log messages from the HTTP request bound to the current
   * thread, with a fixed text when none is bound.
   */
  private String getCallingClientInfo() {
    HttpServletRequest req = ThreadContext.getHttpServletRequest();
    if (req != null) {
      return new StringBuilder()
          .append("Client=")
          .append(req.getRemoteUser())
          .append("@")
          .append(req.getRemoteAddr())
          .append("/")
          .append(req.getRemoteHost())
          .toString();
    }
    return "<no client info available>";
  }

  protected boolean checkPartitionAccess(Uid partitionUid) throws Throwable {
    AbstractCoreServerSession session = AbstractCoreServerSession.get();
    @SuppressWarnings("unchecked")
    Set<Uid> userPartitionSet = (Set<Uid>) session.getData(USER_PARTITIONS_SESSION_ATTRIBUTE);
    // If the cached set lacks the requested partition, it is dropped and reloaded, so partitions
    // granted since it was cached are found.
    if (userPartitionSet != null && !userPartitionSet.contains(partitionUid)) {
      // recheck
      userPartitionSet = null;
    }
    if (userPartitionSet == null) {
      CoreBinds binds = new CoreBinds();
      // Reloads the distinct partition uids stored for the session's user key and caches them even
      // if the partition is still absent, so a denied partition triggers a new query on every
      // later request.
      List<Uid> list = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Uid.class,
          QL.selectDistinct("partitionUid")
          .from("BsiUserPartition")
          .where(
              QL.eq("userKey", binds.setUserKey(session.getUserKey()))
              )
          ))
          .list();
      userPartitionSet = new HashSet<>(list);
      session.setData(USER_PARTITIONS_SESSION_ATTRIBUTE, userPartitionSet);
    }
    return userPartitionSet.contains(partitionUid);
  }

  @Override
  protected void warnMissingInputValidation(Object serviceImpl, Method op) {
    super.warnMissingInputValidation(serviceImpl, op);
  }

  @Override
  protected Class<? extends IValidationStrategy> findInputValidationStrategyByPolicy(Object serviceImpl, Method op) {
    // Example: prepareCreate and checkPermissionForX use QUERY; load or store fall back to the
    // inherited policy.
    if (DEFAULT_CRM_QUERY_NAMES_PATTERN.matcher(op.getName()).matches()) {
      return IValidationStrategy.QUERY.class;
    }
    return super.findInputValidationStrategyByPolicy(serviceImpl, op);
  }

  protected void validateInput(IValidationStrategy validationStrategy, Object service, Method op, Object[] args) throws Exception {
    // A fresh CoreValidator is built for each call with the chosen strategy.
    new CoreValidator(validationStrategy).validateMethodCall(op, args);
  }

}

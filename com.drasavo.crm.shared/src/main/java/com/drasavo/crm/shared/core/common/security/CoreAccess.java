/*
 * Static helpers that hand permission checks to the access control service registered with Scout's
 * SERVICES; every call looks the service up again and throws SecurityException when none is
 * registered.
 */
package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.security.Permission;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

/**
 * Permission checks through the {@link ICoreAccessControlService}.
 */
public final class CoreAccess {

  private CoreAccess() {
  }

  private static ICoreAccessControlService service() {
    ICoreAccessControlService svc = SERVICES.getService(ICoreAccessControlService.class);
    if (svc == null) {
      throw new SecurityException("no access control service");
    }
    return svc;
  }

  public static boolean check(Permission p) {
    // A null permission yields false without looking up the service.
    return p != null && service().checkPermission(p);
  }

  /**
   * @return true if the permission (by its class) has any level other than NONE in the partition
   */
  public static boolean quickCheck(Class<? extends Permission> permissionClass, Uid partitionUid) {
    // Any level other than NONE passes, so OWN counts as well as ALL; the comparison is by
    // reference, which the predefined levels support.
    return getLevel(permissionClass, partitionUid) != IPermissionLevel.NONE;
  }

  public static IPermissionLevel getLevel(Class<?> permissionClass, Uid partitionUid) {
    // The level is looked up by simple class name, so two permission classes with the same simple
    // name share one key.
    return service().getPermissionLevel(permissionClass.getSimpleName(), partitionUid);
  }

  public static boolean checkPermissionOrLevel(Permission p, Uid partitionUid) {
    return service().checkPermissionOrLevel(p, partitionUid);
  }

  public static Uid getPartitionUid(IDomainKey objectKey) throws ProcessingException {
    return service().getPartitionUid(objectKey);
  }
}

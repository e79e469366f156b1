package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.security.Permission;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.security.IAccessControlService;

/**
 * Access control with permission levels per partition and row level permissions.
 */
public interface ICoreAccessControlService extends IAccessControlService {

  UserKey getUserKey(String userId);

  /**
   * a row level permission without decision is granted by any level other than NONE in the partition
   */
  boolean checkPermissionOrLevel(Permission p, Uid partitionUid);

  /**
   * @return the partition the item belongs to, the current partition if unknown
   */
  Uid getPartitionUid(IDomainKey objectKey) throws ProcessingException;

  /**
   * permissionName is the permission key; CoreAccess passes the simple class name of the
   * permission class.
   */
  IPermissionLevel getPermissionLevel(String permissionName, Uid scopePartitionUid);

  String getUserIdOfCurrentSubject();
}

package com.drasavo.crm.shared.core.common.security;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * All grantable permissions.
 */
public interface IPermissionInventoryService extends IService {

  PermissionDescriptor[] getAllPermissionDescriptors();

  /**
   * @return the descriptor of a permission key or key variation, null if unknown
   */
  PermissionDescriptor getPermissionDescriptor(String permissionName);

  String[] getUsedPermissions() throws ProcessingException;
}

package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Permission to read role permissions; instances match by fixed name.
 */
public class ReadRolePermissionPermission extends BasicPermission
{

  
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadRolePermissionPermission.class);  

  private static final long serialVersionUID = 1L;

  public ReadRolePermissionPermission()
  {
    // Grants match on this exact string.
    super("ReadRolePermission");
  }

}

package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Name-only permission with no per-record level check. It is matched purely by the name
 * "UpdateMapping".
 */
public class UpdateMappingPermission extends BasicPermission {
  
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateMappingPermission.class);
  private static final long serialVersionUID = 1L;
  
  public UpdateMappingPermission() {
   super("UpdateMapping");
  }
  
}

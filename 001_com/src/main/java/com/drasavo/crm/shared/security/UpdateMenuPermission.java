package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Name-only permission with no per-record level check. It is matched purely by the name
 * "UpdateMenu".
 */
public class UpdateMenuPermission extends BasicPermission {
  
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateMenuPermission.class);
  private static final long serialVersionUID = 1L;
  
  public UpdateMenuPermission() {
   super("UpdateMenu");
  }
  
}

package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Name-only permission with no per-record level check. It is granted or implied purely by the name
 * "UpdateInterfacesOutline".
 */
public class UpdateInterfacesOutlinePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateInterfacesOutlinePermission.class);
  private static final long serialVersionUID = 1L;

  public UpdateInterfacesOutlinePermission() {
    super("UpdateInterfacesOutline");
  }

}

package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission with no level or instance data.
 */
public class UpdateProcessDefinitionPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateProcessDefinitionPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateProcessDefinitionPermission() {
    // Grants must use exactly this name, because BasicPermission matches by name.
    super("UpdateProcessDefinition");
  }

}

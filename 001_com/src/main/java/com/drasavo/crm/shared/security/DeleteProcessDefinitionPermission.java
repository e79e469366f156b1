package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission with no levels; the grant depends only on the name.
 */
public class DeleteProcessDefinitionPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteProcessDefinitionPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteProcessDefinitionPermission() {
    super("DeleteProcessDefinition");
  }

}

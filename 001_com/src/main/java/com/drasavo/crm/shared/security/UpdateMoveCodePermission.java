package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission with no level or instance data; holding it is a yes-or-no grant.
 */
public class UpdateMoveCodePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateMoveCodePermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateMoveCodePermission() {
    // The name must match the grant exactly, since BasicPermission compares names.
    super("UpdateMoveCode");
  }

}

package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "UpdateStandardReaction", granted as a whole with no per-record check or
 * level query.
 */
public class UpdateStandardReactionPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateStandardReactionPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateStandardReactionPermission() {
    super("UpdateStandardReaction");
  }
}

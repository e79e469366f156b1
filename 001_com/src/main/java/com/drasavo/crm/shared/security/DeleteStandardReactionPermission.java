package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Fixed-name BasicPermission "DeleteStandardReaction"; does not go through BasicCrmPermission
 * levels.
 */
public class DeleteStandardReactionPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteStandardReactionPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteStandardReactionPermission() {
    super("DeleteStandardReaction");
  }
}

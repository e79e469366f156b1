package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission; the logger is declared but not used here.
 */
public class CreateStandardReactionPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(CreateStandardReactionPermission.class);
  private static final long serialVersionUID = 1;

  public CreateStandardReactionPermission() {
    super("CreateStandardReaction");
  }

}

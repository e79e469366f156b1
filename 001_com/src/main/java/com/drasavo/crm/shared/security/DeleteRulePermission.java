package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Fixed-name BasicPermission; has no level check and no instance id.
 */
public class DeleteRulePermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(DeleteRulePermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteRulePermission() {
    super("DeleteRule");
  }
}

package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Plain named permission "UpdateRule", granted as a whole with no per-record level check.
 */
public class UpdateRulePermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(UpdateRulePermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateRulePermission() {
    super("UpdateRule");
  }
}

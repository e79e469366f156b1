package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Permission granted or denied by its fixed name alone; there are no actions and no per-record
 * checks.
 */
public class ReadEvaluationPermission extends BasicPermission {
  private static IBsiLogger logger = BsiLogManager.getLogger(ReadEvaluationPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * The name "ReadEvaluation" must match the name used in the stored permission grants.
   */
  public ReadEvaluationPermission() {
    super("ReadEvaluation");
  }
}

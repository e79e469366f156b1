package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * <ul>
 * <li>level 1: Execute not allowed in Action.</li>
 * <li>level 2: Execute allowed in Action.</li>
 * </ul>
 */
public class CreateExecuteActionPermission extends BasicPermission {

  /**
   * Logger is declared but not used by this permission.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateExecuteActionPermission.class);

  private static final long serialVersionUID = 1L;

  /**
   * Named CreateExecuteAction, it gates executing actions, with level 2 allowing.
   */
  public CreateExecuteActionPermission() {
    super("CreateExecuteAction");
  }

}

/*
 * Permission carrying only the name DeleteCodesProjectActivity; it defines no id or
 * execCheckLevelData, so BasicPermission's class-and-name check alone decides implies.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DeleteCodesProjectActivityPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteCodesProjectActivityPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCodesProjectActivityPermission() {
    super("DeleteCodesProjectActivity");
  }
}

/*
 * Flat java.security.BasicPermission named "DeleteRule". It carries no record id and needs no
 * database lookup.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DeleteRulePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteRulePermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteRulePermission() {
    super("DeleteRule");
  }
}

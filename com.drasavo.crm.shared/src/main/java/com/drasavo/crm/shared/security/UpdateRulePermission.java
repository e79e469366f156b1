/*
 * Name-only java.security.BasicPermission called UpdateRule. It holds no object number and needs
 * no database lookup, so a grant either covers it or not.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateRulePermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateRulePermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateRulePermission() {
    super("UpdateRule");
  }
}

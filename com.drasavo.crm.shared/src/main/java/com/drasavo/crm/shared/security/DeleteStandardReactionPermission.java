/*
 * Flat java.security.BasicPermission named "DeleteStandardReaction". It holds no record id, so the
 * name alone decides the check.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DeleteStandardReactionPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteStandardReactionPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteStandardReactionPermission() {
    super("DeleteStandardReaction");
  }
}

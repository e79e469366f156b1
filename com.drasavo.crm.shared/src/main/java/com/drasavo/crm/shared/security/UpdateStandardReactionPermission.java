/*
 * Plain java.security.BasicPermission named UpdateStandardReaction. It holds no instance data, so
 * granting depends only on the name matching exactly or through a trailing wildcard.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateStandardReactionPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateStandardReactionPermission.class);

  private static final long serialVersionUID = 1L;

  public UpdateStandardReactionPermission() {
    super("UpdateStandardReaction");
  }
}

/*
 * Plain permission named "CM8FormGrantGroupsPermission". As a BasicPermission, it is implied only
 * by a permission of the same class whose name matches, and it has no parameters.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class CM8FormGrantGroupsPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(CM8FormGrantGroupsPermission.class);
  private static final long serialVersionUID = 1L;

  public CM8FormGrantGroupsPermission() {
    super("CM8FormGrantGroupsPermission");
  }

}

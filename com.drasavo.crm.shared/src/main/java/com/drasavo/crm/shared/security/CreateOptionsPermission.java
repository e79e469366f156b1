/*
 * Fixed-name java.security permission "CreateOptions" with no per-record target, so any two
 * instances imply each other.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class CreateOptionsPermission extends BasicPermission {

  /**
   * Static logger keyed to this class.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateOptionsPermission.class);

  private static final long serialVersionUID = 1L;

  public CreateOptionsPermission() {
    super("CreateOptions");
  }
}

/*
 * Named permission for reading CPM target groups; the fixed name is its only data, so every
 * instance implies every other instance.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class ReadCPMTargetGroupPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ReadCPMTargetGroupPermission.class);
  private static final long serialVersionUID = 1L;

  public ReadCPMTargetGroupPermission() {
    super("ReadCPMTargetGroup");
  }

}

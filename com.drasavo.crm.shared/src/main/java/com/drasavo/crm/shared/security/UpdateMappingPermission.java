/*
 * Defines a java.security permission with the fixed name UpdateMapping. It holds no id and has no
 * level query.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateMappingPermission extends BasicPermission {
  
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateMappingPermission.class);
  private static final long serialVersionUID = 1L;
  
  public UpdateMappingPermission() {
   super("UpdateMapping");
  }
  
}

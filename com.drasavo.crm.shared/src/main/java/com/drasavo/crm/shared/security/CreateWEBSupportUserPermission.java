/*
 * Plain named permission, CreateWEBSupportUser, compared by java.security.BasicPermission name
 * rules.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class CreateWEBSupportUserPermission extends BasicPermission {

  /**
   * Fixed serialization version; changing it breaks reading previously serialized instances.
   */
  private static final long serialVersionUID = 1;
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateWEBSupportUserPermission.class);

  public CreateWEBSupportUserPermission() {
    super("CreateWEBSupportUser");
  }

}

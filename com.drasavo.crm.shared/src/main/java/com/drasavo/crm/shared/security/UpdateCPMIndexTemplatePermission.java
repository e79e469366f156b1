/*
 * Declares the plain permission named "UpdateCPMIndexTemplate", checked by that fixed name alone
 * through java.security.BasicPermission.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class UpdateCPMIndexTemplatePermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCPMIndexTemplatePermission.class);
  private static final long serialVersionUID = 1L;

  public UpdateCPMIndexTemplatePermission() {
    super("UpdateCPMIndexTemplate");
  }

}

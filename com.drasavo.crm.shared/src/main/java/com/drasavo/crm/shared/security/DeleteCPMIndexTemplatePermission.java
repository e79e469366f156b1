/*
 * Unscoped permission for the name DeleteCPMIndexTemplate; equality and implies come from
 * BasicPermission, which requires the same class and the same name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DeleteCPMIndexTemplatePermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteCPMIndexTemplatePermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteCPMIndexTemplatePermission() {
    super("DeleteCPMIndexTemplate");
  }
}

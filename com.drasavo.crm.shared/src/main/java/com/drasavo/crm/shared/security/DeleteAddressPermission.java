/*
 * Fixed-name permission "DeleteAddress" carrying no target id, so BasicPermission matches it by
 * class and name only.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class DeleteAddressPermission extends BasicPermission {

  private static IScoutLogger logger = ScoutLogManager.getLogger(DeleteAddressPermission.class);

  private static final long serialVersionUID = 1L;

  public DeleteAddressPermission() {
    super("DeleteAddress");
  }
}

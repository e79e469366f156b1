/*
 * Fixed-name java.security permission "CreateOutlookPersonToBSICRMSynchronization". The name
 * carries no wildcard or record number, so any two instances imply each other.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class CreateOutlookPersonToBSICRMSynchronizationPermission extends BasicPermission {

  /**
   * Static logger keyed to this class.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateOutlookPersonToBSICRMSynchronizationPermission.class);

  private static final long serialVersionUID = 1L;

  public CreateOutlookPersonToBSICRMSynchronizationPermission() {
    super("CreateOutlookPersonToBSICRMSynchronization");
  }
}

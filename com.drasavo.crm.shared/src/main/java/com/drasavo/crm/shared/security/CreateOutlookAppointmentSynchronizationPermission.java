/*
 * Fixed-name java.security permission "CreateOutlookAppointmentSynchronization". The name carries
 * no wildcard or record number, so any two instances imply each other.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

public class CreateOutlookAppointmentSynchronizationPermission extends BasicPermission {

  /**
   * Static logger keyed to this class.
   */
  private static IScoutLogger logger = ScoutLogManager.getLogger(CreateOutlookAppointmentSynchronizationPermission.class);

  private static final long serialVersionUID = 1L;

  public CreateOutlookAppointmentSynchronizationPermission() {
    super("CreateOutlookAppointmentSynchronization");
  }
}

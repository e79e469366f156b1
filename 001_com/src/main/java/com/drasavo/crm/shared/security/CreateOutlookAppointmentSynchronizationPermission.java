package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Flat permission named "CreateOutlookAppointmentSynchronization"; a plain BasicPermission, so
 * there is no level or object scope involved.
 */
public class CreateOutlookAppointmentSynchronizationPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(CreateOutlookAppointmentSynchronizationPermission.class);

  private static final long serialVersionUID = 1L;

  public CreateOutlookAppointmentSynchronizationPermission() {
    super("CreateOutlookAppointmentSynchronization");
  }
}

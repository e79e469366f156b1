package com.drasavo.crm.shared.security;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;

import java.security.BasicPermission;

/**
 * Flat permission named "CreateOutlookPersonToBSICRMSynchronization"; a plain BasicPermission, so
 * there is no level or object scope involved.
 */
public class CreateOutlookPersonToBSICRMSynchronizationPermission extends BasicPermission {

  private static IBsiLogger logger = BsiLogManager.getLogger(CreateOutlookPersonToBSICRMSynchronizationPermission.class);

  private static final long serialVersionUID = 1L;

  public CreateOutlookPersonToBSICRMSynchronizationPermission() {
    super("CreateOutlookPersonToBSICRMSynchronization");
  }
}

/*
 * Declares the plain permission named "UpdateAddress"; as a java.security.BasicPermission it
 * implies only a same-class instance with a matching name.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Recht auf UpdateAddress
 * 
 */
public class UpdateAddressPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateAddressPermission.class);
  private static final long serialVersionUID = 1L;

  public UpdateAddressPermission() {
    super("UpdateAddress");
  }

}

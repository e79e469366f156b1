/*
 * Declares the plain permission named "UpdateCodesProjectActivity"; as a
 * java.security.BasicPermission it implies only a same-class instance with a matching name, with
 * no per-record data.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCodesProjectActivity (write)
 * 
 */
public class UpdateCodesProjectActivityPermission extends BasicPermission {
  private static IScoutLogger logger = ScoutLogManager.getLogger(UpdateCodesProjectActivityPermission.class);
  private static final long serialVersionUID = 1L;

  public UpdateCodesProjectActivityPermission() {
    super("UpdateCodesProjectActivity");
  }

}

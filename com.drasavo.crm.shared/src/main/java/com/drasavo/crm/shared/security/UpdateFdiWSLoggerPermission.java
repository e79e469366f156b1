/*
 * A plain named permission, UpdateFdiWSLogger, granted or not as a whole, with no target or level.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * permission: UpdateFdiWSLogger
 */
public class UpdateFdiWSLoggerPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateFdiWSLoggerPermission() {
    super("UpdateFdiWSLogger");
  }

}

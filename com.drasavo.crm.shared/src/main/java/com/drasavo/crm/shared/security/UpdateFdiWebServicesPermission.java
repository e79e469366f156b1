/*
 * A plain named permission, UpdateFdiWebServices, granted or not as a whole, with no target or
 * level.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * permission: UpdateFdiWebServices
 */
public class UpdateFdiWebServicesPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateFdiWebServicesPermission() {
    super("UpdateFdiWebServices");
  }

}

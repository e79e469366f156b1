/*
 * Declares the fixed-name "UpdateQualityControl" permission as a plain
 * java.security.BasicPermission, with no id or level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateQualityControlPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateQualityControlPermission() {
    super("UpdateQualityControl");
  }

}

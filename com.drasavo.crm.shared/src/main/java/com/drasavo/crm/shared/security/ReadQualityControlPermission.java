/*
 * Defines a fixed-name BasicPermission called ReadQualityControl, with no id or level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadQualityControlPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadQualityControlPermission() {
    super("ReadQualityControl");
  }

}

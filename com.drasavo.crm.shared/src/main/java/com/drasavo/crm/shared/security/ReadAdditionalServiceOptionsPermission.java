/*
 * Named permission for reading additional service options; the name string itself ends in
 * Permission, so grants must match that exact text.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadAdditionalServiceOptionsPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadAdditionalServiceOptionsPermission() {
    super("ReadAdditionalServiceOptionsPermission");
  }
}

/*
 * Named permission for reading CTI, matched by its fixed name.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadCTIPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadCTIPermission() {
    super("ReadCTI");
  }
}

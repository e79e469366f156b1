/*
 * Plain named permission "UpdateCTI", with no per-record data or level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCTI (write)
 * 
 */
public class UpdateCTIPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateCTIPermission() {
    super("UpdateCTI");
  }

}

/*
 * Plain named permission "UpdateABBEFlags"; granting and checking depend only on that fixed name,
 * with no per-record data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Recht auf UpdateABBEFlags (write)
 * 
 */
public class UpdateABBEFlagsPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateABBEFlagsPermission() {
    super("UpdateABBEFlags");
  }

}

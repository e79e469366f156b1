/*
 * Plain named permission "UpdateABBESettings"; granting and checking depend only on that fixed
 * name, with no per-record data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Recht auf UpdateABBESettings (write)
 * 
 */
public class UpdateABBESettingsPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateABBESettingsPermission() {
    super("UpdateABBESettings");
  }

}

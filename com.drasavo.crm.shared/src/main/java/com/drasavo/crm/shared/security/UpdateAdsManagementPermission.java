/*
 * Plain named permission "UpdateAdsManagement"; granting and checking depend only on that fixed
 * name, with no per-record data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Recht auf UpdateAdsManagement (write)
 * 
 */
public class UpdateAdsManagementPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateAdsManagementPermission() {
    super("UpdateAdsManagement");
  }

}

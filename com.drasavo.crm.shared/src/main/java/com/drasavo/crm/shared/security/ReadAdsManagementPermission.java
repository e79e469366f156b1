/*
 * Named permission for reading ads management, matched by its fixed name only.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadAdsManagementPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadAdsManagementPermission() {
    super("ReadAdsManagement");
  }
}

/*
 * Plain named permission whose name string keeps the "Permission" suffix, so any grant that
 * matches by name must use that exact text.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateAdditionalServiceOptionsPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateAdditionalServiceOptionsPermission() {
    super("UpdateAdditionalServiceOptionsPermission");
  }
}

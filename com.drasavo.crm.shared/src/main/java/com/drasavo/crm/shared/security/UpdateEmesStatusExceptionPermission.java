/*
 * A plain named permission, UpdateEmesStatusException, with no target id or level.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateEmesStatusExceptionPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateEmesStatusExceptionPermission() {
    super("UpdateEmesStatusException");
  }

}

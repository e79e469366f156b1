/*
 * Plain named permission with the fixed name ReadEmesStatusException and no level or object scope.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadEmesStatusExceptionPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadEmesStatusExceptionPermission() {
    super("ReadEmesStatusException");
  }

}

/*
 * Names the UpdateWhiteListTransaction right as a plain Java permission, matched by name with no
 * record-level check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateWhiteListTransactionPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateWhiteListTransactionPermission() {
    super("UpdateWhiteListTransaction");
  }

}

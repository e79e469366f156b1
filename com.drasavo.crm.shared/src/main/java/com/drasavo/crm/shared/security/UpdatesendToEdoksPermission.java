/*
 * Declares UpdatesendToEdoks as a plain named Java permission, checked by its name alone.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdatesendToEdoksPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdatesendToEdoksPermission() {
    super("UpdatesendToEdoks");
  }

}

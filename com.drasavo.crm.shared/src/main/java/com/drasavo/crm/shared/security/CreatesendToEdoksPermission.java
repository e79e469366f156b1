/*
 * Fixed-name permission; its name "CreatesendToEdoks" is what BasicPermission compares in implies.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreatesendToEdoksPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreatesendToEdoksPermission() {
    super("CreatesendToEdoks");
  }
}

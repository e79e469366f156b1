/*
 * Declares VisiwoA280AddressesPermission as a plain named Java permission, matched by name without
 * record-level checks.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class VisiwoA280AddressesPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public VisiwoA280AddressesPermission() {
    super("VisiwoA280AddressesPermission");
  }

}

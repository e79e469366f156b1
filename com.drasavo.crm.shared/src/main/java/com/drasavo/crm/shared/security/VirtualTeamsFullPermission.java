/*
 * Declares VirtualTeamsFullPermission as a plain named Java permission, matched by name without
 * record-level checks.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class VirtualTeamsFullPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public VirtualTeamsFullPermission() {
    super("VirtualTeamsFullPermission");
  }

}

package com.drasavo.crm.securityfilter;

import java.io.Serializable;
import java.security.Principal;

/**
 * The role that CoreJAASLoginModule gives every user it logs in.
 */
public class CoreRolePrincipal implements Principal, Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * equals is not overridden, so instances compare by identity, not by this name.
   */
  public static final String ROLE_NAME = "coreuser";

  @Override
  public String getName() {
    return ROLE_NAME;
  }

  @Override
  public String toString() {
    return "CoreRolePrincipal[" + ROLE_NAME + "]";
  }
}

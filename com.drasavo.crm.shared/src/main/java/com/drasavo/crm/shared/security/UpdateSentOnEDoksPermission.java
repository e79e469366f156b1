/*
 * Name-only java.security.BasicPermission called UpdateSentOnEDoks, with no instance data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateSentOnEDoksPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateSentOnEDoksPermission() {
    super("UpdateSentOnEDoks");
  }
}

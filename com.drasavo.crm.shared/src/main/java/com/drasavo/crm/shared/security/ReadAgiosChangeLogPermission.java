/*
 * Named permission for reading the agios change log, matched by name only.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadAgiosChangeLogPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadAgiosChangeLogPermission() {
    super("ReadAgiosChangeLog");
  }
}

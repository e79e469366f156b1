/*
 * Flat java.security.BasicPermission named "DeleteVisiwoVariablesFilePermission". It has no record
 * data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class DeleteVisiwoVariablesFilePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public DeleteVisiwoVariablesFilePermission() {
    super("DeleteVisiwoVariablesFilePermission");
  }
}

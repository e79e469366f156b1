/*
 * Flat java.security.BasicPermission named "DeleteVisiwoTemplateFilePermission". It has no record
 * data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class DeleteVisiwoTemplateFilePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public DeleteVisiwoTemplateFilePermission() {
    super("DeleteVisiwoTemplateFilePermission");
  }
}

/*
 * Plain named permission whose BasicPermission name is CreateVisiwoRemoteFile, the string grants
 * are matched against.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateVisiwoTemplateFilePermission extends BasicPermission {

  private static final long serialVersionUID = 1;

  public CreateVisiwoTemplateFilePermission() {
    super("CreateVisiwoRemoteFile");
  }
}

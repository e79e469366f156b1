/*
 * Plain java.security.BasicPermission whose name, UpdateVisiwoTemplateFilePermission, includes the
 * Permission suffix, so grants must use that full string.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateVisiwoTemplateFilePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateVisiwoTemplateFilePermission() {
    super("UpdateVisiwoTemplateFilePermission");
  }
}

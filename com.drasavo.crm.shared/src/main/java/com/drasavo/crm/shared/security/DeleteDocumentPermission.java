/*
 * A plain java.security permission, identified only by the fixed name DeleteDocumentPermission,
 * with no level and no database check.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class DeleteDocumentPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public DeleteDocumentPermission() {
    super("DeleteDocumentPermission");
  }

}

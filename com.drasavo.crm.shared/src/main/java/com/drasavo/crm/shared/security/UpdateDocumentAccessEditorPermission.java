/*
 * A plain named permission, UpdateDocumentAccessEditor, that is either held or not, with no target
 * or level.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * permission: UpdateDocumentAccessEditor
 */
public class UpdateDocumentAccessEditorPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateDocumentAccessEditorPermission() {
    super("UpdateDocumentAccessEditor");
  }

}

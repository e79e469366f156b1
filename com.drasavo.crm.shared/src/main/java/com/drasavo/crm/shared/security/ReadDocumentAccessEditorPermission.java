/*
 * Plain named permission for the document access editor, with a fixed name and no object scope.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadDocumentAccessEditorPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  public ReadDocumentAccessEditorPermission() {
    super("ReadDocumentAccessEditor");
  }
}

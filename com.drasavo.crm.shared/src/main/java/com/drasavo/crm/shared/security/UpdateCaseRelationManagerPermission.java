/*
 * Plain named permission "UpdateCaseRelationManager"; granting and checking depend only on that
 * fixed name, with no per-record data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Recht auf UpdateCaseRelationManager (write)
 * 
 */
public class UpdateCaseRelationManagerPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateCaseRelationManagerPermission() {
    super("UpdateCaseRelationManager");
  }

}

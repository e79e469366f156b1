/*
 * Plain named permission "UpdateAdditionJoin"; granting and checking depend only on that fixed
 * name, with no per-record data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * Recht auf UpdateAdditionJoin (write)
 * 
 */
public class UpdateAdditionJoinPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public UpdateAdditionJoinPermission() {
    super("UpdateAdditionJoin");
  }

}

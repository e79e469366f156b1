/*
 * Named permission for reading addition joins, checked by its fixed name with no instance data.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class ReadAdditionJoinPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public ReadAdditionJoinPermission() {
    super("ReadAdditionJoin");
  }
}

package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * The general createEmesStatusException Permission
 * <ul>
 * <li>level 1: Create not allowed in Emes Status Exception</li>
 * <li>level 2: The maintenance of an emes status exception is allowed in Emes Status Exception</li>
 * </ul>
 */
public class CreateEmesStatusExceptionPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Single global name; maintenance is allowed from level 2.
   */
  public CreateEmesStatusExceptionPermission() {
    super("CreateEmesStatusException");
  }

}

package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * <ul>
 * <li>level 0: Create will not be logged.</li>
 * <li>level 1: Create will be logged.</li>
 * </ul>
 */
public class CreateFdiWSLoggerPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Here level 0 versus 1 switches whether a create is logged, not access to it.
   */
  public CreateFdiWSLoggerPermission() {
    super("CreateFdiWSLogger");
  }

}

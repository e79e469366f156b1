package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

/**
 * <ul>
 * <li>level 0: Create will not trigger web services.</li>
 * <li>level 1: Create will trigger web services.</li>
 * </ul>
 */
public class CreateFdiWebServicesPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Level 0 versus 1 switches whether a create triggers web services.
   */
  public CreateFdiWebServicesPermission() {
    super("CreateFdiWebServices");
  }

}

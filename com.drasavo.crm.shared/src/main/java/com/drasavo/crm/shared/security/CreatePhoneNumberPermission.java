/*
 * Hierarchy permission with the fixed wildcard name "CreatePhoneNumber.*" and -1 as level
 * argument. There is no per-record constructor.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class CreatePhoneNumberPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public CreatePhoneNumberPermission() {
    super("CreatePhoneNumber.*", -1);
  }

}

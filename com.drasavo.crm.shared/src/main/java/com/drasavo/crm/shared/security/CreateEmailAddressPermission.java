package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

/**
 * The general createEmailAddress Permission
 * <ul>
 * <li>level 1: Create not allowed in CreateEmailAddress</li>
 * <li>level 2: The maintenance of an email-address is allowed in CreateEmailAddress</li>
 * </ul>
 */
public class CreateEmailAddressPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  /**
   * Hierarchy permission with a wildcard name, so it covers all email-address nodes.
   */
  public CreateEmailAddressPermission() {
    super("CreateEmailAddress.*", -1);
  }

}

/*
 * Hierarchy permission named "NewInsurance" that carries no record id or database check.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class NewInsurancePermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public NewInsurancePermission() {
    super("NewInsurance");
  }
}

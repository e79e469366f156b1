/*
 * Declares the UpdateWorkflowAdministrator permission on Scout's hierarchy permission base, which
 * handles its level checks.
 */
package com.drasavo.crm.shared.security;

import org.eclipse.scout.commons.security.BasicHierarchyPermission;

public class UpdateWorkflowAdministratorPermission extends BasicHierarchyPermission {

  private static final long serialVersionUID = 1L;

  public UpdateWorkflowAdministratorPermission() {
    super("UpdateWorkflowAdministrator");
  }

}

/*
 * Plain named permission with a fixed name; BasicPermission matches on class and name, so every
 * instance implies every other one.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateWorkflowCompliancePermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreateWorkflowCompliancePermission() {
    super("CreateWorkflowCompliancePermission");
  }
}
